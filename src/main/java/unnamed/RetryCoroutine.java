/*
 * Coroutine lambda that runs one action on a page flow: kinds 0, 3 and 6 call advance, and every
 * other kind calls reset. invoke builds a fresh copy through create, bound to the given
 * continuation, and runs its body at once with Unit. The body never suspends. create keeps the
 * kind but maps any value above 6 to 7, which still selects reset.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class RetryCoroutine extends ArityContinuationLambda implements Function2 {
    public final int kind;
    public final ModPageFlow target;

    public RetryCoroutine(ModPageFlow modPageFlow, CoroutineContinuation continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.target = modPageFlow;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // create ignores the scope argument; the new instance, not this one, runs the body.
        RetryCoroutine retryCoroutine = (RetryCoroutine) create((TaskScope) obj, (CoroutineContinuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        retryCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override // unnamed.ArityContinuationLambda
    public final CoroutineContinuation create(Object obj, CoroutineContinuation continuation) {
        switch (this.kind) {
            case 0:
                return new RetryCoroutine(this.target, continuation, 0);
            case 1:
                return new RetryCoroutine(this.target, continuation, 1);
            case 2:
                return new RetryCoroutine(this.target, continuation, 2);
            case 3:
                return new RetryCoroutine(this.target, continuation, 3);
            case 4:
                return new RetryCoroutine(this.target, continuation, 4);
            case 5:
                return new RetryCoroutine(this.target, continuation, 5);
            case 6:
                return new RetryCoroutine(this.target, continuation, 6);
            default:
                return new RetryCoroutine(this.target, continuation, 7);
        }
    }

    @Override // unnamed.ArityContinuationLambda
    public final Object invokeSuspend(Object obj) {
        UnitValue unit = UnitValue.INSTANCE;
        ModPageFlow modPageFlow = this.target;
        switch (this.kind) {
            case 0:
                // Every branch first passes the resume value to throwOnFailure before touching the
                // flow.
                RuntimeSupport.throwOnFailure(obj);
                modPageFlow.advance();
                break;
            case 1:
                RuntimeSupport.throwOnFailure(obj);
                modPageFlow.reset();
                break;
            case 2:
                RuntimeSupport.throwOnFailure(obj);
                modPageFlow.reset();
                break;
            case 3:
                RuntimeSupport.throwOnFailure(obj);
                modPageFlow.advance();
                break;
            case 4:
                RuntimeSupport.throwOnFailure(obj);
                modPageFlow.reset();
                break;
            case 5:
                RuntimeSupport.throwOnFailure(obj);
                modPageFlow.reset();
                break;
            case 6:
                RuntimeSupport.throwOnFailure(obj);
                modPageFlow.advance();
                break;
            default:
                RuntimeSupport.throwOnFailure(obj);
                modPageFlow.reset();
                break;
        }
        return unit;
    }
}
