/*
 * Outcome of a call: Success with possibly null data, or Error carrying its exception.
 */
package com.cytaria.calendar.safety.bean.base

sealed class ResultData<out T> {
    class Success<out T>(val data: T?) : ResultData<T>()

    class Error(val exception: Exception) : ResultData<Nothing>()
}
