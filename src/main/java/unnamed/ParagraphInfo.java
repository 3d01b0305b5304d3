/*
 * Describes one paragraph's place in a larger text: its character range, its line range and its
 * vertical extent. Methods convert between paragraph-local and enclosing coordinates by shifting
 * offsets by startIndex and rectangles by top. equals compares the paragraph by reference and the
 * numbers by value.
 */
package unnamed;

public final class ParagraphInfo {

    public final TextParagraph paragraph;
    public final int startIndex;
    public final int endIndex;
    public final int startLineIndex;
    public final int endLineIndex;
    public final float top;
    public final float bottom;

    public ParagraphInfo(TextParagraph paragraph, int startIndex, int endIndex, int startLineIndex, int endLineIndex, float top, float bottom) {
        super();
        this.paragraph = paragraph;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.startLineIndex = startLineIndex;
        this.endLineIndex = endLineIndex;
        this.top = top;
        this.bottom = bottom;
    }

    public final BoundsRect translateByTop(BoundsRect rect) {
        // Packs x=0 in the upper 32 bits and y=top in the lower 32 bits, as raw float bits, into
        // one long for rect.translate; with top = 12f the rectangle is moved by (0, 12).
        long offset = (((long) Float.floatToRawIntBits(0.0f))) << 0x20 | Float.floatToRawIntBits(this.top) & 0xFFFFFFFFL;
        return rect.translate(offset);
    }

    public final long mapOffsetToParagraph(long offset, boolean start) {
        // With start set, a ZERO range passes through unshifted; with start false even ZERO is
        // shifted.
        if(start && ((TextRanges.rangeEquals(offset, TextRanges.ZERO)))) {
            return TextRanges.ZERO;
        }

        int startIndex = this.startIndex;
        // Both packed halves are moved by startIndex: with startIndex 5, a range packing 2 and 4
        // becomes 7 and 9.
        return AppUtils2.packRange((int)(offset >> 0x20) + startIndex, (int)(offset & 0xFFFFFFFFL) + startIndex);
    }

    public final BoundsRect translateByNegativeTop(BoundsRect bounds) {
        // Same packing as translateByTop but with -top, undoing that shift: top = 12f moves the
        // rectangle by (0, -12).
        long offset = Float.floatToRawIntBits(-this.top) & 0xFFFFFFFFL | (((long)Float.floatToRawIntBits(0.0f))) << 0x20;
        return bounds.translate(offset);
    }

    public final int toParagraphLocalLine(int line) {
        // The line is passed with startIndex and endIndex to RangeMath.clamp, then made relative
        // by subtracting startIndex.
        return RangeMath.clamp(line, this.startIndex, this.endIndex) - this.startIndex;
    }

    public boolean equals(Object other) {
        boolean differs;
        if(this == other) {
            return true;
        }

        if(!(other instanceof ParagraphInfo)) {
            return false;
        }

        if(this.paragraph != ((ParagraphInfo)other).paragraph) {
            return false;
        }

        if(this.startIndex != ((ParagraphInfo)other).startIndex) {
            return false;
        }

        if(this.endIndex != ((ParagraphInfo)other).endIndex) {
            return false;
        }

        if(this.startLineIndex != ((ParagraphInfo)other).startLineIndex) {
            return false;
        }

        if(this.endLineIndex != ((ParagraphInfo)other).endLineIndex) {
            return false;
        }

        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f, unlike ==.
        if(Float.compare(this.top, ((ParagraphInfo)other).top) != 0) {
            differs = true;
        } else {
            differs = false;
        }

        if(differs) {
            return false;
        }

        if(Float.compare(this.bottom, ((ParagraphInfo)other).bottom) != 0) {
            differs = true;
        } else {
            differs = false;
        }

        if(differs) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // paragraph must be non-null here; using Float.hashCode for bottom keeps hashing
        // consistent with the Float.compare checks in equals.
        int hash = this.paragraph.hashCode() * 0x1F;
        hash = HashCombiner.addInt(this.startIndex, hash, 0x1F);
        hash = HashCombiner.addInt(this.endIndex, hash, 0x1F);
        hash = HashCombiner.addInt(this.startLineIndex, hash, 0x1F);
        hash = HashCombiner.addInt(this.endLineIndex, hash, 0x1F);
        hash = HashFormatUtils.addFloat(this.top, hash, 0x1F);
        return Float.hashCode(this.bottom) + hash;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("ParagraphInfo(paragraph=");
        sb.append(this.paragraph);
        sb.append(", startIndex=");
        sb.append(this.startIndex);
        sb.append(", endIndex=");
        HashFormatUtils.appendPair(this.endIndex, this.startLineIndex, ", startLineIndex=", ", endLineIndex=", sb);
        sb.append(this.endLineIndex);
        sb.append(", top=");
        sb.append(this.top);
        sb.append(", bottom=");
        sb.append(this.bottom);
        sb.append(")");
        return sb.toString();
    }
}
