/*
 * Picks one ticker action by kind. Kind 1 also waits for zero time, then resets the time and sets
 * visibility to false.
 */
package unnamed

class StartupJob(
    private val kind: Int,
    private val host: TimerController,
) {
    suspend fun run() {
        when (kind) {
            3 -> host.scaleTicker.tick()
            2 -> host.timeTicker.tick()
            0 -> host.scaleTicker.waitFor(1f)
            1 -> {
                host.timeTicker.waitFor(Millis(0L))
                host.setTime(0L)
                host.setVisible(false)
            }
            else -> host.scaleTicker.tick()
        }
    }
}
