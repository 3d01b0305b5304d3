/*
 * Captures every argument of one ControlsLayout.render call so the call can be replayed later as a
 * two-argument function. invoke takes the composer as its first argument and an Integer as its
 * second. It then calls render with the stored fields in constructor order, plus flags from
 * BaseModel2.updateFlags(9), and returns q49.a.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ControlsLayoutAction implements Function2 {
    public final ControlsState state;
    public final float offset;
    public final Flow2 flow;
    public final CoroutineScopeMarker firstHandler;
    public final Alignment2 firstAction;
    public final Alignment2 secondAction;
    public final Alignment2 thirdAction;
    public final CoroutineScopeMarker secondHandler;
    public final Alignment2 fourthAction;
    public final Alignment2 fifthAction;
    public final CoroutineScopeMarker thirdHandler;
    public final Alignment2 sixthAction;
    public final Alignment2 seventhAction;
    public final Alignment2 eighthAction;
    public final Alignment2 ninthAction;

    /**
     * The trailing int argument is accepted but not stored. The render flags come from the
     * constant used in invoke instead.
     */
    public ControlsLayoutAction(ControlsState state, float offset, Flow2 flow, CoroutineScopeMarker firstHandler, Alignment2 firstAction, Alignment2 secondAction, Alignment2 thirdAction, CoroutineScopeMarker secondHandler, Alignment2 fourthAction, Alignment2 fifthAction, CoroutineScopeMarker thirdHandler, Alignment2 sixthAction, Alignment2 seventhAction, Alignment2 eighthAction, Alignment2 ninthAction, int i) {
        this.state = state;
        this.offset = offset;
        this.flow = flow;
        this.firstHandler = firstHandler;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.secondHandler = secondHandler;
        this.fourthAction = fourthAction;
        this.fifthAction = fifthAction;
        this.thirdHandler = thirdHandler;
        this.sixthAction = sixthAction;
        this.seventhAction = seventhAction;
        this.eighthAction = eighthAction;
        this.ninthAction = ninthAction;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        w73 composer = (w73) obj;
        ((Integer) obj2).getClass();
        // Flags are always derived from 9, not from the incoming Integer, so every replay renders
        // with the same flags.
        int flags = BaseModel2.updateFlags(9);
        ControlsLayout.render(this.state, this.offset, this.flow, this.firstHandler, this.firstAction, this.secondAction, this.thirdAction, this.secondHandler, this.fourthAction, this.fifthAction, this.thirdHandler, this.sixthAction, this.seventhAction, this.eighthAction, this.ninthAction, composer, flags);
        return q49.a;
    }
}
