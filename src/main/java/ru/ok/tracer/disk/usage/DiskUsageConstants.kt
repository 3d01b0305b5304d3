/*
 * Defaults for disk usage tracking: an entry cap, an overflow tag and an overflow byte limit.
 */
package ru.ok.tracer.disk.usage

internal object DiskUsageConstants {
    const val DEFAULT_MAX_ENTRIES = 100
    const val DEFAULT_OVERFLOW_TAG = "overflow"
    /**
     * 2_147_483_648 is 2^31, one more than Int.MAX_VALUE, so the limit has to be a Long.
     */
    const val DEFAULT_OVERFLOW_LIMIT = 2_147_483_648L // 2 Gb
}
