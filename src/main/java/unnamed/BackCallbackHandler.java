/*
 * Runs back events through a channel that a coroutine launched in scope consumes, and tears both
 * down on demand. restartCollection and startCollection build the channel and job with the same
 * factory and launch calls. dispatchEvent offers events into whatever channel exists.
 * cancelCollection cancels the channel and the job and clears all three fields. The pending flag
 * marks a channel opened by restartCollection, so the next startCollection keeps that channel
 * instead of cancelling and replacing it.
 */
package unnamed;

import java.util.concurrent.CancellationException;

import kotlin.jvm.functions.Function2;

public final class BackCallbackHandler extends BackHandlerBase {
    public final CoroutineScope scope;
    public boolean pending;
    public SnapBounds channel;
    public StandaloneTask job;
    public Function2 callback = new WarmupRequest(2, 1, null);

    public BackCallbackHandler(CoroutineScope coroutineScope, BackDispatcherOwner owner) {
        super(owner);
        this.scope = coroutineScope;
    }

    @Override
    public final void cancelCollection() {
        SnapBounds snapBounds = this.channel;
        if (snapBounds != null) {
            snapBounds.cancel(true, new CancellationException("onBack cancelled"));
        }
        CancellableTask task = this.job;
        if (task != null) {
            task.cancel(null);
        }
        this.channel = null;
        this.job = null;
        this.pending = false;
    }

    /**
     * Events that arrive while channel is null, before any start or after a cancel, are dropped
     * without error.
     */
    @Override
    public final void dispatchEvent(BackEventData event) {
        EventSink sink = this.channel;
        if (sink != null) {
            sink.offer(event);
        }
    }

    @Override
    public final void restartCollection() {
        cancelCollection();
        if (isCallbackEnabled()) {
            this.pending = true;
            this.channel = ChannelFactory.create(-2, 4, OverflowPolicy.SUSPEND);
            CoroutineLambda coroutineLambda = new CoroutineLambda(this, null, 18);
            this.job = LaunchUtils.launch(this.scope, null, null, coroutineLambda, 3);
        }
    }

    /**
     * Disabling while enabled cancels the collection only when a job exists and is no longer
     * active, so a running job is left alone. The new state is then pushed to both pressedCallback
     * and stateListener.
     */
    public final void setCallbackEnabled(boolean z) {
        if (!z && isCallbackEnabled()) {
            CancellableTask task = this.job;
            if (task != null && !task.isActive()) {
                cancelCollection();
            }
        }
        ((BackPressedCallback) this.pressedCallback).setEnabled(z);
        ((BackStateListener) this.stateListener).onEnabledChanged(z);
    }

    @Override
    public final void startCollection() {
        if (this.channel != null && !this.pending) {
            cancelCollection();
        }
        if (this.channel == null) {
            this.pending = false;
            this.channel = ChannelFactory.create(-2, 4, OverflowPolicy.SUSPEND);
            CoroutineLambda coroutineLambda = new CoroutineLambda(this, null, 18);
            this.job = LaunchUtils.launch(this.scope, null, null, coroutineLambda, 3);
        }
        SnapBounds snapBounds = this.channel;
        if (snapBounds != null) {
            snapBounds.close(null);
        }
        this.pending = false;
    }
}
