/*
 * A callback bound to a view model. When invoked, it sends a reload event if index is 0 and a
 * reset event for any other index, then returns Unit.
 */
package unnamed;

public final class ChannelNotifier implements BrushSpec {
    public final int index;

    public final CoinsViewModel channel;

    public ChannelNotifier(CoinsViewModel viewModel, int index) {
        this.index = index;
        this.channel = viewModel;
    }

    @Override
    public final Object invoke() {
        int used = index;
        Unit unit = Unit.INSTANCE;
        CoinsViewModel model = channel;
        switch (used) {
            case 0:
                model.handleEvent(ReloadEvent.INSTANCE);
                return unit;
            // Any nonzero index lands here, including negative values.
            default:
                model.handleEvent(ResetEvent.INSTANCE);
                return unit;
        }
    }
}
