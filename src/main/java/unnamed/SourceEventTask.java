/*
 * Runnable that delivers one event to an o0 listener later, carrying the event pair, source and
 * window captured at construction. The action code picks which listener method receives them.
 */
package unnamed;

import android.util.Pair;

public final class SourceEventTask implements Runnable {
    public final int action;
    public final com.maticoo.sdk.video.exo.o0 listener;
    public final Pair eventPair;
    public final com.maticoo.sdk.video.exo.source.k source;
    public final com.maticoo.sdk.video.exo.source.p window;

    public SourceEventTask(final com.maticoo.sdk.video.exo.o0 listener, final Pair eventPair, final com.maticoo.sdk.video.exo.source.k source, final com.maticoo.sdk.video.exo.source.p window, final int action) {
        this.action = action;
        this.listener = listener;
        this.eventPair = eventPair;
        this.source = source;
        this.window = window;
    }

    @Override
    public final void run() {
        final int action = this.action;
        final com.maticoo.sdk.video.exo.source.p window = this.window;
        final com.maticoo.sdk.video.exo.source.k source = this.source;
        final Pair eventPair = this.eventPair;
        final com.maticoo.sdk.video.exo.o0 listener = this.listener;
        // Code 0 calls c, code 1 calls a, and any other value, negative ones included, calls b.
        // For example, action 2 goes to b.
        switch (action) {
            default: {
                listener.b(eventPair, source, window);
                return;
            }
            case 0: {
                listener.c(eventPair, source, window);
                return;
            }
            case 1: {
                listener.a(eventPair, source, window);
                return;
            }
        }
    }
}
