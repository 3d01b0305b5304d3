/*
 * Static helpers that place a row of children along one axis, writing one start offset per child
 * into the output array; with z set, children are laid out from the last index backwards.
 */
package unnamed;

public abstract class ArrangementUtils {
    public static final HorizontalArranger startAligner = new HorizontalArranger(3);
    public static final HorizontalArranger centerAligner = new HorizontalArranger(2);
    public static final VerticalArranger endAligner = new VerticalArranger(1);
    public static final VerticalArranger topAligner = new VerticalArranger(0);
    public static final ComposeHelper spaceBetweenAligner = new ComposeHelper(25);
    public static final SpacedArranger spaceEvenlyAligner = new SpacedArranger(25);

    public static void arrangeCentered(int i, int[] iArr, int[] iArr2, boolean z) {
        int i2 = 0;
        for (int i3 : iArr) {
            i2 += i3;
        }
        // Leftover space is split around the block. For example, a total of 100 with sizes [20,
        // 30] starts at 25 and gives [25, 45]; with z, the last child goes first, giving [55, 25].
        float min = (float) ((i - i2) / 2.0f);
        if (!z) {
            int i4 = 0;
            for (int i6 : iArr) {
                iArr2[i4] = Math.round(min);
                min = min + ((float) i6);
                i4++;
            }
            return;
        }
        for (int i3 = iArr.length - 1; -1 < i3; i3--) {
            int i6 = iArr[i3];
            iArr2[i3] = Math.round(min);
            min = min + ((float) i6);
        }
    }

    public static void arrangeSpaceBetween(int i, int[] iArr, int[] iArr2, boolean z) {
        // An empty size array writes nothing.
        if (iArr.length != 0) {
            int i2 = 0;
            for (int i3 : iArr) {
                i2 += i3;
            }
            // Leftover space is shared among n - 1 gaps, with at least one gap. For example, 100
            // with [20, 30, 10] gives a gap of 20 and offsets [0, 40, 90]; a negative leftover
            // gives negative gaps and overlap.
            float max = (float) (i - i2) / ((float) Math.max(iArr.length - 1, 1));
            float f = 0.0f;
            // A lone child in reverse order starts after the whole gap and so sits at the end: 100
            // with [40] gives 60, against 0 without z.
            if (z && iArr.length == 1) {
                f = max;
            }
            if (!z) {
                int i4 = 0;
                for (int i6 : iArr) {
                    iArr2[i4] = Math.round(f);
                    f += i6 + max;
                    ++i4;
                }
                return;
            }
            for (int i3 = iArr.length - 1; -1 < i3; i3--) {
                int i6 = iArr[i3];
                iArr2[i3] = Math.round(f);
                f = f + ((float) i6) + max;
            }
        }
    }
}
