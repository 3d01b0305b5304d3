/*
 * Evaluates a boolean condition on a shared ConfigModel's position. Mode 0 tests whether position
 * is below limit, and every other mode tests whether position is above zero.
 */
package unnamed;

public final class ComparisonCheck implements BrushSpec
{
    public final ConfigModel state;
    public final int mode;

    public ComparisonCheck(final ConfigModel state, final int mode) {
        this.mode = mode;
        this.state = state;
    }

    /**
     * Reads position and limit on each call, so the answer follows later changes to the model. The
     * result is returned boxed as a Boolean.
     */
    @Override
    public final Object invoke() {
        final int mode = this.mode;
        boolean result = false;
        final ConfigModel state = this.state;
        switch (mode) {
            default: {
                if (state.position.intValue() > 0) {
                    result = true;
                }
                return result;
            }
            case 0: {
                return state.position.intValue() < state.limit.intValue();
            }
        }
    }
}
