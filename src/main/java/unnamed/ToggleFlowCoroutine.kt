/*
 * Enabled is handed straight to the repository; locked is set and then the same repository is
 * refreshed.
 */
package unnamed

suspend fun toggleEnabled(config: CacheConfig, enabled: Boolean) {
    config.repository.waitEnabled(enabled)
}

suspend fun toggleLocked(config: CacheConfig, locked: Boolean) {
    config.repository.setLockedFlag(locked)
    DataSourceUtils.refresh(config.repository)
}
