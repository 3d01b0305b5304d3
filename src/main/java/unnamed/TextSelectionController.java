/*
 * Computes new selections for keyboard-style cursor moves in a text field. It snapshots the
 * field's text and packed selection, the layout result if one exists, and an offset map between
 * original and transformed text. Each move computes a target offset, maps it and stores it with
 * setSelection. The shared editState keeps a remembered x for vertical moves, and each horizontal
 * move clears it. A selection packs its start in the high 32 bits and its end, the cursor, in the
 * low 32 bits.
 */
package unnamed;

import java.text.BreakIterator;
import java.util.List;

public final class TextSelectionController {
    public final AnnotatedText originalText;
    /**
     * extendSelection keeps this value's start as the anchor.
     */
    public final long initialSelection;
    public final TextLayoutResult textLayout;
    public final OffsetMap offsetMap;
    public final EditState editState;
    /**
     * Working selection; starts equal to initialSelection and is replaced only by setSelection and
     * extendSelection.
     */
    public long selection;
    /**
     * The same object as originalText, so length checks on either agree.
     */
    public final AnnotatedText visualText;
    public final TextFieldValue delegate;
    public final LayoutInput layoutInput;

    public TextSelectionController(TextFieldValue textFieldValue, OffsetMap offsetMap, LayoutInput layoutInput, EditState editState) {
        AnnotatedText annotatedText = textFieldValue.text;
        long j = textFieldValue.selection;
        TextLayoutResult textLayoutResult = layoutInput != null ? layoutInput.textLayoutResult : null;
        this.originalText = annotatedText;
        this.initialSelection = j;
        this.textLayout = textLayoutResult;
        this.offsetMap = offsetMap;
        this.editState = editState;
        this.selection = this.initialSelection;
        this.visualText = this.originalText;
        this.delegate = textFieldValue;
        this.layoutInput = layoutInput;
    }

    /**
     * With a collapsed selection, asks the callback for one decoration and returns null, not an
     * empty list, when it gives none. Otherwise returns an empty placeholder plus a selection
     * decoration whose two offsets are both the selection max.
     */
    public final List collectDecorations(UnaryFunction selectionPortalView) {
        if (TextRangeUtil.isCollapsed(this.selection)) {
            Decoration decoration = (Decoration) selectionPortalView.invoke(this);
            if (decoration != null) {
               return ListUtil.listOf(decoration);
            }
            return null;
        }
        return ListUtil.listOfArray(new Decoration[]{new TextPlaceholder("", 0), new SelectionDecoration(TextRangeUtil.getMax(this.selection), TextRangeUtil.getMax(this.selection))});
    }

    /**
     * Maps the selection min to original space, finds its line, takes getLineBoundary(line, true)
     * and maps that back; returns null without a layout.
     */
    public final Integer findLeftOffset() {
        TextLayoutResult textLayoutResult = this.textLayout;
        if (textLayoutResult != null) {
            TextLayout layout = textLayoutResult.layout;
            int min = TextRangeUtil.getMin(this.selection);
            OffsetMap offsetMap = this.offsetMap;
            return offsetMap.originalToTransformed(layout.getLineBoundary(layout.getLineForOffset(offsetMap.transformedToOriginal(min)), true));
        }
        return null;
    }

    /**
     * Like findLeftOffset but starts from the selection max and uses getLineEnd of that line.
     */
    public final Integer findRightOffset() {
        TextLayoutResult textLayoutResult = this.textLayout;
        if (textLayoutResult != null) {
            int max = TextRangeUtil.getMax(this.selection);
            OffsetMap offsetMap = this.offsetMap;
            int original = offsetMap.transformedToOriginal(max);
            return offsetMap.originalToTransformed(textLayoutResult.getLineEnd(textLayoutResult.layout.getLineForOffset(original)));
        }
        return null;
    }

    /**
     * Scans forward from the cursor, reading the packed range at each offset (clamped to the last
     * character). It stops at the first range whose end (low 32 bits) is past the scan position,
     * e.g. (3,5) at offset 3 gives 5. Returns the text length if none does.
     */
    public final Integer findNextWordOffset() {
        TextLayoutResult textLayoutResult = this.textLayout;
        if (textLayoutResult != null) {
            int cursorOffset = getCursorOffset();
            int i;
            while (true) {
                if (cursorOffset >= this.originalText.text.length()) {
                    i = this.originalText.text.length();
                    break;
                }
                long j = textLayoutResult.getLineMetrics(Math.min((this.visualText.text.length() - 1), cursorOffset));
                int i2 = TextRangeUtil.classMarker;
                int i3 = (int) (j & 4294967295L);
                if (i3 > cursorOffset) {
                    i = this.offsetMap.originalToTransformed(i3);
                    break;
                }
                cursorOffset++;
            }
            return Integer.valueOf(i);
        }
        return null;
    }

