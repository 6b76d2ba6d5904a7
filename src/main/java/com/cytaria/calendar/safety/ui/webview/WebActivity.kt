/*
 * Shows a page in a WebView under a title bar with back. Callers put the URL and the title into
 * the intent extras named in the companion, as WebHelper does.
 */
package com.cytaria.calendar.safety.ui.webview

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import com.cytaria.calendar.safety.R
import com.cytaria.calendar.safety.ui.base.BaseActivity
import com.cytaria.calendar.safety.util.StatusBarUtil

/** A page of the app's server, under a title bar with back. */
class WebActivity : BaseActivity() {
    override fun setLayoutId() = R.layout.activity_web

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtil.setPaddingSmart(this, findViewById<View>(R.id.rl_top))
        // A missing title extra gives null, which the TextView shows as empty.
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra(EXTRA_TITLE)
        findViewById<View>(R.id.iv_back).setOnClickListener { finish() }
    }

    override fun initData() {
        // Without a URL extra, nothing is loaded and the WebView stays blank.
        intent.getStringExtra(EXTRA_URL)?.let { findViewById<WebView>(R.id.web_view).loadUrl(it) }
    }

    /**
     * Extra keys shared by this screen and the code that starts it.
     */
    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"
    }
}
