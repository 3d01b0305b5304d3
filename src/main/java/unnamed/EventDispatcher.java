/*
 * Posts playback events to a listener through a Handler. postEvent and postStatus each queue a
 * closure that carries this dispatcher and the payload, and they do nothing when no handler is
 * kept.
 */
package unnamed;

import android.os.Handler;

public final class EventDispatcher {
    public final Handler handler;
    public final PlaybackListener listener;

    public EventDispatcher(Handler handler, PlaybackListener listener, int mode) {
        // In mode 1, a missing listener drops the handler, which turns both post methods into
        // no-ops. Any other mode keeps both values exactly as given.
        switch (mode) {
            case 1:
                // Events are only posted when a listener is present.
                if (listener != null) {
                    // When a listener is present, the handler must be non-null, or getClass throws
                    // NullPointerException.
                    handler.getClass();
                } else {
                    handler = null;
                }
                this.handler = handler;
                this.listener = listener;
                return;
            default:
                this.handler = handler;
                this.listener = listener;
                return;
        }
    }

    public void postEvent(CounterSnapshot counters) {
        synchronized (counters) {
        }
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new RunnableClosure(19, this, counters));
        }
    }

    public void postStatus(VideoSizeInfo sizeInfo) {
        Handler handler = this.handler;
        if (handler != null) {
            handler.post(new TaskClosure(22, this, sizeInfo));
        }
    }
}
