/*
 * Seek-bar host whose item count is read live from a stored BrushSpec function, with a list-based
 * saver for state restoration.
 */
package unnamed;

public final class RangeValueState extends SeekBarHost {
    public static final FieldDescriptor SAVER = Savers.listSaver(new ComposableContentLambda(29), new MultiCaseFunction(11));
    public final LazyValue valueState;

    public RangeValueState(int i, float f, BrushSpec brushSpec) {
        super(i, f);
        this.valueState = androidx.compose.runtime.d.j(brushSpec);
    }

    @Override
    public final int getCount() {
        // The BrushSpec is invoked on every call, so the count follows whatever that function
        // currently returns.
        return ((Number) ((BrushSpec) ((StateValue) this.valueState).getValue()).invoke()).intValue();
    }
}
