/*
 * Bundles twenty-eight unrelated coroutine bodies into one suspend lambda class, and the label
 * chooses which body runs. The bodies cover UI state resets, purchase counting, file metadata
 * caching, picking an install method, base64 image decoding, media loading, protobuf map edits, ad
 * response parsing, ping and prefetch work, ad event routing and calls on bridged objects. A
 * caller builds an instance with one of the constructors. The coroutine runtime then calls create
 * to copy the captured values into a fresh instance tied to the new continuation, and invoke runs
 * invokeSuspend on that copy. No body suspends, and each returns either Unit or a value it
 * computes.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.webkit.Profile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import ads_mobile_sdk.AdConfigInfo;
import ads_mobile_sdk.AdMuteState;
import ads_mobile_sdk.AdRequestRouter;
import ads_mobile_sdk.AdResponseParser;
import ads_mobile_sdk.AdSession;
import ads_mobile_sdk.AdStateMessage;
import ads_mobile_sdk.AdTypeInfo;
import ads_mobile_sdk.CacheEntryMessage;
import ads_mobile_sdk.CacheWriter;
import ads_mobile_sdk.FailureResult;
import ads_mobile_sdk.HandlerCallback;
import ads_mobile_sdk.JsonReads;
import ads_mobile_sdk.KeyValueMessage;
import ads_mobile_sdk.MuteReason;
import ads_mobile_sdk.OfflinePingStore;
import ads_mobile_sdk.PingSender;
import ads_mobile_sdk.PrefetchContext;
import ads_mobile_sdk.PrefetchFlags;
import ads_mobile_sdk.PrimaryAdRequest;
import ads_mobile_sdk.ProtoBuilder;
import ads_mobile_sdk.ProtoMap;
import ads_mobile_sdk.ProtoMessage;
import ads_mobile_sdk.ProtoValue;
import ads_mobile_sdk.ProvidedAdRequest;
import ads_mobile_sdk.SecondaryAdRequest;

import ru.valronor.R;
import ru.valronor.app.ValroNorApplication;
import ru.rustore.sdk.billingclient.model.purchase.Purchase;
import ru.rustore.sdk.billingclient.model.purchase.PurchaseState;

/**
 * Suspend lambda shared by several unrelated coroutine bodies; {@link #label} selects the body.
 */
public final class CoroutineTask extends ArityContinuationLambda implements Function2 {
    /**
     * Set once at construction and read by create, invoke and invokeSuspend to pick a branch.
     * Values 0 to 26 have their own cases. Any other value falls through to the image scoring
     * default, which create rebuilds with label 27.
     */
    public final int label;
    /**
     * Not final, because create writes the receiver into it after construction for labels 6, 8, 9,
     * 14, 15, 16, 17, 20 and 21. For the other labels it holds a value captured at construction,
     * and its type changes with the label, as the casts in create show.
     */
    public Object firstArg;
    /**
     * Captured value whose type depends on the label. create passes it unchanged into each copy,
     * so every run of a given lambda sees the same object.
     */
    public final Object secondArg;
    /**
     * Captured value whose type depends on the label. Like secondArg, create hands it to each new
     * instance as the same reference.
     */
    public final Object thirdArg;

    /**
     * Used only for label 18. The parameter order does not follow the field order: session goes to
     * firstArg, json to secondArg and muteState to thirdArg. create case 18 reads the fields back
     * with the same mapping.
     */
    public CoroutineTask(AdMuteState muteState, AdSession session, JsonObjectNode json, Continuation continuation) {
        // Arity 2 matches the Function2 contract, where invoke receives the receiver and the
        // completion continuation.
        super(2, continuation);
        this.label = 18;
        this.firstArg = session;
        this.secondArg = json;
        this.thirdArg = muteState;
    }

