/*
 * One function object with two behaviours chosen by variant. With variant 0, subject is an offset
 * provider and the call writes selection handle info into the given semantics scope. With any
 * other value, subject is an Activity: the call sets light appearance on its window and returns a
 * result wrapping the window controller and the second flag.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.Window;

public final class SelectionOrWindowFunction implements UnaryFunction {
    public final int variant;
    public final Object subject;
    public final boolean firstFlag;
    public final boolean secondFlag;

    /**
     * In variant 0, firstFlag picks the start or end anchor and secondFlag picks the left or right
     * side; in the other variant, firstFlag is the light-appearance value and secondFlag goes into
     * the result.
     */
    public SelectionOrWindowFunction(Object obj, boolean z, boolean z2, int i) {
        this.variant = i;
        this.subject = obj;
        this.firstFlag = z;
        this.secondFlag = z2;
    }

    @Override // unnamed.UnaryFunction
    public final Object invoke(Object obj) {
        boolean z;
        int i = this.variant;
        boolean z2 = this.secondFlag;
        boolean z3 = this.firstFlag;
        Object obj2 = this.subject;
        switch (i) {
            case 0:
                OffsetProvider offsetProvider = (OffsetProvider) obj2;
                SemanticsScope semanticsScope = (SemanticsScope) obj;
                // a packs two floats into one long; masking both sign bits lets either signed form
                // of the unspecified value match.
                long a = offsetProvider.provide();
                AnchorType anchorType = z3 ? AnchorType.SelectionStart : AnchorType.SelectionEnd;
                Side side = z2 ? Side.Left : Side.Right;
                // visible unless the packed offset is the unspecified (NaN, NaN) value
                z = (0x7fffffff7fffffffL & a) != 9205357640488583168L;
                semanticsScope.set(SelectionKey.HANDLE_INFO, new SelectionAnchor(anchorType, a, side, z));
                return UnitValue.INSTANCE;
            default:
                Activity activity = (Activity) obj2;
                ((WindowOwner) obj).getClass();
                // The argument is only cast and null-checked; the window and its decor view both
                // come from the activity.
                Window window = activity.getWindow();
                View decorView = activity.getWindow().getDecorView();
                DelegatingWrapper2 delegatingWrapper2 = new DelegatingWrapper2(window, decorView);
                ((WindowCallbackDelegate) delegatingWrapper2.delegate).setAppearanceLight(z3);
                return new WindowCallbackResult(delegatingWrapper2, z2);
        }
    }
}
