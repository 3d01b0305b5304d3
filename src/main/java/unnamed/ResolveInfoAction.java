/*
 * Deferred action that captures a context, a ResolveInfo, an individual flag, a title and a
 * trigger id. When invoked with a ClosableScope, it passes them all to the shared
 * HandlerRegistry.handler, then closes the scope and returns UnitValue.INSTANCE.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ResolveInfo;

public final class ResolveInfoAction implements ObjectAction {
    public final Context $context;
    public final boolean $individual;
    public final ResolveInfo $resolveInfo;
    public final String $title;
    public final long $triggerId;

    public ResolveInfoAction(Context context, ResolveInfo resolveInfo, boolean z, String str, long j) {
        this.$context = context;
        this.$resolveInfo = resolveInfo;
        this.$individual = z;
        this.$title = str;
        this.$triggerId = j;
    }

    @Override
    public final Object invoke(Object obj) {
        ClosableScope scope = (ClosableScope) obj;
        ResolveInfoHandler handler = HandlerRegistry.handler;
        // Each call wraps the trigger id in a new TriggerRef.
        handler.handle(this.$context, this.$resolveInfo, this.$individual, this.$title, new TriggerRef(this.$triggerId));
        // The scope is closed only after handle returns; if handle throws, close is not reached.
        scope.close();
        return UnitValue.INSTANCE;
    }
}
