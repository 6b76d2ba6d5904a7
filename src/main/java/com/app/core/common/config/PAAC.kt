package com.app.core.common.config

import com.app.common.privacy.config.PrivacyConfig

/**
 * App settings; the privacy consent is the flag that PrivacyConfig keeps.
 */
object PAAC {
    /**
     * Returns the object itself, so calls through getInstance() and direct calls reach the same
     * state.
     */
    fun getInstance() = this

    fun getIfAgreePrivacyProtocol(): Boolean = PrivacyConfig.getPrivacy()

    fun setAgreePrivacyProtocol(agree: Boolean) = PrivacyConfig.setPrivacy(agree)
}
