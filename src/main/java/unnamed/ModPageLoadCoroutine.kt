/*
 * Loads one mod page, publishes either an ErrorState or a ModPageState on stateFlow, and then
 * starts the translation, mirror, install-progress and community loads as separate coroutines.
 * ModPageLoadCoroutine puts four unrelated suspend bodies behind a single `suspend () -> Any?`
 * value. Each constructor stores only its own arguments plus a kind number, and invoke() branches
 * on that number. Two of the bodies run an SDK call inside a trace and map thrown exceptions to
 * SDK exception types in a fixed order. Another may wait a configured delay before it fetches a
 * value.
 */
package unnamed

import ads_mobile_sdk.av0
import ads_mobile_sdk.bk1
import ads_mobile_sdk.bl1
import ads_mobile_sdk.cr3
import ads_mobile_sdk.cy0
import ads_mobile_sdk.dt2
import ads_mobile_sdk.eq2
import ads_mobile_sdk.fo
import ads_mobile_sdk.fw0
import ads_mobile_sdk.hh3
import ads_mobile_sdk.hv0
import ads_mobile_sdk.ih1
import ads_mobile_sdk.jx1
import ads_mobile_sdk.kh3
import ads_mobile_sdk.kv2
import ads_mobile_sdk.mv0
import ads_mobile_sdk.ou0
import ads_mobile_sdk.rg3
import ads_mobile_sdk.s8
import ads_mobile_sdk.tu0
import ads_mobile_sdk.uw0
import ads_mobile_sdk.ux2
import ads_mobile_sdk.xh3
import android.app.Activity
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Loads the mod page, publishes its state and starts the follow-up loads.
 */
internal suspend fun ModPageViewModel.loadModPage() {
    // Every failure except cancellation ends as an ErrorState, so the caller never sees an
    // exception from this load.
    try {
        // The page id is idPrefix followed directly by idSuffix.
        val response = api.fetchModPage(idPrefix + idSuffix)
        val mod = response.data
        val code = response.code

        // A 4xx code is an error even when a body was parsed. Missing data with any other code is
        // also an error. For example, a 500 with no data gives "HTTP 500" with isNotFound false,
        // and a 404 gives isNotFound true.
        val isHttpError = code in 400..499 || mod == null
        if (isHttpError) {
            stateFlow.value = ErrorState(
                message = "HTTP $code",
                isNotFound = code in 400..499
            )
            return
        }

        // `mod` is non-null after the check above — Kotlin smart-cast
        var m = mod
        val isAdult = m.title.contains("[18+]")
        // Spaces are removed before splitting, and blank pieces are dropped. For example, "a.jpg,
        // b.jpg," becomes ["a.jpg", "b.jpg"].
        val images = m.images
            .replace(" ", "")
            .split(",")
            .filter { it.isNotBlank() }

        val isFavorite = repository.collectData()
        val isSubscribed = repository.getSnapshotList().any { it.id == m.id }
        // A PC-only mod gets PC_ONLY even when its title also carries "[18+]". ADULT is used only
        // for adult mods that are not PC mods.
        val tag = when {
            m.isPcMod() -> ModTag.PC_ONLY
            isAdult -> ModTag.ADULT
            else -> null
        }

        // The page state is published before the follow-up loads start. The UI therefore has the
        // mod to show while they run, and nsfw reveal and ignore always start reset.
        stateFlow.value = ModPageState(
            mod = m,
            images = images,
            expandedText = DefaultExpandedText,
            shrunkText = DefaultShrunkText,
            isSubscribed = isSubscribed,
            isIgnored = false,
            isFab = isFavorite,
            nsfwClickCount = 0,
            isNsfwRevealed = false,
            isAdult = isAdult,
            tag = tag,
        )

        statusText = repository.getState()

        // Translations are fetched only when currentMod() returns a model. The other three loads
        // always start.
        val model = currentMod()
        if (model != null) {
            launch { fetchTranslations(model) }
        }
        launch { fetchMirrors() }
        launch { checkInstallProgress() }
        launch { loadCommunity() }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that a cancelled load does not show up as an error screen.
        throw e
    } catch (e: Exception) {
        stateFlow.value = ErrorState(message = e.message, isNotFound = false)
    }
}

/**
 * Only the fields set by the chosen constructor are initialized. Reading any other lateinit field
 * throws UninitializedPropertyAccessException, so invoke() must only touch the fields of its own
 * kind.
 */
class ModPageLoadCoroutine : suspend () -> Any? {

    // Selects which body invoke() runs; each constructor sets its own kind
    private val kind: Int
    private lateinit var repository: ModCacheRepository
    private lateinit var installer: InstallerHelper
    private lateinit var activity: Activity
    private lateinit var model: InstalledModModel
    private lateinit var callback: ModPageCallback
    private lateinit var omidLoader: jx1
    private lateinit var omidScript: String
    private lateinit var updateFlag: BooleanHolder
    private lateinit var coreLoader: bk1
    private lateinit var argument: String
    private lateinit var holder: ValueHolder
    private lateinit var gmsgOwner: bl1
    private lateinit var gmsgHandler: kv2
    private lateinit var payload: GmsgPayload

