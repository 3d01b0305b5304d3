/*
 * Holds suspend helpers for a countdown label, state-flow collection, guarded mutation, mod
 * install start, an animator-scale flow and ad prewarming. The countdown rewrites a Compose state
 * each second until its deadline passes. Guarded runs register an owner before taking the guard's
 * mutex and clear it afterwards. Install start reports an AppMetrica event, then hands the work to
 * the installer. The animator flow reads a global setting once per channel signal. Prewarming
 * builds its loader once, sends a request and restarts a background job, all under f's lock and
 * inside a trace.
 */
package unnamed

import ads_mobile_sdk.ah2
import ads_mobile_sdk.dt2
import ads_mobile_sdk.e7
import ads_mobile_sdk.eq2
import ads_mobile_sdk.fw0
import ads_mobile_sdk.hh3
import ads_mobile_sdk.if2
import ads_mobile_sdk.ih1
import ads_mobile_sdk.kh3
import ads_mobile_sdk.lk2
import ads_mobile_sdk.mv0
import ads_mobile_sdk.ou0
import ads_mobile_sdk.s8
import ads_mobile_sdk.tu0
import ads_mobile_sdk.uw0
import ads_mobile_sdk.ux2
import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import androidx.compose.runtime.MutableState
import io.appmetrica.analytics.AppMetrica
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import ru.valronor.feature.current_mod_page.domain.model.ModModel
import java.io.File
import java.time.Duration
import java.time.Instant
import java.util.concurrent.CancellationException

/**
 * Updates [state] once a second with the time left until [endTime],
 * and sets it to [finishedText] once that time is reached.
 * Does nothing if [endTime] is null.
 */
private suspend fun CoroutineScope.countdownTimer(
    endTime: Instant?,
    state: MutableState<String>,
    finishedText: String,
    daysFormat: String,
    hoursFormat: String,
    minutesSecondsFormat: String,
) {
    if (endTime == null) return
    while (isActive) {
        val now = Instant.now()
        // Example: 93784 seconds left gives days 1, hours 26 % 24 = 2, minutes 1563 % 60 = 3,
        // seconds 4.
        val duration = Duration.between(now, endTime)

        // The finished text is written once and the loop exits, so no further updates follow.
        if (duration.isNegative || duration.isZero) {
            state.value = finishedText
            break
        }

        val days = duration.toDays()
        val hours = (duration.toHours() % 24)
        val minutes = (duration.toMinutes() % 60)
        val seconds = (duration.seconds % 60)

        val timeText = buildString {
            if (days > 0)
                append(daysFormat.format(days))
            // Hours are kept whenever days show, even at zero; minutes and seconds always appear.
            if (hours > 0 || days > 0) append(hoursFormat.format(hours))
            append(minutesSecondsFormat.format(minutes, seconds))
        }
        state.value = timeText
        delay(1000)
    }
}

suspend fun <T> StateFlow<T>.collectStateFlow(
    onValue: (T) -> Unit,
    firstAction: () -> Unit,
    secondAction: () -> Unit,
    thirdAction: () -> Unit,
    fourthAction: () -> Unit,
    fifthAction: () -> Unit
): Nothing {
    // StateFlow collection never completes normally, which is why the return type is Nothing.
    this.collect(EventCollector(onValue, firstAction, secondAction, thirdAction, fourthAction, fifthAction))
}

/**
 * Runs [block] under the lock of [guard] after registering a new owner for the current job;
 * the owner is cleared again when [block] ends.
 */
suspend fun <R> CoroutineScope.runExclusive(
    priority: MutationPriority,
    guard: MutationGuard,
    block: suspend () -> R
): R {
    // The !! throws if the scope's context has no Job.
    val owner = MutationOwner(priority, this.coroutineContext[Job]!!)
    // The owner is claimed before waiting on the mutex, not after acquiring it.
    MutationGuard.claim(guard, owner)
    return guard.mutex.withLock {
        try {
            block()
        } finally {
            // compareAndSet clears the owner only if it is still this one, so an owner claimed
            // meanwhile is left in place.
            guard.currentOwner.compareAndSet(owner, null)
        }
    }
}

