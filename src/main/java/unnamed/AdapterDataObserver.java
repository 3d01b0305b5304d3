/*
 * Base callback for position-based change notifications on an item list. Subclasses must handle
 * full changes, inserts, moves and removals, while range changes and restoration-policy changes do
 * nothing by default.
 */
package unnamed;

import androidx.annotation.Nullable;

public abstract class AdapterDataObserver {

    public abstract void onChanged();

    public void onItemRangeChanged(int positionStart, int itemCount) {
    }

    public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
        // fallback to onItemRangeChanged(positionStart, itemCount) if app
        // does not override this method.
        onItemRangeChanged(positionStart, itemCount);
    }

    public abstract void onItemRangeInserted(int positionStart, int itemCount);

    public abstract void onItemRangeMoved(int fromPosition, int toPosition, int itemCount);

    public abstract void onItemRangeRemoved(int positionStart, int itemCount);

    public void onStateRestorationPolicyChanged() {
    }
}
