/*
 * Tracks the PIN entry attempts left, starting at three, and exposes them as a state flow, with
 * one-off events on a shared flow. Each wrong code clears the code, disables the button and
 * decrements the count, and logs an analytics event.
 */
package unnamed

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import ru.valronor.R

class PinAttemptsViewModel(
    private val wrongCodeSource: RequestRouter,
    private val attemptsSource: RequestRouter
) : BaseViewModel() {

    private val attemptsState = MutableStateFlow(
        AttemptsState(
            code = "",
            attempts = 3,
            isButtonEnabled = false,
            isAttemptsRowVisible = false
        )
    )
    val attemptsFlow = attemptsState.asStateFlow()
    private val events = MutableSharedFlow<Event>()
    val eventsFlow = events.asSharedFlow()

    @Suppress("MemberVisibilityCanBePrivate")
    private var enteredCode = ""

    @Suppress("MemberVisibilityCanBePrivate")
    var errorText = ""

    suspend fun onWrongCode() {
        // The count is taken from the current value before the update, so three wrong codes in a
        // row give 2, 1, then 0.
        val remaining = attemptsState.value.attempts - 1
        attemptsState.update {
            it.copy(
                code = "",
                attempts = remaining,
                isButtonEnabled = false,
                isAttemptsRowVisible = remaining > 0
            )
        }
        Analytics.logEvent("restore_code", if (remaining > 0) "wrong_code" else "attempts_spent", false)
        if (remaining > 0) {
            return
        }
        // This is reached only at zero attempts: the error with no logout option comes first, then
        // the second-link event.
        events.emit(Event.ShowErrorEvent(error = R.string.tryFail, canLogout = false))
        events.emit(Event.SecondLinkEvent)
    }

}
