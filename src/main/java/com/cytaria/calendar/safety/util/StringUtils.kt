/*
 * True when text is null or has length zero; blanks are not empty.
 */
package com.cytaria.calendar.safety.util

object StringUtils {
    fun isEmpty(text: CharSequence?) = text.isNullOrEmpty()
}
