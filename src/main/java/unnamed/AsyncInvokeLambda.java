/*
 * Function2 callback that ignores its integer argument and calls CoroutineDelays.compose again
 * with every captured value plus the composer it is given, then returns the unit instance.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class AsyncInvokeLambda implements Function2 {
    public final StateHolder stateHolder;
    public final UnaryFunction onChanged;
    public final Alignment2 lambdaA;
    public final Alignment2 lambdaB;
    public final Alignment2 lambdaC;
    public final Alignment2 lambdaD;
    public final int count;
    public final Function2 function;
    public final int variant;

    /**
     * variant selects the invoke branch; count is passed on unchanged as the first argument of
     * CoroutineDelays.compose.
     */
    public AsyncInvokeLambda(int i, StateHolder stateHolder, UnaryFunction onChanged, Alignment2 lambdaA, Alignment2 lambdaB, Alignment2 lambdaC, Function2 function2, Alignment2 lambdaD, int i2, int i3) {
        this.variant = i3;
        this.count = i;
        this.stateHolder = stateHolder;
        this.onChanged = onChanged;
        this.lambdaA = lambdaA;
        this.lambdaB = lambdaB;
        this.lambdaC = lambdaC;
        this.function = function2;
        this.lambdaD = lambdaD;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Both branches take the same steps: cast the first argument to ComposerHandle, check that
        // the second is an Integer, compute change flags from ChangeFlags.update(1) rather than
        // from that integer, then forward all captured fields with the composer.
        switch (this.variant) {
            case 0:
                ComposerHandle composer = (ComposerHandle) obj;
                ((Integer) obj2).getClass();
                int changed = ChangeFlags.update(1);
                CoroutineDelays.compose(this.count, this.stateHolder, this.onChanged, this.lambdaA, this.lambdaB, this.lambdaC, this.function, this.lambdaD, composer, changed);
                return UnitValue.INSTANCE;
            default:
                ComposerHandle composer2 = (ComposerHandle) obj;
                ((Integer) obj2).getClass();
                int changed2 = ChangeFlags.update(1);
                CoroutineDelays.compose(this.count, this.stateHolder, this.onChanged, this.lambdaA, this.lambdaB, this.lambdaC, this.function, this.lambdaD, composer2, changed2);
                return UnitValue.INSTANCE;
        }
    }
}
