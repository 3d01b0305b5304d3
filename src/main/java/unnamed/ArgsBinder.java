/*
 * Shared binder that passes its first argument, and its second cast to a Function2, to the
 * receiver's apply; a second argument of any other type throws ClassCastException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ArgsBinder extends ArgsBinderBase {
    public static final ArgsBinder INSTANCE = new ArgsBinder(0, 2, 1);

    @Override
    public final void execute(Arguments arguments, Receiver receiver, Environment environment, Frame frame, Spec spec) {
        receiver.apply(arguments.get(0), (Function2) arguments.get(1));
    }

    public ArgsBinder(int first, int second, int third) {
        super(first, second, third);
    }
}
