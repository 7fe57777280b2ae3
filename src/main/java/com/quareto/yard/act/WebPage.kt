/*
 * Opens a page inside the app. start packs a title and a link into the intent, and onCreate reads
 * them back to title the top bar and to load the link in a WebView with JavaScript enabled.
 */
package com.quareto.yard.act

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import com.quareto.yard.R
import com.qmuiteam.qmui.widget.QMUITopBar

/**
 * Shows the page of extra data:link under a top bar titled with extra data:title.
 */
class WebPage : AppCompatActivity() {

    companion object {
        fun start(context: Context, title: String, link: String) {
            context.startActivity(
                Intent(context, WebPage::class.java)
                    .putExtra("data:title", title)
                    .putExtra("data:link", link)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_web)
        findViewById<QMUITopBar>(R.id.top_bar).apply {
            setTitle(intent.getStringExtra("data:title"))
            // The top bar's back button simply finishes this screen.
            addLeftBackImageButton().setOnClickListener { finish() }
        }
        findViewById<WebView>(R.id.web_view).apply {
            // A plain WebViewClient keeps link taps inside this WebView instead of handing them to
            // a browser.
            webViewClient = WebViewClient()
            settings.javaScriptEnabled = true
            loadUrl(intent.getStringExtra("data:link") ?: "")
        }
    }
}
