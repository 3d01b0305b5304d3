/*
 * Lazy-layout content that holds one interval of count items, each built by a LazyItemContent made
 * from content and itemContent. a() hands that interval list to the lazy layout.
 */
package unnamed;

public final class LazyItemsInterval extends androidx.compose.foundation.lazy.layout.b {
    public final CoroutineScopeMarker content;
    public final IntervalList intervals;

    public LazyItemsInterval(ItemContentLambda itemContent, CoroutineScopeMarker content, int count) {
        this.content = content;
        IntervalList intervalList = new IntervalList();
        intervalList.addInterval(count, new LazyItemContent(content, itemContent));
        this.intervals = intervalList;
    }

    @Override
    public final IntervalList a() {
        return this.intervals;
    }
}
