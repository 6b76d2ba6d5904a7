// Stand-in for the ad SDK's config (not served; no ads are shown here).
package app.ad.sdk

class PAAdConfig(val appId: String, val channel: String) {
    private var mode = 0
    private var enabled = false

    fun setMode(mode: Int) {
        this.mode = mode
    }

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }
}
