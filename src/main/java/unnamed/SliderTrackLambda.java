/*
 * A drawing or event callback whose behaviour is set by the constructor used. Kind 0 draws a
 * rounded box and a check mark trimmed to a progress value. Kind 1 hands an input item to the
 * haptic feedback helper. Kind 2 turns a time into a FlowEmission that is dispatched and then
 * stored. The shared fields carry different objects per kind, so each branch casts them back.
 */
package unnamed;

import android.os.Vibrator;
import android.view.View;

public final class SliderTrackLambda implements CoroutineScopeMarker {
    public final int kind;
    public final float strokeWidth;
    /**
     * progressFrom holds a progress source in kind 0, a Vibrator in kind 1 and a ValueHolder in
     * kind 2. progressTo holds the morph source, the View and the emission target, in that order.
     */
    public final Object progressFrom;
    public final Object progressTo;
    public final Object colorStart;
    public final Object colorEnd;
    public final ValueProvider2 tintState;
    /**
     * drawHolder holds the TrimPathState in kind 0, a second LazyValue in kind 1 and the dispatch
     * callback in kind 2.
     */
    public final Object drawHolder;


    public SliderTrackLambda(float strokeWidth, ValueSource progressFrom, ValueSource progressTo, TrimPathState trimPathState, ValueProvider2 colorStart, ValueProvider2 colorEnd, ValueProvider2 tintState) {
        this.kind = 0;
        this.strokeWidth = strokeWidth;
        this.progressFrom = progressFrom;
        this.progressTo = progressTo;
        // The trim-path state goes into drawHolder, not a slot matching its parameter position.
        this.drawHolder = trimPathState;
        this.colorStart = colorStart;
        this.colorEnd = colorEnd;
        this.tintState = tintState;
    }

    public SliderTrackLambda(float strokeWidth, Vibrator vibrator, View view, DragSettings dragSettings, SnapCallback snapCallback, LazyValue lazyValue, LazyValue otherLazyValue) {
        this.kind = 1;
        this.strokeWidth = strokeWidth;
        this.progressFrom = vibrator;
        this.progressTo = view;
        this.colorStart = dragSettings;
        this.colorEnd = snapCallback;
        this.tintState = lazyValue;
        this.drawHolder = otherLazyValue;
    }

