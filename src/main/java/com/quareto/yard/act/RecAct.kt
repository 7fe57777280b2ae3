/*
 * Hosts a RecordedFragment in the fm_container view of the act_skill layout, passing the launching
 * intent's rec_type integer on as the fragment's argument.
 */
package com.quareto.yard.act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quareto.yard.R

class RecAct: AppCompatActivity() {

    companion object {
        const val REC_TYPE = "rec_type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_skill)
        val fragment = RecordedFragment().apply {
            arguments = Bundle().apply {
                // A missing rec_type extra falls back to 1.
                putInt(REC_TYPE, intent.getIntExtra(REC_TYPE, 1))
            }
        }
        supportFragmentManager.beginTransaction().add(R.id.fm_container, fragment)
            .commit()
    }

}
