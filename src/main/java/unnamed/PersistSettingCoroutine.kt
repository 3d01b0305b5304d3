/*
 * Each helper waits the indication delay, emits the item to the callback, and only then stores it
 * on the target.
 */
package unnamed

private suspend fun persistHeader(source: ModPageCallback, header: TaskItem, target: SettingsTarget) {
    CoroutineDelays.delay(IndicationTiming.delayMillis)
    source.emit(header)
    target.header = header
}

private suspend fun persistDetail(source: ModPageCallback, detail: TaskItem, target: SettingsTarget) {
    CoroutineDelays.delay(IndicationTiming.delayMillis)
    source.emit(detail)
    target.detail = detail
}
