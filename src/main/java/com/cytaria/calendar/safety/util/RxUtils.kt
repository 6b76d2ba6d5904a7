package com.cytaria.calendar.safety.util

import android.os.SystemClock
import android.view.View

object RxUtils {
    private const val INTERVAL_MS = 1000L

    interface OnEvent {
        fun onEventClick()
    }

    /** Handles a tap on view, dropping a tap that comes within a second of the last handled one. */
    fun doubleClick(view: View, onEvent: OnEvent) {
        // Starts a full interval back, so the first tap always passes. Each view gets its own
        // timer.
        var last = -INTERVAL_MS
        view.setOnClickListener {
            val now = SystemClock.elapsedRealtime()
            // elapsedRealtime is monotonic, so wall-clock changes cannot block or release taps.
            if (now - last >= INTERVAL_MS) {
                last = now
                onEvent.onEventClick()
            }
        }
    }
}
