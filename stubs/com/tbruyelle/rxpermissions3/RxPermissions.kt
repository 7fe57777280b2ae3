// Replacement for the RxPermissions library, which no registry here serves: the members this app calls.
package com.tbruyelle.rxpermissions3

import android.content.pm.PackageManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import io.reactivex.rxjava3.core.Observable

/**
 * The result of a request, granted only when every permission asked for is.
 */
class Permission(val granted: Boolean)

/**
 * Checks the permissions and asks the system for those not yet granted, through the activity's
 * result registry.
 */
class RxPermissions(private val fragment: Fragment) {

    fun requestEachCombined(vararg permissions: String): Observable<Permission> = Observable.create { emitter ->
        val activity = fragment.requireActivity()
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            emitter.onNext(Permission(true))
            emitter.onComplete()
            return@create
        }
        activity.activityResultRegistry.register(
            "rx_permissions",
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            emitter.onNext(Permission(missing.all { result[it] == true }))
            emitter.onComplete()
        }.launch(missing.toTypedArray())
    }
}
