/*
 * Immutable snapshot of navigation history: back entries, an optional current event, forward
 * entries and an index. The merged list is built lazily as back history, then current if present,
 * then forward history, and is cached. equals, hashCode and toString all use only the merged list
 * and the index. Two histories with the same merged order and index are therefore equal even when
 * their entries are split differently between back and forward.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

public final class NavigationEventHistory {

    public final NavigationEvent current;

    public final List backHistory;

    public final List forwardHistory;

    public final int currentIndex;

    public MutableHistoryList mergedHistory;

    public NavigationEventHistory() {
        // The default history has no current event, two empty lists and index -1.
        this(null, EmptyList.INSTANCE, EmptyList.INSTANCE, -1);
    }

    public final List getMergedHistory() {
        // The merged list is built on the first call and reused afterwards, so lists passed to the
        // constructor must not change later or the cached view will no longer match them.
        if (this.mergedHistory == null) {
            MutableHistoryList builder = ListBuilders.create();
            builder.addAll((Collection) this.backHistory);
            NavigationEvent navigationEvent = this.current;
            if (navigationEvent != null) {
                builder.add(navigationEvent);
            }
            builder.addAll((Collection) this.forwardHistory);
            this.mergedHistory = ListBuilders.build(builder);
        }
        MutableHistoryList mutableHistoryList = this.mergedHistory;
        return mutableHistoryList;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // An exact class match is required, so a subclass instance never compares equal.
        if (obj == null || NavigationEventHistory.class != obj.getClass()) {
            return false;
        }
        NavigationEventHistory navigationEventHistory = (NavigationEventHistory) obj;
        if (this.currentIndex == navigationEventHistory.currentIndex && getMergedHistory().equals(navigationEventHistory.getMergedHistory())) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, index 2 adds 62 to the merged list's hash.
        return getMergedHistory().hashCode() + (this.currentIndex * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NavigationEventHistory(currentIndex=");
        sb.append(this.currentIndex);
        sb.append(", mergedHistory=");
        sb.append(getMergedHistory());
        sb.append(")");
        return sb.toString();
    }

    public NavigationEventHistory(NavigationEvent current, List backHistory, List forwardHistory, int currentIndex) {
        this.current = current;
        this.backHistory = backHistory;
        this.forwardHistory = forwardHistory;
        this.currentIndex = currentIndex;
    }
}
