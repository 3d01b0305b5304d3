/*
 * Thread factory whose kind picks how threads are made: 0 and 1 delegate to static helpers of two
 * OkHttp Util classes, and any other value builds a plain Thread with the given name and daemon
 * flag.
 */
package unnamed;

import com.applovin.shadow.okhttp3.internal.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {

    public final String name;
    public final boolean daemon;
    public final int kind;

    public NamedThreadFactory(String prefix, boolean daemon, int kind) {
        this.kind = kind;
        this.name = prefix;
        this.daemon = daemon;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        switch (kind) {
            case 0: {
                return Util.b(name, daemon, runnable);
            }
            case 1: {
                return maticoo.okhttp3.internal.Util.a(name, daemon, runnable);
            }
            default: {
                // All threads from this branch share the same name, with no numbering.
                Thread thread = new Thread(runnable, name);
                thread.setDaemon(daemon);
                return thread;
            }
        }
    }
}
