/*
 * Defers creating an object until get is called, choosing what to make by kind. Kind 0 submits a
 * component task to the host's executor and returns what submit returns. Kind 1 builds named
 * storage from a context and a name. Any other kind builds keyed storage from the app's key.
 */
package unnamed;

import android.content.Context;

public final class LazyProvider implements InstanceProvider {
    public final Object first;
    public final Object second;
    public final int kind;

    /**
     * first and second must match the casts of the chosen kind; kind 2 takes the app first and the
     * context second.
     */
    public LazyProvider(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object get() {
        int tag = this.kind;
        Object secondArg = this.second;
        Object firstArg = this.first;
        switch (tag) {
            case 0:
                ComponentRequest request = (ComponentRequest) firstArg;
                ComponentHost host = (ComponentHost) secondArg;
                return host.executor.submit(new ComponentTask(host, request));
            case 1:
                Context context = (Context) firstArg;
                String stringExtra = (String) secondArg;
                return new NamedStorage(context, stringExtra);
            default:
                AppInstance app = (AppInstance) firstArg;
                Context context2 = (Context) secondArg;
                String id = app.getKey();
                PlatformComponent component = (PlatformComponent) app.components.get(PlatformComponent.class);
                return new KeyedStorage(context2, id);
        }
    }

}
