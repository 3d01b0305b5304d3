/*
 * Submits a restore code in two server steps: a check of the entered code, then the password
 * change with the error text. A non-2xx check only calls onWrongCode. Otherwise the processing
 * flag is cleared, and a success or server-error message plus a navigation event is emitted and
 * tracked. Any exception except cancellation is handled as a server error.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import ru.valronor.R

internal class PasswordRestoreLambda(
    private val repository: PinAttemptsViewModel,
    private val restoreCode: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val checkResponse = repository.wrongCodeSource.fetchCountPair(restoreCode, repository.enteredCode)
            if (checkResponse !in 200..299) {
                repository.onWrongCode()
            } else {
                val response = repository.attemptsSource.fetchCountTriple(restoreCode, repository.errorText, repository.enteredCode)
                // The flag is cleared before the events, whatever the status.
                updateAttempts()

                if (response in 200..299) {
                    EventTracker.track("restore_code", null, true)
                    repository.events.emit(LinkOpenEvent(R.string.passwordChanged, true))
                    repository.events.emit(FirstLinkEvent)
                } else {
                    EventTracker.track("restore_code", "server_error", false)
                    repository.events.emit(LinkOpenEvent(R.string.serverError, false))
                    repository.events.emit(SecondLinkEvent)
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops instead of reporting a server error.
            throw e
        } catch (e: Exception) {
            updateAttempts()
            EventTracker.track("restore_code", "server_error", false)
            repository.events.emit(LinkOpenEvent(R.string.serverError, false))
            repository.events.emit(SecondLinkEvent)
        }
    }

    private fun updateAttempts() {
        repository.attemptsState.update { it.copy(isProcessing = false) }
    }
}
