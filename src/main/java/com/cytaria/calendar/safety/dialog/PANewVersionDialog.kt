package com.cytaria.calendar.safety.dialog

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri

/** A newer version: its text and a button that opens url; no way to cancel when mustUpdate. */
class PANewVersionDialog(
    activity: Activity,
    version: String,
    description: String,
    url: String,
    mustUpdate: Boolean
) : AlertDialog(activity) {
    init {
        setTitle("发现新版本 V$version")
        setMessage(description)
        // With mustUpdate, neither back nor a tap outside dismisses it, and no negative button is
        // added. Only the update button remains.
        setCancelable(!mustUpdate)
        setButton(BUTTON_POSITIVE, "立即更新") { _, _ ->
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        }
        if (!mustUpdate) {
            setButton(BUTTON_NEGATIVE, "以后再说") { _, _ -> }
        }
    }
}
