package com.cytaria.calendar.safety.bean

/** A server setting: status 1 when published, configValue its JSON. */
class ConfigBean(val status: Int?, val configValue: String?)
