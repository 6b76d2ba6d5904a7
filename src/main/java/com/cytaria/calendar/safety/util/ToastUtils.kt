/*
 * Shows message briefly as a toast, using the application context.
 */
package com.cytaria.calendar.safety.util

import android.widget.Toast
import com.cytaria.calendar.safety.app.PAMyApplication

object ToastUtils {
    fun showShort(message: CharSequence) =
        Toast.makeText(PAMyApplication.getContext(), message, Toast.LENGTH_SHORT).show()
}