    /**
     * Mirror of findNextWordOffset: stops at the first range whose start (high 32 bits) lies
     * before the scan position, and returns 0 at the text start.
     */
    public final Integer findPreviousWordOffset() {
        TextLayoutResult textLayoutResult = this.textLayout;
        if (textLayoutResult != null) {
            int cursorOffset = getCursorOffset();
            int i;
            while (true) {
                if (cursorOffset <= 0) {
                    i = 0;
                    break;
                }
                long j = textLayoutResult.getLineMetrics(Math.min(this.visualText.text.length() - 1, cursorOffset));
                int i2 = TextRangeUtil.classMarker;
                int i3 = (int) (j >> 32);
                if (i3 < cursorOffset) {
                    i = this.offsetMap.originalToTransformed(i3);
                    break;
                }
                cursorOffset--;
            }
            return Integer.valueOf(i);
        }
        return null;
    }

    /**
     * With no layout the direction is null, which is not Rtl, so the text counts as left-to-right.
     */
    public final boolean isLtr() {
        TextLayoutResult textLayoutResult = this.textLayout;
        return (textLayoutResult != null ? textLayoutResult.getDirection(getCursorOffset()) : null) != TextDirection.Rtl;
    }

    public final int getVerticalOffset(TextLayoutResult textLayoutResult, int i) {
        int cursorOffset = getCursorOffset();
        if (this.editState.desiredX == null) {
            this.editState.desiredX = Float.valueOf(textLayoutResult.getBoundingBox(cursorOffset).left);
        }
        TextLayout textLayout = textLayoutResult.layout;
        int lineForOffset = textLayout.getLineForOffset(cursorOffset) + i;
        if (lineForOffset < 0) {
            return 0;
        }
        if (lineForOffset >= textLayout.lineCount) {
            return this.visualText.text.length();
        }

        Number x = this.editState.desiredX;

        // One pixel below the line top.
        float lineTop = textLayout.getLineTop(lineForOffset) + 1.0f;
        float floatValue = x.floatValue();
        // Direction comes from the current cursor, not the target line; a column past the line's
        // far edge snaps to the line boundary.
        if ((isLtr() && floatValue >= textLayoutResult.getRight(lineForOffset)) || (!isLtr() && floatValue <= textLayoutResult.getLeft(lineForOffset))) {
            return textLayout.getLineBoundary(lineForOffset, true);
        }
        // x in the high 32 bits, y in the low 32 bits
        long l = Float.floatToRawIntBits(x.floatValue());
        long n = (Float.floatToRawIntBits(lineTop) & 4294967295L) | (l << 32);
        return this.offsetMap.originalToTransformed(textLayout.getOffsetForPosition(n));
    }

    /**
     * Moves the field's own selection end (from delegate, not the working selection) by i times
     * the low-half float of the inner node's packed bounds size within the outer node. Missing
     * nodes or bounds fall back to BoundsRect.ZERO. For example, a value of 20 and i = -1 hit-test
     * 20 above the current box top.
     */
    public final int getOffsetAboveOrBelow(LayoutInput layoutInput, int i) {
        BoundsRect boundsRect;
        LayoutNode2 layoutNode2 = layoutInput.outerNode;
        TextLayoutResult textLayoutResult = layoutInput.textLayoutResult;
        if (layoutNode2 != null) {
            LayoutNode2 layoutNode22 = layoutInput.innerNode;
            if (layoutNode22 != null) {
                boundsRect = layoutNode22.getBoundsIn(layoutNode2, true);
            } else {
                boundsRect = null;
            }
            if (boundsRect == null) {
                boundsRect = BoundsRect.ZERO;
            }
        } else {
            boundsRect = BoundsRect.ZERO;
        }
        long j = this.delegate.selection;
        int i2 = TextRangeUtil.classMarker;
        int i3 = (int) (j & 4294967295L);
        BoundsRect boundingBox = textLayoutResult.getBoundingBox(this.offsetMap.transformedToOriginal(i3));
        float f = boundingBox.left;
        float f2 = boundingBox.top + (i * Float.intBitsToFloat((int) (boundsRect.getPackedSize() & 4294967295L)));
        // x in the high 32 bits, y in the low 32 bits
        long l = Float.floatToRawIntBits(f);
        long n = (Float.floatToRawIntBits(f2) & 4294967295L) | (l << 32);
        TextLayout textLayout = textLayoutResult.layout;
        return this.offsetMap.originalToTransformed(textLayout.getOffsetForPosition(n));
    }

    /**
     * In left-to-right text, steps back one character. In right-to-left text, steps to the
     * grapheme boundary after the cursor. When BreakIterator returns DONE (-1), the selection
     * stays unchanged.
     */
    public final void moveLeft() {
        this.editState.desiredX = null;
        AnnotatedText annotatedText = this.visualText;
        if (annotatedText.text.length() > 0) {
            if (isLtr()) {
                selectPreviousCharacter();
                return;
            }
            this.editState.desiredX = null;
            if (annotatedText.text.length() > 0) {
                String str = annotatedText.text;
                long j = this.selection;
                int i2 = TextRangeUtil.classMarker;
                BreakIterator characterInstance = BreakIterator.getCharacterInstance();
                characterInstance.setText(str);
                int following = characterInstance.following((int) (j & 4294967295L));
                if (following != -1) {
                    setSelection(following, following);
                }
            }
        }
    }

