/*
 * Runs one of many small actions when invoke() is called, chosen by the kind given at
 * construction, with target and argument cast to the types that kind expects. Callers bundle an
 * action with its two captured values in one object and run it later through the BrushSpec
 * interface. A kind must therefore be paired with matching target and argument types, or the casts
 * throw ClassCastException. Most branches return Unit.INSTANCE. Some return a computed value such
 * as a Boolean, a bounds object, a float or a lookup result, and the default branch handles every
 * kind without its own case.
 */
package unnamed;

import android.os.Build;
import android.view.KeyEvent;
import android.view.View;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.UUID;

public final class ActionInvoker implements BrushSpec {
    /**
     * Selects the branch of invoke: values 0 to 28 have their own case, and any other value,
     * negative ones included, falls to the HTTP/2 listener branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionInvoker(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                final SessionDispatcher dispatcher = (SessionDispatcher) target;
                KeyEvent event = (KeyEvent) argument;
                return SessionDispatcher.flushAndClose(dispatcher, event);
            }
            case 1: {
                final DragState state = (DragState) target;
                ScrollHost host = (ScrollHost) argument;
                // Drag starts at zero, so a missing source or a missing last value counts as no
                // movement on that axis.
                float axisXDrag = 0.0f;
                float axisYDrag = 0.0f;
                AxisSource xSource = state.xSource;
                AxisSource ySource = state.ySource;
                Float lastX = state.lastX;
                Float lastY = state.lastY;
                // Drag is the getter's current value minus the value saved at the previous call: a
                // lastX of 10 and a current value of 14 give an axisXDrag of 4. On the first call
                // lastX is null, so nothing moves and only the baseline is saved below.
                if (xSource != null && lastX != null) {
                    axisXDrag = ((Number) xSource.getter.invoke()).floatValue() - lastX.floatValue();
                }
                if (ySource != null && lastY != null) {
                    axisYDrag = ((Number) ySource.getter.invoke()).floatValue() - lastY.floatValue();
                }
                // Only real movement on either axis refreshes the handles and restarts content.
                // When both drags are zero, the code skips straight to saving the new values.
                if (!(axisXDrag == 0.0f && axisYDrag == 0.0f)) {
                    int newAnchor = host.findPosition(state.position);
                    Slot anchorSlot = (Slot) host.getSlots().get(host.anchorKey);
                    if (anchorSlot != null) {
                        // An IllegalStateException from toInfo or update is swallowed, so one
                        // failing handle does not stop the other handle, the invalidate or the
                        // restart step.
                        try {
                            Handle startHandle = host.startHandle;
                            if (startHandle != null) {
                                startHandle.update(host.toInfo(anchorSlot));
                            }
                        } catch (IllegalStateException e) {
                        }
                    }
                    Slot focusSlot = (Slot) host.getSlots().get(host.focusKey);
                    if (focusSlot != null) {
                        try {
                            Handle endHandle = host.endHandle;
                            if (endHandle != null) {
                                endHandle.update(host.toInfo(focusSlot));
                            }
                        } catch (IllegalStateException e2) {
                        }
                    }
                    // The view is invalidated after both handle updates, so one redraw covers
                    // both.
                    host.view.invalidate();
                    Slot anchorTarget = (Slot) host.getSlots().get(newAnchor);
                    if (anchorTarget != null) {
                        Info info = anchorTarget.info;
                        if (info != null) {
                            ComposeRestart restart = info.restart;
                            if (restart != null) {
                                // Sources are recorded under newAnchor only when the slot there
                                // has info with a non-null restart. Otherwise the maps and
                                // onRestart are left untouched.
                                if (xSource != null) {
                                    host.startSlots.put(newAnchor, xSource);
                                }
                                if (ySource != null) {
                                    host.endSlots.put(newAnchor, ySource);
                                }
                                host.onRestart(restart);
                            }
                        }
                    }
                }
                // The current getter values are saved on every call, whether or not anything
                // moved, so the next call measures drag from here.
                if (xSource != null) {
                    state.lastX = (Float) xSource.getter.invoke();
                }
                if (ySource != null) {
                    state.lastY = (Float) ySource.getter.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ValueHolder holder = (ValueHolder) target;
                // Runs the argument now and stores its result rather than the BrushSpec itself,
                // unlike case 4, which stores the BrushSpec without running it.
                holder.value = ((BrushSpec) argument).invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                final Sink sink = (Sink) target;
                Object arg = argument;
                sink.accept(arg);
                return Unit.INSTANCE;
            }
            case 4: {
                ContentHolder holder = (ContentHolder) target;
                holder.content = (BrushSpec) argument;
                return Unit.INSTANCE;
            }
            case 5: {
                final Painter painter = (Painter) target;
                DrawScope drawScope = (DrawScope) argument;
                // Rebuilds the painter's result from the draw scope's current size and layout
                // direction each time this runs.
                painter.result = painter.factory.create(drawScope.sizeSource.getSize(), drawScope.getLayoutDirection(), drawScope);
                return Unit.INSTANCE;
            }
            case 6: {
                StateObserver observer = (StateObserver) target;
                ListenerHolder handle = (ListenerHolder) argument;
                Registry registry = observer.registry;
                // The removal and the emptiness check both run under the registry lock, so no
                // other thread can change the set between them. onEmpty fires only when this call
                // removed the handle and left the set empty. Removing a handle that is absent
                // returns false and does not fire it again.
                synchronized (registry.lock) {
                    if (((LinkedHashSet) registry.listeners).remove(handle) && ((LinkedHashSet) registry.listeners).isEmpty()) {
                        registry.onEmpty();
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ValueRecord latest = (ValueRecord) target;
                LazyValue src = (LazyValue) argument;
                // The lazy value is written only when the key or the extra differs, so an
                // unchanged record causes no state write.
                if (!ValueEquality.equal(latest.key, ((ValueRecord) src.getValue()).key) ||
                        !Objects2.same(latest.extra, ((ValueRecord) src.getValue()).extra)) {
                    src.setValue(latest);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                final ComposeTextItems items = (ComposeTextItems) target;
                Selection defaultValue = (Selection) argument;
                // A null items object skips all work, and the default selection is returned
                // unchanged.
                if (items != null) {
                    SnapshotStateList composeList = items.items;
                    Selection outcome = items.layoutResult;
                    // Every item gets the same holder in list order, so each one sees the current
                    // value left by the one before, and the holder's final value becomes the
                    // outcome. With an empty list, the stored layoutResult is kept as it was.
                    if (!composeList.isEmpty()) {
                        SelectionHolder holder = new SelectionHolder(outcome);
                        int size = composeList.size();
                        int idx = 0;
                        while (idx < size) {
                            ((CoroutineScopeMarker) composeList.get(idx)).invoke(holder);
                            idx++;
                        }
                        outcome = holder.current;
                    }
                    items.layoutResult = outcome;
                    // A null outcome falls back to the caller's default, but layoutResult still
                    // stores the null.
                    defaultValue = outcome != null ? outcome : defaultValue;
                }
                return defaultValue;
            }
            case 9: {
                CoroutineScope scope = (CoroutineScope) target;
                ItemRef ref = (ItemRef) argument;
                // The coroutine is only launched here, and TRUE is returned at once without
                // waiting for it.
                CoroutineLauncher.launch(scope, null, null, new PersistCoroutine(ref, null, 0), 3);
                return Boolean.TRUE;
            }
            case 10: {
                SheetState sheetState = (SheetState) target;
                CoroutineScope scope2 = (CoroutineScope) argument;
                // The sheet coroutine starts only when the check accepts PartiallyExpanded, and
                // TRUE is returned either way.
                boolean canExpand = ((Boolean) sheetState.check.invoke(SheetValue.PartiallyExpanded)).booleanValue();
                if (canExpand) {
                    CoroutineLauncher.launch(scope2, null, null, new VisibilityStateContinuation(sheetState, null, 5), 3);
                }
                return Boolean.TRUE;
            }
            case 11: {
                BrushSpec source = (BrushSpec) target;
                NodeCoordinator coordinator = (NodeCoordinator) argument;
                BoundsRect bounds = null;
                // Bounds from the source win. When the source is null or yields null, the
                // coordinator's position is used only if it is attached; otherwise null is
                // returned.
                if (source != null) {
                    bounds = (BoundsRect) source.invoke();
                }
                if (bounds != null) {
                    return bounds;
                }
                NodeCoordinator attached = coordinator.getInfo().attached ? coordinator : null;
                return attached != null ? Offset.of(0L, ChannelFactory.toPoint(attached.position)) : null;
            }
            case 12: {
                final ConfigHolder holder2 = (ConfigHolder) target;
                FontScaleProvider provider = (FontScaleProvider) argument;
                holder2.callback.invoke(provider);
                return Unit.INSTANCE;
            }
            case 13: {
                SessionInfo sessionInfo = (SessionInfo) target;
                UUID tag = (UUID) argument;
                DispatchSource dispatch = sessionInfo.source;
                // The reset action is posted to the dispatch source first, and only then are the
                // session's tag, source and scope passed to the tracker.
                dispatch.post(new ResetAction(28, sessionInfo, tag));
                SessionTracker.track(
                        sessionInfo.tag,
                        sessionInfo.source,
                        sessionInfo.scope);
                return Unit.INSTANCE;
            }
            case 14: {
                CoinsViewModel model = (CoinsViewModel) target;
                LazyValue trigger = (LazyValue) argument;
                boolean shouldReset = ((Boolean) trigger.getValue()).booleanValue();
                // The trigger acts as a one-shot flag: after the reset event is handled it is set
                // back to false, so running this again does nothing until something sets it to
                // true.
                if (shouldReset) {
                    model.handleEvent(ResetEvent.INSTANCE);
                    trigger.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            }
            case 15: {
                ProgressSource input = (ProgressSource) target;
                // A true flag forces a progress of 1.0. Otherwise the transformed source value is
                // clamped into 0..1, so a transformed 1.3 returns 1.0 and a transformed -0.2
                // returns 0.0.
                return ((Boolean) ((LazyValue) argument).getValue()).booleanValue() ?
                        1.0f :
                        MathUtils.clamp(FloatTransforms.DEFAULT.transform(((Number) input.source.getValue()).floatValue()), 0.0f, 1.0f);
            }
            case 16: {
                final CoroutineScopeMarker callback = (CoroutineScopeMarker) target;
                ValueWrapper arg2 = (ValueWrapper) argument;
                callback.invoke(arg2.value);
                return Unit.INSTANCE;
            }
            case 17: {
                final View view = (View) target;
                BrushSpec action2 = (BrushSpec) argument;
                // One haptic feedback constant is used on API 27 and above and another below it.
                // The action then runs at any API level.
                if (Build.VERSION.SDK_INT >= 27) {
                    view.performHapticFeedback(7);
                } else {
                    view.performHapticFeedback(6);
                }
                action2.invoke();
                return Unit.INSTANCE;
            }
            case 18: {
                RateBucket bucket = (RateBucket) target;
                Window window = (Window) argument;
                // The first entry's index, or 0 when there are no entries, is compared with
                // maxCount minus 3: with a maxCount of 10, an index of 7 or more counts, and a
                // maxCount of 0 or less never does. The result is true only when that holds and
                // the window is neither paused nor at its limit.
                Entry firstEntry = (Entry) ListUtils.first(bucket.getSnapshot().entries);
                int firstCount = firstEntry != null ? firstEntry.index : 0;
                int maxCount = bucket.getSnapshot().maxCount;
                boolean exceed = maxCount > 0 && firstCount >= maxCount - 3;
                boolean countGuard = !window.paused && window.count < window.limit;
                return exceed && countGuard;
            }
            case 19: {
                final LookupTask task = (LookupTask) target;
                Object objToFind = argument;
                Composer composer = task.composer;
                SlotTable table = composer.slotTable;
                // The reader is closed in the finally block, so it is released even when the scan
                // throws.
                SlotReader groupStart = table.openReader();
                IndexPair matched = null;
                try {
                    int limit = table.groupCount;
                    int pos = 0;
                    boolean found = false;
                    // Groups are scanned in order, and the loop stops at the first match. A
                    // group's node matches when it is the searched object itself or a KeyHolder
                    // whose key is that object, both compared by reference. If the node does not
                    // match, that group's slots are tested the same way.
                    while (pos < limit && !found) {
                        if (groupStart.isNodeAt(pos)) {
                            Object node = groupStart.nodeAt(pos);
                            boolean foundKey = (node == objToFind) || (node instanceof KeyHolder ? ((KeyHolder) node).key : null) == objToFind;
                            if (foundKey) {
                                IndexPair idxPair = new IndexPair(pos, null);
                                matched = idxPair;
                                found = true;
                            }
                        }
                        boolean groupFound = found;
                        if (!groupFound) {
                            // scan slots for this group
                            int start = ComposerHelpers.getNodeCount(pos, groupStart.groups);
                            // Groups take five ints each, and the fifth int of the following group
                            // marks where this group's slots end: for pos 2 that is groups[19].
                            // The last group uses slotsEnd instead.
                            int end = pos + 1 < groupStart.groupCount ? groupStart.groups[(pos + 1) * 5 + 4] : groupStart.slotsEnd;
                            int slotCount = end - start;
                            int sIdx = 0;
                            while (sIdx < slotCount) {
                                Object slotVal = groupStart.slotAt(pos, sIdx);
                                boolean slotMatches = (slotVal == objToFind) || (slotVal instanceof KeyHolder ? ((KeyHolder) slotVal).key : null) == objToFind;
                                if (slotMatches) {
                                    IndexPair idxPair = new IndexPair(pos, Integer.valueOf(sIdx));
                                    matched = idxPair;
                                    found = true;
                                    break;
                                }
                                sIdx++;
                            }
                        }
                        pos++;
                    }
                } finally {
                    groupStart.close();
                }
                IndexPair target2 = matched;
                List merged;
                // A match opens a second reader to collect entries for the matched group and
                // optional slot index, and those entries are appended after the composer's roots.
                // No match yields an empty list.
                if (target2 != null) {
                    int baseGroup = target2.group;
                    Integer slotIdx = target2.slot;
                    SlotReader reader2 = table.openReader();
                    ArrayList collected;
                    try {
                        collected = SlotUtils.collect(reader2, baseGroup, slotIdx);
                    } finally {
                        reader2.close();
                    }
                    ArrayList plusFinal = collected;
                    merged = ListUtils.plus((Iterable) composer.getRoots(), plusFinal);
                } else {
                    merged = EmptyList.INSTANCE;
                }
                return new ComposeResult(merged, composer.contextScope);
            }
            case 20: {
                ContextMenuAnchor anchor = (ContextMenuAnchor) target;
                BrushSpec providerFn = (BrushSpec) argument;
                // Asks the anchor for the position of the layout node the provider returns,
                // converts it to a long and wraps it in Millis.
                long relative = LongConversions.toLong(anchor.positionOf((LayoutNode2) providerFn.invoke()));
                return new Millis(relative);
            }
            case 21: {
                EventHolder source = (EventHolder) target;
                EventArg eventArg = (EventArg) argument;
                source.handler.invoke(eventArg);
                return Unit.INSTANCE;
            }
            case 22: {
                final DialogNavigator navigator = (DialogNavigator) target;
                BackStackEntry entryToRemove = (BackStackEntry) argument;
                navigator.popBackStack(entryToRemove, false);
                return Unit.INSTANCE;
            }
            case 23: {
                ResourceLoader loader = (ResourceLoader) target;
                String resKey = (String) argument;
                return ResourceLoader.load(loader, resKey);
            }
            case 24: {
                final ModRegistry registry = (ModRegistry) target;
                ModSubscriptionHolder object = (ModSubscriptionHolder) argument;
                registry.register(object);
                return Unit.INSTANCE;
            }
            case 25: {
                ValueHolder holder3 = (ValueHolder) target;
                ConfigFlow flowArg = (ConfigFlow) argument;
                // Cases 25 and 27 both convert a flow through Threads.convert with
                // Defaults.DEFAULT and store the result. They differ only in the flow type they
                // cast to.
                Object first = Threads.convert(flowArg, Defaults.DEFAULT);
                holder3.value = first;
                return Unit.INSTANCE;
            }
            case 26: {
                ValueHolder holder4 = (ValueHolder) target;
                ResultSource source2 = (ResultSource) argument;
                Object resultValue = source2.getResult();
                holder4.value = resultValue;
                return Unit.INSTANCE;
            }
            case 27: {
                ValueHolder holder5 = (ValueHolder) target;
                ValueFlow flowArg = (ValueFlow) argument;
                Object resultValue2 = Threads.convert(flowArg, Defaults.DEFAULT);
                holder5.value = resultValue2;
                return Unit.INSTANCE;
            }
            case 28: {
                final ModifierUpdater source = (ModifierUpdater) target;
                ModifierNode modifier = (ModifierNode) argument;
                source.apply(modifier);
                return Unit.INSTANCE;
            }
            default: {
                Http2Connection owner1 = (Http2Connection) target;
                Http2Stream http2Stream = (Http2Stream) argument;
                // If the listener throws an IOException, the failure is logged with the connection
                // name and the stream is closed with PROTOCOL_ERROR. An IOException from that
                // close is ignored, so this branch still ends normally.
                try {
                    if (false) {
                        throw (IOException) null;
                    }
                    owner1.listener.onStream(http2Stream);
                } catch (IOException e2) {
                    Platform platform = Platform.INSTANCE;
                    Platform platform22 = Platform.INSTANCE;
                    platform22.log("Http2Connection.Listener failure for " + owner1.name, 4, e2);
                    try {
                        if (false) {
                            throw (IOException) null;
                        }
                        http2Stream.close(ErrorCode.PROTOCOL_ERROR, e2);
                    } catch (IOException e3) {
                        // ignore
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
