// Stand-in for MMKV, whose native library cannot load on this host: the same calls over
// SharedPreferences.
package com.tencent.mmkv

import android.content.Context
import android.content.SharedPreferences

class MMKV private constructor(private val preferences: SharedPreferences) {
    fun encode(key: String, value: String?) = preferences.edit().putString(key, value).commit()

    fun encode(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).commit()

    fun encode(key: String, value: Long) = preferences.edit().putLong(key, value).commit()

    fun decodeBool(key: String) = preferences.getBoolean(key, false)

    fun decodeString(key: String): String? = preferences.getString(key, null)

    companion object {
        private var defaultMMKV: MMKV? = null

        fun initialize(context: Context): String {
            defaultMMKV = MMKV(context.getSharedPreferences("mmkv", Context.MODE_PRIVATE))
            return context.filesDir.path + "/mmkv"
        }

        fun defaultMMKV(): MMKV = checkNotNull(defaultMMKV) { "MMKV.initialize was not called" }
    }
}
