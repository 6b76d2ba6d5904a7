/*
 * Reads and writes booleans in the private sp_utils SharedPreferences. Each getInstance call makes
 * a new wrapper over the same file, and put uses apply, so the write to disk finishes later.
 */
package com.cytaria.calendar.safety.util

import android.content.Context
import com.cytaria.calendar.safety.app.PAMyApplication

class SPUtils private constructor() {
    private val preferences =
        PAMyApplication.getContext().getSharedPreferences("sp_utils", Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean) = preferences.getBoolean(key, defValue)

    fun put(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    companion object {
        fun getInstance() = SPUtils()
    }
}
