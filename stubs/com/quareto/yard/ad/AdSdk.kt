package com.quareto.yard.ad

import android.app.Activity
import android.view.ViewGroup

/**
 * Stand-in for the ad service, which is not rebuilt here: ads are closed unless a test opens
 * them, the banner leaves its container empty and the reward shows nothing.
 */
class AdSdk private constructor() {

    companion object {
        private val sdk = AdSdk()

        fun getInstance() = sdk
    }

    var adOpen = false

    fun isAdOpen() = adOpen

    fun showBanner(activity: Activity?, container: ViewGroup) {}

    fun showReward(activity: Activity?) {}
}

/**
 * Stand-in for the ad service's network state: never limited.
 */
object AdNet {
    var adLimit = false
}
