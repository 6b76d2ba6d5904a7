package com.cytaria.calendar.safety.bean

/** Where one agreement is published: 1 privacy, 2 user, 7 SDK list, 8 detailed list. */
class AgreementBean(val protocolType: Int?, val protocolUrl: String?)
