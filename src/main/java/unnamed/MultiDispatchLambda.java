/*
 * Packs up to five captured objects and a kind code into one SingleArgFunction, so that many
 * different callbacks share a single class. On invoke, the kind selects a branch that casts the
 * slots back to the types it expects. Kinds 0 to 6 carry their own logic: filling a draw config,
 * attaching a view, double-tap zoom, install-error handling, fling tracking, page navigation and
 * cursor drawing. The rest forward the slots and the argument to a static function and return its
 * result. Callers must store objects in the slot order the chosen branch reads.
 */
package unnamed;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.applovin.sdk.AppLovinAdSize;
import com.quarilin.ads.mediation.banner.MediatedBannerAdapter;
import com.quarilin.ads.mediation.interstitial.MediatedInterstitialAdapter;
import com.yandex.mobile.ads.mediation.applovin.alj;
import com.yandex.mobile.ads.mediation.applovin.all;
import com.yandex.mobile.ads.mediation.applovin.alm;
import com.yandex.mobile.ads.mediation.applovin.aln;
import com.yandex.mobile.ads.mediation.applovin.alr;
import com.yandex.mobile.ads.mediation.mintegral.mih;
import com.yandex.mobile.ads.mediation.mintegral.mik;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import org.json.JSONObject;

import ru.valronor.feature.current_mod_page.domain.model.ModModel;

