/*
 * Adapts a Runnable to a Kotlin zero-argument function: invoke() runs the action once and returns
 * Unit, and every opcode, including values outside 0 to 2, takes the same path.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RunnableFunction extends Lambda implements Function0 {
    public final int opcode;
    public final Runnable action;

    public RunnableFunction(Runnable action, int opcode) {
        // An arity of 0 matches Function0, which takes no arguments.
        super(0);
        this.opcode = opcode;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (opcode) {
            case 0:
                action.run();
                return Unit.INSTANCE;
            case 1:
                action.run();
                return Unit.INSTANCE;
            case 2:
                action.run();
                return Unit.INSTANCE;
            default:
                action.run();
                return Unit.INSTANCE;
        }
    }
}
