/*
 * BaseHandler subclass with a mutable handled flag and a shared BufferSize constant built from 23.
 */
package unnamed;

public final class ScopedHandler extends BaseHandler {

    public static final BufferSize SIZE = new BufferSize(23);

    public boolean handled;

    public ScopedHandler(HandlerContext handlerContext) {
        super(handlerContext);
    }
}
