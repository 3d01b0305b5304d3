/*
 * Pointer input handlers shared as three static instances that differ only by kind. Kinds 0 and 1
 * run a HandlerLambda built with that kind through the scope's handlePointer and pass on any
 * coroutine suspension. Kind 2 does nothing and completes at once.
 */
package unnamed;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;
import androidx.compose.ui.input.pointer.PointerInputScope;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PointerHandler implements PointerInputEventHandler {
    /**
     * Instances hold no state beyond kind, so these shared instances can be reused wherever a
     * handler of that kind is needed.
     */
    public static final PointerHandler primaryHandler = new PointerHandler(0);
    public static final PointerHandler secondaryHandler = new PointerHandler(1);
    public static final PointerHandler tertiaryHandler = new PointerHandler(2);

    public final int kind;

    public PointerHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(PointerInputScope scope, Continuation continuation) {
        switch (kind) {
            case 0:
                HandlerLambda handler = new HandlerLambda(2, 0, null);
                // scope must be a PointerScopeImpl; any other PointerInputScope throws
                // ClassCastException.
                PointerScopeImpl scope2 = (PointerScopeImpl) scope;
                Object result = scope2.handlePointer(handler, continuation);
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object unit = Unit.INSTANCE;
                // COROUTINE_SUSPENDED must be returned as it is, so the caller suspends and is
                // resumed later. Any other result means handling finished, and Unit is returned.
                if (result == suspended) return result;
                return unit;
            case 1:
                HandlerLambda handler2 = new HandlerLambda(2, 1, null);
                PointerScopeImpl scope3 = (PointerScopeImpl) scope;
                Object result2 = scope3.handlePointer(handler2, continuation);
                CoroutineSingletons suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                Object unit2 = Unit.INSTANCE;
                if (result2 == suspended2) return result2;
                return unit2;
            default:
                // Kind 2, and any unknown kind, installs no handler and returns Unit without
                // suspending.
                return Unit.INSTANCE;
        }
    }
}
