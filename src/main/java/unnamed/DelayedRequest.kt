package unnamed

import kotlinx.coroutines.withTimeout

/**
 * Builds a call that runs [call] on [executor] and fails once [timeoutMillis] milliseconds have passed.
 */
fun delayedRequest(timeoutMillis: Long, executor: CallExecutor, call: PendingCall): suspend () -> Any? = {
    withTimeout(timeoutMillis) {
        executor.execute(call)
    }
}
