/*
 * Holds pager position fields and a helper that steps one page beyond the visible page items.
 */
package unnamed;

public final class PagerIndexState {
    public boolean wrapEnabled;
    public int pageCount;
    public Pager pager;
    public int index;
    public float offset;

    public static int stepIndex(pk4 pagerState, boolean forward) {
        if (forward) {
            // A last index of 4 yields 5, and a first index of 0 yields -1, so the result may fall
            // outside the pages.
            return ((PageItem) ListUtils.getLast(pagerState.l)).index + 1;
        }
        return ((PageItem) ListUtils.getFirst(pagerState.l)).index - 1;
    }
}
