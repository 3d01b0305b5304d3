/*
 * Runnable that sends one analytics event for a player through the dispatcher's listener, with the
 * event picked by kind. Each constructor fixes kind from its signature, except the one taking
 * trackName, which uses its int argument directly. Run then reads holder's listener, reaches the
 * player's analytics emitter and sends an event code with a matching invoker object.
 */
package unnamed;

public final class EventDispatchTask implements Runnable {

    /**
     * Constructors set 0, 3, 4 or 6, or any int through the trackName constructor; run handles 0
     * to 5 and sends every other value through its default branch.
     */
    public final int kind;
    public final EventDispatcher holder;

    public EventDispatchTask(EventDispatcher holder, String message, long durationUs, long framesSinceLastLog) {
        this.kind = 0;
        this.holder = holder;
    }

    public EventDispatchTask(EventDispatcher holder, long submissionQueueTimeUs, int mode) {
        this.kind = 4;
        this.holder = holder;
    }

    public EventDispatchTask(EventDispatcher holder, androidx.media3.common.b format, FormatEvaluation evaluation) {
        this.kind = 6;
        this.holder = holder;
    }

    public EventDispatchTask(EventDispatcher holder, Object trackName, int bufferSize) {
        // Taking kind from this argument means a value such as 1 or 2 selects codes 1030 or 1019
        // in run.
        this.kind = bufferSize;
        this.holder = holder;
    }

    public EventDispatchTask(EventDispatcher holder, int readingPc, long writingElapsed) {
        this.kind = 3;
        this.holder = holder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PlayerListener listener;
        VlcEmitter vlcEmitter;
        // Every branch follows the same steps and differs only in event code, time source and
        // invoker; for example the format constructor sets kind 6, which reaches default and sends
        // code 1017.
        switch (this.kind) {
            case 0:
                listener = this.holder.listener;
                String str = PlayerLog.TAG;
                vlcEmitter = listener.player.analytics;
                vlcEmitter.sendEvent(vlcEmitter.readingEventTime(), 1016, new EventInvoker(17));
                break;
            case 1:
                listener = this.holder.listener;
                String str2 = PlayerLog.TAG;
                vlcEmitter = listener.player.analytics;
                vlcEmitter.sendEvent(vlcEmitter.readingEventTime(), 1030, new EventAction(9));
                break;
            case 2:
                listener = this.holder.listener;
                String str3 = PlayerLog.TAG;
                vlcEmitter = listener.player.analytics;
                vlcEmitter.sendEvent(vlcEmitter.readingEventTime(), 1019, new EventAction(23));
                break;
            case 3:
                listener = this.holder.listener;
                String str4 = PlayerLog.TAG;
                vlcEmitter = listener.player.analytics;
                // Kinds 3 and 4 time the event from the queue's playing period rather than the
                // reading position.
                vlcEmitter.sendEvent(vlcEmitter.eventTime((PeriodId) vlcEmitter.periodQueue.playingPeriod), 1018, new EventNotifier(5));
                break;
            case 4:
                listener = this.holder.listener;
                String str5 = PlayerLog.TAG;
                vlcEmitter = listener.player.analytics;
                vlcEmitter.sendEvent(vlcEmitter.eventTime((PeriodId) vlcEmitter.periodQueue.playingPeriod), 1021, new EventNotifier(6));
                break;
            case 5:
                listener = this.holder.listener;
                String str6 = PlayerLog.TAG;
                vlcEmitter = listener.player.analytics;
                vlcEmitter.sendEvent(vlcEmitter.readingEventTime(), 1015, new EventNotifier(21));
                break;
            default:
                listener = this.holder.listener;
                String str7 = PlayerLog.TAG;
                vlcEmitter = listener.player.analytics;
                vlcEmitter.sendEvent(vlcEmitter.readingEventTime(), 1017, new EventNotifier(12));
                break;
        }
    }
}
