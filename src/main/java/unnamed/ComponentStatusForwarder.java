/*
 * Hands each component it receives straight on to one static call, unchanged.
 */
package unnamed;

public final class ComponentStatusForwarder implements com.mbridge.msdk.config.component.status.a {
    @Override
    public final void a(com.mbridge.msdk.config.component.base.b baseComponent) {
        com.mbridge.msdk.system.a.c(baseComponent);
    }
}
