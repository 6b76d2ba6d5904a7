package com.cytaria.calendar.safety.util

import android.content.Context
import android.content.pm.PackageManager

/**
 * Returns "" when the manifest has no meta-data or no CHANNEL string. A numeric CHANNEL value also
 * gives "".
 */
object ChannelUtil {
    /** The channel name, from the manifest meta-data CHANNEL. */
    fun getChannel(context: Context): String =
        context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA)
            .metaData?.getString("CHANNEL") ?: ""
}
