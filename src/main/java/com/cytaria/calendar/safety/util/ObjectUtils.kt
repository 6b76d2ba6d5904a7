/*
 * True when text is neither null nor empty; whitespace counts.
 */
package com.cytaria.calendar.safety.util

object ObjectUtils {
    fun isNotEmpty(text: CharSequence?) = !text.isNullOrEmpty()
}
