/*
 * Robolectric tests for the screens that MainActivity's tabs show and for activities started
 * directly. texts reads the strings of a RecyclerView's laid-out rows, and each row must be a
 * TextView.
 */
package com.quareto.yard

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.quareto.yard.act.MainActivity
import com.quareto.yard.act.RecordedTabFragment
import com.quareto.yard.act.SkillAct
import com.quareto.yard.act.SubAct
import com.quareto.yard.act.SubFragment
import com.quareto.yard.act.TranslateAct
import com.quareto.yard.main.HotpotFragment
import com.quareto.yard.main.MineFragment
import com.quareto.yard.utils.AssetUtil
import com.qmuiteam.qmui.widget.QMUITopBar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    private fun RecyclerView.texts() = (0 until childCount).map { (getChildAt(it) as TextView).text.toString() }

    @Test
    fun tabsSwitchBetweenKeptFragments() {
        val main = start(MainActivity::class.java)
        fun shown(): Fragment = main.supportFragmentManager.fragments.single { it.isVisible }
        val home = shown()
        assertTrue(home is HotpotFragment)
        val kinds = (1..3).map { main.tab(it); shown()::class }
        assertEquals(listOf(SubFragment::class, RecordedTabFragment::class, MineFragment::class), kinds)
        main.tab(0)
        assertSame(home, shown())
    }

    @Test
    fun rankTabShowsR12FirstAndOpensItsLink() {
        val main = start(MainActivity::class.java)
        main.tab(2)
        val first = main.findViewById<RecyclerView>(R.id.record_list).getChildAt(0) as ImageView
        assertEquals(R.drawable.r12, shadowOf(first.drawable).createdFromResId)
        first.performClick()
        assertEquals("https://docs.example/docs/rank12", main.started().getStringExtra("data:link"))
    }

    @Test
    fun skillShowsItsAssetAndBackFinishes() {
        val skill = start(SkillAct::class.java)
        val list = skill.findViewById<RecyclerView>(R.id.skill_list)
        assertEquals(AssetUtil.getKonKey(skill).map { it.title }, list.texts())
        skill.findViewById<View>(R.id.qmui_topbar_item_left_back).performClick()
        assertTrue(skill.isFinishing)
    }

    @Test
    fun subListsByTypeAndOpensItemLink() {
        val sub = start(SubAct::class.java, Intent().putExtra(SubAct.VIDEO_TYPE, 2))
        assertEquals("最新韩影", sub.findViewById<QMUITopBar>(R.id.top_bar).title)
        val list = sub.findViewById<RecyclerView>(R.id.skill_list)
        val items = AssetUtil.getFunc2(sub)
        assertEquals(items.map { it.title }, list.texts())
        list.getChildAt(0).performClick()
        assertEquals(items[0].link, sub.started().getStringExtra("data:link"))

        val other = start(SubAct::class.java, Intent().putExtra(SubAct.VIDEO_TYPE, 9))
        assertEquals("", other.findViewById<QMUITopBar>(R.id.top_bar).title.toString())
        assertNull(other.findViewById<RecyclerView>(R.id.skill_list).adapter)
    }

    @Test
    fun subTabInMainHasNoBackButton() {
        val main = start(MainActivity::class.java)
        main.tab(1)
        assertEquals("热门韩剧", main.findViewById<QMUITopBar>(R.id.top_bar).title)
        assertNull(main.findViewById<View>(R.id.qmui_topbar_item_left_back))
    }

    @Test
    fun translateShowsItsLayout() {
        val translate = start(TranslateAct::class.java)
        assertTrue(translate.findViewById<View>(android.R.id.content).withText("翻译") != null)
    }
}
