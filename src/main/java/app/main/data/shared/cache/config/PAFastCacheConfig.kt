package app.main.data.shared.cache.config

/**
 * Settings of PAFastCache: how many entries it keeps in memory.
 */
class PAFastCacheConfig(val maxSize: Int = 64)