    /**
     * Searches for the next boundary from the selection min. If that boundary is the min itself
     * and not the text end, it searches again from min + 1 so the cursor advances; e.g. a boundary
     * at 5 leads to a search from 6.
     */
    public final void selectNextWord() {
        this.editState.desiredX = null;
        AnnotatedText annotatedText = this.visualText;
        String str = annotatedText.text;
        String str2 = annotatedText.text;
        if (str.length() > 0) {
            int i = TextBoundaryUtil.nextBoundary(TextRangeUtil.getMin(this.selection), str2);
            if (i == TextRangeUtil.getMin(this.selection) && i != str2.length()) {
                i = TextBoundaryUtil.nextBoundary(i + 1, str2);
            }
            setSelection(i, i);
        }
    }

    /**
     * Collapses to the grapheme boundary before the cursor; at offset 0 preceding returns DONE and
     * nothing changes.
     */
    public final void selectPreviousCharacter() {
        this.editState.desiredX = null;
        AnnotatedText annotatedText = this.visualText;
        if (annotatedText.text.length() > 0) {
            String str = annotatedText.text;
            long j = this.selection;
            int i2 = TextRangeUtil.classMarker;
            BreakIterator characterInstance = BreakIterator.getCharacterInstance();
            characterInstance.setText(str);
            int preceding = characterInstance.preceding((int) (j & 4294967295L));
            if (preceding != -1) {
                setSelection(preceding, preceding);
            }
        }
    }

    /**
     * Mirror of selectNextWord: searches back from the selection max and retries from max - 1 when
     * the result does not move and is not 0.
     */
    public final void selectPreviousWord() {
        this.editState.desiredX = null;
        AnnotatedText annotatedText = this.visualText;
        String str = annotatedText.text;
        String str2 = annotatedText.text;
        if (str.length() > 0) {
            int i = TextBoundaryUtil.previousBoundary(TextRangeUtil.getMax(this.selection), str2);
            if (i == TextRangeUtil.getMax(this.selection) && i != 0) {
                i = TextBoundaryUtil.previousBoundary(i - 1, str2);
            }
            setSelection(i, i);
        }
    }

    /**
     * Mirror of moveLeft: forward one grapheme in left-to-right text, back one character in
     * right-to-left text.
     */
    public final void moveRight() {
        this.editState.desiredX = null;
        AnnotatedText annotatedText = this.visualText;
        if (annotatedText.text.length()<= 0) {
            return;
        }
        if (!isLtr()) {
            selectPreviousCharacter();
            return;
        }
        this.editState.desiredX = null;
        if (annotatedText.text.length() > 0) {
            String str = annotatedText.text;
            long j = this.selection;
            int i2 = TextRangeUtil.classMarker;
            BreakIterator characterInstance = BreakIterator.getCharacterInstance();
            characterInstance.setText(str);
            int following = characterInstance.following((int) (j & 4294967295L));
            if (following != -1) {
                setSelection(following, following);
            }
        }
    }

    /**
     * Does nothing on empty text or when there is no layout.
     */
    public final void selectLeftEdge() {
        this.editState.desiredX = null;
        if (this.visualText.text.length() <= 0) {
            return;
        }
        Integer findLeftOffset = findLeftOffset();
        if (findLeftOffset != null) {
            int intValue = findLeftOffset.intValue();
            setSelection(intValue, intValue);
        }
    }

    /**
     * Does nothing on empty text or when there is no layout.
     */
    public final void selectRightEdge() {
        this.editState.desiredX = null;
        if (this.visualText.text.length() <= 0) {
            return;
        }
        Integer findRightOffset = findRightOffset();
        if (findRightOffset != null) {
            int intValue = findRightOffset.intValue();
            setSelection(intValue, intValue);
        }
    }

    /**
     * Keeps the anchor from initialSelection and the current cursor as the end; for example, an
     * initial (2,2) followed by a move to 7 gives (2,7).
     */
    public final void extendSelection() {
        if (this.visualText.text.length() > 0) {
            int i = TextRangeUtil.classMarker;
            this.selection = RangePacker.packRange((int) (this.initialSelection >> 32), (int) (this.selection & 4294967295L));
        }
    }

    public final void setSelection(int i, int i2) {
        this.selection = RangePacker.packRange(i, i2);
    }

    /**
     * The cursor is the selection end, mapped from transformed to original offsets.
     */
    public final int getCursorOffset() {
        int i = TextRangeUtil.classMarker;
        return this.offsetMap.transformedToOriginal((int) (this.selection & 4294967295L));
    }
}
