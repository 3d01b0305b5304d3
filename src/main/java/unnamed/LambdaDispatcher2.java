/*
 * Packs many unrelated single-argument lambdas into one FlowCollector. The constructor stores one
 * captured object and a variant number, and invoke switches on the variant, casts the captured
 * object and the argument to what that case expects, and runs its body. The cases cover scroll
 * consumption, text selection, graphics-layer and shadow setup, snapshot read tracking, semantics
 * text, link styling, swipe anchors, drawable drawing and calls into ad mediation helpers. Any
 * variant not matched by a case runs the last branch. Because of the casts, each variant fixes the
 * type of its captured object and of its argument.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.yandex.mobile.ads.mediation.applovin.alg;
import com.yandex.mobile.ads.mediation.applovin.alh;
import com.yandex.mobile.ads.mediation.bigoads.baj;
import com.yandex.mobile.ads.mediation.bigoads.bak;

import java.util.List;

import sg.bigo.ads.api.BannerAd;
import sg.bigo.ads.api.NativeAd;

public final class LambdaDispatcher2 implements FlowCollector {

    // Selects which lambda body invoke runs.
    public final int variant;
    public final Object captured;

    /**
     * Fixes variant 16, where the captured value is another LambdaDispatcher2 that receives text
     * context menu data; the adapter argument is not stored.
     */
    public LambdaDispatcher2(LambdaDispatcher2 target, ScreenEventAdapter adapter) {
        this.variant = 16;
        this.captured = target;
    }

    @Override
    public final Object invoke(Object obj) {
        int variant = this.variant;
        // Only case 5 clears handled, and only cases 16 and 17 set resultValue.
        boolean handled = true;
        Object resultValue = null;
        Object captured = this.captured;
        switch (variant) {
            case 0:
                HandleHolder holder = (HandleHolder) captured;
                ScopeHandle handle = (ScopeHandle) obj;
                // Calling getClass on a value serves throughout as a null check that throws before
                // the value is used.
                handle.getClass();
                holder.handle = handle;
                return Unit.INSTANCE;
            case 1:
                CompletionAction completionAction = (CompletionAction) captured;
                // The completion cause is not inspected, so the action runs whether or not there
                // was a failure.
                Throwable cause = (Throwable) obj;
                completionAction.invoke();
                return Unit.INSTANCE;
            case 2:
                ObjectPredicate predicate = ((PredicateHolder) captured).predicate;
                // A holder without a predicate accepts every value.
                return Boolean.valueOf(predicate != null ? predicate.test(obj) : true);
            case 3:
                // Applies a float delta to an integer state, clamped to 0..maxValue, and carries
                // the fractional remainder in accumulated so that small deltas add up. Example:
                // value 10, accumulated 0, delta 0.4 and max 20 give a target of 10.4 and a
                // rounded step of 0, so value stays 10, accumulated becomes 0.4 and 0.4 is
                // returned. Example: value 10, accumulated 0.3, delta 2.5 and max 12 give a target
                // of 12.8, which clamps to 12, so value becomes 12 and 2 is returned.
                ScrollAccumulator scrollAccumulator = (ScrollAccumulator) captured;
                float delta = ((Float) obj).floatValue();
                IntStateHolder valueState = scrollAccumulator.value;
                float target = valueState.getIntValue() + delta + scrollAccumulator.accumulated;
                float clamped = MathUtils.coerceIn(target, 0.0f, scrollAccumulator.maxValue.getIntValue());
                boolean withinBounds = target == clamped;
                float consumed = clamped - valueState.getIntValue();
                int rounded = Math.round(consumed);
                valueState.setIntValue(valueState.getIntValue() + rounded);
                scrollAccumulator.accumulated = consumed - rounded;
                if (!withinBounds) {
                    delta = consumed;
                }
                return Float.valueOf(delta);
            case 4:
                Animation2 animation2 = (Animation2) captured;
                return new PackedOffset(animation2.computeOffset(animation2.anchor, ((PackedOffset) obj).packed, animation2.extent));
            case 5:
                SelectionManager selectionManager = (SelectionManager) captured;
                InputItem inputItem = (InputItem) obj;
                long position = inputItem.position;
                Document document = (Document) selectionManager.state;
                LayoutHandle layoutHandle;
                // Selection is updated only when the document is focused, has non-empty text and
                // has a layout whose coordinates are set; only then is the input consumed.
                if (document.isFocused() && document.getValue().annotated.text.length() != 0
                        && (layoutHandle = document.layoutResult) != null && layoutHandle.getCoordinates() != null) {
                    selectionManager.updateSelection(document.getValue(), position, false, SelectionAdjustment.DEFAULT);
                } else {
                    handled = false;
                }
                if (handled) {
                    inputItem.consume();
                }
                return Unit.INSTANCE;
            case 6:
                EdgeInsets edgeInsets = (EdgeInsets) captured;
                SemanticsHelpers.applyValue((PropertyReceiver) obj, edgeInsets.value);
                return Unit.INSTANCE;
            case 7:
                FloatProvider floatProvider = (FloatProvider) captured;
                ((List) obj).add((Float) floatProvider.invoke());
                return Boolean.TRUE;
            case 8:
                DeferredAction deferredAction = (DeferredAction) captured;
                obj.getClass();
                return deferredAction.invoke();
            case 9:
                ShadowSpec shadowSpec = (ShadowSpec) captured;
                LayerProperties layerProperties = (LayerProperties) obj;
                float elevation = shadowSpec.elevation;
                // The elevation is multiplied by the layer's density before it is set.
                layerProperties.setShadowElevation(layerProperties.density.getDensity() * elevation);
                layerProperties.setShape(shadowSpec.shape);
                layerProperties.setClip(shadowSpec.clip);
                layerProperties.setAmbientShadowColor(shadowSpec.ambientColor);
                layerProperties.setSpotShadowColor(shadowSpec.spotColor);
                return Unit.INSTANCE;
            case 10:
                LayerSpec layerSpec = (LayerSpec) captured;
                LayerProperties layer = (LayerProperties) obj;
                layer.setScaleX(layerSpec.scaleX);
                layer.setScaleY(layerSpec.scaleY);
                layer.setAlpha(layerSpec.alpha);
                // Translation is reset to zero and the render effect to null, whatever the spec
                // holds.
                layer.setTranslationX(0.0f);
                layer.setTranslationY(0.0f);
                layer.setShadowElevation(layerSpec.shadowElevation);
                layer.setRotationZ(layerSpec.rotationZ);
                float cameraDistance = layerSpec.cameraDistance;
                // Camera distance, blend mode and color filter are written straight to the fields,
                // so each one sets its own dirty bit, and only when the value changes; the color
                // filter is compared with ObjectEquality.areEqual.
                if (layer.cameraDistance != cameraDistance) {
                    layer.dirtyFlags |= 0x800;
                    layer.cameraDistance = cameraDistance;
                }
                layer.setTransformOrigin(layerSpec.transformOrigin);
                layer.setShape(layerSpec.shape);
                layer.setClip(layerSpec.clip);
                layer.setRenderEffect(null);
                layer.setAmbientShadowColor(layerSpec.ambientShadowColor);
                layer.setSpotShadowColor(layerSpec.spotShadowColor);
                int blendMode = layerSpec.blendMode;
                if (layer.blendMode != blendMode) {
                    layer.dirtyFlags |= 0x80000;
                    layer.blendMode = blendMode;
                }
                ColorFilterSpec colorFilter = layerSpec.colorFilter;
                if (!ObjectEquality.areEqual(layer.colorFilter, colorFilter)) {
                    layer.dirtyFlags |= 0x100000;
                    layer.colorFilter = colorFilter;
                }
                return Unit.INSTANCE;
            case 11:
                SnapshotFlowManager manager = (SnapshotFlowManager) captured;
                Subscription subscription = manager.subscription;
                subscription.getClass();
                if (!ObjectEquality.areEqual(manager.subscription, subscription)) {
                    ErrorReporter.fail("Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
                }
                // Avoids allocating a set in the single-object case: the first object goes into
                // workingSoleWatchedObject, a second one moves both into a new ObjectSet and
                // clears the sole slot, and later objects are added to that set. The else branch
                // reports a failure if both fields are set.
                ObjectSet watchSet = manager.workingWatchSet;
                Object soleWatched = manager.workingSoleWatchedObject;
                if (watchSet == null) {
                    if (soleWatched == null) {
                        manager.workingSoleWatchedObject = obj;
                    } else {
                        ObjectSet emptySet = EmptySets.EMPTY;
                        watchSet = new ObjectSet();
                        watchSet.add(soleWatched);
                        watchSet.add(obj);
                        manager.workingWatchSet = watchSet;
                        manager.workingSoleWatchedObject = null;
                    }
                } else {
                    if (soleWatched != null) {
                        ErrorReporter.fail("workingSoleWatchedObject must be null when workingWatchSet is non-null");
                    }
                    watchSet.add(obj);
                }
                return Unit.INSTANCE;
            case 12:
                SnapshotObserver observer = (SnapshotObserver) captured;
                // The read is recorded under observer.lock, and the current map and scope must be
                // non-null; the scope's ReadSet is created and registered in scopeToValues on the
                // first read, so later reads reuse it.
                synchronized (observer.lock) {
                    ObservedScopeMap observedMap = observer.currentMap;
                    observedMap.getClass();
                    Object scope = observedMap.currentScope;
                    scope.getClass();
                    int token = observedMap.currentToken;
                    ReadSet reads = observedMap.currentScopeReads;
                    if (reads == null) {
                        reads = new ReadSet();
                        observedMap.currentScopeReads = reads;
                        observedMap.scopeToValues.put(scope, reads);
                    }
                    observedMap.recordRead(obj, token, scope, reads);
                }
                return Unit.INSTANCE;
            case 13:
                SwipeSize swipeSize = (SwipeSize) captured;
                AnchorBuilder anchors = (AnchorBuilder) obj;
                // Width is the high 32 bits of packedSize read as an int, not as float bits;
                // Settled sits at 0, StartToEnd at +width and EndToStart at -width.
                float width = (int) (swipeSize.packedSize >> 32);
                anchors.at(SwipeValue.Settled, 0.0f);
                anchors.at(SwipeValue.StartToEnd, width);
                anchors.at(SwipeValue.EndToStart, -width);
                return Unit.INSTANCE;
            case 14:
                Drawable drawable = (Drawable) captured;
                DrawingScope drawingScope = (DrawingScope) obj;
                // The drawable's bounds are reset to the current size on every draw.
                CanvasHolder canvasHolder = drawingScope.getDrawContext().getCanvas();
                // The packed size holds width and height as float bits.
                drawable.setBounds(0, 0, (int) Float.intBitsToFloat((int) (drawingScope.getSize() >> 32)),
                        (int) Float.intBitsToFloat((int) (drawingScope.getSize() & 0xffffffffL)));
                drawable.draw(CanvasAdapters.toNativeCanvas(canvasHolder));
                return Unit.INSTANCE;
            case 15:
                ReceiverScope receiverScope = (ReceiverScope) captured;
                ((FlowCollector) obj).invoke(receiverScope);
                return Unit.INSTANCE;
            case 16:
                LambdaDispatcher2 dispatcher = (LambdaDispatcher2) captured;
                TraversableNode traversableNode = (TraversableNode) obj;
                // This key must only be attached to TextContextMenuDataNode instances: their data
                // goes to the dispatcher from the variant 16 constructor and the case returns
                // TRUE, while any other node is reported through
                // CoroutineErrors.throwIllegalState.
                if (traversableNode instanceof TextContextMenuDataNode) {
                    dispatcher.invoke(((TextContextMenuDataNode) traversableNode).data);
                    resultValue = Boolean.TRUE;
                } else {
                    CoroutineErrors.throwIllegalState("TextContextMenuDataNode.TraverseKey key must only be attached to instances of TextContextMenuDataNode.");
                }
                return resultValue;
            case 17:
                CharSequence charSequence = (CharSequence) captured;
                PropertyReceiver receiver = (PropertyReceiver) obj;
                // An AnnotatedText is used as it is, any other CharSequence is wrapped from its
                // string form, and the TEXT property gets a one-element list.
                if (charSequence instanceof AnnotatedText) {
                    resultValue = (AnnotatedText) charSequence;
                }
                if (resultValue == null) {
                    resultValue = new AnnotatedText(charSequence.toString());
                }
                PropertyReference[] properties = SemanticsHelpers.properties;
                receiver.set(PropertyKeys.TEXT, CollectionSizes.listOf(resultValue));
                return Unit.INSTANCE;
            case 18:
                ScrollBounds scrollBounds = (ScrollBounds) captured;
                float scrollDelta = ((Float) obj).floatValue();
                FloatStateHolder offsetState = scrollBounds.offset;
                // Keeps the offset within 0..maxOffset and returns the delta actually applied.
                // Example: offset 90, max 100 and delta 25 give 115, so the delta becomes 10 and
                // the offset 100; a delta of -95 from 90 becomes -90 and leaves the offset at 0.
                float newOffset = offsetState.getFloatValue() + scrollDelta;
                FloatStateHolder maxOffsetState = scrollBounds.maxOffset;
                if (newOffset > maxOffsetState.getFloatValue()) {
                    scrollDelta = maxOffsetState.getFloatValue() - offsetState.getFloatValue();
                } else if (newOffset < 0.0f) {
                    scrollDelta = -offsetState.getFloatValue();
                }
                offsetState.setFloatValue(offsetState.getFloatValue() + scrollDelta);
                return Float.valueOf(scrollDelta);
            case 19:
                LinkStyles linkStyles = (LinkStyles) captured;
                AnnotatedRange range = (AnnotatedRange) obj;
                RangeItem item = (RangeItem) range.item;
                // Links that already have styles pass through unchanged; a UrlLink or
                // ClickableLink without styles is copied with linkStyles attached, and the UrlLink
                // path returns at once.
                if (item instanceof UrlLink) {
                    UrlLink urlLink = (UrlLink) item;
                    if (urlLink.styles == null) {
                        return AnnotatedRange.copy(range, new UrlLink(urlLink.url, linkStyles), 0, 14);
                    }
                }
                if (item instanceof ClickableLink) {
                    ClickableLink clickableLink = (ClickableLink) item;
                    if (clickableLink.styles == null) {
                        range = AnnotatedRange.copy(range, new ClickableLink(clickableLink.tag, linkStyles), 0, 14);
                    }
                }
                return range;
            case 20:
                // The effect scope is not used; the captured object is wrapped in a DisposeAction.
                EffectOwner effectOwner = (EffectOwner) captured;
                EffectScope ownerScope = (EffectScope) obj;
                return new DisposeAction(effectOwner, 14);
            case 21:
                ExecutionState executionState = (ExecutionState) captured;
                EffectScope stateScope = (EffectScope) obj;
                return new DisposeAction(executionState, 15);
            case 22:
                // From variant 22 on, the captured object and the argument are passed to static
                // helpers of the ad mediation libraries, and their results are returned.
                return alh.a((alg) captured, (alg) obj);
            case 23:
                return com.quarilin.ads.mediation.appopenad.b.a((com.quarilin.ads.mediation.appopenad.b) captured,
                        (yads.ge3) obj);
            case 24:
                return com.yandex.mobile.ads.mediation.bigoads.b0.a((com.yandex.mobile.ads.mediation.bigoads.b0) captured,
                        (BannerAd) obj);
            case 25:
                return bak.a((baj) captured, (baj) obj);
            case 26:
                return yads.bl2.a((AdEventHandler) captured, (yads.al2) obj);
            case 27:
                return yads.bq.a((View) captured, ((Double) obj).doubleValue());
            case 28:
                return yads.bq.a((ViewGroup) captured, ((Boolean) obj).booleanValue());
            default:
                return com.yandex.mobile.ads.mediation.bigoads.c.a((com.yandex.mobile.ads.mediation.bigoads.c) captured,
                        (NativeAd) obj);
        }
    }

    /**
     * General constructor: the caller picks the variant and must pass a captured object of the
     * type that case casts to.
     */
    public LambdaDispatcher2(Object captured, int variant) {
        this.variant = variant;
        this.captured = captured;
    }
}
