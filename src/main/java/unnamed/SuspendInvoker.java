/*
 * Two-argument suspend lambda that runs the BrushSpec's invoke. invoke builds a fresh instance
 * bound to the given continuation and drives invokeSuspend with Unit. invokeSuspend rethrows a
 * failed result before calling the block. create maps kind 0 to 0 and every other kind to 1.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class SuspendInvoker extends ArityContinuationLambda implements Function2 {
    public final int kind;
    public final BrushSpec block;

    public SuspendInvoker(BrushSpec brushSpec, Continuation completion, int k) {
        super(2, completion);
        this.kind = k;
        this.block = brushSpec;
    }

    /**
     * The copy gets the same block and the new completion.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        switch (kind) {
            case 0:
                return new SuspendInvoker(block, completion, 0);
            default:
                return new SuspendInvoker(block, completion, 1);
        }
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                // Each call works on a fresh copy rather than on this instance; the value from
                // invokeSuspend is dropped, and Unit is returned.
                SuspendInvoker suspendInvoker = (SuspendInvoker) create((CoroutineScopeMarker) p1, (Continuation) p2);
                Unit unit = Unit.INSTANCE;
                suspendInvoker.invokeSuspend(unit);
                return unit;
            default:
                SuspendInvoker suspendInvoker2 = (SuspendInvoker) create((CoroutineScopeMarker) p1, (Continuation) p2);
                Unit unit2 = Unit.INSTANCE;
                suspendInvoker2.invokeSuspend(unit2);
                return unit2;
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0:
                // ResultKt.throwOnFailure rethrows the exception carried by a failed result, so
                // the block runs only after a successful resume.
                ResultKt.throwOnFailure(result);
                this.block.invoke();
                return Unit.INSTANCE;
            default:
                ResultKt.throwOnFailure(result);
                this.block.invoke();
                return Unit.INSTANCE;
        }
    }
}
