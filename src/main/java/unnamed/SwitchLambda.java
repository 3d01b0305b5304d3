/*
 * Bundles thirty one-argument callbacks in one class: caseId picks the branch, and first and
 * second carry the two captured values that the branch casts to its own types. The branches cover
 * lifecycle and effect registration that returns disposal handles, layout placement, tab-change
 * analytics, SQLite inserts and workspec updates, text-selection clipping, style-layer merging,
 * and binding content once view-tree owners arrive. Some branches build further instances: case 6
 * wraps a case-7 drawer and case 15 a case-19 thread dispatcher, so one instance may hand its
 * later work to another. Any throwable raised inside invoke is rethrown unchanged.
 */
package unnamed;

import android.os.Looper;
import android.view.View;

import com.quarilin.ads.mediation.base.initialize.SingleFlightInitializer;
import com.quarilin.ads.mediation.base.initialize.SingleFlightInitializer$RunPlan$Lead;

import io.appmetrica.analytics.AppMetrica;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SwitchLambda implements b43 {
    /**
     * Picks the branch that invoke runs and stays fixed for the life of the instance.
     */
    public final int caseId;
    /**
     * The types of first and second depend on caseId; each branch casts them itself, so a
     * mismatched pairing fails with ClassCastException only when invoke runs.
     */
    public final Object first;
    public final Object second;

    public SwitchLambda(int caseId, Object firstArg, Object secondArg) {
        this.caseId = caseId;
        this.first = firstArg;
        this.second = secondArg;
    }

    /**
     * The argument order differs from the first constructor: the action goes into second and
     * firstArg into first. This matches branches such as 5, 8 and 10, which read their callback
     * from second.
     */
    public SwitchLambda(Alignment2 action, Object firstArg, int caseId) {
        this.caseId = caseId;
        this.second = action;
        this.first = firstArg;
    }

    /**
     * Fixes caseId at 12, the branch that reads a SpanRange from first and a SideMask from second.
     */
    public SwitchLambda(ComposeTextItems items, SpanRange firstArg, SideMask secondArg) {
        this.caseId = 12;
        this.first = firstArg;
        this.second = secondArg;
    }

    /**
     * Receives the branch-specific input and returns q49.a, a disposal handle or a computed value,
     * depending on caseId.
     */
    @Override
    public final Object invoke(Object input) {
        try {
            switch (this.caseId) {
                // Registers a LifecycleCallbackObserver built around the captured callback on the
                // host's lifecycle and returns a DisposeAction that holds the host and that same
                // observer; the input is only null-checked.
                case 0:
                    LifecycleHost lifecycleHost = (LifecycleHost) this.first;
                    Alignment2 onLifecycleEvent = (Alignment2) this.second;
                    ((EffectScope) input).getClass();
                    LifecycleCallbackObserver observer = new LifecycleCallbackObserver(onLifecycleEvent, 3);
                    lifecycleHost.getLifecycle().addObserver(observer);
                    return new DisposeAction(8, lifecycleHost, observer);
                case 1:
                    PlacedItem placedItem = (PlacedItem) this.first;
                    PlacementNode placementNode = (PlacementNode) this.second;
                    // Places the item at offset (0, 0) using the node's layer block.
                    PlacementContext.placeWithLayer((PlacementContext) input, placedItem, 0, 0, placementNode.layerBlock, 4);
                    return q49.a;
                case 2:
                    // Passes the captured initializer and lead plan, plus the incoming result, to
                    // SingleFlightInitializer.a and returns whatever it yields.
                    return SingleFlightInitializer.a((SingleFlightInitializer) this.first, (SingleFlightInitializer$RunPlan$Lead) this.second, (SingleFlightInitializer.Result) input);
                case 3:
                    RowInsertDao rowInsertDao = (RowInsertDao) this.first;
                    InsertRow insertRow = (InsertRow) this.second;
                    SqliteConnection sqliteConnection0 = (SqliteConnection) input;
                    // The connection is null-checked before the DAO's insert adapter writes the
                    // row on it.
                    sqliteConnection0.getClass();
                    rowInsertDao.insertAdapter.insert(sqliteConnection0, insertRow);
                    return q49.a;
                case 4:
                    IndicatorSpec indicatorSpec = (IndicatorSpec) this.first;
                    ReadableValue useDefaultSpec = (LazyValue) this.second;
                    SlideScope slideScope = (SlideScopeImpl) input;
                    slideScope.getClass();
                    // The slide counts as forward only when the scope reports a non-null target;
                    // with no target, the reverse enter and exit effects and direction -1 are
                    // used.
                    boolean forward = true;
                    if (slideScope.target() == null) {
                        forward = false;
                    }
                    // When the lazy flag reads true, the captured spec is replaced by
                    // IndicatorDefaults.defaultSpec for every effect built below.
                    if ((Boolean) useDefaultSpec.getValue()) {
                        indicatorSpec = IndicatorDefaults.defaultSpec;
                    }
                    EnterEffect enterEffect;
                    if (forward) {
                        EasingCurve baseEasing = IndicatorDefaults.baseEasing;
                        indicatorSpec.getClass();
                        MotionSpec slideSpec = indicatorSpec.slideSpec;
                        OffsetLambda offsetLambda = new OffsetLambda(10);
                        FiniteSpec defaultFadeSpec = EffectFactory.defaultSpec;
                        SlideOffsetLambda slideOffset = new SlideOffsetLambda(0, offsetLambda);
                        Object noEnterEffect = EnterEffect.none;
                        SlideEffect slideEffect = new SlideEffect(slideOffset, slideSpec);
                        TransitionParts transitionParts = new TransitionParts(null, slideEffect, null, null, null, 125);
                        // Forward entry slides in by the offset lambda under the spec's slideSpec
                        // and is combined with a fade-in driven by its fadeSpec.
                        enterEffect = new EnterEffect(transitionParts).combine(EffectFactory.fadeIn(indicatorSpec.fadeSpec, 2));
                    } else {
                        enterEffect = IndicatorDefaults.reverseEnter(indicatorSpec);
                    }
                    ExitEffect exitEffect = forward ? IndicatorDefaults.forwardExit(indicatorSpec) : IndicatorDefaults.reverseExit(indicatorSpec);
                    // Direction sign: 1.0 for forward, -1.0 otherwise.
                    float direction = forward ? 1.0f : -1.0f;
                    return new ProgressIndicatorParams(enterEffect, exitEffect, direction, null);
                case 5:
                    Alignment2 onManagerSelected = (Alignment2) this.second;
                    MutableIntValue selectedTab = (MutableIntValue) this.first;
                    int intValue = (Integer) input;
                    // Selecting the tab that is already current does nothing: no event, no
                    // callback and no state write.
                    if (intValue != selectedTab.getIntValue()) {
                        // Tab index to event name: 0 is home, 1 games, 2 manager, and anything
                        // else more. For example, moving from 0 to 2 reports tab=manager and
                        // from=home.
                        String str2 = intValue != 0 ? intValue != 1 ? intValue != 2 ? "more" : "manager" : "games" : "home";
                        int currentTab = selectedTab.getIntValue();
                        String str3 = currentTab != 0 ? currentTab != 1 ? currentTab != 2 ? "more" : "manager" : "games" : "home";
                        NamedIcon[] eventParams = {new NamedIcon("tab", str2), new NamedIcon("from", str3)};
                        ArrayList paramList = new ArrayList<>();
                        // Only parameters with a non-null value are reported
                        for (int paramIndex = 0; paramIndex < 2; paramIndex++) {
                            NamedIcon eventParam = eventParams[paramIndex];
                            String paramKey = (String) eventParam.first;
                            Object paramValue = eventParam.second;
                            NamedIcon reportedParam;
                            if (paramValue != null) {
                                reportedParam = new NamedIcon(paramKey, paramValue);
                            } else {
                                reportedParam = null;
                            }
                            if (reportedParam != null) {
                                paramList.add(reportedParam);
                            }
                        }
                        Map paramMap = CollectionUtils.toMap(paramList);
                        if (paramMap.isEmpty()) {
                            AppMetrica.reportEvent("tab_select");
                        } else {
                            AppMetrica.reportEvent("tab_select", paramMap);
                        }
                        // The manager callback runs before selectedTab is updated, so code inside
                        // it still reads the previous index.
                        if (intValue == 2) {
                            onManagerSelected.invoke();
                        }
                        selectedTab.setIntValue(intValue);
                    }
                    return q49.a;
                case 6:
                    FrameFactory frameFactory = (FrameFactory) this.first;
                    FillSource fillSource = (FillSource) this.second;
                    CoroutineScopeMarker coroutineScopeMarker = (CoroutineScopeMarker) input;
                    // The marker supplies the size and layout direction from its fontProvider and
                    // is itself passed as the density.
                    CollectorUtils frame = frameFactory.createFrame(coroutineScopeMarker.fontProvider.size(), coroutineScopeMarker.fontProvider.getLayoutDirection(), coroutineScopeMarker);
                    // Drawing is handed to a case-7 instance that captures the new frame and the
                    // fill source; it is wrapped in a DrawLambda and passed to createPage.
                    SwitchLambda drawAction = new SwitchLambda(7, frame, fillSource);
                    return coroutineScopeMarker.createPage(new DrawLambda(drawAction, 16));
                case 7:
                    // fill() is read on every draw, so a changed fill appears on the next draw
                    // without rebuilding the frame.
                    Background.drawOutline((PaintScope) input, (CollectorUtils) this.first, ((FillSource) this.second).fill());
                    return q49.a;
                case 8:
                    Alignment2 scaleSource = (Alignment2) this.second;
                    LazyValue lazyValue = (LazyValue) this.first;
                    PackedOffset packedOffset = (PackedOffset) input;
                    // Both packed components are scaled by the current factor; for example, (2.0,
                    // 3.0) with factor 1.5 gives (3.0, 4.5).
                    float floatValue = ((Number) scaleSource.invoke()).floatValue();
                    float intBitsToFloat = Float.intBitsToFloat((int) (packedOffset.packed >> 32)) * floatValue;
                    float intBitsToFloat2 = Float.intBitsToFloat((int) (packedOffset.packed & 4294967295L)) * floatValue;
                    // The stored offset is written only when either scaled component differs from
                    // it, so an unchanged result causes no state write.
                    if (Float.intBitsToFloat((int) (((PackedOffset) lazyValue.getValue()).packed >> 32)) != intBitsToFloat || Float.intBitsToFloat((int) (((PackedOffset) lazyValue.getValue()).packed & 4294967295L)) != intBitsToFloat2) {
                        // x in the high 32 bits, y in the low 32 bits
                        lazyValue.setValue(new PackedOffset((Float.floatToRawIntBits(intBitsToFloat2) & 4294967295L) | ((long) Float.floatToRawIntBits(intBitsToFloat) << 32)));
                    }
                    return q49.a;
                case 9:
                    LazyValue lazyValue2 = (LazyValue) this.first;
                    ModPageCallback modPageCallback = (ModPageCallback) this.second;
                    EffectScope effectScope = (EffectScope) input;
                    // Nothing happens on entry; the captured value and callback are only handed to
                    // the returned DisposeAction.
                    return new DisposeAction(9, lazyValue2, modPageCallback);
                case 10:
                    Alignment2 alignment22 = (Alignment2) this.second;
                    Alignment2 alignment23 = (Alignment2) this.first;
                    ClosableHandle push = (ClosableHandle) input;
                    // The second callback always runs first. The handle is closed afterwards only
                    // if the optional predicate in first is null or returns true.
                    alignment22.invoke();
                    if (alignment23 != null ? ((Boolean) alignment23.invoke()).booleanValue() : true) {
                        push.close();
                    }
                    return q49.a;
                case 11:
                    ComposeTextItems composeTextItems = (ComposeTextItems) this.first;
                    SpanRange spanRange = (SpanRange) this.second;
                    LayerProps layerProps = (LayerProps) input;
                    TextLayoutInput layoutResult = composeTextItems.layoutResult;
                    LazyValue textState = composeTextItems.textState;
                    TextLayoutSnapshot snapshot = (TextLayoutSnapshot) ((StateValue) textState).getValue();
                    LayoutInputs layoutInputs = snapshot != null ? snapshot.input : null;
                    PathShape selectionPath = null;
                    // Clipping applies only when the stored snapshot was laid out for the current
                    // layoutResult; a stale or missing snapshot leaves the layer untouched.
                    if (ObjectEquality.equal(layoutResult, layoutInputs != null ? layoutInputs.key : null)) {
                        TextLayoutSnapshot snapshot2 = (TextLayoutSnapshot) ((StateValue) textState).getValue();
                        if (snapshot2 != null) {
                            ParagraphSet paragraphs = snapshot2.paragraphs;
                            // A null clamped range leaves nothing to select, so no shape is set.
                            SpanRange clampRange = ComposeTextItems.clampRange(spanRange, snapshot2);
                            if (clampRange != null) {
                                int rangeEnd = clampRange.end;
                                int rangeStart = clampRange.start;
                                selectionPath = snapshot2.getPathForRange(rangeStart, rangeEnd);
                                BoundsRect startBox = snapshot2.getBoundingBox(rangeStart);
                                // The end box uses the last character inside the range, because
                                // rangeEnd is exclusive.
                                int lastOffset = rangeEnd - 1;
                                BoundsRect endBox = snapshot2.getBoundingBox(lastOffset);
                                // When the range starts and ends on one line, the x shift is the
                                // smaller left edge of the two boxes; across lines it is 0. For
                                // example, boxes with left edges 12 and 30 on one line, with a
                                // start top of 40, move the path by (-12, -40).
                                float fMin = paragraphs.getLineForOffset(rangeStart) == paragraphs.getLineForOffset(lastOffset) ? Math.min(endBox.left, startBox.left) : 0.0f;
                                // Moves the path by the negated (x, y) offset
                                selectionPath.translate(((Float.floatToRawIntBits(startBox.top) & 4294967295L) | ((long) Float.floatToRawIntBits(fMin) << 32)) ^ 0x8000000080000000L);
                            }
                        }
                    }
                    // The path becomes the layer's outline and clipping is switched on, so drawing
                    // outside the selection shape is cut off.
                    if (selectionPath != null) {
                        OutlineShape outlineShape = new OutlineShape(selectionPath);
                        layerProps.setShape(outlineShape);
                        layerProps.setClip(true);
                    }
                    return q49.a;
                case 12:
                    SpanRange spanRange2 = (SpanRange) this.first;
                    MutableIntValue sides = ((SideMask) this.second).sides;
                    NodeSlot nodeSlot = (NodeSlot) input;
                    StyleProvider styleProvider = (StyleProvider) spanRange2.source;
                    StyleSet styleSet = styleProvider.current();
                    StyleLayer baseLayer = styleSet != null ? styleSet.base : null;
                    StyleLayer primaryLayer;
                    StyleSet styleSet1;
                    // Bit 1 of sides pulls in the primary layer, bit 2 the secondary and bit 4 the
                    // tertiary; current() is read again for each bit.
                    if ((sides.getIntValue() & 1) != 0 && (styleSet1 = styleProvider.current()) != null) {
                        primaryLayer = styleSet1.primary;
                    } else {
                        primaryLayer = null;
                    }
                    // Layers fold left to right, base then primary then secondary then tertiary,
                    // and each merge happens only when the left side is non-null. With sides 4 and
                    // no base, the result is just the tertiary layer.
                    if (baseLayer != null) {
                        primaryLayer = baseLayer.merge(primaryLayer);
                    }
                    StyleLayer secondaryLayer;
                    StyleSet styleSet2;
                    if ((sides.getIntValue() & 2) != 0 && (styleSet2 = styleProvider.current()) != null) {
                        secondaryLayer = styleSet2.secondary;
                    } else {
                        secondaryLayer = null;
                    }
                    if (primaryLayer != null) {
                        secondaryLayer = primaryLayer.merge(secondaryLayer);
                    }
                    StyleLayer tertiaryLayer = null;
                    if ((sides.getIntValue() & 4) != 0) {
                        StyleSet styleSet3 = styleProvider.current();
                        if (styleSet3 != null) {
                            tertiaryLayer = styleSet3.tertiary;
                        }
                    }
                    Object mergedStyle = secondaryLayer != null ? secondaryLayer.merge(tertiaryLayer) : tertiaryLayer;
                    FlagHolder flagHolder = new FlagHolder(0);
                    // The attached MergeLambda carries a fresh FlagHolder, the range and the
                    // merged style; the slot keeps whatever attach returns.
                    nodeSlot.current = nodeSlot.owner.attach(new MergeLambda(flagHolder, spanRange2, mergedStyle, 22));
                    return q49.a;
                case 13:
                    List list = (List) this.first;
                    List list2 = (List) this.second;
                    PlacementContext placementContext = (PlacementContext) input;
                    // Pairs with a fixed Millis value are placed first, then those whose value
                    // comes from a provider; a null list is skipped.
                    if (list != null) {
                        int size = list.size();
                        for (int i4 = 0; i4 < size; i4++) {
                            NamedIcon namedIcon = (NamedIcon) list.get(i4);
                            PlacementContext.placeAt(placementContext, (PlacedItem) namedIcon.first, ((Millis) namedIcon.second).value);
                        }
                    }
                    if (list2 != null) {
                        int size2 = list2.size();
                        for (int i5 = 0; i5 < size2; i5++) {
                            NamedIcon namedIcon2 = (NamedIcon) list2.get(i5);
                            PlacedItem placedItem2 = (PlacedItem) namedIcon2.first;
                            Alignment2 alignment24 = (Alignment2) namedIcon2.second;
                            // A null provider places the item with 0L.
                            PlacementContext.placeAt(placementContext, placedItem2, alignment24 != null ? ((Millis) alignment24.invoke()).value : 0L);
                        }
                    }
                    return q49.a;
                case 14:
                    bi1 coroutineScope = (bi1) this.first;
                    ObserverRegistry observerRegistry = (ObserverRegistry) this.second;
                    EffectScope effectScope2 = (EffectScope) input;
                    // Launches a StateAwaitBlock over the registry in the captured scope with
                    // ei1.UNDISPATCHED; the handle returned for disposal is a DisposeNoop.
                    LaunchUtils.launch(coroutineScope, null, ei1.UNDISPATCHED, new StateAwaitBlock(observerRegistry, null), 1);
                    return new DisposeNoop(3);
                case 15:
                    BaseSampleQueue baseSampleQueue = (BaseSampleQueue) this.first;
                    bi1 coroutineScope2 = (bi1) this.second;
                    EffectScope effectScope3 = (EffectScope) input;
                    Thread threadCurrentThread = Thread.currentThread();
                    // Captures the calling thread, so later handler calls made through the case-19
                    // instance run inline on this thread and are launched in the scope from any
                    // other thread.
                    SwitchLambda threadDispatch = new SwitchLambda(19, threadCurrentThread, coroutineScope2);
                    DispatchWrapper dispatchWrapper = new DispatchWrapper(threadDispatch);
                    ((ResultMapper) baseSampleQueue).addHandler(dispatchWrapper);
                    return new RemoveAction(baseSampleQueue, 13);
                case 16:
                    ObserverRegistry observerRegistry1 = (ObserverRegistry) this.first;
                    ExecutionState executionState = (ExecutionState) this.second;
                    EffectScope effectScope4 = (EffectScope) input;
                    // The state is added to the registry on entry, and the returned DisposeAction
                    // carries the registry and that state; case 18 follows the same pattern for
                    // state events.
                    observerRegistry1.executionStates.add(executionState);
                    return new DisposeAction(11, observerRegistry1, executionState);
                case 17:
                    ObserverRegistry observerRegistry2 = (ObserverRegistry) this.first;
                    StateEntry stateEntry = (StateEntry) this.second;
                    EffectScope effectScope5 = (EffectScope) input;
                    // Unlike cases 16 and 18, nothing is added to the registry on entry.
                    return new DisposeAction(12, observerRegistry2, stateEntry);
                case 18:
                    ObserverRegistry observerRegistry3 = (ObserverRegistry) this.first;
                    StateEvent stateEvent = (StateEvent) this.second;
                    EffectScope effectScope6 = (EffectScope) input;
                    observerRegistry3.stateEvents.add(stateEvent);
                    return new DisposeAction(13, observerRegistry3, stateEvent);
                case 19:
                    Object ownerThread = this.first;
                    bi1 coroutineScope3 = (bi1) this.second;
                    Alignment2 alignment25 = (Alignment2) input;
                    // Runs inline on the owning thread, otherwise launches it in the scope
                    if (ownerThread == Thread.currentThread()) {
                        alignment25.invoke();
                    } else {
                        LaunchUtils.launch(coroutineScope3, null, null, new SuspendInvoker(alignment25, null, 1), 3);
                    }
                    return q49.a;
                case 20:
                    ObserverTable observerTable = (ObserverTable) this.first;
                    EntryKey entryKey = (EntryKey) this.second;
                    EntryState entryState = (EntryState) input;
                    SyncLock syncLock = (SyncLock) observerTable.lock;
                    // The table lock covers both the activity check and the map write, so the map
                    // keeps only entries that were active when they were last reported.
                    synchronized (syncLock) {
                        boolean active = entryState.isActive();
                        KeyedMap entries = (KeyedMap) observerTable.entries;
                        if (active) {
                            entries.put(entryKey, entryState);
                        } else {
                            entries.remove(entryKey);
                        }
                    }
                    return q49.a;
                case 21:
                    DeltaAccumulator deltaAccumulator = (DeltaAccumulator) this.first;
                    b43 onDelta = (b43) this.second;
                    long frameTime = ((Long) input).longValue();
                    // The pending delta is taken and zeroed before the callback runs, so any delta
                    // added during the callback goes to the next frame. For example, a pending 4.5
                    // is handed over and the field is left at 0.
                    float f = deltaAccumulator.pendingDelta;
                    deltaAccumulator.pendingDelta = 0.0f;
                    onDelta.invoke(f);
                    return q49.a;
                case 22:
                    ThemeCache themeCache = (ThemeCache) this.first;
                    View view = (View) this.second;
                    EffectScope effectScope7 = (EffectScope) input;
                    // The view is attached on entry; the returned DisposeAction carries the cache
                    // and the view.
                    themeCache.attach(view);
                    return new DisposeAction(14, themeCache, view);
                case 23:
                    SpecTagDao specTagDao = (SpecTagDao) this.first;
                    SpecTag specTag = (SpecTag) this.second;
                    SqliteConnection sqliteConnection = (SqliteConnection) input;
                    sqliteConnection.getClass();
                    specTagDao.insertAdapter.insert(sqliteConnection, specTag);
                    return q49.a;
                case 24:
                    SpecNameDao specNameDao = (SpecNameDao) this.first;
                    SpecName specName = (SpecName) this.second;
                    SqliteConnection sqliteConnection2 = (SqliteConnection) input;
                    sqliteConnection2.getClass();
                    specNameDao.insertAdapter.insert(sqliteConnection2, specName);
                    return q49.a;
                case 25:
                    PlaybackEvent playbackEvent = (PlaybackEvent) this.first;
                    String str5 = (String) this.second;
                    SqliteConnection sqliteConnection3 = (SqliteConnection) input;
                    sqliteConnection3.getClass();
                    // Binds the state code at index 1 and the id at index 2, both one-based, and
                    // returns the changed row count as the result.
                    SqliteStatement sqliteStatementS = sqliteConnection3.prepare("UPDATE workspec SET state=? WHERE id=?");
                    int changedRows;
                    try {
                        sqliteStatementS.bindLong(1, SpecConverters.stateToInt(playbackEvent));
                        sqliteStatementS.bindText(2, str5);
                        sqliteStatementS.step();
                        changedRows = AppUtils3.getChangedRowCount(sqliteConnection3);
                    } finally {
                        // Closing in finally releases the statement even when binding or step
                        // throws.
                        sqliteStatementS.close();
                    }
                    return changedRows;
                case 26:
                    DataPayload dataPayload = (DataPayload) this.first;
                    String str6 = (String) this.second;
                    SqliteConnection sqliteConnection4 = (SqliteConnection) input;
                    sqliteConnection4.getClass();
                    SqliteStatement sqliteStatementS2 = sqliteConnection4.prepare("UPDATE workspec SET output=? WHERE id=?");
                    try {
                        DataPayload emptyPayload = DataPayload.EMPTY;
                        // AnimationUtils2.toByteArray serialises the payload to bytes before it is
                        // bound as the output blob.
                        sqliteStatementS2.bindBlob(1, AnimationUtils2.toByteArray(dataPayload));
                        sqliteStatementS2.bindText(2, str6);
                        sqliteStatementS2.step();
                    } finally {
                        sqliteStatementS2.close();
                    }
                    return q49.a;
                case 27:
                    DatabaseWrapper databaseWrapper = (DatabaseWrapper) this.first;
                    SpecProgress specProgress = (SpecProgress) this.second;
                    SqliteConnection sqliteConnection5 = (SqliteConnection) input;
                    sqliteConnection5.getClass();
                    // Uses the same insert pattern as cases 3, 23, 24 and 28, here writing a
                    // progress record.
                    databaseWrapper.insertAdapter.insert(sqliteConnection5, specProgress);
                    return q49.a;
                case 28:
                    SpecLinkDao specLinkDao = (SpecLinkDao) this.first;
                    SpecLink specLink = (SpecLink) this.second;
                    SqliteConnection sqliteConnection6 = (SqliteConnection) input;
                    sqliteConnection6.getClass();
                    specLinkDao.insertAdapter.insert(sqliteConnection6, specLink);
                    return q49.a;
                default:
                    ComposeViewBinder viewBinder = (ComposeViewBinder) this.first;
                    CacheConfig2 cacheConfig2 = (CacheConfig2) this.second;
                    ViewTreeOwners viewTreeOwners = (ViewTreeOwners) input;
                    // A disposed binder ignores owner updates entirely.
                    if (!viewBinder.disposed) {
                        LifecycleHost lifecycleOwner = viewTreeOwners.lifecycleOwner();
                        View view2 = viewTreeOwners.view;
                        LifecycleTracker lifecycle2 = lifecycleOwner.getLifecycle();
                        // The content is stored before the lifecycle checks, so it is kept even on
                        // the paths that do not set the composition now.
                        viewBinder.content = cacheConfig2;
                        // On the first call, with no tracked lifecycle, the binder is only
                        // registered as an observer; no content is pushed to the composition on
                        // this path.
                        if (viewBinder.lifecycle == null) {
                            // The observer has to be added on the view's own looper
                            if (!ObjectEquality.equal(Looper.myLooper(), view2.getHandler().getLooper())) {
                                // When called off the view's looper, the registration is posted to
                                // the view, so it happens later on that looper.
                                view2.post(new ObserverAttach(0, viewBinder, lifecycle2));
                            } else {
                                viewBinder.lifecycle = lifecycle2;
                                lifecycle2.addObserver(viewBinder);
                            }
                        } else if (lifecycle2.getCurrentState().compareTo(LifecycleStage.CREATED) >= 0) {
                            // Once a lifecycle is tracked, content is set right away if the new
                            // owner's lifecycle is at least CREATED; below that state nothing is
                            // pushed.
                            viewBinder.composition.setContent(new CacheConfig2(-1723985096, true, new FloatUpdate(viewBinder, viewTreeOwners, cacheConfig2, 20)));
                        }
                    }
                    return q49.a;
            }
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves unchanged; the throw keyword only tells the
            // compiler that this path ends.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so it never fails and the original throwable is
        // rethrown as it is.
        throw (T) thrown;
    }
}
