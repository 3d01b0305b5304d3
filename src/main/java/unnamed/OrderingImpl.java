/*
 * Comparison state that reports no difference so far. Each compare method maps the sign of its
 * comparison to LESS, GREATER or ACTIVE, and getValue returns 0.
 */
package unnamed;

import java.util.Comparator;

public final class OrderingImpl extends Comparison {
    @Override
    public final int getValue() {
        return 0;
    }

    @Override
    public final Comparison compareInts(int left, int right) {
        return fromSign(Integer.compare(left, right));
    }

    @Override
    public final Comparison compareWith(Object left, Object right, Comparator compareContext) {
        return fromSign(compareContext.compare(left, right));
    }

    @Override
    public final Comparison compareBooleans(boolean left, boolean right) {
        return fromSign(Boolean.compare(left, right));
    }

    @Override
    public final Comparison compareBooleansReversed(boolean left, boolean right) {
        // The arguments are swapped so that true orders first. For example, (true, false) compares
        // false with true, giving -1 and so LESS.
        return fromSign(Boolean.compare(right, left));
    }

    public static Comparison fromSign(int sign) {
        // Only the sign counts: a comparator returning -7 gives LESS, 3 gives GREATER and 0 gives
        // ACTIVE.
        return sign < 0 ? Comparison.LESS : (sign > 0 ? Comparison.GREATER : Comparison.ACTIVE);
    }
}
