/*
 * Suspending await that returns the AwaitResult object immediately.
 */
package unnamed

class UnitAwaiter {
    suspend fun await(): AwaitResult = AwaitResult
}
