/*
 * Hosts a SkillFragment with no arguments in the act_skill layout's fm_container, the same
 * container that RecAct and SubAct fill.
 */
package com.quareto.yard.act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quareto.yard.R

class SkillAct : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_skill)
        supportFragmentManager.beginTransaction().add(R.id.fm_container, SkillFragment()).commit()
    }

}
