/*
 * Robolectric tests for the tab at index 3 of MainActivity and the screens it opens. Each test
 * taps views by id, then checks preferences, the cache table, toasts, EventBus events and the
 * intents started. Delayed work runs only when waitDelay advances the main looper, so checks made
 * before that call see the state before any posted callback.
 */
package com.quareto.yard

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.quareto.yard.act.AboutActivity
import com.quareto.yard.act.FeedbackActivity
import com.quareto.yard.act.MainActivity
import com.quareto.yard.act.RefreshEvent
import com.quareto.yard.act.WebPage
import com.quareto.yard.model.CacheFile
import com.quareto.yard.model.DatabaseHelp
import com.quareto.yard.utils.UrlConst
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MineTest {

    /**
     * JUnit builds a new instance of this class for each test, so every test gets its own activity
     * and an events counter starting at zero.
     */
    private val main = start(MainActivity::class.java).apply { tab(3) }

    private fun tap(id: Int) = main.findViewById<View>(id).performClick()

    /**
     * Runs the main-looper tasks due within the next 500 ms, so these tests expect each delay
     * under test to be no longer than that.
     */
    private fun waitDelay() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Counted by onRefresh, which EventBus calls only while this object is registered.
     */
    private var events = 0

    @Subscribe
    fun onRefresh(event: RefreshEvent) {
        events++
    }

    @Test
    fun fifthHeaderTapSetsAdSwitcher() {
        val config = main.getSharedPreferences("config", Context.MODE_PRIVATE)
        // Four taps must leave the key unset and the fifth must store true, so the threshold is
        // exactly five taps.
        repeat(4) { tap(R.id.header) }
        assertFalse(config.contains("ad_switcher"))
        tap(R.id.header)
        assertTrue(config.getBoolean("ad_switcher", false))
        assertEquals("移除限制", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun clearCacheEmptiesTableResetsIdsAndPostsRefresh() {
        val dao = DatabaseHelp.getHelp(main).getDao(CacheFile::class.java)
        // Two rows are inserted before clearing. If the next row then gets id 1 rather than 3, the
        // id sequence was reset.
        repeat(2) { dao.create(CacheFile().apply { path = "/cache/$it" }) }
        // Registered before the tap so that a post made by the clear action is caught.
        EventBus.getDefault().register(this)
        tap(R.id.m5)
        assertEquals(0L, dao.countOf())
        val next = CacheFile()
        dao.create(next)
        assertEquals(1, next.id)
        // The toast and the refresh event are checked only after the delay. Unregistering first
        // stops later posts from changing the count.
        waitDelay()
        EventBus.getDefault().unregister(this)
        assertEquals("清理成功", ShadowToast.getTextOfLatestToast())
        assertEquals(1, events)
    }

    @Test
    fun updateCheckToastsAfterDelay() {
        tap(R.id.m4)
        // Nothing is shown right after the tap; the toast appears only once the looper advances.
        assertNull(ShadowToast.getTextOfLatestToast())
        waitDelay()
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingBeforeTheDelayEndsDoesNotCrash() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().tab(3)
        listOf(R.id.m5, R.id.m4).forEach { controller.get().findViewById<View>(it).performClick() }
        // The activity is destroyed before its delayed callbacks run. The test then expects them
        // to finish without throwing and still show the update toast.
        controller.pause().stop().destroy()
        waitDelay()
        assertEquals("当前为最新版本", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun shareStartsChooserWithText() {
        tap(R.id.m6)
        val chooser = main.started()
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser wraps the actual share intent, which holds the text.
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("应用市场搜索《田园小院子》下载体验", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun entriesOpenTheirScreens() {
        tap(R.id.m1)
        val about = start(AboutActivity::class.java, main.started())
        assertEquals("田园小院子\nv1.0", about.findViewById<TextView>(R.id.tv_about).text.toString())
        tap(R.id.m3)
        assertEquals(FeedbackActivity::class.java.name, main.started().component!!.className)
        // Pairs each entry id with its expected title and link, compared as one pair against the
        // two extras.
        listOf(R.id.m2 to ("隐私与政策" to UrlConst.appPrivacy), R.id.m11 to ("用户协议" to UrlConst.ag)).forEach { (id, page) ->
            tap(id)
            val intent = main.started()
            assertEquals(WebPage::class.java.name, intent.component!!.className)
            assertEquals(page, intent.getStringExtra("data:title") to intent.getStringExtra("data:link"))
        }
    }

    @Test
    fun feedbackNeedsTextThenGoesToMail() {
        val feedback = start(FeedbackActivity::class.java)
        feedback.findViewById<View>(R.id.btn_send).performClick()
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast())
        // An empty field must start nothing. nextStartedActivity takes the next recorded intent,
        // so null means no launch happened.
        assertNull(shadowOf(feedback).nextStartedActivity)
        feedback.findViewById<EditText>(R.id.et_feedback).setText("菜苗长得好")
        feedback.findViewById<View>(R.id.btn_send).performClick()
        val mail = feedback.started()
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        // The data holds only the mailto scheme with no recipient, and the typed text goes in
        // EXTRA_TEXT.
        assertEquals("mailto:", mail.dataString)
        assertEquals("菜苗长得好", mail.getStringExtra(Intent.EXTRA_TEXT))
    }
}
