/*
 * Holds the result of measuring a scrollable list: its placeables, paddings, viewport bounds and
 * scroll state, wrapped around a delegate MeasureOutcome. Size, alignment lines, parent data,
 * rulers and placement are all forwarded to that delegate. copyWithScrollDelta returns null when a
 * scroll delta cannot be applied to the measured items. Otherwise it shifts every item in the
 * three placeable lists in place and returns a new instance that shares the same lists, with an
 * updated scroll fraction and count. The shift changes the shared MeasuredListItem objects, so the
 * original instance sees the moved offsets too.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public final class MeasuredItem implements MeasureOutcome {

    public final List placeables;
    public final int startPadding;
    public final int endPadding;
    public final int index;
    public final AxisOrientation orientation;
    public final int viewportStart;
    public final int viewportEnd;
    public final int spacing;
    public final MeasuredListItem firstPlaceable;
    public final MeasuredListItem lastPlaceable;
    public final float scrollFraction;
    public final int itemCount;
    public final boolean overscrollAllowed;
    public final MeasureAlignment alignment;
    public final MeasureOutcome delegate;
    public final boolean pinned;
    public final List leadingPlaceables;
    public final List trailingPlaceables;
    public final AnimationHost animationSpec;
    public final LayoutDensity layoutScope;
    public final long layoutKey;

    @Override
    public final Function2 getPlacementBlock() {
        return this.delegate.getPlacementBlock();
    }

    @Override
    public final Map getAlignmentLines() {
        return this.delegate.getAlignmentLines();
    }

    @Override
    public final LayoutHook getParentData() {
        return this.delegate.getParentData();
    }

    @Override
    public final void placeChildren() {
        this.delegate.placeChildren();
    }

    @Override
    public final LayoutHook getRulers() {
        return this.delegate.getRulers();
    }

    /**
     * A non-null result needs all of the following: not pinned; placeables non-empty; first and
     * last placeable non-null; itemCount minus the delta within [0, startPadding + endPadding);
     * the adjusted fraction strictly between -0.5 and 0.5; and the delta fitting inside the
     * viewport margins for its direction.
     */
    public final MeasuredItem copyWithScrollDelta(int scrollDelta) {
        List placeables;
        boolean z;
        float currentItemScrollFraction;
        MeasuredItem measuredItem;
        // This padding sum is both the upper bound for the new count and the divisor for the
        // fraction.
        int currentItemNormalizedOffset = this.startPadding + this.endPadding;

        if (this.pinned || this.placeables.isEmpty() || this.firstPlaceable == null) {
            return null;
        }

        // Example: itemCount 10, delta 4 and paddings 6 + 6 = 12 give i = 6, inside [0, 12). The
        // fraction delta is 4 / 12 ≈ 0.333, so a scrollFraction of 0.2 becomes about -0.133, which
        // passes the ±0.5 check.
        int i = this.itemCount - scrollDelta;

        if (i < 0 || i >= currentItemNormalizedOffset) {
            return null;
        }

        if (currentItemNormalizedOffset != 0) {
            currentItemScrollFraction = (float) scrollDelta / currentItemNormalizedOffset;
        } else {
            currentItemScrollFraction = 0.0f;
        }

        float itemScrollFraction = (this.scrollFraction - currentItemScrollFraction);

        if (this.lastPlaceable == null || itemScrollFraction >= 0.5f || itemScrollFraction <= -0.5f) {
            return null;
        }

        placeables = this.placeables;
        MeasuredListItem firstPlaceable = (MeasuredListItem) ListUtils.first(placeables);
        MeasuredListItem lastPlaceable = (MeasuredListItem) ListUtils.last(placeables);

        // For a negative delta, each end's offset plus the padding sum, minus viewportStart or
        // viewportEnd respectively, must exceed -delta. For a positive delta, viewportStart minus
        // the first offset and viewportEnd minus the last offset must exceed delta. Example: delta
        // -3, first offset 0, sum 12 and viewportStart 5 give 7; last offset 40 and viewportEnd 45
        // also give 7; min 7 > 3 passes.
        if (scrollDelta < 0) {
            z = Math.min(
                    (firstPlaceable.mainAxisOffset + currentItemNormalizedOffset) - this.viewportStart,
                    (lastPlaceable.mainAxisOffset + currentItemNormalizedOffset) - this.viewportEnd
            ) > (-scrollDelta);
        } else {
            z = Math.min(
                    -firstPlaceable.mainAxisOffset + this.viewportStart,
                    -lastPlaceable.mainAxisOffset + this.viewportEnd
            ) > scrollDelta;
        }

        if (!z) {
            return null;
        }

        // Items are moved only after every check has passed, so a rejected delta leaves all three
        // lists untouched.
        int size = placeables.size();
        for (int k = 0; k < size; k++) {
            ((MeasuredListItem) placeables.get(k)).applyScrollDelta(scrollDelta);
        }
        List list = this.leadingPlaceables;
        int size3 = list.size();
        for (int k = 0; k < size3; k++) {
            ((MeasuredListItem) list.get(k)).applyScrollDelta(scrollDelta);
        }
        List list2 = this.trailingPlaceables;
        int size4 = list2.size();
        for (int k = 0; k < size4; k++) {
            ((MeasuredListItem) list2.get(k)).applyScrollDelta(scrollDelta);
        }

        // The new instance reuses all lists and the delegate. overscrollAllowed becomes true after
        // any positive delta and then stays true in later copies.
        measuredItem = new MeasuredItem(
                this.placeables,
                this.startPadding,
                this.endPadding,
                this.index,
                this.orientation,
                this.viewportStart,
                this.viewportEnd,
                this.spacing,
                this.firstPlaceable,
                this.lastPlaceable,
                itemScrollFraction,
                i,
                (this.overscrollAllowed || scrollDelta > 0),
                this.alignment,
                this.delegate,
                this.pinned,
                this.leadingPlaceables,
                this.trailingPlaceables,
                this.animationSpec,
                this.layoutScope,
                this.layoutKey
        );

        return measuredItem;
    }

    /**
     * Packs width into the high 32 bits and height into the low 32; the mask keeps a negative
     * height's sign bits out of the width half. Width 100 and height 50 give (100 << 32) | 50.
     */
    public final long packedSize() {
        return (((long) this.delegate.getWidth()) << 32) | (this.delegate.getHeight() & 4294967295L);
    }

    @Override
    public final int getHeight() {
        return this.delegate.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.delegate.getWidth();
    }

    /**
     * Builds a result with no first or last placeable, fraction 0, count 0, not pinned;
     * copyWithScrollDelta returns null for it because firstPlaceable is null.
     */
    public MeasuredItem(int startPadding, int endPadding, int index, AxisOrientation orientation, int viewportStart, int viewportEnd, int spacing, MeasureAlignment alignment, MeasureOutcome delegate, AnimationHost animationSpec, LayoutDensity layoutScope, long layoutKey) {
        this(EmptyItems.instance, startPadding, endPadding, index, orientation, viewportStart, viewportEnd, spacing, null, null, 0.0f, 0, false, alignment, delegate, false, EmptyItems.instance, EmptyItems.instance, animationSpec, layoutScope, layoutKey);
    }

    public MeasuredItem(List placeables, int startPadding, int endPadding, int index, AxisOrientation orientation, int viewportStart, int viewportEnd, int spacing, MeasuredListItem firstPlaceable, MeasuredListItem lastPlaceable, float scrollFraction, int itemCount, boolean overscrollAllowed, MeasureAlignment alignment, MeasureOutcome delegate, boolean pinned, List leadingPlaceables, List trailingPlaceables, AnimationHost animationSpec, LayoutDensity layoutScope, long layoutKey) {
        this.placeables = placeables;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.index = index;
        this.orientation = orientation;
        this.viewportStart = viewportStart;
        this.viewportEnd = viewportEnd;
        this.spacing = spacing;
        this.firstPlaceable = firstPlaceable;
        this.lastPlaceable = lastPlaceable;
        this.scrollFraction = scrollFraction;
        this.itemCount = itemCount;
        this.overscrollAllowed = overscrollAllowed;
        this.alignment = alignment;
        this.delegate = delegate;
        this.pinned = pinned;
        this.leadingPlaceables = leadingPlaceables;
        this.trailingPlaceables = trailingPlaceables;
        this.animationSpec = animationSpec;
        this.layoutScope = layoutScope;
        this.layoutKey = layoutKey;
    }
}
