/*
 * Wraps another media source so that its periods and timeline are cut to a window. Each child
 * timeline refresh goes through updateClippedTimeline, which sets windowStartUs and windowEndUs,
 * pushes them to the tracked ClippingPeriod list and publishes a ClippedTimeline. createPeriod
 * wraps each child period with the current bounds. A ClippingException from that step is kept in
 * pendingError, given to every period and rethrown by maybeThrowSourceInfoRefreshError.
 */
package unnamed;

import java.util.ArrayList;

public final class ClippingMediaSource extends WrappingSource {

    public ClippedTimeline clippedTimeline;
    public ClippingException pendingError;
    public long windowStartUs;
    public long windowEndUs;
    public final long clipStartUs;
    public final boolean clipToSyncFrame;
    public final ArrayList clippingPeriods;
    public final TimelineWindow timelineWindow;

    public ClippingMediaSource(ClippingConfig clippingConfig) {
        super((SourceBase)clippingConfig.source);
        this.clipStartUs = clippingConfig.clipStartUs;
        this.clipToSyncFrame = clippingConfig.clipToSyncFrame;
        this.clippingPeriods = new ArrayList<>();
        this.timelineWindow = new TimelineWindow();
    }

    /**
     * Rethrows any Throwable unchecked, so the checked ClippingException can leave an override
     * that declares none.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final MediaPeriodItem createPeriod(PeriodId id, BufferAllocator allocator, long j) {
        MediaPeriodItem period = this.mediaSource.createPeriod(id, allocator, j);
        long j2 = this.windowStartUs;
        long j3 = this.windowEndUs;
        boolean z = this.clipToSyncFrame;
        ClippingPeriod clippingPeriod = new ClippingPeriod(period, z, j2, j3);
        this.clippingPeriods.add(clippingPeriod);
        return clippingPeriod;
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        try {
            ClippingException error = this.pendingError;
            if (error != null) {
                throw error;
            }
            super.maybeThrowSourceInfoRefreshError();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final void releasePeriod(MediaPeriodItem mediaPeriod) {
        // Releasing an unknown period fails the assertion. When the last period goes, the bounds
        // are recomputed from the stored timeline, which requires clippedTimeline to be set.
        SharedHelpers.assertTrueOrFail(this.clippingPeriods.remove(mediaPeriod));
        this.mediaSource.releasePeriod(((ClippingPeriod) mediaPeriod).mediaPeriod);

        if (this.clippingPeriods.isEmpty()) {
            ClippedTimeline clipped = this.clippedTimeline;
            clipped.getClass();
            updateClippedTimeline(clipped.timeline);
        }
    }

    @Override
    public final void releaseSourceInternal() {
        super.releaseSourceInternal();
        this.pendingError = null;
        this.clippedTimeline = null;
    }

    @Override
    public final void onChildSourceInfoRefreshed(PlaybackTimeline timeline) {
        // After an error, child refreshes are ignored until releaseSourceInternal clears it.
        if (this.pendingError != null) {
            return;
        }
        updateClippedTimeline(timeline);
    }

    private void updateClippedTimeline(PlaybackTimeline timeline) {
        long j = 0;
        timeline.getWindow(0, this.timelineWindow);
        long j2 = this.timelineWindow.positionInFirstPeriodUs;
        long j3 = this.clipStartUs;

        // With no timeline yet or no live periods, the window is recomputed. For example, position
        // 1,000,000 with clipStartUs 5,000,000 gives a window of 1,000,000 to 6,000,000;
        // Long.MIN_VALUE leaves the end open.
        if (this.clippedTimeline == null || this.clippingPeriods.isEmpty()) {
            this.windowStartUs = j2;
            this.windowEndUs = this.clipStartUs != Long.MIN_VALUE ? j2 + this.clipStartUs : Long.MIN_VALUE;

            int size = this.clippingPeriods.size();
            for (int i = 0; i < size; i++) {
                ClippingPeriod clippingPeriod = (ClippingPeriod) this.clippingPeriods.get(i);
                clippingPeriod.startUs = this.windowStartUs;
                clippingPeriod.endUs = this.windowEndUs;
            }
            j = 0;
        } else {
            // While periods are live, the window stays fixed and is expressed relative to the new
            // position: a start of 1,000,000 against position 400,000 becomes an offset of
            // 600,000.
            j = this.windowStartUs - j2;
            if (this.clipStartUs != Long.MIN_VALUE) {
                j3 = this.windowEndUs - j2;
            }
        }

        try {
            this.clippedTimeline = new ClippedTimeline(timeline, j, j3);
        } catch (ClippingException e) {
            this.pendingError = e;
            for (int i2 = 0; i2 < this.clippingPeriods.size(); i2++) {
                ((ClippingPeriod) this.clippingPeriods.get(i2)).error = this.pendingError;
            }
            return;
        }

        refreshSourceInfo(this.clippedTimeline);
    }
}
