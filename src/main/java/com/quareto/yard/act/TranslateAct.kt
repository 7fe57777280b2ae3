/*
 * Only shows the act_translate layout; it reads no intent extras and adds no fragment.
 */
package com.quareto.yard.act

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.quareto.yard.R

class TranslateAct : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_translate)
    }
}
