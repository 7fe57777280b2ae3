/*
 * Checks the typed feedback when send is tapped: blank input gets a toast, and any other text goes
 * to a mail app through a SENDTO intent.
 */
package com.quareto.yard.act

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.quareto.yard.R

/**
 * Hands the typed feedback to a mail app; an empty text is refused with a toast.
 */
class FeedbackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_feedback)
        findViewById<Button>(R.id.btn_send).setOnClickListener {
            val text = findViewById<EditText>(R.id.et_feedback).text.toString()
            // isBlank also rejects input that is only whitespace, so "   " gets the toast and
            // starts nothing.
            if (text.isBlank()) {
                Toast.makeText(this, "请输入反馈内容", Toast.LENGTH_SHORT).show()
            } else {
                // The bare mailto: URI sets no recipient, and the feedback travels as EXTRA_TEXT.
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).putExtra(Intent.EXTRA_TEXT, text))
            }
        }
    }
}