suspend fun ModInstallController.installModTask(
    mode: AppMode,
    target: File
) {
    // Without a current mod, nothing is reported or installed.
    val modModel = currentMod() ?: return

    // Determine method and log
    val effectiveMethod =
        if (DomainPreferences.isPremium()) DomainAppConfig.InstallMethod.Shizuku else preferences.installMethod()
    // Premium users always get Shizuku; a null method is recorded as "ask".
    method = effectiveMethod?.name ?: "ask"

    // Only parameters with a value are reported
    val params = arrayOf<Pair<String, Any?>>(
        "mod_id" to modModel.id,
        "method" to method,
        "game" to mode.name
    ).mapNotNull { (key, value) -> if (value != null) key to value else null }.toMap()
    if (params.isEmpty()) {
        AppMetrica.reportEvent("mod_install_start")
    } else {
        AppMetrica.reportEvent("mod_install_start", params)
    }

    // Delegate execution
    val listener = ProgressListener(this)
    // Both fields are set before the job starts.
    installer.game = mode
    installer.targetFile = target
    installer.startInstallModJob {
        installer.installMod(mode, effectiveMethod, listener, modModel)
    }
}

/**
 * Emits the system animator duration scale each time [changes] receives a signal
 * from [observer], which stays registered for [uri] while the flow is collected.
 */
fun observeAnimatorScale(
    resolver: ContentResolver,
    uri: Uri,
    observer: ContentObserver,
    changes: Channel<Unit>,
    context: Context
): Flow<Float> = flow {
    // Registration happens when collection starts, not when the flow is built.
    resolver.registerContentObserver(uri, false, observer)

    try {
        for (change in changes) {
            // Each signal triggers a fresh read, with 1 as the default when the setting is
            // missing.
            val scale = Settings.Global.getFloat(
                context.contentResolver,
                Settings.Global.ANIMATOR_DURATION_SCALE,
                1f
            )
            emit(scale)
        }
    } finally {
        // Runs on cancellation or channel close, so the observer never outlives the collector.
        resolver.unregisterContentObserver(observer)
    }
}

suspend fun if2.prewarmAds(
    shortUrl: String
) {
    // This config is used only when the trace comes from ux2.a.
    val traceConfig = kh3(eq2(), ih1(), dt2(), s8())
    val trace = if (hh3.b().a != null) {
        hh3.a(fw0.CUI_NAME_PLAY_PREWARM, emptyList(), true)
    } else {
        ux2.a(e, fw0.CUI_NAME_PLAY_PREWARM, emptyList(), traceConfig)
    }
    trace.use {
        try {
            f.withLock {
                // Create the loader lazily on first use
                var loader = h
                // The loader is built on the first call and cached in h for later calls;
                // applicationContext falls back to context when null.
                if (loader == null) {
                    val context = d.a
                    loader = e7(lk2(context.applicationContext ?: context), 10)
                    h = loader
                }
                g = SystemClock.elapsedRealtime()

                val adRequestConfig = ah2()
                // An empty shortUrl sends the request without an added entry.
                if (shortUrl.isNotEmpty()) {
                    adRequestConfig.a.add(shortUrl)
                }
                loader.a(ah2(adRequestConfig))

                // Restart the background job
                i?.cancel()
                i = a.launch {
                    waitStart(this@prewarmAds)
                }
            }
        } catch (error: Throwable) {
            // Every error reaches trace.b; UnreportedException is rethrown before trace.a,
            // timeouts become uw0, cancellations ou0, mv0 passes unchanged and the rest become
            // tu0.
            trace.b(error)
            if (error is UnreportedException) {
                throw error
            }
            trace.a(error)
            if (error is OperationTimeoutException) {
                throw uw0(error)
            }
            if (error is CancellationException) {
                throw ou0(error)
            }
            if (error is mv0) {
                throw error
            }
            throw tu0(error)
        }
    }
}
