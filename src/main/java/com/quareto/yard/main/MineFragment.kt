/*
 * Shows the profile page and connects its icons to about, feedback, privacy and agreement pages,
 * cache clearing, a version check and text sharing. All handlers are attached in initView, called
 * from onViewCreated, because requireView() is only valid once the layout exists. Tapping the
 * header five or more times writes ad_switcher = true into the "config" preferences. Cache
 * clearing empties the cache_file_info table, then after a short delay posts a RefreshEvent on the
 * default EventBus for other subscribers.
 */
package com.quareto.yard.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment

import com.quareto.yard.R
import com.quareto.yard.act.AboutActivity
import com.quareto.yard.act.FeedbackActivity
import com.quareto.yard.act.RefreshEvent
import com.quareto.yard.act.WebPage
import com.quareto.yard.model.CacheFile
import com.quareto.yard.model.DatabaseHelp
import com.quareto.yard.utils.UrlConst
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

import org.greenrobot.eventbus.EventBus

/**
 * 我的页面
 */
class MineFragment : Fragment() {

    /**
     * Number of header taps since this fragment instance was created; it is never reset, so it
     * does not survive fragment recreation.
     */
    var cnt : Int = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_mine, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        // sp is null when the fragment has no context; header taps then still count but nothing is
        // written.
        val sp = context?.getSharedPreferences("config", Context.MODE_PRIVATE)
        requireView().findViewById<ConstraintLayout>(R.id.header).setOnClickListener {
            cnt++
            if (cnt >= 5) {
                sp?.edit()?.putBoolean("ad_switcher", true)?.apply()
                Toast.makeText(context, "移除限制", Toast.LENGTH_LONG).show()
            }
        }
        requireView().findViewById<TextView>(R.id.tv_app_name).text = "田园小院子"
        requireView().findViewById<ImageView>(R.id.m1).setOnClickListener{
            startActivity(Intent(activity, AboutActivity::class.java))
        }
        requireView().findViewById<ImageView>(R.id.m2).setOnClickListener{
            startActivity(Intent(activity, WebPage::class.java).apply {
                putExtra("data:title", "隐私与政策")
                putExtra("data:link", UrlConst.appPrivacy)
            })
        }
        requireView().findViewById<ImageView>(R.id.m3).setOnClickListener{
            startActivity(Intent(activity, FeedbackActivity::class.java))
        }
        requireView().findViewById<ImageView>(R.id.m5).setOnClickListener{
            val builder = QMUITipDialog.Builder(activity)
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            builder.setTipWord("清理中...")
            val tipDialog = builder.create()
            tipDialog.show()
            // Both raw statements run synchronously on the tapping thread while the loading dialog
            // is shown.
            val clearDao = DatabaseHelp.getHelp(context).getDao(CacheFile::class.java)
            clearDao.executeRaw("delete from cache_file_info")
            // Resetting the sqlite_sequence row for cache_file_info makes the next AUTOINCREMENT
            // insert start again from id 1.
            clearDao.executeRaw("update sqlite_sequence SET seq = 0 where name ='cache_file_info'")
            // After 500 ms the dialog closes, a success toast appears using the dialog's context,
            // and RefreshEvent lets subscribers reload their now-empty cache list.
            Handler().postDelayed({
                tipDialog.dismiss()
                Toast.makeText(tipDialog.context, "清理成功", Toast.LENGTH_LONG).show()
                EventBus.getDefault().post(RefreshEvent())
            }, 500)
        }
        requireView().findViewById<ImageView>(R.id.m11).setOnClickListener{
            startActivity(Intent(activity, WebPage::class.java).apply {
                putExtra("data:title", "用户协议")
                putExtra("data:link", UrlConst.ag)
            })
        }
        requireView().findViewById<ImageView>(R.id.m4).setOnClickListener{
            val builder = QMUITipDialog.Builder(activity)
            builder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            builder.setTipWord("检查中...")
            val tipDialog = builder.create()
            tipDialog.show()
            // No check is done here: the loading dialog always closes after 500 ms and the toast
            // text is fixed.
            Handler().postDelayed({
                tipDialog.dismiss()
                Toast.makeText(tipDialog.context, "当前为最新版本", Toast.LENGTH_LONG).show()
            }, 500)
        }
        // Sends a plain-text ACTION_SEND through a chooser so the user picks which app shares the
        // fixed message.
        requireView().findViewById<ImageView>(R.id.m6).setOnClickListener{
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_TEXT, "应用市场搜索《田园小院子》下载体验") // 要发送的文本
            val chooserIntent = Intent.createChooser(intent, "应用分享") // 弹出应用选择对话框
            startActivity(chooserIntent)
        }
    }
}
