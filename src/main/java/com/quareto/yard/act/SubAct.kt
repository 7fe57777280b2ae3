/*
 * Hosts a SubFragment in the fm_container view of the act_skill layout, copying the launching
 * intent's video_type integer into the fragment's arguments bundle.
 */
package com.quareto.yard.act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quareto.yard.R

class SubAct : AppCompatActivity() {

    companion object {
        const val VIDEO_TYPE = "video_type"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_skill)
        val fragment = SubFragment().apply {
            arguments = Bundle().apply {
                // Without a video_type extra on the intent, the fragment receives 1.
                putInt(VIDEO_TYPE, intent.getIntExtra(VIDEO_TYPE, 1))
            }
        }
        supportFragmentManager.beginTransaction().add(R.id.fm_container, fragment)
            .commit()
    }

}
