/*
 * Each call fetches the default MMKV instance and then encodes or decodes one key.
 */
package com.cytaria.calendar.safety.util

import com.tencent.mmkv.MMKV

/**
 * Key-value storage over MMKV, which PAMyApplication initialises before any use.
 */
object MmkvTUtil {
    /**
     * Looked up on every access rather than held.
     */
    private val mmkv: MMKV
        get() = MMKV.defaultMMKV()

    fun set(key: String, value: String?) = mmkv.encode(key, value)

    fun set(key: String, value: Boolean) = mmkv.encode(key, value)

    fun setLong(key: String, value: Long) = mmkv.encode(key, value)

    /**
     * A key that was never set reads as false.
     */
    fun getBoolean(key: String): Boolean = mmkv.decodeBool(key)

    /**
     * A key that was never set reads as null, which CityUtils treats as no saved cities.
     */
    fun getString(key: String): String? = mmkv.decodeString(key)
}
