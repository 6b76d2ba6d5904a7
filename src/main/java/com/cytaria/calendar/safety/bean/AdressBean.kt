package com.cytaria.calendar.safety.bean

/**
 * A saved city: its shown name or the user's nickname for it, and the place it stands for.
 */
class AdressBean(
    var name: String? = null,
    var nickname: String? = null,
    var code: String? = null,
    var province: String? = null,
    var city: String? = null,
    var district: String? = null,
    var isDefault: Boolean = false,
    var isLocation: Boolean = false
)
