package app.main.data.shared.cache.config

/**
 * Settings of PAFastCache.
 */
class PAFastCacheConfig
