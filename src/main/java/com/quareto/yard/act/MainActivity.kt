/*
 * Hosts four tab fragments in one container and shows one at a time, picked by the position of the
 * checked button in the RadioGroup. Each fragment is added under the tag "tab" plus its index on
 * first selection and is only hidden or shown after that, so it keeps its state.
 */
package com.quareto.yard.act

import android.os.Bundle
import android.widget.RadioGroup
import androidx.appcompat.app.AppCompatActivity
import com.quareto.yard.R
import com.quareto.yard.main.HotpotFragment
import com.quareto.yard.main.MineFragment

/**
 * Launcher: four tabs, one kept fragment each, switched by the labelled row below them.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Reusing a fragment the manager already holds under the same tag avoids adding a second copy
     * after recreation. In that case the new instance is thrown away.
     */
    private val tabs by lazy {
        listOf(
            HotpotFragment(),
            SubFragment().apply { arguments = Bundle().apply { putInt(SubAct.VIDEO_TYPE, 1) } },
            RecordedTabFragment(),
            MineFragment()
        ).mapIndexed { i, fragment -> supportFragmentManager.findFragmentByTag("tab$i") ?: fragment }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_main)
        val group = findViewById<RadioGroup>(R.id.tabs)
        group.setOnCheckedChangeListener { _, id ->
            val shown = group.indexOfChild(group.findViewById(id))
            supportFragmentManager.beginTransaction().apply {
                tabs.forEachIndexed { i, fragment ->
                    when {
                        i != shown -> if (fragment.isAdded) hide(fragment)
                        fragment.isAdded -> show(fragment)
                        else -> add(R.id.main_container, fragment, "tab$i")
                    }
                }
            }.commitNow()
        }
        group.check(R.id.tab_home)
    }
}