    constructor(
        repository: ModCacheRepository,
        installer: InstallerHelper,
        activity: Activity,
        model: InstalledModModel,
        callback: ModPageCallback,
    ) {
        kind = 0
        this.repository = repository
        this.installer = installer
        this.activity = activity
        this.model = model
        this.callback = callback
    }

    constructor(updateFlag: BooleanHolder, coreLoader: bk1, argument: String, holder: ValueHolder) {
        kind = 2
        this.updateFlag = updateFlag
        this.coreLoader = coreLoader
        this.argument = argument
        this.holder = holder
    }

    constructor(gmsgOwner: bl1, gmsgHandler: kv2, payload: GmsgPayload) {
        kind = 3
        this.gmsgOwner = gmsgOwner
        this.gmsgHandler = gmsgHandler
        this.payload = payload
    }

    constructor(omidLoader: jx1, omidScript: String) {
        kind = 1
        this.omidLoader = omidLoader
        this.omidScript = omidScript
    }

    override suspend fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The repository state flag is cleared on the caller's dispatcher before the
                // switch to Main. The call that receives the Activity then runs on the main
                // dispatcher.
                repository.state.value = false
                withContext(Dispatchers.Main) {
                    CoroutineDelays.run(installer, activity, repository, model, callback)
                }
                return Unit
            }
            1 -> {
                val loader = omidLoader
                val traceFactory = loader.g
                val name = fw0.CUI_NAME_LOAD_OMID_NATIVE_WEBVIEW
                val script = omidScript
                val options = TraceOptions.DEFAULT
                val fallback = kh3(eq2(), ih1(), dt2(), s8())
                // If `hh3.b().a` is set, the trace comes from hh3. Otherwise ux2 builds it from
                // the loader's factory and a freshly built kh3 fallback.
                val trace: rg3 = if (hh3.b().a != null) {
                    hh3.a(name, options, true)
                } else {
                    ux2.a(traceFactory, name, options, fallback)
                }
                return trace.use {
                    try {
                        val webView = loader.e.a(cr3(1), null) as cy0
                        // hv0 returns the web view itself. av0 is handed to xh3 and the body
                        // returns null.
                        when (val result = webView.a(script)) {
                            is hv0 -> webView
                            is av0 -> {
                                xh3.a(result, false)
                                null
                            }
                        }
                    } catch (e: Throwable) {
                        // RethrownException is passed on after only `trace.b`. All other
                        // exceptions are also recorded with `trace.a`, then wrapped or rethrown in
                        // this order: SdkException becomes uw0, CancellationException becomes ou0,
                        // mv0 passes unchanged, and anything else becomes tu0.
                        trace.b(e)
                        if (e is RethrownException) {
                            throw e
                        }
                        trace.a(e)
                        if (e is SdkException) {
                            throw uw0(e)
                        }
                        if (e is CancellationException) {
                            throw ou0(e)
                        }
                        if (e is mv0) {
                            throw e
                        }
                        throw tu0(e)
                    }
                }
            }
            2 -> {
                val flag = updateFlag
                val loader = coreLoader
                // The delay applies only when the flag is false. It comes from the settings entry
                // "gads:sdk_core_update_delay_sec" with a 120-second default, for example a full
                // two-minute wait before `loader.b` runs.
                if (!flag.value) {
                    val settings = loader.f.s
                    val delayTime = settings.a(
                        120.toDuration(DurationUnit.SECONDS),
                        "gads:sdk_core_update_delay_sec",
                        fo.`a$21`,
                    ) as Duration
                    delay(delayTime)
                }
                val result = loader.b(argument) as String?
                if (flag.value) {
                    return result
                }
                // `loader.a` runs only when both the value already in holder and the new result
                // are non-blank. For example, holder "x" with result "y" calls `loader.a("y")`. A
                // null previous value, or an empty result, returns straight away.
                val previous = holder.value as CharSequence?
                if (previous == null || previous.isBlank() || result == null || result.isBlank()) {
                    return result
                }
                loader.a(result)
                return result
            }
            else -> {
                val owner = gmsgOwner
                val traceFactory = owner.a
                val name = fw0.CUI_NAME_GMSG
                val options = TraceOptions.DEFAULT
                val fallback = owner.b
                val handler = gmsgHandler
                val message = payload
                // This picks the trace source the same way as kind 1, but the fallback comes from
                // the owner instead of being built here.
                val trace: rg3 = if (hh3.b().a == null) {
                    ux2.a(traceFactory, name, options, fallback)
                } else {
                    hh3.a(name, options, true)
                }
                trace.use {
                    try {
                        // The field is set to 3 before the handler receives the message.
                        // Exceptions are then mapped exactly as in kind 1.
                        hh3.a().e().l = 3
                        handler.a(message)
                    } catch (e: Throwable) {
                        trace.b(e)
                        if (e is RethrownException) {
                            throw e
                        }
                        trace.a(e)
                        if (e is SdkException) {
                            throw uw0(e)
                        }
                        if (e is CancellationException) {
                            throw ou0(e)
                        }
                        if (e is mv0) {
                            throw e
                        }
                        throw tu0(e)
                    }
                }
                return Unit
            }
        }
    }
}