    /**
     * Copies the captured fields into a new instance bound to the given continuation, so each
     * invocation runs on its own object. For labels whose body works on the receiver, obj is
     * stored in the copy's firstArg. The other labels ignore obj and carry firstArg over from this
     * instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        int kind = this.label;
        Object third = this.thirdArg;
        Object second = this.secondArg;
        switch (kind) {
            case 0:
                return new CoroutineTask((ActiveMarker) this.firstArg, (ResettableState) second, (PendingHandle) third, continuation, 0);
            case 1:
                return new CoroutineTask((IndexCallback) this.firstArg, (IndexHolder) second, (FlagState) third, continuation, 1);
            case 2:
                return new CoroutineTask((LazyValue) this.firstArg, (DialogRouteNavigator) second, (SnapshotStateList) third, continuation, 2);
            case 3:
                return new CoroutineTask((List) this.firstArg, (ValroNorApplication) second, (IntCounter) third, continuation, 3);
            case 4:
                return new CoroutineTask((List) this.firstArg, (List) second, (IntCounter) third, continuation, 4);
            case 5:
                return new CoroutineTask((LazyValue) this.firstArg, (ScaleState) second, (LazyValue) third, continuation, 5);
            case 6: {
                // The two-value constructor leaves firstArg null, so the receiver scope is put
                // there next. Body 6 launches its children into that scope.
                CoroutineTask task = new CoroutineTask((InputSource) second, (InputTarget) third, continuation, 6);
                task.firstArg = obj;
                return task;
            }
            case 7:
                return new CoroutineTask((ValueRef) this.firstArg, (Action) second, (Action) third, continuation, 7);
            case 8: {
                CoroutineTask task = new CoroutineTask((File) second, (FileMetadataStore) third, continuation, 8);
                task.firstArg = obj;
                return task;
            }
            case 9: {
                CoroutineTask task = new CoroutineTask((FileMetadataStore) second, (FileMetadata) third, continuation, 9);
                task.firstArg = obj;
                return task;
            }
            case 10:
                return new CoroutineTask((InstallMethod) this.firstArg, (ModInstaller) second, (String) third, continuation, 10);
            case 11:
                return new CoroutineTask((StringPairHolder) this.firstArg, (String) second, (String) third, continuation, 11);
            case 12:
                return new CoroutineTask((LoaderContext) this.firstArg, (ImageSource) second, (BitmapFactory.Options) third, continuation, 12);
            case 13:
                return new CoroutineTask((MediaRequest) this.firstArg, (LoaderContext) second, (LoadListener) third, continuation, 13);
            case 14: {
                CoroutineTask task = new CoroutineTask((String) second, (ProtoValue) third, continuation, 14);
                task.firstArg = obj;
                return task;
            }
            case 15: {
                EventList eventList = (EventList) second;
                // This constructor takes the third value before the second. The PingSender
                // therefore lands in thirdArg and the event list in secondArg, which is the layout
                // body 15 reads.
                CoroutineTask task = new CoroutineTask(15, continuation, (PingSender) third, eventList, false);
                task.firstArg = obj;
                return task;
            }
            case 16: {
                CoroutineTask task = new CoroutineTask((OfflinePingStore) second, (String) third, continuation, 16);
                task.firstArg = obj;
                return task;
            }
            case 17: {
                String key = (String) second;
                CoroutineTask task = new CoroutineTask(17, continuation, (CacheWriter) third, key, false);
                task.firstArg = obj;
                return task;
            }
            case 18: {
                AdSession session = (AdSession) this.firstArg;
                JsonObjectNode json = (JsonObjectNode) second;
                // Label 18 is set inside its dedicated constructor, so only the three values are
                // passed back through it.
                return new CoroutineTask((AdMuteState) third, session, json, continuation);
            }
            case 19:
                return new CoroutineTask((Profile) this.firstArg, (String) second, (PrefetchContext) third, continuation, 19);
            case 20: {
                CoroutineTask task = new CoroutineTask((EventList) second, (AdResponseParser) third, continuation, 20);
                task.firstArg = obj;
                return task;
            }
            case 21: {
                CoroutineTask task = new CoroutineTask((String) second, (String) third, continuation, 21);
                task.firstArg = obj;
                return task;
            }
            case 22:
                return new CoroutineTask((AdRequestKind) this.firstArg, (AdRequestRouter) second, (ResumableContinuation) third, continuation, 22);
            case 23:
                return new CoroutineTask((SelectorItem) this.firstArg, (Object[]) second, (AdEventType) third, continuation, 23);
            case 24:
                // The bridge constructor takes the continuation before the argument. Labels 24, 25
                // and 26 share it and differ only in the argument's type.
                return new CoroutineTask((ObjectBridge) this.firstArg, (String) second, continuation, (ClickResolution) third, 24);
            case 25:
                return new CoroutineTask((ObjectBridge) this.firstArg, (String) second, continuation, (NamedToken) third, 25);
            case 26:
                return new CoroutineTask((ObjectBridge) this.firstArg, (String) second, continuation, (String) third, 26);
            default:
                // Any label not matched above is rebuilt with label 27 explicitly. A copy of this
                // branch therefore keeps reaching the default body.
                return new CoroutineTask((ImageAnalyzer) this.firstArg, (Bitmap) second, (Rect) third, continuation, 27);
        }
    }

    /**
     * Creates a copy and runs its body with Unit as the resume value. Labels 6, 8, 12, 14, 15, 17,
     * 20, 21 and the default return the body's value. Labels 0 to 5, 7, 9, 10, 11, 13, 16, 18, 19
     * and 22 to 26 discard the body's value and return Unit. A receiver of the wrong type fails
     * with ClassCastException before any body runs.
     */
    @Override
    public final Object invoke(Object receiver, Object completion) {
        int kind = this.label;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
                ((CoroutineTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 6:
                return ((CoroutineTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 7:
                ((CoroutineTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 8:
                return ((CoroutineTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 9:
            case 10:
            case 11:
                ((CoroutineTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 12:
                return ((CoroutineTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 13:
                ((CoroutineTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 14:
                // Here the receiver is the current AdStateMessage rather than a scope. The body
                // returns an edited copy of it.
                return ((CoroutineTask) create((AdStateMessage) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 15:
                return ((CoroutineTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 16:
                ((CoroutineTask) create((SQLiteDatabase) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 17:
                return ((CoroutineTask) create((CacheEntryMessage) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 18:
            case 19:
                ((CoroutineTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            case 20:
                return ((CoroutineTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 21:
                return ((CoroutineTask) create((KeyValueMessage) receiver, (Continuation) completion)).invokeSuspend(unit);
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
                ((CoroutineTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
                return unit;
            default:
                return ((CoroutineTask) create((CoroutineScope) receiver, (Continuation) completion)).invokeSuspend(unit);
        }
    }

    /**
     * Every branch starts with throwOnFailure, so a failure result passed in as obj is rethrown
     * before any work is done.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        int kind = this.label;
        switch (kind) {
            case 0: {
                ResultKt.throwOnFailure(obj);
                // Only a non-null marker triggers the reset and the cancel of the pending handle.
                // A null marker leaves both untouched. A null handle is skipped while the reset
                // still happens.
                if ((ActiveMarker) this.firstArg != null) {
                    ResettableState.reset((ResettableState) this.secondArg);
                    PendingHandle handle = (PendingHandle) this.thirdArg;
                    if (handle != null) {
                        ((PendingJob) handle).cancel();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ResultKt.throwOnFailure(obj);
                // The flag value is cast to Boolean and unboxed, so a null value would throw. When
                // the flag is true, the callback gets the position after the current one. For
                // example, index 3 sends IndexEvent(4). When the flag is false, nothing is sent.
                if ((Boolean) ((FlagState) this.thirdArg).getValue()) {
                    IndexCallback callback = (IndexCallback) this.firstArg;
                    int next = ((IndexHolder) this.secondArg).index + 1;
                    callback.invoke(new IndexEvent(next));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ResultKt.throwOnFailure(obj);
                Iterable entries = (Iterable) (Set) ((LazyValue) this.firstArg).getValue();
                RouteNavigator navigator = (DialogRouteNavigator) this.secondArg;
                SnapshotStateList pending = (SnapshotStateList) this.thirdArg;
                // Each entry from the lazy set is marked as transition complete only if it is
                // neither on the navigator's back stack nor in the pending list. The back stack is
                // read again through getState for every entry, so changes made by
                // markTransitionComplete are seen on later checks.
                for (RouteEntry entry : (Iterable<RouteEntry>) entries) {
                    if (!((List) navigator.getState().backStack.flow.getValue()).contains(entry) && !pending.contains(entry)) {
                        navigator.getState().markTransitionComplete(entry);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ResultKt.throwOnFailure(obj);
                Iterable productIds = (Iterable) (List) this.firstArg;
                ValroNorApplication application = (ValroNorApplication) this.secondArg;
                IntCounter counter = (IntCounter) this.thirdArg;
                // Counts the ids that billing reports as purchased. The counter is added to and
                // never reset here. For example, a counter at 0 with ids a, b, c, where a and c
                // are purchased, ends at 2. The billing field is read again on each pass, and a
                // null field throws before it is used.
                for (String productId : (Iterable<String>) productIds) {
                    BillingManager billing = application.billing;
                    if (billing == null) {
                        Objects2.throwUninitialized("billing");
                        throw null;
                    }
                    if (billing.isPurchased(productId)) {
                        counter.count++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ResultKt.throwOnFailure(obj);
                Iterable purchases = (Iterable) (List) this.firstArg;
                List productIds = (List) this.secondArg;
                IntCounter counter = (IntCounter) this.thirdArg;
                // Counts confirmed purchases whose product id appears in the list. Each purchase
                // counts on its own, so two confirmed purchases of product x with list [x] add 2.
                // Pending or other states add nothing.
                for (Purchase purchase : (Iterable<Purchase>) purchases) {
                    if (productIds.contains(purchase.getProductId())
                            && purchase.getPurchaseState() == PurchaseState.CONFIRMED) {
                        counter.count++;
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ResultKt.throwOnFailure(obj);
                // Cancels the running animation job if one exists, then puts scale back to 1.0 and
                // offset back to zero. The reset happens even when no job was running.
                AnimationJob job = (AnimationJob) ((LazyValue) this.firstArg).getValue();
                if (job != null) {
                    job.cancel(null);
                }
                ((ScaleState) this.secondArg).setScale(1.0f);
                ((LazyValue) this.thirdArg).setValue(new OffsetValue(0L));
                return Unit.INSTANCE;
            }
            case 6: {
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.firstArg;
                // UNDISPATCHED starts each collector at once on the current thread, and it runs
                // until its first suspension before the next launch line. Collector 1 therefore
                // begins before collector 2. The value returned is the second launch's result,
                // which invoke passes back to the caller.
                CoroutineStart start = CoroutineStart.UNDISPATCHED;
                InputSource source = (InputSource) this.secondArg;
                InputTarget target = (InputTarget) this.thirdArg;
                CoroutineDelays.launch(coroutineScope, null, start, new InputCollectTask(source, target, null, 1), 1);
                return CoroutineDelays.launch(coroutineScope, null, start, new InputCollectTask(source, target, null, 2), 1);
            }
            case 7: {
                ResultKt.throwOnFailure(obj);
                int ordinal = ((StatusHolder) ((ValueRef) this.firstArg).value).getStatus().ordinal();
                if (ordinal != 0 && ordinal != 1) {
                    if (ordinal != 2) {
                        Branches.unreachable();
                        return null;
                    }
                    ((Action) this.thirdArg).invoke();
                } else {
                    ((Action) this.secondArg).invoke();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.firstArg;
                Object result = null;
                // Returns null when the file does not exist. Otherwise all cache and disk work
                // happens under store.lock, so concurrent callers for the same store cannot load
                // or create the same record twice at once.
                if (((File) this.secondArg).exists()) {
                    FileMetadataStore store = (FileMetadataStore) this.thirdArg;
                    Object lock = store.lock;
                    File file = (File) this.secondArg;
                    FileMetadata metadata;
                    synchronized (lock) {
                        metadata = (FileMetadata) store.cache.get(file.getName());
                        if (metadata == null) {
                            try {
                                File metadataFile = FileMetadataStore.metadataFile(file);
                                // A missing or zero-length sidecar file counts as no metadata, so
                                // an empty file never reaches the JSON parser.
                                if (metadataFile.exists() && metadataFile.length() != 0L) {
                                    String json = FileText.readText(metadataFile, TextCharsets.UTF_8);
                                    metadata = FileMetadataStore.fromJson(new JSONObject(json));
                                } else {
                                    metadata = null;
                                }
                            } catch (Throwable e) {
                                metadata = null;
                            }
                            if (metadata == null) {
                                // No stored metadata: build it from the file itself and persist it
                                FileMetadata created;
                                try {
                                    // Builds the record from what the file itself reports: its
                                    // length and, for both Date fields, its last-modified time.
                                    // The two spans are zero milliseconds, and the remaining
                                    // fields get "" and 0L.
                                    long length = file.length();
                                    TimeSpanCompanion companion = TimeSpan.COMPANION;
                                    TimeSpanUnit unit = TimeSpanUnit.MILLISECONDS;
                                    long firstSpan = TimeSpans.of(0, unit);
                                    long secondSpan = TimeSpans.of(0, unit);
                                    long lastModified = file.lastModified();
                                    Date modifiedDate = new Date(lastModified);
                                    long lastModifiedAgain = file.lastModified();
                                    Date changedDate = new Date(lastModifiedAgain);
                                    created = new FileMetadata(file, "", length, 0L, firstSpan, secondSpan, modifiedDate, changedDate);
                                } catch (Throwable e) {
                                    created = null;
                                }
                                if (created != null) {
                                    // The new record is saved while the lock is still held. This
                                    // branch does not write to store.cache itself.
                                    store.save(created);
                                    result = created;
                                }
                                // Returning from inside the synchronized block releases the lock.
                                // The result is the new record, or null if it could not be built.
                                return result;
                            }
                            // Only a record loaded from disk is cached under the file name here,
                            // so later calls for the same name skip reading the disk.
                            Map cache = store.cache;
                            String name = file.getName();
                            // getClass is a null check: it throws NullPointerException for a null
                            // name. The same pattern appears in the other branches below.
                            name.getClass();
                            cache.put(name, metadata);
                        }
                    }
                    result = metadata;
                }
                return result;
            }
            case 9: {
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.firstArg;
                // Writes the record as JSON to its sidecar file. Any exception, whether from
                // building the JSON or writing the file, is swallowed, so the caller gets Unit
                // with no sign of whether the write worked.
                FileMetadataStore store = (FileMetadataStore) this.secondArg;
                FileMetadata metadata = (FileMetadata) this.thirdArg;
                try {
                    File metadataFile = FileMetadataStore.metadataFile(metadata.file);
                    // toString(2) is the org.json form that indents nested values by two spaces.
                    String json = FileMetadataStore.toJson(store, metadata).toString(2);
                    json.getClass();
                    FileText.writeText(metadataFile, json);
                } catch (Throwable e) {}
                return Unit.INSTANCE;
            }
            case 10: {
                String path = (String) this.thirdArg;
                ResultKt.throwOnFailure(obj);
                InstallMethod method = (InstallMethod) this.firstArg;
                ModInstaller installer = (ModInstaller) this.secondArg;
                // When a method is given, ordinal 0 installs with installDefault and ordinal 1
                // with installManual. Any other ordinal reaches the unreachable helper. When no
                // method is given, a dialog lists every install method instead.
                if (method != null) {
                    installer.getClass();
                    int ordinal = method.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            Branches.unreachable();
                            return null;
                        }
                        installer.installManual(path);
                    } else {
                        installer.installDefault(path);
                    }
                } else {
                    // No method chosen yet: ask the user
                    Context context = installer.context;
                    Object dialogHost = DialogHost.INSTANCE;
                    BoundAction selectAction = new BoundAction(5, installer, path);
                    SimpleAction dismissAction = new SimpleAction(8);
                    InstallerCallback installerCallback = new InstallerCallback(installer, 15);
                    String title = context.getString(R.string.android_r_installing_method);
                    Iterable methods = InstallMethod.ALL;
                    // Uses the collection size for the initial capacity when methods is a
                    // Collection, and 10 otherwise.
                    int size = CollectionSizes.collectionSizeOrDefault(methods, 10);
                    ArrayList<String> labels = new ArrayList<>(size);
                    // The labels follow the iteration order of InstallMethod.ALL, each being the
                    // string resource named by that method's titleRes.
                    for (InstallMethod item : (Iterable<InstallMethod>) methods) {
                        labels.add(context.getString(item.titleRes));
                    }
                    ChoiceHandler selectHandler = new ChoiceHandler(selectAction, 1, (byte) 0);
                    ChoiceHandler dismissHandler = new ChoiceHandler(dismissAction, 2, (byte) 0);
                    DialogHost.show(new DialogSpec(null, title, labels, null, selectHandler, dismissHandler, installerCallback, null, 204277));
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ResultKt.throwOnFailure(obj);
                StringPairHolder holder = (StringPairHolder) this.firstArg;
                String first = (String) this.secondArg;
                String second = (String) this.thirdArg;
                // Both strings are null-checked before either field is written, so a null in
                // either one leaves the holder unchanged.
                first.getClass();
                second.getClass();
                holder.first = first;
                holder.second = second;
                return Unit.INSTANCE;
            }
            case 12: {
                ResultKt.throwOnFailure(obj);
                String base64 = ((ImageSource) this.secondArg).base64;
                BitmapFactory.Options options = (BitmapFactory.Options) this.thirdArg;
                options.getClass();
                // A null byte array from the decoder skips the bitmap step and leads straight to
                // the failure value.
                byte[] bytes = Base64Codec.decode(2, base64);
                Object decoded = null;
                if (bytes != null) {
                    try {
                        // decodeByteArray returns null when it cannot decode the bytes, or when
                        // the options ask only for bounds. Any throwable is swallowed, and all of
                        // these cases end in the failure value below.
                        decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
                    } catch (Throwable e) {}
                }
                if (decoded == null) {
                    Exception e = new Exception("Can't decode image from base64");
                    decoded = new FailureValue(e);
                }
                // The box holds either the decoded Bitmap or a FailureValue wrapping the
                // exception, so the caller must check which one it got.
                return new ResultBox(decoded);
            }
            case 13: {
                LoaderContext loaderContext = (LoaderContext) this.secondArg;
                LoadListener listener = (LoadListener) this.thirdArg;
                ResultKt.throwOnFailure(obj);
                // Loads the first uri of the request. A null uri fails the getClass check below,
                // before any loader is built.
                String uri = (String) ListUtils.first(((MediaRequest) this.firstArg).uris);
                LoadOptions options = new LoadOptions(2);
                // This error is built before any check and stored on the callbacks for later use.
                // It is never thrown here.
                LoadError nullUriError = new LoadError("Uri is null", 19, false);
                loaderContext.getClass();
                uri.getClass();
                HashMap headers = new HashMap<>();
                HashMap extras = new HashMap<>();
                CoroutineScope coroutineScope = loaderContext.scope;
                DispatcherSet dispatchers = loaderContext.dispatchers;
                LoadCallbacks callbacks = new LoadCallbacks();
                callbacks.nullUriError = nullUriError;
                coroutineScope.getClass();
                dispatchers.getClass();
                callbacks.listener = listener;
                callbacks.scope = coroutineScope;
                callbacks.dispatchers = dispatchers;
                // The loader starts with empty header and extra maps and load options built from
                // the value 2.
                MediaLoader loader = new MediaLoader(uri, headers, extras, options, callbacks);
                TaskExecutor defaultExecutor = MediaLoader.DEFAULT_EXECUTOR;
                TaskExecutor previousExecutor = loader.executor;
                LoadTask previousTask = loader.task;
                // Any task already attached to the loader is cancelled through its previous
                // executor before the fields are replaced. This leaves at most one LoadTask
                // attached to the loader.
                if (previousExecutor != null && previousTask != null) {
                    ((CancellableExecutor) previousExecutor).cancel(previousTask, true);
                }
                loader.task = null;
                loader.executor = defaultExecutor;
                LoadTask task = loader.task = new LoadTask(loader);
                try {
                    // If the executor refuses the task, the error text is the exception message,
                    // or "Unknown error" when there is none. The error is then sent to the
                    // registered callbacks on the main dispatcher. Nothing is sent when no
                    // callbacks are set.
                    defaultExecutor.execute(task);
                } catch (Throwable e) {
                    String message = e.getMessage();
                    String text = message == null ? "Unknown error" : message;
                    LoadError error = new LoadError(text, 19, false);
                    LoadCallbacks registered = loader.callbacks;
                    if (registered != null) {
                        CoroutineDelays.launch((CoroutineScope) registered.scope, ((DispatcherSet) registered.dispatchers).main(), null, new ErrorDispatchTask(registered, error, null, 29), 2);
                    }
                }
                return Unit.INSTANCE;
            }
            case 14: {
                ResultKt.throwOnFailure(obj);
                // Returns a new AdStateMessage equal to the receiver, with key mapped to value. An
                // existing entry for the same key is replaced.
                ProtoMessage message = (AdStateMessage) this.firstArg;
                String key = (String) this.secondArg;
                ProtoValue value = (ProtoValue) this.thirdArg;
                ProtoBuilder builder = (AdStateBuilder) message.toBuilder();
                // The unmodifiable views are built only so getClass can act as a null check on the
                // entries map. They are then thrown away.
                Collections.unmodifiableMap(Collections.unmodifiableMap(AdStateMessage.entriesMap((AdStateMessage) builder.instance)))
                        .getClass();
                // copyOnWrite comes before any change to builder.instance. A frozen map is also
                // swapped for a mutable copy before put, so the edit never writes into the
                // receiver's map.
                builder.copyOnWrite();
                AdStateMessage instance = (AdStateMessage) builder.instance;
                ProtoMap entries = AdStateMessage.entriesMap(instance);
                if (!entries.mutable) {
                    AdStateMessage.setEntriesMap(instance, entries.mutableCopy());
                }
                AdStateMessage.entriesMap(instance).put(key, value);
                return (AdStateMessage) builder.build();
            }
            case 15: {
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.firstArg;
                EventList eventList = (EventList) this.secondArg;
                PingSender sender = (PingSender) this.thirdArg;
                // Starts one async PingTask for each event item in the receiver scope. It returns
                // the Deferred handles in item order without waiting on them, so awaiting and
                // error handling are left to the caller.
                int capacity = CollectionSizes.collectionSizeOrDefault(eventList, 10);
                ArrayList results = new ArrayList<>(capacity);
                ArrayList items = eventList.items;
                int size = items.size();
                int index = 0;
                // The size is read once before the loop, and items are fetched by index in list
                // order.
                while (index < size) {
                    Object item = items.get(index);
                    index++;
                    JsonNode node = (JsonNode) item;
                    results.add(CoroutineDelays.async(coroutineScope, null, null, new PingTask(sender, node, null, 10), 3));
                }
                return results;
            }
            case 16: {
                ResultKt.throwOnFailure(obj);
                SQLiteDatabase database = (SQLiteDatabase) this.firstArg;
                OfflinePingStore store = (OfflinePingStore) this.secondArg;
                // Sets event_state to 1 on the offline_buffered_pings rows whose gws_query_id
                // matches the given string. It then flushes pending pings through the same
                // database. Because the update comes first, the flush sees the changed rows.
                String[] whereArgs = {(String) this.thirdArg};
                String tag = OfflinePingStore.tag;
                store.getClass();
                ContentValues values = new ContentValues();
                values.put("event_state", Integer.valueOf(1));
                database.update("offline_buffered_pings", values, "gws_query_id = ?", whereArgs);
                OfflinePingStore.flushPending(store, database);
                return Unit.INSTANCE;
            }
            case 17: {
                ResultKt.throwOnFailure(obj);
                // Returns a copy of the receiver with the key set, the value 2 ORed into its bit
                // field, and the timestamp set to the current wall-clock time. For example, a bit
                // field of 1 becomes 3.
                ProtoMessage message = (CacheEntryMessage) this.firstArg;
                String key = (String) this.secondArg;
                CacheWriter writer = (CacheWriter) this.thirdArg;
                ProtoBuilder builder = (CacheEntryBuilder) message.toBuilder();
                key.getClass();
                builder.copyOnWrite();
                ((CacheEntryMessage) builder.instance).setKey(key);
                // The writer's clock is only null-checked. The time itself comes from
                // System.currentTimeMillis.
                writer.clock.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                builder.copyOnWrite();
                CacheEntryMessage instance = (CacheEntryMessage) builder.instance;
                CacheEntryMessage.setBitField(instance, CacheEntryMessage.bitField(instance) | 2);
                CacheEntryMessage.setTimestamp(instance, currentTimeMillis);
                return (CacheEntryMessage) builder.build();
            }
            case 18: {
                // Adds mute reasons from the JSON to the state, then replaces its default reason.
                // Reasons are appended, so earlier entries stay and running this again on the same
                // JSON adds duplicates.
                AdMuteState muteState = (AdMuteState) this.thirdArg;
                ResultKt.throwOnFailure(obj);
                AdResponseParser parser = ((AdSession) this.firstArg).parser;
                JsonObjectNode json = (JsonObjectNode) this.secondArg;
                parser.getClass();
                json.getClass();
                JsonObjectNode mute;
                try {
                    // A missing or wrongly typed mute object throws from getObject. That is caught
                    // here and treated as no mute data.
                    mute = json.getObject("mute");
                } catch (Exception e) {
                    mute = null;
                }
                List reasons;
                EventList reasonArray;
                if (mute != null && (reasonArray = JsonReads.getArray(mute, "reasons")) != null) {
                    ArrayList parsed = new ArrayList<>();
                    reasons = parsed;
                    ArrayList items = reasonArray.items;
                    int size = items.size();
                    int index = 0;
                    while (index < size) {
                        Object item = items.get(index);
                        index++;
                        JsonNode node = (JsonNode) item;
                        MuteReason reason;
                        try {
                            JsonObjectNode reasonJson = node.asObject();
                            String text = JsonReads.getString(reasonJson, "reason", "");
                            String pingUrl = JsonReads.getString(reasonJson, "ping_url", "");
                            // An item needs a non-blank reason and a non-blank ping_url. For
                            // example, a reason of x with an empty ping_url is dropped. An item
                            // that is not an object throws and is caught, and it is skipped the
                            // same way.
                            if (!TextChecks.isBlank(text) && !TextChecks.isBlank(pingUrl)) {
                                reason = new MuteReason(text, pingUrl);
                            } else {
                                reason = null;
                            }
                        } catch (Exception e) {
                            reason = null;
                        }
                        if (reason != null) {
                            parsed.add(reason);
                        }
                    }
                } else {
                    // With no mute object or no reasons array, the reason list is empty and the
                    // state's reasons are left as they were.
                    reasons = EmptyList.INSTANCE;
                }
                for (MuteReason reason : (List<MuteReason>) reasons) {
                    muteState.reasons.add(reason);
                }
                parser.getClass();
                JsonObjectNode muteAgain;
                try {
                    // The mute object is looked up again, separately from the first lookup, so the
                    // default reason is found even when the reasons array is absent.
                    muteAgain = json.getObject("mute");
                } catch (Exception e) {
                    muteAgain = null;
                }
                MuteReason defaultReason = null;
                if (muteAgain != null) {
                    JsonObjectNode defaultJson;
                    try {
                        defaultJson = muteAgain.getObject("default_reason");
                    } catch (Exception e) {
                        defaultJson = null;
                    }
                    if (defaultJson != null) {
                        // Unlike the per-item reads above, these two reads are not inside a try,
                        // so an exception from them propagates out of the body.
                        String text = JsonReads.getString(defaultJson, "reason", "");
                        String pingUrl = JsonReads.getString(defaultJson, "ping_url", "");
                        if (!TextChecks.isBlank(text) && !TextChecks.isBlank(pingUrl)) {
                            defaultReason = new MuteReason(text, pingUrl);
                        }
                    }
                }
                // Assigned on every run, so a response without a valid default reason clears any
                // default stored earlier.
                muteState.defaultReason = defaultReason;
                return Unit.INSTANCE;
            }
            case 19: {
                ResultKt.throwOnFailure(obj);
                AtomicBoolean initialized = PrefetchFlags.initialized;
                Profile profile = (Profile) this.firstArg;
                String url = (String) this.secondArg;
                // Prefetch callbacks run on the context's background executor. The profile, url
                // and executor are null-checked before the enabled flag is read.
                SdkExecutor executor = ((PrefetchContext) this.thirdArg).executors.background;
                profile.getClass();
                url.getClass();
                executor.getClass();
                // The enabled flag is shared by all calls. Once one prefetch throws, every later
                // call skips prefetching.
                if (PrefetchFlags.enabled.get()) {
                    try {
                        profile.prefetchUrlAsync(url, null, executor, new PrefetchCallback());
                    } catch (Throwable e) {
                        // Stop prefetching once the WebView rejects it
                        PrefetchFlags.enabled.set(false);
                    }
                }
                return Unit.INSTANCE;
            }
            case 20: {
                ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.firstArg;
                EventList eventList = (EventList) this.secondArg;
                AdResponseParser parser = (AdResponseParser) this.thirdArg;
                // Same shape as body 15, but each item starts a ParseTask with the parser. The
                // list of unawaited Deferred handles comes back in item order.
                int capacity = CollectionSizes.collectionSizeOrDefault(eventList, 10);
                ArrayList results = new ArrayList<>(capacity);
                ArrayList items = eventList.items;
                int size = items.size();
                int index = 0;
                while (index < size) {
                    Object item = items.get(index);
                    index++;
                    JsonNode node = (JsonNode) item;
                    results.add(CoroutineDelays.async(coroutineScope, null, null, new ParseTask(node, parser, null, 3), 3));
                }
                return results;
            }
            case 21: {
                ResultKt.throwOnFailure(obj);
                // In this body secondArg is the value and thirdArg is the key. A null or empty
                // value removes the key, and any other value puts it. For example, an empty value
                // with key k removes k, while value v with key k maps k to v.
                ProtoMessage message = (KeyValueMessage) this.firstArg;
                String value = (String) this.secondArg;
                String key = (String) this.thirdArg;
                ProtoBuilder builder = (KeyValueBuilder) message.toBuilder();
                if (value != null && value.length() != 0) {
                    Collections.unmodifiableMap(Collections.unmodifiableMap(KeyValueMessage.entriesMap((KeyValueMessage) builder.instance)))
                            .getClass();
                    key.getClass();
                    builder.copyOnWrite();
                    KeyValueMessage instance = (KeyValueMessage) builder.instance;
                    ProtoMap entries = KeyValueMessage.entriesMap(instance);
                    if (!entries.mutable) {
                        KeyValueMessage.setEntriesMap(instance, entries.mutableCopy());
                    }
                    KeyValueMessage.entriesMap(instance).put(key, value);
                } else {
                    // An empty value removes the key
                    Collections.unmodifiableMap(Collections.unmodifiableMap(KeyValueMessage.entriesMap((KeyValueMessage) builder.instance)))
                            .getClass();
                    key.getClass();
                    builder.copyOnWrite();
                    KeyValueMessage instance = (KeyValueMessage) builder.instance;
                    ProtoMap entries = KeyValueMessage.entriesMap(instance);
                    if (!entries.mutable) {
                        KeyValueMessage.setEntriesMap(instance, entries.mutableCopy());
                    }
                    KeyValueMessage.entriesMap(instance).remove(key);
                }
                return (KeyValueMessage) builder.build();
            }
            case 22: {
                // Routes the request by its runtime type to the primary, secondary or provided
                // handler. A request of any other type reaches no handler, and this body does not
                // resume the continuation for it.
                Unit unit = Unit.INSTANCE;
                AdRequestKind request = (AdRequestKind) this.firstArg;
                ResumableContinuation continuation = (ResumableContinuation) this.thirdArg;
                AdRequestRouter router = (AdRequestRouter) this.secondArg;
                AdTypeInfo adType = router.adType;
                AdConfigInfo adConfig = router.adConfig;
                ResultKt.throwOnFailure(obj);
                // Shared with every HandlerCallback and the catch block below, so whichever side
                // sets it first is the only one that resumes the continuation.
                AtomicBoolean completed = new AtomicBoolean(false);
                try {
                    if (request instanceof PrimaryAdRequest) {
                        router.primaryHandler.handle(adConfig, adType, request, new HandlerCallback(router, completed, continuation));
                    } else if (request instanceof SecondaryAdRequest) {
                        router.secondaryHandler.handle(adConfig, adType, request, new HandlerCallback(router, completed, continuation));
                    } else if (request instanceof ProvidedAdRequest) {
                        ((AdRequestHandler) router.providedHandler.get()).handle(adConfig, adType, request, new HandlerCallback(router, completed, continuation));
                    }
                } catch (Throwable e) {
                    // Resume only once, even if the handler already reported a result
                    if (!completed.getAndSet(true)) {
                        int code = ErrorCodes.ofOrdinal(1).code;
                        String message = e.getMessage();
                        // The error text is the exception message, or the exception's toString
                        // when the message is null. The code comes from ErrorCodes entry 1.
                        String text = message == null ? e.toString() : message;
                        AdLoadError error = new AdLoadError(code, text, "com.google.android.libraries.ads.mobile.sdk");
                        continuation.resumeWith(new FailureResult(error));
                    }
                }
                return unit;
            }
            case 23: {
                Unit unit = Unit.INSTANCE;
                ResultKt.throwOnFailure(obj);
                SelectorItem selectorItem = (SelectorItem) this.firstArg;
                AdAnimationEventInterceptor interceptor = (AdAnimationEventInterceptor) selectorItem.interceptor;
                Object[] args = (Object[]) this.secondArg;
                ArrayList argList = ArrayUtils.toArrayList(args);
                ArrayList event = new ArrayList<>(argList);
                AdEventType eventType = (AdEventType) this.thirdArg;
                // The event list is the event type followed by the original arguments. For
                // example, args [7] with type T give [T, 7].
                event.add(0, eventType);
                ViewRegistry registry = interceptor.viewRegistry;
                Object first = ListUtils.getOrNull(0, event);
                boolean intercepted = false;
                if (first instanceof AdEventType) {
                    Object second = ListUtils.getOrNull(1, event);
                    // Interception is checked only when the second element is an Integer view id
                    // and the type is one of the animation events. Any other event goes straight
                    // to dispatch.
                    if (second instanceof Integer && AdAnimationEventInterceptor.ANIMATION_EVENTS.contains(first)) {
                        // Swallow the event while the active view or the target view is animating
                        Integer activeId = (Integer) interceptor.activeViewId.invoke();
                        boolean activeAnimating = false;
                        // A null or -1 active id means no active view, and then only the target
                        // view can cause interception. For example, with active id -1 and view 7
                        // animating, the event is intercepted.
                        if (activeId != null && activeId.intValue() != -1) {
                            AnimatedView activeView = (AnimatedView) ((ConcurrentHashMap) registry.views).get(activeId.intValue());
                            activeAnimating = activeView != null && activeView.animating.get();
                        }
                        int viewId = ((Number) second).intValue();
                        AnimatedView targetView = (AnimatedView) ((ConcurrentHashMap) registry.views).get(viewId);
                        boolean targetAnimating = targetView != null && targetView.animating.get();
                        intercepted = activeAnimating || targetAnimating;
                        // Logs only when the animation check actually ran, recording the result,
                        // the event type and the view id.
                        SdkLog.log("AdAnimationEventInterceptor", false,
                                "Intercept result=" + intercepted + "; eventType=" + first + "; viewId=" + second);
                    }
                }
                // An event that is not intercepted goes to the listeners registered for its type,
                // with a copy of the original arguments and without the event type prefix. When no
                // listener list exists for the type, nothing happens.
                if (!intercepted) {
                    List listeners = (List) ((Map) selectorItem.listeners).get(eventType);
                    if (listeners != null) {
                        SelectorItem.dispatch(selectorItem, listeners, eventType, Arrays.copyOf(args, args.length));
                    }
                }
                return unit;
            }
            case 24: {
                ResultKt.throwOnFailure(obj);
                ObjectBridge bridge = (ObjectBridge) this.firstArg;
                String id = (String) this.secondArg;
                // Looks up the bridged object by id. A missing object is reported under
                // onClickResolved, and an object of another type is reported with TargetObject as
                // the expected type. A matching object gets the click resolution through a
                // BridgeCall with mode 0 run by UiThread.
                Object target = bridge.find(id);
                if (target == null) {
                    ObjectBridge.reportMissing(bridge, "onClickResolved", id);
                } else if (TargetObject.class.isInstance(target)) {
                    if (TargetObject.class.isInstance(target)) {
                        ClickResolution resolution = (ClickResolution) this.thirdArg;
                        UiThread.run(new BridgeCall(0, target, resolution));
                    }
                } else {
                    ObjectBridge.reportWrongType(bridge, "onClickResolved", id, "TargetObject");
                }
                return Unit.INSTANCE;
            }
            case 25: {
                ResultKt.throwOnFailure(obj);
                ObjectBridge bridge = (ObjectBridge) this.firstArg;
                String id = (String) this.secondArg;
                // Same lookup as body 24, reported under simulateClick. A matching AdElement gets
                // the token through BridgeCall mode 1 run by UiThread.
                Object target = bridge.find(id);
                if (target == null) {
                    ObjectBridge.reportMissing(bridge, "simulateClick", id);
                } else if (AdElement.class.isInstance(target)) {
                    if (AdElement.class.isInstance(target)) {
                        NamedToken token = (NamedToken) this.thirdArg;
                        UiThread.run(new BridgeCall(1, target, token));
                    }
                } else {
                    ObjectBridge.reportWrongType(bridge, "simulateClick", id, "AdElement");
                }
                return Unit.INSTANCE;
            }
            case 26: {
                ResultKt.throwOnFailure(obj);
                ObjectBridge bridge = (ObjectBridge) this.firstArg;
                String id = (String) this.secondArg;
                // Same lookup as body 24, reported under start. A matching Startable gets the
                // string argument through BridgeCall mode 2 run by UiThread.
                Object target = bridge.find(id);
                if (target == null) {
                    ObjectBridge.reportMissing(bridge, "start", id);
                } else if (Startable.class.isInstance(target)) {
                    if (Startable.class.isInstance(target)) {
                        String argument = (String) this.thirdArg;
                        UiThread.run(new BridgeCall(2, target, argument));
                    }
                } else {
                    ObjectBridge.reportWrongType(bridge, "start", id, "Startable");
                }
                return Unit.INSTANCE;
            }
            default: {
                ResultKt.throwOnFailure(obj);
                // Scores the bitmap region given by the rect through the analyzer's scorer, and
                // returns the score boxed as an Integer.
                int score = ((ImageAnalyzer) this.firstArg).scorer.score((Bitmap) this.secondArg, (Rect) this.thirdArg);
                return new Integer(score);
            }
        }
    }

    /**
     * Constructor for labels 24 to 26. The continuation comes before the argument, and the
     * argument's type depends on the label.
     */
    public CoroutineTask(ObjectBridge bridge, String id, Continuation continuation, Object argument, int kind) {
        super(2, continuation);
        this.label = kind;
        this.firstArg = bridge;
        this.secondArg = id;
        this.thirdArg = argument;
    }

    /**
     * Leaves firstArg null. create uses it for labels whose receiver is written into firstArg
     * right after construction.
     */
    public CoroutineTask(Object second, Object third, Continuation continuation, int kind) {
        super(2, continuation);
        this.label = kind;
        this.secondArg = second;
        this.thirdArg = third;
    }

    /**
     * General form that fills all three fields in order. Most labels in create rebuild through it.
     */
    public CoroutineTask(Object first, Object second, Object third, Continuation continuation, int kind) {
        super(2, continuation);
        this.label = kind;
        this.firstArg = first;
        this.secondArg = second;
        this.thirdArg = third;
    }

    /**
     * Takes the third value before the second, so callers must pass them in that swapped order.
     * create uses this form for labels 15 and 17, then sets firstArg from the receiver.
     */
    public CoroutineTask(int kind, Continuation continuation, Object third, Object second, boolean unused) {
        super(2, continuation);
        this.label = kind;
        this.secondArg = second;
        this.thirdArg = third;
    }
}
