/*
 * Adapts a SeekBarHost's list layout to ScrollStateSource, reporting item count, visible page
 * size, start position and last visible index.
 */
package unnamed;

public final class PageCountCalculator implements ScrollStateSource {

  public final SeekBarHost state;

  public PageCountCalculator(SeekBarHost state) {
    this.state = state;
  }

  @Override
  public int getItemCount() {
    return state.itemCount();
  }

  @Override
  public int getPageSize() {
    if (state.layoutInfo().visibleItems.size() == 0) return 0;
    int totalRange = ChannelFactory.viewportSize(state.layoutInfo());

    int step = state.layoutInfo().itemSize + state.layoutInfo().itemSpacing;

    // A zero step would divide by zero, so one item per page is assumed.
    if (step == 0) return 1;

    // Example: viewport 1000, item 300 and spacing 20 give 1000 / 320 = 3; a viewport shorter than
    // one step still counts as 1.
    int result = totalRange / step;
    return result < 1 ? 1 : result;
  }

  @Override
  public int getInitialPosition() {
    // A negative current index is clamped to 0.
    return Math.max(0, state.currentIndex);
  }

  @Override
  public boolean hasItems() {
    return !state.layoutInfo().visibleItems.isEmpty();
  }

  @Override
  public int getLastIndex() {
    int size = state.itemCount();

    // Assumes at least one visible item, which hasItems reports.
    Placeable p = (Placeable) ListUtils.last(state.layoutInfo().visibleItems);
    int index = p.index;

    // Capped at itemCount - 1 in case the last visible index runs past the count.
    return Math.min(size - 1, index);
  }
}
