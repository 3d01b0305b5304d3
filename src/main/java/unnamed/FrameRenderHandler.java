/*
 * Receives frame-rendered notifications from a codec adapter for one of two video renderer
 * variants, with kind 0 for the primary and 1 for the secondary renderer. Each constructor builds
 * a Handler with this object as its callback and gives both to the adapter. handleMessage rebuilds
 * the frame time from a message and calls onFrameReleased. That method drops notifications from
 * callbacks that are no longer current, flags end of stream on Long.MAX_VALUE and otherwise
 * updates the renderer's size report, counters, first-frame timing and output processing, storing
 * render exceptions on the renderer instead of throwing them.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.Surface;

public final class FrameRenderHandler implements Handler.Callback {
    public final Handler handler;
    public final Object owner;
    /**
     * Chooses which renderer type owner is cast to in both methods; 0 is the primary variant and
     * any other value the secondary.
     */
    public final int kind;

    public FrameRenderHandler(PrimaryVideoRenderer renderer, PrimaryCodecAdapter codecAdapter) {
        super();
        kind = 0;
        owner = renderer;
        handler = PrimaryUtil.createHandler(this);
        codecAdapter.setFrameListener(this, handler);
    }

    public FrameRenderHandler(SecondaryVideoRenderer renderer, SecondaryCodecAdapter codecAdapter) {
        super();
        kind = 1;
        owner = renderer;
        handler = SecondaryUtil.createHandler(this);
        codecAdapter.setFrameListener(this, handler);
    }

    public final void onFrameReleased(long timeUs) {
        int kind = this.kind;
        Object owner = this.owner;
        switch (kind) {
            case 0: {
                PrimaryVideoRenderer renderer = (PrimaryVideoRenderer) owner;
                // Only the renderer's current frame callback with an open codec is acted on, so a
                // notification from a replaced handler or a released codec is dropped.
                if ((this != renderer.frameCallback) || (renderer.codec == null)) {
                    return;
                }
                // Long.MAX_VALUE marks end of stream: the flag is set and none of the per-frame
                // bookkeeping runs.
                if (timeUs == Long.MAX_VALUE) {
                    renderer.endOfStreamPending = true;
                    return;
                }
                try {
                    EventDispatcher listener = renderer.eventDispatcher;
                    renderer.updateFrameFormat(timeUs);
                    PrimaryFrameSize videoSize = renderer.videoSize;
                    // The listener hears a size only when it is known and differs from the last
                    // one reported, so each change is announced once.
                    if (!videoSize.equals(PrimaryFrameSize.UNKNOWN) && !videoSize.equals(renderer.reportedVideoSize)) {
                        renderer.reportedVideoSize = videoSize;
                        listener.videoSizeChanged(videoSize);
                    }
                    renderer.counters.renderedFrames++;
                    FrameReleaseState releaseState = renderer.releaseState;
                    // State 3 means the first frame has been released; firstFrame is true only on
                    // the call that moves it to 3, so later frames skip the first-frame event.
                    boolean firstFrame = releaseState.firstFrameState != 3;
                    releaseState.firstFrameState = 3;
                    ((PrimaryClock) releaseState.clock).getClass();
                    releaseState.lastReleaseRealtimeUs = PrimaryUtil.msToUs(SystemClock.elapsedRealtime());
                    if (firstFrame) {
                        Surface surface = renderer.surface;
                        // The first-frame event is posted, and firstFrameReported set, only when a
                        // surface exists; without one the state still becomes 3, so no event
                        // follows on later frames.
                        if (surface != null) {
                            Handler eventHandler = listener.handler;
                            if (eventHandler != null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                eventHandler.post(new SurfaceEventTask(listener, surface, elapsedRealtime, 2));
                            }
                            renderer.firstFrameReported = true;
                        }
                    }
                    renderer.onOutputProcessed(timeUs);
                } catch (PrimaryRenderException e) {
                    // Catching here keeps the exception from escaping the codec callback; the
                    // renderer holds it in pendingError.
                    renderer.pendingError = e;
                }
                return;
            }
            default: {
                SecondaryVideoRenderer renderer = (SecondaryVideoRenderer) owner;
                SecondaryEventDispatcher listener = renderer.eventDispatcher;
                if ((this != renderer.frameCallback) || (renderer.codec == null)) {
                    return;
                }
                if (timeUs == Long.MAX_VALUE) {
                    renderer.endOfStreamPending = true;
                    return;
                }
                try {
                    renderer.updateFrameFormat(timeUs);
                    SecondaryFrameSize videoSize = renderer.videoSize;
                    if (!videoSize.equals(SecondaryFrameSize.UNKNOWN) && !videoSize.equals(renderer.reportedVideoSize)) {
                        renderer.reportedVideoSize = videoSize;
                        listener.videoSizeChanged(videoSize);
                    }
                    renderer.counters.renderedFrames++;
                    FrameReleaseState releaseState = renderer.releaseState;
                    boolean firstFrame = releaseState.firstFrameState != 3;
                    releaseState.firstFrameState = 3;
                    ((SecondaryClock) releaseState.clock).getClass();
                    releaseState.lastReleaseRealtimeUs = SecondaryUtil.msToUs(SystemClock.elapsedRealtime());
                    if (firstFrame) {
                        Surface surface = renderer.surface;
                        if (surface != null) {
                            Handler eventHandler = listener.handler;
                            if (eventHandler != null) {
                                long elapsedRealtime = SystemClock.elapsedRealtime();
                                // Same steps as the primary branch, except that the posted surface
                                // event uses type 3 instead of 2.
                                eventHandler.post(new SurfaceEventTask(listener, surface, elapsedRealtime, 3));
                            }
                            renderer.firstFrameReported = true;
                        }
                    }
                    renderer.onOutputProcessed(timeUs);
                } catch (SecondaryRenderException e) {
                    renderer.pendingError = e;
                }
                return;
            }
        }
    }

    @Override
    public boolean handleMessage(Message message) {
        int kind = this.kind;
        switch (kind) {
            case 0: {
                if (message.what != 0) {
                    return false;
                }
                int sdkInt = PrimaryUtil.sdkInt;
                // frame time is split across arg1 (high bits) and arg2 (low bits)
                onFrameReleased(message.arg2 & 0xffffffffL | (message.arg1 & 0xffffffffL) << 32);
                return true;
            }
            default: {
                if (message.what != 0) {
                    return false;
                }
                String deviceInfo = SecondaryUtil.deviceInfo;
                onFrameReleased(message.arg2 & 0xffffffffL | (message.arg1 & 0xffffffffL) << 32);
                return true;
            }
        }
    }
}
