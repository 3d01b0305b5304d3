/*
 * Runs one of three suspend jobs over an untyped owner. Each job casts the owner to the type it
 * needs, so calling a job with the wrong owner fails at the cast. The two load jobs read from a
 * data-store holder, and run sends an enable or disable request and writes the outcome into the
 * page state.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update
import ru.valronor.R

class RequestJob(private val owner: Any, private var enabled: Boolean, private var attempt: Int, private val fallback: Server? = null) {

    suspend fun loadPreferences(): KeyValuePair<PreferencesState, Boolean> {
        val owner = owner as DataStoreHolder
        val flag = enabled
        // On failure the error is wrapped with attempt, which is first refreshed from the counter
        // only when the flag is set. The flag is returned with either result.
        val result = try { owner.loadState(flag) } catch (e: Throwable) {
            if (flag) attempt = owner.counter().count()
            ErrorPreferencesState(e, attempt)
        }
        return KeyValuePair(result, flag)
    }

    suspend fun loadRecord(): NamedIcon {
        val owner = owner as DataStoreHolder
        val record = owner.readRecord()
        if (enabled) attempt = owner.counter().count()
        return NamedIcon(record, record?.hashCode() ?: 0, attempt)
    }

    suspend fun run() {
        val owner = owner as ModPageViewModel
        val enabled = enabled
        val emit = owner.events
        val update = owner.state
        // With no stored token nothing is sent, and an error state only has its error set to
        // Unknown.
        val token = owner.dataSource.readToken() ?: run {
            update.update {
                when (it) {
                    is ErrorModPageState -> it.copy(error = Unknown)
                    else -> it
                }
            }
            return
        }
        try {
            val result = if (enabled) owner.enableAction.send(attempt, token) else owner.disableAction.send(attempt, token)
            // Only a 2xx code counts as success. For example, a 404 sets the error back to
            // fallback and emits a server error.
            if (result !in 200..299) {
                update.update {
                    when (it) {
                        is ErrorModPageState -> it.copy(error = fallback)
                        else -> it
                    }
                }
                emit.emit(ServerErrorEvent(R.string.serverError))
            } else {
                FavoriteStore.set(attempt, enabled)
                update.update {
                    when (it) {
                        is ErrorModPageState -> it.copy(error = if (enabled) Enabled else Disabled)
                        else -> it
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops, because the broader catch
            // below would otherwise swallow it.
            throw e
        } catch (_: Exception) {
            update.update {
                when (it) {
                    is ErrorModPageState -> it.copy(error = fallback)
                    else -> it
                }
            }
            emit.emit(ServerErrorEvent(R.string.serverError))
        }
    }
}
