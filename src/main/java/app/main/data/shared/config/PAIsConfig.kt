package app.main.data.shared.config

import com.app.common.privacy.config.PrivacyConfig

/**
 * Reads the same consent flag as PrivacyConfig and PAAC, so all three always agree.
 */
object PAIsConfig {
    /**
     * The SDKs may start with the app only once the privacy agreement was accepted; until then
     * the splash starts them when it is.
     */
    fun isChannel(): Boolean = PrivacyConfig.getPrivacy()
}
