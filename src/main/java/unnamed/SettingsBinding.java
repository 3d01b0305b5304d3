/*
 * Copies one dimension of a size held by an AsyncSource onto a SizeTarget. The mode chosen at
 * construction picks both the dimension and where the size is read from.
 */
package unnamed;

public final class SettingsBinding extends LambdaBase implements CoroutineScopeMarker {
    public final int mode;
    public final AsyncSource viewModel;

    public SettingsBinding(AsyncSource asyncSource, int i) {
        super(1);
        this.mode = i;
        this.viewModel = asyncSource;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        AsyncSource asyncSource = this.viewModel;
        // Modes 0 and 1 read width and height from currentSize(). Mode 2 reads width from the
        // packed value in sizeState, and any other mode reads height from it. Every branch returns
        // UnitResult.INSTANCE.
        switch (i) {
            case 0: {
                SizeTarget target = (SizeTarget) obj;
                target.setWidth(PackedSize.widthOf(asyncSource.currentSize()));
                return UnitResult.INSTANCE;
            }
            case 1: {
                SizeTarget target = (SizeTarget) obj;
                target.setHeight(PackedSize.heightOf(asyncSource.currentSize()));
                return UnitResult.INSTANCE;
            }
            case 2: {
                SizeTarget target = (SizeTarget) obj;
                target.setWidth(PackedSize.widthOf(((PackedSize) asyncSource.sizeState.current()).packedValue));
                return UnitResult.INSTANCE;
            }
            default: {
                SizeTarget target = (SizeTarget) obj;
                target.setHeight(PackedSize.heightOf(((PackedSize) asyncSource.sizeState.current()).packedValue));
                return UnitResult.INSTANCE;
            }
        }
    }
}