public final class MultiDispatchLambda implements SingleArgFunction {
    public final int kind;
    /**
     * Captured values whose type and meaning depend entirely on kind; a wrong type in a slot
     * surfaces only as a ClassCastException inside invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Fixes kind 23 and stores the callback in fifth rather than second; case 23 reads the slots
     * in this same shuffled order to rebuild its argument list.
     */
    public MultiDispatchLambda(List list, SingleArgFunction callback, yads.qy1 context, yads.t61 controller, yads.dt data) {
        this.kind = 23;
        this.first = list;
        this.fifth = callback;
        this.second = context;
        this.third = controller;
        this.fourth = data;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        // Stays null and serves as the renderGroup fallback in case 0 when no layout node is
        // attached.
        RenderGroup renderGroup = null;
        UnitValue unit = UnitValue.INSTANCE;
        switch (i) {
            case 0:
                TextValue textValue = (TextValue) this.first;
                NodeRef nodeRef = (NodeRef) this.second;
                TextStyleSpec styleSpec = (TextStyleSpec) this.third;
                DecorationSpec decorationSpec = (DecorationSpec) this.fourth;
                SingleArgFunction onChange = (SingleArgFunction) this.fifth;
                DrawConfig drawConfig = (DrawConfig) obj;
                // The node may be null; the three node-derived fields are then cleared to null
                // instead of keeping earlier values.
                LayoutElement layoutElement = nodeRef.node;
                drawConfig.textValue = textValue;
                drawConfig.style = styleSpec;
                drawConfig.decoration = decorationSpec;
                drawConfig.onChange = onChange;
                drawConfig.primary = layoutElement != null ? layoutElement.primary : null;
                drawConfig.secondary = layoutElement != null ? layoutElement.secondary : null;
                drawConfig.renderGroup = layoutElement != null ? (RenderGroup) ModelUtils.lookup(layoutElement, Keys.renderGroup) : renderGroup;
                return unit;
            case 1:
                ScrollView2 scrollView2 = (ScrollView2) this.first;
                Alignment2 alignment2 = (Alignment2) this.second;
                Callbacks handler = (Callbacks) this.third;
                String token = (String) this.fourth;
                ContentRepeater repeater = (ContentRepeater) this.fifth;
                Event event = (Event) obj;
                // The view is attached to its container with the stored layout params before its
                // content is set; the Event argument is only cast, not otherwise used.
                scrollView2.container.addView(scrollView2, scrollView2.layoutParams);
                scrollView2.setContent(alignment2, handler, token, repeater);
                return new DetachAction(scrollView2, 1);
            case 2:
                Function2 function2 = (Function2) this.first;
                MarkerInterface markerInterface = (MarkerInterface) this.second;
                ZoomState zoomState = (ZoomState) this.third;
                ValueSource offsetSource = (ValueProvider2) this.fourth;
                ValueSource limitSource = (ValueProvider2) this.fifth;
                PointOffset tap = (PointOffset) obj;
                Analytics.logEvent("gallery_zoom", new NamedIcon("kind", "double_tap"));
                // Any scale above 1 resets to 1 with a zero offset, so repeated double taps switch
                // between 1 and 2.5.
                if (zoomState.scale() > 1.0f) {
                    function2.invoke(1.0f, new PointOffset(0L));
                } else {
                    // Offsets are packed with the float bits of x in the high 32 bits and of y in
                    // the low 32 bits; the rounded container size is repacked in that layout so it
                    // can be added to the tap point and the current offset.
                    long tapPosition = tap.packed;
                    long containerSize = ChannelFactory.roundSize(((PointerHandler) markerInterface).size);
                    long shifted = PointOffset.add(PointOffset.add(tapPosition,
                            (long) Float.floatToRawIntBits((int) (containerSize >> 32)) << 32
                            | Float.floatToRawIntBits((int) (containerSize & 0xffffffffL)) & 0xffffffffL),
                            ((PointOffset) offsetSource.getValue()).packed);
                    // XOR with 0x8000000080000000 flips the sign bit of both packed floats, so
                    // (3.0, -2.0) becomes (-3.0, 2.0); the negated point is then scaled by 2.5 and
                    // clamped against the container size and the limit at the new scale.
                    long target = ZoomMath.clampOffset(PointOffset.multiply(2.5f, PointOffset.divide(zoomState.scale(), shifted) ^ 0x8000000080000000L), 2.5f, ((PointerHandler) markerInterface).size,
                            (Float) limitSource.getValue());
                    function2.invoke(2.5f, new PointOffset(target));
                }
                return unit;
            case 3:
                ResourceHolder resourceHolder = (ResourceHolder) this.first;
                ValueHolder valueHolder = (ValueHolder) this.second;
                ModModel modModel = (ModModel) this.third;
                InstallMethod installMethod = (InstallMethod) this.fourth;
                String str = (String) this.fifth;
                Throwable it = (Throwable) obj;
                // Value 2 is the platform's SCREEN_ORIENTATION_USER, requested before the error
                // handling starts.
                resourceHolder.activity.setRequestedOrientation(2);
                TaskScope scope = resourceHolder.scope;
                DispatcherRef defaultDispatcher = DispatcherHolder.defaultDispatcher;
                // The rest of the handling runs in InstallErrorTask on the main dispatcher within
                // the holder's scope, given the throwable, the mod, the install method and the
                // string.
                CoroutineDelays.launch(scope, MainDispatchers.main, null, new InstallErrorTask(valueHolder, resourceHolder, it, modModel, installMethod, str, null, 0), 2);
                return unit;
            case 4:
                FlingController flingController = (FlingController) this.first;
                ValueHolder valueHolder2 = (ValueHolder) this.second;
                FrameClock measureScope = (FrameClock) this.third;
                FlingDecayer decayAnimation = (FlingDecayer) this.fourth;
                FlagHolder exceedDecay = (FlagHolder) this.fifth;
                float floatValue = (Float) obj;
                // When no target bounds are found, nothing is updated and the branch returns
                // false.
                TargetBounds findTargetBounds = FlingController.findTargetBounds(flingController.targets);
                if (findTargetBounds != null) {
                    DataHolder dataHolder = flingController.tracker;
                    long finalValue = findTargetBounds.time;
                    long finalValue2 = findTargetBounds.position;
                    ((AxisTracker) dataHolder.xTracker).addPosition(Float.intBitsToFloat((int) (finalValue2 >> 32)), finalValue);
                    ((AxisTracker) dataHolder.yTracker).addPosition(Float.intBitsToFloat((int) (finalValue2 & 4294967295L)), finalValue);
                    // The accumulated range grows by merging each new bounds into the held value.
                    TargetBounds newRange = ((TargetBounds) valueHolder2.value).merge(findTargetBounds);
                    valueHolder2.value = newRange;
                    // The clamped decay projection of the merged position is stored in
                    // measureScope; exceedDecay becomes true only when it differs non-negligibly
                    // from the incoming value.
                    exceedDecay.flag = !AppUtils3.isNegligible((measureScope.value = decayAnimation.clamp(decayAnimation.project(newRange.position))) - floatValue);
                }
                return findTargetBounds != null;
            case 5:
                FlagHolder logged = (FlagHolder) this.first;
                ArrayList pages = (ArrayList) this.second;
                AppConfig currentPage = (AppConfig) this.third;
                PageNavigator navigator = (PageNavigator) this.fourth;
                Bundle boundedLaunch = (Bundle) this.fifth;
                PageEntry entry = (PageEntry) obj;
                // The flag is set before the lookup, so it is true even when the entry is not in
                // pages.
                logged.flag = true;
                int indexOf = pages.indexOf(entry);
                List subList;
                // Sends pages from the stored index through the entry and moves the index past it:
                // with index 0 and the entry at 2, pages 0 to 2 are sent and the index becomes 3.
                // The index must not exceed indexOf + 1, or subList throws. The sublist is a view
                // backed by pages. An unknown entry sends an empty list and leaves the index
                // unchanged.
                if (indexOf != -1) {
                    int start = currentPage.index;
                    int end = indexOf + 1;
                    subList = pages.subList(start, end);
                    currentPage.index = end;
                } else {
                    subList = EmptyListHolder.instance;
                }
                navigator.navigate(entry.destination, boundedLaunch, entry, subList);
                return unit;
            case 6:
                CursorAnimation cursorAnimation = (CursorAnimation) this.second;
                OffsetMapper offsetMapper = (OffsetMapper) this.third;
                TextValue cursorText = (TextValue) this.first;
                LayoutResultHolder layoutHolder = (LayoutResultHolder) this.fourth;
                BrushSpec brush = (BrushSpec) this.fifth;
                ContentDrawContext onDrawWithContent = (ContentDrawContext) obj;
                // Content is drawn first so the cursor lands on top of it; a fully transparent
                // cursor then draws nothing more.
                onDrawWithContent.drawContent();
                DrawState drawState = onDrawWithContent.drawState;
                float alpha = cursorAnimation.alpha.currentValue();
                if (alpha != 0.0f) {
                    long selection = cursorText.selection;
                    int defaultValue = TextRanges.defaultValue;
                    // The high 32 bits of the packed selection hold its start, which is mapped
                    // into transformed-text offsets.
                    int offset = offsetMapper.toTransformed((int) (selection >> 32));
                    LayoutResult layoutResult = layoutHolder.layoutResult();
                    RectBounds c;
                    // Without a layout result a zero rect is used, so the line has no height.
                    if (layoutResult != null) {
                        c = layoutResult.paragraphs.cursorRect(offset);
                    } else {
                        c = new RectBounds(0.0f, 0.0f, 0.0f, 0.0f);
                    }
                    // Stroke width is 2 converted to pixels and floored, but at least 1; for
                    // example 2.625 px becomes 2.
                    float floor2 = (float) Math.floor(onDrawWithContent.toPx(2.0f));
                    if (floor2 < 1.0f) {
                        floor2 = 1.0f;
                    }
                    float f = c.left;
                    float f2 = floor2 / 2;
                    float f3 = f + f2;
                    // Keeps the center x half a stroke inside both edges; the upper clamp runs
                    // first, so on an area narrower than the stroke the lower bound wins.
                    float intBitsToFloat = Float.intBitsToFloat((int) (drawState.size() >> 32)) - f2;
                    if (f3 > intBitsToFloat) {
                        f3 = intBitsToFloat;
                    }
                    if (f3 < f2) {
                        f3 = f2;
                    }
                    // odd stroke widths are centered on a half pixel
                    float floor3 = ((int) floor2) % 2 == 1 ? ((float) Math.floor(f3)) + 0.5f : (float) Math.rint(f3);
                    float top = c.top;
                    // Both endpoints share that x and run from the rect's top to its bottom,
                    // drawing a vertical line.
                    long lineStart = ((long) Float.floatToRawIntBits(floor3) << 32) | (Float.floatToRawIntBits(top) & 4294967295L);
                    float bottom = c.bottom;
                    long lineEnd = ((long) Float.floatToRawIntBits(floor3) << 32) | (Float.floatToRawIntBits(bottom) & 4294967295L);
                    DrawCanvas canvas = drawState.context.canvas;
                    PaintWrapper paintWrapper = drawState.strokePaint;
                    // The stroke paint is created once and kept in drawState for reuse on later
                    // frames.
                    if (paintWrapper == null) {
                        paintWrapper = Paints.create();
                        paintWrapper.setStyle(1);
                        drawState.strokePaint = paintWrapper;
                    }
                    Paint paint = (Paint) paintWrapper.nativePaint;
                    // A brush applies alpha itself; without one, alpha is written only when it
                    // differs from the paint's current alpha.
                    if (brush != null) {
                        brush.applyTo(alpha, drawState.size(), paintWrapper);
                    } else if (paint.getAlpha() / 255.0f != alpha) {
                        paintWrapper.setAlpha(alpha);
                    }
                    // Each property below is written only when it differs from the required value,
                    // so an already configured paint is left as is.
                    if (!Equality.areEqual((ColorFilterRef) paintWrapper.colorFilter, null)) {
                        paintWrapper.setColorFilter(null);
                    }
                    if (paintWrapper.mode != 3) {
                        paintWrapper.setMode(3);
                    }
                    if (paint.getStrokeWidth() != floor2) {
                        paintWrapper.setStrokeWidth(floor2);
                    }
                    if (paint.getStrokeMiter() != 4.0f) {
                        paint.setStrokeMiter(4.0f);
                    }
                    if (paintWrapper.getStrokeCap() != 0) {
                        paintWrapper.setStrokeCap(0);
                    }
                    if (paintWrapper.getStrokeJoin() != 0) {
                        paintWrapper.setStrokeJoin(0);
                    }
                    if (!paint.isFilterBitmap()) {
                        paintWrapper.setFilterQuality(1);
                    }
                    canvas.drawLine(lineStart, lineEnd, paintWrapper);
                }
                return unit;
            case 7:
                // From here on each kind forwards all five slots plus the argument to a static
                // function and returns its result; the casts fix which slot must hold which type.
                return all.a((all) this.first, (MediatedInterstitialAdapter.MediatedInterstitialAdapterListener) this.second, (alj) this.third, (Context) this.fourth, (alr) this.fifth, (com.yandex.mobile.ads.mediation.applovin.j) obj);
            case 8:
                return alm.a((Context) this.first, (AppLovinAdSize) this.second, (alm) this.third, (MediatedBannerAdapter.MediatedBannerAdapterListener) this.fourth, (aln) this.fifth, (com.yandex.mobile.ads.mediation.applovin.j) obj);
            case 9:
                return com.quarilin.ads.mediation.banner.c.a((yads.gn) this.first, (yads.w7) this.second, (com.quarilin.ads.mediation.banner.c) this.third, (yads.ma3) this.fourth, (yads.l23) this.fifth, (yads.ge3) obj);
            case 10:
                return yads.d75.a((ValueHolder) this.first, (yads.xo0) this.second, (String) this.third, (yads.d75) this.fourth, (yads.dt) this.fifth, obj);
            case 11:
                return yads.g05.a((TextView) this.first, (yads.my1) this.second, (yads.my1) this.third, (yads.my1) this.fourth, (yads.qy1) this.fifth, (JSONObject) obj);
            case 12:
                return yads.h51.a((yads.h51) this.first, (yads.u51) this.second, (yads.dt) this.third, (yads.b51) this.fourth, (yads.ou1) this.fifth, (Uri) obj);
            case 13:
                return yads.h51.a((yads.u51) this.first, (yads.h51) this.second, (yads.dt) this.third, (yads.b51) this.fourth, (yads.qy1) this.fifth, (yads.ii2) obj);
            case 14:
                return yads.hw0.a((yads.hw0) this.first, (View) this.second, (yads.dt) this.third, (Drawable) this.fourth, (List) this.fifth, obj);
            case 15:
                return mih.a((mik) this.first, (Context) this.second, (String) this.third, (String) this.fourth, (Boolean) this.fifth, (SingleArgFunction) obj);
            case 16:
                return yads.p41.a((yads.p41) this.first, (yads.s41) this.second, (yads.qy1) this.third, (yads.my1) this.fourth, (yads.my1) this.fifth, obj);
            case 17:
                return yads.qw0.a((yads.qw0) this.first, (View) this.second, (yads.xo0) this.third, (yads.kw0) this.fourth, (yads.qy1) this.fifth, (yads.rp1) obj);
            case 18:
                return yads.sj1.a((yads.sj1) this.first, (yads.yj1) this.second, (yads.qy1) this.third, (yads.kj1) this.fourth, (yads.dt) this.fifth, obj);
            case 19:
                return yads.sk1.a((yads.sk1) this.first, (yads.y91) this.second, (yads.ca1) this.third, (yads.qy1) this.fourth, (yads.xo0) this.fifth, obj);
            case 20:
                return yads.sk1.a((yads.sk1) this.first, (yads.y91) this.second, (yads.he1) this.third, (DisplayMetrics) this.fourth, (yads.qy1) this.fifth, (List) obj);
            case 21:
                return yads.t61.a((yads.t61) this.first, (yads.a81) this.second, (yads.my1) this.third, (yads.qy1) this.fourth, (yads.my1) this.fifth, obj);
            case 22:
                // Kind 22 and the default unbox the argument as an Integer, so a null argument
                // throws NullPointerException.
                return yads.t61.a((yads.t61) this.first, (ArrayList) this.second, (yads.a81) this.third, (yads.xo0) this.fourth, (yads.qy1) this.fifth, ((Integer) obj).intValue());
            case 23:
                // Passes the fifth slot second, undoing the order used by the kind-23 constructor.
                return yads.t61.a((List) this.first, (SingleArgFunction) this.fifth, (yads.qy1) this.second, (yads.t61) this.third, (yads.dt) this.fourth, obj);
            case 24:
                return yads.t61.a((yads.o61) this.first, (yads.qy1) this.second, (yads.a81) this.third, (yads.t61) this.fourth, (yads.dt) this.fifth, obj);
            default:
                // Every kind outside 0 to 24 lands here.
                return yads.t61.a((yads.t61) this.first, (yads.a81) this.second, (yads.dt) this.third, (yads.o61) this.fourth, (yads.o61) this.fifth, ((Integer) obj).intValue());
        }
    }

    /**
     * General constructor for kinds without a dedicated one; the kind is stored with no range
     * check.
     */
    public MultiDispatchLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, int i) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.fourth = obj4;
        this.fifth = obj5;
    }

    /**
     * Fixes kind 6, putting the text value in first and the animation and mapper in second and
     * third, as case 6 reads them.
     */
    public MultiDispatchLambda(CursorAnimation cursorAnimation, OffsetMapper offsetMapper, TextValue textValue, LayoutResultHolder layoutHolder, BrushSpec brush) {
        this.kind = 6;
        this.second = cursorAnimation;
        this.third = offsetMapper;
        this.first = textValue;
        this.fourth = layoutHolder;
        this.fifth = brush;
    }
}
