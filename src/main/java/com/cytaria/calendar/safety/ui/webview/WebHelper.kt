package com.cytaria.calendar.safety.ui.webview

import android.content.Context
import android.content.Intent
import com.cytaria.calendar.safety.util.MmkvTUtil

object WebHelper {
    /** Opens the page whose URL is stored under mmkvKey in the app's web screen, titled title. */
    fun showWeb(context: Context, mmkvKey: String, title: String) {
        // When nothing is stored under mmkvKey, the url extra is null and WebActivity loads
        // nothing.
        context.startActivity(
            Intent(context, WebActivity::class.java)
                .putExtra(WebActivity.EXTRA_URL, MmkvTUtil.getString(mmkvKey))
                .putExtra(WebActivity.EXTRA_TITLE, title)
        )
    }
}
