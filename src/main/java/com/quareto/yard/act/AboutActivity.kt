/*
 * Fills the about screen's only text view with the app's name and version, both read at runtime
 * through AppUtils.
 */
package com.quareto.yard.act

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.AppUtils
import com.quareto.yard.R

/**
 * Shows the app's name and its version name.
 */
class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_about)
        // There are two lines, the name and then the version with a "v" prefix, so version name
        // 1.0 shows as v1.0.
        findViewById<TextView>(R.id.tv_about).text = "${AppUtils.getAppName()}\nv${AppUtils.getAppVersionName()}"
    }
}
