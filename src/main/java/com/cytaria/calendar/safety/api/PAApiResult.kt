package com.cytaria.calendar.safety.api

/** The server's answer: code 200 when it holds data. */
class PAApiResult<T>(val code: Int, val data: T?)
