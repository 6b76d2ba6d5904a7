package com.app.common.privacy.config

import com.cytaria.calendar.safety.util.MmkvTUtil

/**
 * Whether the user accepted the privacy agreement, kept in MMKV.
 */
object PrivacyConfig {
    private const val KEY_PRIVACY = "privacy_agree"

    /**
     * An unset key reads false, so consent counts as not given until setPrivacy(true).
     */
    fun getPrivacy(): Boolean = MmkvTUtil.getBoolean(KEY_PRIVACY)

    fun setPrivacy(agree: Boolean) = MmkvTUtil.set(KEY_PRIVACY, agree)
}
