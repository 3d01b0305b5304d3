/*
 * Timeline with one window and one period, both describing the given media item with fixed
 * sentinel times, and the window marked as a placeholder. Period lookups accept only the shared
 * SingleItemSource.PERIOD_UID, matched by identity.
 */
package unnamed;

public final class SinglePeriodTimeline extends MediaTimeline {
    public final MediaEntry mediaItem;

    public SinglePeriodTimeline(MediaEntry mediaItem) {
        this.mediaItem = mediaItem;
    }

    /**
     * Identity comparison, so an equal but distinct uid object returns -1.
     */
    public final int getIndexOfPeriod(Object uid) {
        if (uid == SingleItemSource.PERIOD_UID) {
            return 0;
        }
        return -1;
    }

    /**
     * Ignores periodIndex. id and uid are filled only when setIds is true; otherwise both are
     * null.
     */
    public final PeriodInfo getPeriod(int periodIndex, PeriodInfo periodInfo, boolean setIds) {
        Object id;
        Object uid;
        if (setIds) {
            id = 0;
        } else {
            id = null;
        }
        if (setIds) {
            uid = SingleItemSource.PERIOD_UID;
        } else {
            uid = null;
        }
        periodInfo.set(id, uid, 0, -9223372036854775807L, 0, AdPlaybackInfo.NONE, true);
        return periodInfo;
    }

    public final int getPeriodCount() {
        return 1;
    }

    public final Object getUidOfPeriod(int periodIndex) {
        return SingleItemSource.PERIOD_UID;
    }

    /**
     * Ignores the window index and the projection argument, fills the window from the media item,
     * then marks it as a placeholder.
     */
    public final WindowInfo getWindow(int windowIndex, WindowInfo windowInfo, long defaultPositionProjectionUs) {
        Object singleUid = WindowInfo.SINGLE_UID;
        windowInfo.set(this.mediaItem, null, -9223372036854775807L, -9223372036854775807L, -9223372036854775807L, false, true, null, 0, -9223372036854775807L, 0, 0);
        windowInfo.isPlaceholder = true;
        return windowInfo;
    }

    public final int getWindowCount() {
        return 1;
    }
}
