package com.cytaria.calendar.safety.util

object AppSizeUtils {
    /**
     * True when serverVersion is newer than installedVersion. The dot-separated parts are compared
     * as numbers, so 1.0.10 is newer than 1.0.9; a missing part counts as 0.
     */
    fun isUpdata(installedVersion: String, serverVersion: String): Boolean {
        // Non-numeric parts become 0, e.g. "1.0.beta" compares as 1.0.0.
        val installed = installedVersion.split(".").map { it.trim().toIntOrNull() ?: 0 }
        val server = serverVersion.split(".").map { it.trim().toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(installed.size, server.size)) {
            val old = installed.getOrElse(i) { 0 }
            val new = server.getOrElse(i) { 0 }
            if (old != new) {
                return new > old
            }
        }
        // Equal versions, such as 1.0 and 1.0.0, do not count as an update.
        return false
    }
}
