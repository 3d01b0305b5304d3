/*
 * Holds the anchor that a layout pass starts from. The anchor is a position plus a pixel
 * coordinate along the axis of the orientation helper, along with whether filling runs from the
 * end and whether the anchor is set. reset returns it to its unset state. orientation must be
 * assigned before assignCoordinate or assignFromView is called, because both read it with no null
 * check. assignFromView takes the coordinate from a child's decorated bounds and corrects it when
 * the total space has shrunk since the previous layout.
 */
package unnamed;

import android.view.View;

/**
 * Contains all anchor info about the anchor layout coordinate and which position we should stick
 * to.
 */
public final class AnchorInfo {
    public OrientationHelper orientation;
    /**
     * After reset this is -1, which means no position is held.
     */
    public int position;
    /**
     * After reset this is Integer.MIN_VALUE, which means no coordinate has been assigned.
     */
    public int coordinate;
    public boolean layoutFromEnd;
    public boolean valid;

    /**
     * Calls reset, so a new instance starts unset with orientation still null.
     */
    public AnchorInfo() {
        reset();
    }

    /**
     * Assigns the anchor coordinate to the end after padding when laying out from the end, else to
     * the start after padding.
     */
    public final void assignCoordinate() {
        if (layoutFromEnd) {
            coordinate = this.orientation.getEndAfterPadding();
        } else {
            coordinate = this.orientation.getStartAfterPadding();
        }
    }

    /**
     * Anchors to the given child view; when the total space shrank, the coordinate is adjusted so
     * that the child stays visible.
     */
    public final void assignFromView(int index, View childView) {
        // A lastTotalSpace of Integer.MIN_VALUE is treated as no previous layout, so diff is 0 and
        // the child's current bounds are used unchanged.
        final int lastTotalSpace = orientation.lastTotalSpace;
        final int diff;
        if (Integer.MIN_VALUE == lastTotalSpace) {
            diff = 0;
        } else {
            diff = orientation.getTotalSpace() - orientation.lastTotalSpace;
        }
        // A non-negative diff means the space did not shrink. From the end, the child's decorated
        // end shifted by the growth is used. For example, space growing from 900 to 1000 with the
        // child ending at 400 gives 500. From the start, the child's decorated start is used as
        // is.
        if (diff >= 0) {
            if (layoutFromEnd) {
                int childEnd = orientation.getDecoratedEnd(childView);
                coordinate = (Integer.MIN_VALUE != orientation.lastTotalSpace
                        ? orientation.getTotalSpace() - orientation.lastTotalSpace : 0) + childEnd;
            } else {
                coordinate = orientation.getDecoratedStart(childView);
            }
            this.position = index;
            return;
        }
        // A negative diff means the space shrank, so the coordinate is recomputed from the child's
        // gap to the padding edge.
        this.position = index;
        if (layoutFromEnd) {
            // originalCoord is the child's gap to the end edge measured against the old space. For
            // example, with endAfterPadding 1000, diff -100 and child end 850, the gap is 250 and
            // the coordinate is 750.
            int originalCoord = orientation.getEndAfterPadding() - diff - orientation.getDecoratedEnd(childView);
            coordinate = orientation.getEndAfterPadding() - originalCoord;
            if (originalCoord > 0) {
                int estimatedStart = coordinate - orientation.getDecoratedMeasurement(childView);
                int startAfterPadding = orientation.getStartAfterPadding();
                // startBound is the start padding edge, or the child's own start if the child
                // already begins before that edge.
                int startBound = startAfterPadding
                        + Math.min(orientation.getDecoratedStart(childView) - startAfterPadding, 0);
                int availableSpaceBefore = estimatedStart - startBound;
                if (availableSpaceBefore < 0) {
                    // Moves the coordinate toward the end by the shortfall, capped at
                    // originalCoord. Continuing the example with a 900-pixel child: estimatedStart
                    // is -150, so the coordinate becomes 750 + min(250, 150) = 900.
                    coordinate += Math.min(originalCoord, -availableSpaceBefore);
                }
            }
        } else {
            int originalCoord = orientation.getDecoratedStart(childView);
            // Only a child starting past the start padding edge has room to be pulled back, so a
            // zero or negative gap keeps its start unchanged.
            int keepToStartDiff = originalCoord - orientation.getStartAfterPadding();
            coordinate = originalCoord;
            if (keepToStartDiff > 0) {
                int estimatedEnd = orientation.getDecoratedMeasurement(childView) + originalCoord;
                // A negative keepToEndDiff means the child already ran past the old end edge. For
                // example, with end 400, diff -100 and child end 500, the value is 0.
                int keepToEndDiff = orientation.getEndAfterPadding() - diff - orientation.getDecoratedEnd(childView);
                int spaceAfterToKeep = orientation.getEndAfterPadding() - Math.min(0, keepToEndDiff) - estimatedEnd;
                if (spaceAfterToKeep < 0) {
                    // Pulls the start back by the overflow, capped at keepToStartDiff so it never
                    // moves before the start padding. For example, start 200 with overflow 100
                    // gives 100.
                    coordinate -= Math.min(keepToStartDiff, -spaceAfterToKeep);
                }
            }
        }
    }

    /**
     * orientation is left untouched, so an anchor can be reset and reused with the same helper.
     */
    public final void reset() {
        position = -1;
        coordinate = Integer.MIN_VALUE;
        layoutFromEnd = false;
        valid = false;
    }

    @Override
    public final String toString() {
        return StringBuilderHelper.appendAndClose(new StringBuilder("AnchorInfo{mPosition=").append(position)
                .append(", mCoordinate=").append(coordinate)
                .append(", mLayoutFromEnd=").append(layoutFromEnd).append(", mValid="), valid, '}');
    }
}