    public SliderTrackLambda(ValueHolder valueHolder, Object target, Source source, Mapper mapper, Bus bus, float strokeWidth, CoroutineScopeMarker callback) {
        this.kind = 2;
        this.progressFrom = valueHolder;
        this.progressTo = target;
        this.colorStart = source;
        this.colorEnd = mapper;
        this.tintState = bus;
        this.strokeWidth = strokeWidth;
        this.drawHolder = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Object progressTo = this.progressTo;
        q49 unit = q49.a;
        Object drawHolder = this.drawHolder;
        ValueProvider2 tintState = this.tintState;
        Object colorEnd = this.colorEnd;
        Object colorStart = this.colorStart;
        Object progressFrom = this.progressFrom;
        switch (kind) {
            case 0:
                ValueProvider2 progressState = (ValueProvider2) progressFrom;
                ValueProvider2 morphState = (ValueProvider2) progressTo;
                TrimPathState trimPathState = (TrimPathState) drawHolder;
                ValueProvider2 startColorState = (ValueProvider2) colorStart;
                ValueProvider2 endColorState = (ValueProvider2) colorEnd;
                DrawScope2 drawWithContent = (DrawScope2) obj;
                long startColor = ((ColorValue) startColorState.getValue()).value;
                long endColor = ((ColorValue) endColorState.getValue()).value;
                float cornerRadius = drawWithContent.toPx(2.0f);
                float width = this.strokeWidth;
                ed8 borderStroke = new ed8(0, 0, width, 0.0f, 30);
                float inset = borderStroke.a;
                float halfInset = inset / 2.0f;
                // boxSize is the float in the high 32 bits of the packed size. It fills both
                // halves of every size below, so the box is always square.
                float boxSize = Float.intBitsToFloat((int) (drawWithContent.getSize() >> 32));
                // Offsets, sizes and corner radii are packed as two equal floats in one long
                if (ColorValue.isSameColor(startColor, endColor)) {
                    // Equal colors need only one filled box, drawn from the origin at full size.
                    DrawScope2.drawRoundRect(drawWithContent, startColor, 0L, (((long) Float.floatToRawIntBits(boxSize)) << 32) | (Float.floatToRawIntBits(boxSize) & 4294967295L), (((long) Float.floatToRawIntBits(cornerRadius)) << 32) | (Float.floatToRawIntBits(cornerRadius) & 4294967295L), StrokeStyle.DEFAULT, 226);
                } else {
                    // The fill is inset on every side. With boxSize 48 and inset 4, it starts at
                    // 4, spans 40, and its radius drops by 4, clamped at 0.
                    DrawScope2.drawRoundRect(drawWithContent, startColor, (((long) Float.floatToRawIntBits(inset)) << 32) | (Float.floatToRawIntBits(inset) & 4294967295L), (((long) Float.floatToRawIntBits(boxSize - (inset * 2.0f))) << 32) | (Float.floatToRawIntBits(boxSize - (inset * 2.0f)) & 4294967295L), (((long) Float.floatToRawIntBits(Math.max(0.0f, cornerRadius - inset))) << 32) | (Float.floatToRawIntBits(Math.max(0.0f, cornerRadius - inset)) & 4294967295L), StrokeStyle.DEFAULT, 224);
                    // The outline sits half an inset in and is one inset smaller, so the same
                    // numbers give offset 2 and size 44, drawn with borderStroke.
                    DrawScope2.drawRoundRect(drawWithContent, endColor, (((long) Float.floatToRawIntBits(halfInset)) << 32) | (Float.floatToRawIntBits(halfInset) & 4294967295L), (((long) Float.floatToRawIntBits(boxSize - inset)) << 32) | (Float.floatToRawIntBits(boxSize - inset) & 4294967295L), (((long) Float.floatToRawIntBits(cornerRadius - halfInset)) << 32) | (Float.floatToRawIntBits(cornerRadius - halfInset) & 4294967295L), borderStroke, 224);
                }
                long tint = ((ColorValue) tintState.getValue()).value;
                float progress = ((Number) progressState.getValue()).floatValue();
                float morph = ((Number) morphState.getValue()).floatValue();
                ed8 checkStroke = new ed8(2, 0, width, 0.0f, 26);
                float checkSize = Float.intBitsToFloat((int) (drawWithContent.getSize() >> 32));
                // Each vertex fraction is remapped against morph, so the three-point check changes
                // shape as morph changes.
                float cornerX = LoggerUtils.remap(0.4f, 0.5f, morph);
                float cornerY = LoggerUtils.remap(0.7f, 0.5f, morph);
                float startY = LoggerUtils.remap(0.5f, 0.5f, morph);
                float endY = LoggerUtils.remap(0.3f, 0.5f, morph);
                // The path and segment objects are reused across draws, so both are reset before
                // new points or a new segment go in; without that, earlier strokes would remain.
                trimPathState.path.reset();
                PathHolder path = trimPathState.path;
                path.moveTo(0.2f * checkSize, startY * checkSize);
                path.lineTo(cornerX * checkSize, cornerY * checkSize);
                path.lineTo(0.8f * checkSize, checkSize * endY);
                PathMeasurer measurer = trimPathState.measurer;
                measurer.setPath(path);
                PathHolder segment = trimPathState.segment;
                segment.reset();
                // Only the first progress fraction of the path length is copied into segment, so
                // progress 0 draws nothing and 1 draws the whole check.
                measurer.getSegment(0.0f, measurer.contour.getLength() * progress, segment);
                DrawScope2.drawPath(drawWithContent, trimPathState.segment, tint, 0.0f, checkStroke, 52);
                return unit;
            case 1:
                // All captured values and the input item are forwarded unchanged to the haptic
                // helper.
                SwipeHapticsAction.applyHapticFeedback(this.strokeWidth, (Vibrator) progressFrom, (View) progressTo, (DragSettings) colorStart, (SnapCallback) colorEnd, (LazyValue) tintState, (LazyValue) drawHolder, (InputItem) obj);
                return unit;
            default:
                ValueHolder valueHolder = (ValueHolder) progressFrom;
                Source source = (Source) colorStart;
                Mapper mapper = (Mapper) colorEnd;
                Bus bus = (Bus) tintState;
                CoroutineScopeMarker callback = (CoroutineScopeMarker) drawHolder;
                // The argument must be a boxed Long, and its value is passed as both time
                // arguments of the emission.
                long time = ((Long) obj).longValue();
                FunctionPair key = source.getKey();
                Object value = source.getValue();
                ResultListener resultListener = new ResultListener(1, bus);
                Object target = this.progressTo;
                FlowEmission flowEmission = new FlowEmission(target, key, mapper, time, value, time, resultListener);
                AnimationUtils2.dispatch(flowEmission, time, this.strokeWidth, source, bus, callback);
                // The holder is updated only after dispatch returns, so code run during dispatch
                // still sees the previous value.
                valueHolder.value = flowEmission;
                return unit;
        }
    }
}
