/*
 * Builds a home screen of shortcut buttons that open other screens: four launch RecAct with a
 * numeric REC_TYPE, four open WebPage on fixed links, and a camera button leads to CameraActivity.
 * Views are looked up through requireView(), so initEvent and the banner call must run only after
 * the layout is inflated, which is why both happen in onViewCreated. The camera button may first
 * start a reward ad and then, regardless of the ad, asks for camera and storage permission. If
 * that permission is denied, it offers to open the app's system settings page.
 */
package com.quareto.yard.main

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.fragment.app.Fragment

import com.quareto.yard.R
import com.quareto.yard.act.RecAct
import com.quareto.yard.act.WebPage
import com.quareto.yard.ad.AdNet
import com.quareto.yard.ad.AdSdk
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout
import com.blankj.utilcode.util.AppUtils
import com.quareto.yard.act.CameraActivity
import com.tbruyelle.rxpermissions3.RxPermissions

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class HotpotFragment: Fragment() {

    /**
     * Counts camera-button presses that started a reward ad; it only grows, so at most one reward
     * ad is shown per fragment instance, and a recreated fragment starts again at 0.
     */
    var cnt : Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_v14, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initEvent()
        // The banner goes into ad_container1 of the inflated layout; requireView() is already
        // valid here because onCreateView has returned the view.
        AdSdk.getInstance().showBanner(activity, requireView().findViewById<FrameLayout>(R.id.ad_container1))
    }

    private fun initEvent() {
        // The four function rows differ only in the REC_TYPE extra (1 to 4) that RecAct receives,
        // so ll_func1 opens RecAct with type 1, ll_func4 with type 4.
        requireView().findViewById<LinearLayout>(R.id.ll_func1).setOnClickListener{
            startActivity(Intent(activity, RecAct::class.java).apply {
                putExtra(RecAct.REC_TYPE, 1)
            })
        }
        requireView().findViewById<LinearLayout>(R.id.ll_func2).setOnClickListener{
            startActivity(Intent(activity, RecAct::class.java).apply {
                putExtra(RecAct.REC_TYPE, 2)
            })
        }
        requireView().findViewById<LinearLayout>(R.id.ll_func3).setOnClickListener{
            startActivity(Intent(activity, RecAct::class.java).apply {
                putExtra(RecAct.REC_TYPE, 3)
            })
        }
        requireView().findViewById<LinearLayout>(R.id.ll_func4).setOnClickListener{
            startActivity(Intent(activity, RecAct::class.java).apply {
                putExtra(RecAct.REC_TYPE, 4)
            })
        }
        // The four image shortcuts open WebPage with an empty "data:title" and a fixed
        // "data:link"; the calls use context?, so nothing happens if the fragment is detached when
        // tapped.
        requireView().findViewById<ImageView>(R.id.iv_func8).setOnClickListener {
            val intent = Intent(context, WebPage::class.java)
            intent.putExtra("data:title", "")
            intent.putExtra("data:link", "https://wiki.example/docs/doccn0lCxhioTPI9Pz67AlLk3Sf?from=from_copylink")
            context?.startActivity(intent)
        }
        requireView().findViewById<ImageView>(R.id.iv_func7).setOnClickListener {
            val intent = Intent(context, WebPage::class.java)
            intent.putExtra("data:title", "")
            intent.putExtra("data:link", "https://wiki.example/docs/doccnTa9AQBx6SPPpELRVEaIy0p?from=from_copylink")
            context?.startActivity(intent)
        }
        requireView().findViewById<ImageView>(R.id.iv_func6).setOnClickListener {
            val intent = Intent(context, WebPage::class.java)
            intent.putExtra("data:title", "")
            intent.putExtra("data:link", "https://wiki.example/docs/doccnUz3jxSpMJop0Ihf7zSmMmM")
            context?.startActivity(intent)
        }
        requireView().findViewById<ImageView>(R.id.iv_func5).setOnClickListener {
            val intent = Intent(context, WebPage::class.java)
            intent.putExtra("data:title", "")
            intent.putExtra("data:link", "https://wiki.example/docs/doccnm3pjqNNfbcTIHW0BXWRvGd")
            context?.startActivity(intent)
        }
        requireView().findViewById<QMUIRoundFrameLayout>(R.id.btn_camera).setOnClickListener {
            // The ad runs only on the first press (cnt == 0) when AdSdk reports ads enabled and
            // AdNet.adLimit is false; cnt is raised before showReward, so a second press never
            // shows another ad even if the first one fails.
            if (0 == cnt && AdSdk.getInstance().isAdOpen() && !AdNet.adLimit) {
                cnt++
                AdSdk.getInstance().showReward(activity)
            }
            // RxPermissions is bound to this fragment; the permission request below runs right
            // after showReward, so it does not wait for the ad to finish.
            val rxPermissions = RxPermissions(this)
            // requestEachCombined emits one combined result that is granted only if both CAMERA
            // and READ_EXTERNAL_STORAGE are granted; the result is observed on the main thread so
            // the activity start and the dialog run on the UI thread.
            rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { permission ->
                        if (permission.granted) {
                            startActivity(Intent(activity, CameraActivity::class.java))
                        } else {
                            // On any denial, a two-action message dialog explains that camera and
                            // storage access are needed; the first action only closes it.
                            val builder = QMUIDialog.MessageDialogBuilder(activity)
                            builder.setMessage("请打开相关相机和存储权限保证正常使用")
                                    .addAction("取消") { dialog, _ ->
                                        dialog.dismiss()
                                    }
                                    .addAction("确定") { dialog, _ ->
                                        dialog.dismiss()
                                        // The second action closes the dialog and opens this app's
                                        // system details page so the user can grant the
                                        // permissions by hand.
                                        AppUtils.launchAppDetailsSettings()
                                    }.create().show()
                        }
                    }
        }
    }
}
