/*
 * Holds the PAFastCacheConfig passed to init last, starting from a default instance.
 */
package app.storage.fast.cache.core.api

import app.main.data.shared.cache.config.PAFastCacheConfig

object PAFastCache {
    private var config = PAFastCacheConfig()

    fun init(config: PAFastCacheConfig) {
        this.config = config
    }
}
