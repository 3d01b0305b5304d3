/*
 * Runs about thirty separate coroutine bodies from one SuspendLambda subclass. A caller builds an
 * instance through one of the constructors, and invoke then goes through create to get a fresh
 * copy bound to a new completion. invokeSuspend runs the branch chosen by stateTag and uses label
 * to decide which step to continue from. Before a suspend call, a branch stores label, and in some
 * branches receiver, so that the resume re-enters at the right step with the values it needs.
 * Suspend calls go through suspendCall, and a COROUTINE_SUSPENDED return is passed straight up.
 * The branches cover event emission, settings reads, building the library list, favorite, rating
 * and update status for a mod page, file metadata, and a highlight animation loop.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.content.Context
import android.content.pm.PackageItemInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.Log
import androidx.compose.runtime.snapshotFlow
import java.io.File
import java.util.Date
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import ru.valronor.R
import ru.valronor.app.ValroNorApplication
import ru.valronor.feature.current_mod_page.domain.model.IsRatingSetModel
import ru.valronor.feature.current_mod_page.domain.model.ModModel

// Several suspend lambdas share this class; stateTag selects the body that runs.
class MultiStateSuspendLambda2 : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Used only for tag 21. The activity goes into receiver and the controller into argument.
     * label is reused as a plain integer that branch 21 passes on to ModInstallCallback, not as a
     * resume step. The arity 2 given to super matches Function2.
     */
    constructor(activity: Activity, controller: ModInstallController, label: Int, completion: Continuation<Any?>?) : super(2, completion) {
        stateTag = 21
        receiver = activity
        argument = controller
        this.label = label
    }

    /**
     * Used for tags whose receiver create fills in from the invocation's first argument (0, 1, 9,
     * 11 and 29). It is also used for tags that ignore that argument (17, 20, 23, 24) and at most
     * use receiver to park values across a suspension. receiver starts as null here.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, stateTag: Int) : super(2, completion) {
        this.stateTag = stateTag
        this.argument = argument
    }

    /**
     * Used for tags that need both values fixed up front. create copies receiver and argument
     * unchanged for these tags.
     */
    constructor(receiver: Any?, argument: Any?, completion: Continuation<Any?>?, stateTag: Int) : super(2, completion) {
        this.stateTag = stateTag
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Makes a new instance for every run, because label and receiver hold per-run progress and
     * must not be shared between runs. The tag decides whether value becomes the new receiver or
     * is dropped.
     */
    public override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val lambda = when (stateTag) {
            // For these tags, value is the branch's live input: tag 0 reads it as a
            // CoroutineScope, tag 9 as a FlowCollector and tag 11 as a Pair.
            0, 1, 9, 11 -> {
                val pw = MultiStateSuspendLambda2(argument, continuation, stateTag)
                pw.receiver = value
                pw
            }
            // These tags discard value. receiver stays null until a branch parks something in it
            // before suspending.
            17, 20, 23, 24 -> MultiStateSuspendLambda2(argument, continuation, stateTag)
            // The current label is copied as well, because for tag 21 it carries data rather than
            // progress.
            21 -> MultiStateSuspendLambda2(receiver as Activity, argument as ModInstallController, label, continuation)
            2, 3, 4, 5, 6, 7, 8, 10, 12, 13, 14, 15, 16, 18, 19, 22, 25, 26, 27, 28 ->
                MultiStateSuspendLambda2(receiver, argument, continuation, stateTag)
            else -> {
                // Any tag not listed above is turned into 29, the highlight loop in the else
                // branch of invokeSuspend, with value as its CoroutineScope.
                val pw = MultiStateSuspendLambda2(argument, continuation, 29)
                pw.receiver = value
                pw
            }
        }
        return lambda as Continuation<Unit>
    }

    /**
     * Runs the first step of the new copy at once with a Unit result, so the body executes
     * synchronously up to its first suspension.
     */
    public override fun invoke(p1: Any?, p2: Any?): Any? {
        val outcome = (create(p1, p2 as Continuation<*>) as MultiStateSuspendLambda2).invokeSuspend(Result.success(Unit))
        return when (stateTag) {
            // Bodies 6, 18 and 28 have no normal completion: each either suspends or throws
            // KotlinNothingValueException after its observe or collect call. The caller therefore
            // gets COROUTINE_SUSPENDED whatever the first step returned.
            6, 18, 28 -> COROUTINE_SUSPENDED
            // Tag 21 finishes in one step, and its caller sees Unit.
            21 -> Unit
            else -> outcome
        }
    }

    /**
     * Re-entered on every resume. label says which suspend call just finished, and result carries
     * its value or exception, which getOrThrow rethrows into the branch. A label a branch does not
     * expect throws IllegalStateException.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (stateTag) {
            // Loads a value through the loader from the holder's config, stores it in the holder,
            // and notifies every listener that was queued before it arrived.
            0 -> {
                val scope = receiver as CoroutineScope
                val loaded: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val loader = ((argument as DeferredResultHolder).config as ResultSourceConfig).loader
                        // The scope is parked in receiver so it survives the suspension; it is
                        // needed afterwards as the lock object.
                        receiver = scope
                        label = 1
                        loaded = suspendCall { loader() }
                        if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> loaded = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val value = loaded as LoadedResult
                val holder = argument as DeferredResultHolder
                val pending: ArrayList<Any?>
                // loaded is set and pendingListeners is copied and cleared inside one synchronized
                // block on the scope. The copy is notified only after the lock is released, so no
                // listener callback runs while the lock is held.
                synchronized(scope) {
                    holder.loaded = value
                    pending = ArrayList<Any?>(holder.pendingListeners)
                    holder.pendingListeners.clear()
                }
                for (listener in pending) {
                    (listener as ResultListener).onLoaded(value.primary, value.secondary)
                }
                return Unit
            }
            // Updates the push subscription for this device and logs, rather than rethrows, any
            // failure. The coroutine always completes with Unit.
            1 -> {
                var failure: Throwable? = null
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val app = argument as ValroNorApplication
                        // The try covers failures from reading the settings, from getting the
                        // device id and from a call that fails without suspending.
                        try {
                            val settings = app.settingsStore
                            val deviceId = DeviceIdProvider.getDeviceId(app)
                            // Nothing from this step is needed after resume, so receiver is
                            // cleared.
                            receiver = null
                            label = 1
                            if (suspendCall { PushSubscriptionManager.updateSubscription(settings, deviceId, true) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // If updateSubscription suspended, its failure arrives here through result and
                    // is caught the same way as a synchronous one.
                    1 -> try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        failure = e
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val error = failure
                if (error != null) {
                    // The warning carries the caught throwable, so its stack trace is logged under
                    // the application tag.
                    Log.w(
                        "ValroNorApplication",
                        "\u043d\u0435 \u0443\u0434\u0430\u043b\u043e\u0441\u044c \u043e\u0431\u043d\u043e\u0432\u0438\u0442\u044c \u043f\u043e\u0434\u043f\u0438\u0441\u043a\u0443 \u043d\u0430 \u043f\u0443\u0448\u0438",
                        error
                    )
                }
                return Unit
            }
            // Wraps the action's target in a DetailsNavigateEvent and emits it on the view model's
            // events flow. emit may suspend, and in that case label 1 only checks the delivered
            // result.
            2 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val events = (receiver as DetailsViewModel).events
                        val event = DetailsNavigateEvent((argument as DetailsOpenAction).target)
                        label = 1
                        if (suspendCall { events.emit(event) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // The same pattern as branch 2, for the catalog screen: the target from the open
            // action is emitted as a CatalogNavigateEvent.
            3 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val viewModel = receiver as CatalogViewModel
                        val event = CatalogNavigateEvent((argument as CatalogOpenAction).target)
                        label = 1
                        if (suspendCall { viewModel.events.emit(event) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Collects a snapshotFlow over the list state and hands each value to
            // ModPageEventSource through FlowCollectorAdapter. The branch completes only when that
            // collect returns.
            4 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val listState = receiver as ScrollableListState
                        // snapshotFlow reruns the reader when snapshot state it read changes, and
                        // emits only values that differ from the previous one.
                        val flow = snapshotFlow(SnapshotReader(listState, 22))
                        val collector = ModPageEventSource(argument as List<*>, 6)
                        label = 1
                        val ref = ValueRef()
                        if (suspendCall { flow.collect(FlowCollectorAdapter(2, ref, collector)) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Runs awaitGestureLoop in the pointer scope with a GestureBlock built from the
            // handler, and ends when that loop returns.
            5 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val scope = receiver as PointerScope
                        val block = GestureBlock(argument as GestureHandler, null, 2)
                        label = 1
                        if (suspendCall { awaitGestureLoop(scope, block) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Starts observeScrollRequests and reports suspension whatever it returned. When
            // resumed at label 1, the branch throws KotlinNothingValueException instead of
            // completing.
            6 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val target = receiver as ScrollTarget
                        val request = argument as ScrollRequest
                        label = 1
                        suspendCall { observeScrollRequests(target, request) }
                        return COROUTINE_SUSPENDED
                    }
                    1 -> {
                        result.getOrThrow()
                        throw KotlinNothingValueException()
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Emits a prepared list on the given collector. Branch 8 runs it on Dispatchers.Main.
            7 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = receiver as FlowCollector<Any?>
                        val items = argument as ArrayList<*>
                        label = 1
                        if (suspendCall { collector.emit(items) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Builds the library screen items and emits them. When started by branch 9 this runs
            // under Dispatchers.IO, and the emit itself is switched to Dispatchers.Main.
            8 -> {
                // Branch 9 creates this with the view model as receiver and the collector as
                // argument, the reverse of branch 9's own layout.
                val collector = argument as FlowCollector<Any?>
                val viewModel = receiver as LibrariesViewModel
                val context = viewModel.context
                val config = viewModel.config
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val data: LibrariesData
                        try {
                            data = viewModel.librariesBuilder.build()
                        } catch (e: Throwable) {
                            // If the libraries cannot be built, the error is logged and EmitBlock
                            // is run on Main with the collector. No header or library items are
                            // produced.
                            Log.e("AboutLibraries", "Unable to read the library information", e)
                            val block = EmitBlock(collector, null, 11)
                            label = 1
                            // label 1 marks the error path. On resume it meets the normal path at
                            // the shared 1, 2 case and returns Unit.
                            if (suspendCall { withContext(Dispatchers.Main, block as suspend CoroutineScope.() -> Any?) } === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            return Unit
                        }
                        val libraries = data.libraries as Iterable<*>
                        val items = ArrayList<Any?>()
                        var info: PackageItemInfo? = null
                        try {
                            info = context.packageManager.getApplicationInfo(context.packageName, 0)
                        } catch (e: Exception) {
                            // without package info the header has no icon
                        }
                        // loadIcon runs only if the application info lookup succeeded; otherwise
                        // icon stays null.
                        val icon: Drawable? = info?.loadIcon(context.packageManager)
                        // A header is added only if it is enabled and at least one version flag is
                        // on. For example, showHeader true with all three version flags false
                        // gives a list of library items only.
                        val showsVersion = config.showVersion || config.showVersionName || config.showVersionCode
                        if (config.showHeader && showsVersion) {
                            val header = HeaderItem()
                            header.config = config
                            header.versionName = viewModel.versionName
                            header.versionCode = viewModel.versionCode
                            header.icon = icon
                            items.add(header)
                        }
                        for (library in libraries) {
                            items.add(LibraryItem(library as LibraryEntry, config))
                        }
                        // Another instance of this class with tag 7 does the emit, taking the
                        // collector as receiver and the finished list as argument.
                        val emitter = MultiStateSuspendLambda2(collector, items, null, 7)
                        label = 2
                        if (suspendCall { withContext(Dispatchers.Main, emitter as suspend CoroutineScope.() -> Any?) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Emits a single loading item first, then builds the real list through branch 8 on
            // Dispatchers.IO, so collectors see the loader before the libraries.
            9 -> {
                val viewModel = argument as LibrariesViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val collector = receiver as FlowCollector<Any?>
                        val loading = listOf(LoaderItem())
                        // The collector is kept in receiver across the first emit so the next step
                        // can hand it to branch 8.
                        receiver = collector
                        label = 1
                        if (suspendCall { collector.emit(loading) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    // label 2 means the IO work has finished, so nothing is left but to return.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // Labels 0 and 1 both reach this point once the loading item has been emitted.
                val loader = MultiStateSuspendLambda2(viewModel, receiver, null, 8)
                receiver = null
                label = 2
                if (suspendCall { withContext(Dispatchers.IO, loader as suspend CoroutineScope.() -> Any?) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            10 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val events = (receiver as SearchViewModel).events
                        val event = argument as SearchEvent
                        label = 1
                        if (suspendCall { events.emit(event) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Splits the pair into the selected set and the item list and runs BackgroundTask with
            // them on Dispatchers.IO. Unlike most branches, it returns that task's result as the
            // coroutine's own value.
            11 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val pair = receiver as Pair<*, *>
                        val selected = pair.first as Set<*>
                        val items = pair.second as List<*>
                        val task = BackgroundTask(argument as ModFilesViewModel, selected, items, null, 28)
                        receiver = null
                        label = 1
                        // The call's return is passed up unchecked: it is either the IO result or
                        // COROUTINE_SUSPENDED. In the suspended case, label 1 later returns the
                        // delivered value.
                        return suspendCall { withContext(Dispatchers.IO, task as suspend CoroutineScope.() -> Any?) }
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Calls runWithStorageAccess with the context, a StorageTask and a
            // StorageFallbackTask, both built from the same view model.
            12 -> {
                val viewModel = argument as ModFilesViewModel
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val context = receiver as Context
                        val task = StorageTask(viewModel, null, 4)
                        val fallback = StorageFallbackTask(viewModel, null, 0)
                        label = 1
                        if (suspendCall { runWithStorageAccess(context, task, fallback) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Passes the list to the holder's optional onResult callback. If there is no callback,
            // label stays 0 and the branch returns Unit at once.
            13 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val callback = (receiver as CallbackHolder).onResult as (suspend (Any?) -> Any?)?
                        if (callback != null) {
                            val list = argument as List<*>
                            label = 1
                            if (suspendCall { callback(list) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Imports from the given Uri through the view model's importer. The import's result is
            // discarded and the branch returns Unit.
            14 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val importer = (receiver as FileImportViewModel).importer
                        val uri = argument as Uri
                        label = 1
                        if (suspendCall { importer.importFrom(uri) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Returns the file's metadata from the repository's metadata manager as this
            // coroutine's value, either at once or on resume at label 1.
            15 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val manager = (receiver as MediaFileRepository).metadataManager
                        val file = argument as File
                        label = 1
                        return suspendCall { manager.getMetadata(file) }
                    }
                    1 -> return result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
            }
            // Logs the open, reads the file's metadata and, if it exists, saves a copy with the
            // open count increased and the last-open time set to now. Returns Unit when it saved
            // and null when there was no metadata.
            16 -> {
                val file = argument as File
                val manager = receiver as MediaFileMetadataManager
                val loaded: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        manager.logger.log("MediaFileMetadataManager", FileLogMessage(file, 1))
                        label = 1
                        loaded = suspendCall { manager.getMetadata(file) }
                        if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> loaded = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val metadata = loaded as MediaFileMetadata?
                if (metadata != null) {
                    // Only openCount and lastOpenedAt change in the copy; for example, an
                    // openCount of 4 is saved as 5. Date() takes the current time.
                    manager.saveMetadata(metadata.copy(openCount = metadata.openCount + 1L, lastOpenedAt = Date()))
                    return Unit
                }
                return null
            }
            // Reads the user id and logs a coins_reward analytics event with it. A null id is
            // passed on as null.
            17 -> {
                val userId: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val settings = (argument as CoinsRewardHandler).settingsStore
                        label = 1
                        userId = suspendCall { settings.getUserId() }
                        if (userId === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> userId = result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                AnalyticsTracker.logEvent("coins_reward", Pair("user_id", userId as Int?))
                return Unit
            }
            // Collects the controller's reward events with an adapter that holds the handler and
            // the controller. The branch has no normal completion: if the collect returns, it
            // throws KotlinNothingValueException.
            18 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val controller = receiver as ModInstallController
                        val rewardEvents = controller.rewardEvents
                        val collector = FlowCollectorAdapter(7, argument as CoinsRewardHandler, controller)
                        label = 1
                        if (suspendCall { rewardEvents.flow.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                throw KotlinNothingValueException()
            }
            // Sets favoriteStatus on the mod page. It is unauthorized without a token, added or
            // not added according to the favorites response, and not added after any error other
            // than cancellation.
            19 -> {
                val controller = receiver as ModInstallController
                var response: Any? = null
                var failed = false
                // label 2 is the resume after getFavorites. A failure delivered there is handled
                // here, before the shared code that reads the response.
                if (label == 2) {
                    try {
                        response = result.getOrThrow()
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        failed = true
                    }
                } else {
                    val token: Any?
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            label = 1
                            token = suspendCall { controller.settingsStore.getAuthToken() }
                            if (token === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        1 -> token = result.getOrThrow()
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // A null token means no request is made; only the status changes.
                    if (token == null) {
                        // update applies the change atomically and only when the state is
                        // ModPageContentState; any other state is returned unchanged.
                        controller.uiState.update {
                            if (it is ModPageContentState) it.copy(favoriteStatus = FavoriteStatusUnauthorized) else it
                        }
                        return Unit
                    }
                    try {
                        val favoritesRepository = controller.favoritesRepository
                        label = 2
                        response = suspendCall { favoritesRepository.getFavorites(token as String) }
                        if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        failed = true
                    }
                }
                if (!failed) {
                    try {
                        val favorites = (response as FavoritesResponse).favorites
                        // A null favorites list counts as not added, the same as a list that lacks
                        // this mod.
                        if (favorites != null) {
                            // The check relies on FavoriteModId equality with the mod id converted
                            // to a string; for example, id 42 looks for FavoriteModId("42").
                            val contains = favorites.contains(FavoriteModId((argument as ModModel).id.toString()))
                            controller.uiState.update {
                                if (it is ModPageContentState) {
                                    it.copy(favoriteStatus = if (contains) FavoriteStatusAdded else FavoriteStatusNotAdded)
                                } else {
                                    it
                                }
                            }
                            return Unit
                        }
                        controller.uiState.update {
                            if (it is ModPageContentState) it.copy(favoriteStatus = FavoriteStatusNotAdded) else it
                        }
                        return Unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                    }
                }
                // Reached after any exception other than cancellation, either from the request or
                // from reading the response.
                controller.uiState.update {
                    if (it is ModPageContentState) it.copy(favoriteStatus = FavoriteStatusNotAdded) else it
                }
                return Unit
            }
            // Sets ratingStatus. It needs both a user id and a token; with both, it asks the
            // rating repository and maps a present model whose status is true to set, and anything
            // else to not set.
            20 -> {
                val controller = argument as ModInstallController
                var response: Any? = null
                var requested = false
                var failed = false
                when (label) {
                    0, 1, 2 -> {
                        var userId: Int? = null
                        var token: Any? = null
                        // Before suspending on getAuthToken, the user id was parked in receiver;
                        // it is restored here together with the token.
                        if (label == 2) {
                            userId = receiver as Int?
                            token = result.getOrThrow()
                        } else {
                            val loadedId: Any?
                            if (label == 0) {
                                result.getOrThrow()
                                label = 1
                                loadedId = suspendCall { controller.settingsStore.getUserId() }
                                if (loadedId === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            } else {
                                loadedId = result.getOrThrow()
                            }
                            userId = loadedId as Int?
                            if (userId != null) {
                                receiver = userId
                                label = 2
                                token = suspendCall { controller.settingsStore.getAuthToken() }
                                if (token === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            }
                        }
                        if (userId != null && token != null) {
                            try {
                                val ratingRepository = controller.ratingRepository
                                val modId = controller.modId
                                val id: Int = userId
                                // receiver is cleared before the request because the id is
                                // captured in the call itself.
                                receiver = null
                                label = 3
                                response = suspendCall { ratingRepository.getRatingStatus(modId, id) }
                                if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                                // This is reached only when the request returned without
                                // suspending; the suspended case sets requested at label 3.
                                requested = true
                            } catch (e: CancellationException) {
                                throw e
                            } catch (e: Exception) {
                                failed = true
                            }
                        }
                    }
                    3 -> try {
                        response = result.getOrThrow()
                        requested = true
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        failed = true
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                if (requested) {
                    try {
                        val model: IsRatingSetModel? = (response as RatingStatusResponse).model
                        controller.uiState.update {
                            if (it is ModPageContentState) {
                                // A null model and a model with status false both give
                                // RatingStatusNotSet.
                                it.copy(ratingStatus = if (model != null && model.status) RatingStatusSet else RatingStatusNotSet)
                            } else {
                                it
                            }
                        }
                        return Unit
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        failed = true
                    }
                }
                // failed means the request or its handling threw. Otherwise the branch got here
                // because the user id or the token was missing, which is shown as unauthorized.
                if (failed) {
                    controller.uiState.update {
                        if (it is ModPageContentState) it.copy(ratingStatus = RatingStatusNotSet) else it
                    }
                } else {
                    controller.uiState.update {
                        if (it is ModPageContentState) it.copy(ratingStatus = RatingStatusUnauthorized) else it
                    }
                }
                return Unit
            }
            // Runs in one step without suspending. It builds an InstallerHelper for the activity
            // and runs a CollectorBlock with a callback carrying the controller, the activity,
            // label and the helper.
            21 -> {
                result.getOrThrow()
                val activity = receiver as Activity
                val installer = InstallerHelper(activity, SettingsViewModel2())
                val block = CollectorBlock(28)
                val controller = argument as ModInstallController
                installer.run(block, ModInstallCallback(controller, activity, label, installer))
                return Unit
            }
            22 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val events = (receiver as ModInstallController).events
                        val event = argument as ModPageEvent
                        label = 1
                        if (suspendCall { events.emit(event) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Sets hasUpdate when the installed version of this mod is lower than the latest
            // version reported for it. It stays false when the mod is not installed or no newer
            // version is known.
            23 -> {
                val controller = argument as ModInstallController
                var hasUpdate = false
                var installedVersion: Long? = null
                var versions: Any? = null
                if (label == 2) {
                    // The installed version was parked in receiver before suspending on
                    // getLatestVersions.
                    installedVersion = receiver as Long?
                    result.getOrThrow()
                    versions = result.getOrThrow()
                } else {
                    val installed: Any?
                    when (label) {
                        0 -> {
                            result.getOrThrow()
                            label = 1
                            installed = suspendCall { controller.settingsStore.getInstalledMods() }
                            if (installed === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        1 -> installed = result.getOrThrow()
                        else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // Takes the first installed entry whose modId matches. If none matches, the
                    // version lookup is skipped and versions stays null.
                    val mod = (installed as Iterable<*>).firstOrNull { (it as InstalledModInfo).modId == controller.modId } as InstalledModInfo?
                    if (mod != null) {
                        installedVersion = mod.version
                        val versionRepository = controller.versionRepository
                        val ids = listOf(controller.modId)
                        receiver = installedVersion
                        label = 2
                        versions = suspendCall { versionRepository.getLatestVersions(ids) }
                        if (versions === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                }
                val latestVersions = versions as Map<*, *>?
                if (latestVersions != null) {
                    // For example, installed 3 and latest 5 give true, while latest 3 or a missing
                    // key give false.
                    val latest = latestVersions[controller.modId] as Long?
                    if (latest != null && latest > installedVersion!!) {
                        hasUpdate = true
                    }
                }
                // The result is written only into a ModPageContentState.
                controller.uiState.update {
                    if (it is ModPageContentState) it.copy(hasUpdate = hasUpdate) else it
                }
                return Unit
            }
            // Reads whether the option is disabled in settings and emits the inverse into the
            // controller's optionEnabled flow.
            24 -> {
                val target: Any?
                val disabled: Any?
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val controller = argument as ModInstallController
                        val flow = controller.optionEnabled
                        // The flow is parked in receiver so the step after the settings read can
                        // emit into it.
                        receiver = flow
                        label = 1
                        disabled = suspendCall { controller.settingsStore.isOptionDisabled() }
                        if (disabled === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        target = flow
                    }
                    1 -> {
                        target = receiver
                        disabled = result.getOrThrow()
                    }
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A disabled value of true emits false, and false emits true.
                val enabled = !(disabled as Boolean)
                val flow = target as MutableSharedFlow<Boolean>
                receiver = null
                label = 2
                if (suspendCall { flow.emit(enabled) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                return Unit
            }
            // Chooses the install method and runs InstallTask with it, the installer and the
            // string argument on Dispatchers.Main.
            25 -> {
                val installer = receiver as ModInstaller
                val method: InstallMethod
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        // If ShizukuHelper reports ready, the stored install method setting is not
                        // read at all.
                        if (ShizukuHelper.isShizukuReady()) {
                            method = InstallMethod.Shizuku
                        } else {
                            label = 1
                            val loaded = suspendCall { installer.settingsStore.getInstallMethod() }
                            if (loaded === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                            method = loaded as InstallMethod
                        }
                    }
                    1 -> method = result.getOrThrow() as InstallMethod
                    // label 2 is the resume after the task on Main has finished.
                    2 -> {
                        result.getOrThrow()
                        return Unit
                    }
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val task = InstallTask(method, installer, argument as String, null, 10)
                label = 2
                if (suspendCall { withContext(Dispatchers.Main, task as suspend CoroutineScope.() -> Any?) } === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Emits the given event on the mod list view model's events flow.
            26 -> {
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        val events = (receiver as ModListViewModel).events
                        val event = argument as ModListEvent
                        label = 1
                        if (suspendCall { events.emit(event) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                    }
                    1 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Deletes the file if it exists and emits a success message; if the file is missing,
            // emits the error message instead. Both messages come from the view model's resources.
            27 -> {
                val viewModel = argument as InstalledModsViewModel
                val events = viewModel.events
                val resources = viewModel.resources
                val file = receiver as File
                when (label) {
                    0 -> {
                        result.getOrThrow()
                        if (file.exists()) {
                            file.delete()
                            val event = ShowMessageEvent(resources.getString(R.string.removeModssuccessfully))
                            label = 1
                            if (suspendCall { events.emit(event) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        } else {
                            val event = ShowMessageEvent(resources.getString(R.string.removeModsError))
                            label = 2
                            if (suspendCall { events.emit(event) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                    }
                    // Both paths share one resume step. Labels 1 and 2 only record which message
                    // was emitted.
                    1, 2 -> result.getOrThrow()
                    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                return Unit
            }
            // Handled by collectFlowState, which has no normal completion.
            28 -> return collectFlowState(result)
            else -> {
                // Tag 29 loops while the scope is active. It takes highlight requests from the
                // animator's requests one at a time and fully animates each before receiving the
                // next. animator.job is set to null however the loop ends.
                val animator = argument as HighlightAnimator
                if (label == 0) {
                    result.getOrThrow()
                } else if (label != 1 && label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                val scope = receiver as CoroutineScope
                try {
                    var next: Any? = null
                    var received = false
                    // Resuming at label 1 brings a received request, which is animated without
                    // receiving again. Resuming at label 2 follows a finished animation and goes
                    // on to the next receive.
                    if (label == 1) {
                        next = result.getOrThrow()
                        received = true
                    } else if (label == 2) {
                        result.getOrThrow()
                    }
                    while (true) {
                        if (!received) {
                            // Checked before every receive; an inactive scope breaks the loop and
                            // the branch finishes with Unit.
                            if (!scope.coroutineContext.isActive) break
                            val requests = animator.requests
                            receiver = scope
                            label = 1
                            next = suspendCall { requests.receive() }
                            if (next === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                        }
                        received = false
                        val request = next as HighlightRequest
                        // Both pixel sizes are converted through the animator's density before
                        // every animation.
                        val largePx = animator.density.toPx(6.0f)
                        val smallPx = animator.density.toPx(1.0f)
                        val target = animator.target
                        receiver = scope
                        label = 2
                        if (suspendCall { animator.animate(target, request, largePx, smallPx) } === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (e: Throwable) {
                    // job is cleared on every exit: here on any exception, including cancellation,
                    // which is then rethrown, and below after the loop breaks.
                    animator.job = null
                    throw e
                }
                animator.job = null
                return Unit
            }
        }
    }

    /**
     * The resume point of the running branch. In tag 21 it is instead a value passed on to
     * ModInstallCallback.
     */
    var label: Int = 0
    /**
     * Holds the branch's first input and, in several branches, a value parked across a suspension,
     * such as the scope, the collector, the user id, the installed version or the flow.
     */
    var receiver: Any? = null
    /**
     * Set once at construction and read as the main input by most branches.
     */
    val argument: Any?
    val stateTag: Int

    // Runs a suspend call with this lambda as its continuation; returns COROUTINE_SUSPENDED when it suspends.
    private fun suspendCall(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Body for tag 28. It collects the StateFlow held in receiver into a ModPageEventSource built
     * from the storage screen controller. A StateFlow's collect never completes normally, so the
     * throw after it is only reached if that collect somehow returns.
     */
    private fun collectFlowState(result: Result<Any?>): Any? {
        when (label) {
            0 -> {
                result.getOrThrow()
                val source = receiver as StateFlow<*>
                val collector = ModPageEventSource(argument as StorageScreenController, 8)
                label = 1
                if (suspendCall { source.collect(collector) } === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
            }
            1 -> result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        throw KotlinNothingValueException()
    }
}
