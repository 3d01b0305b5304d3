/*
 * Keeps one list of items for an ItemAdapter and turns each submitted list into range
 * notifications. submitList gives ids to items that lack one and can rerun the filter. It then
 * works out where this list starts among the adapter's lists, replaces the stored contents and
 * reports changed, inserted or removed ranges relative to that start. Offsets are computed by
 * reading the listState and stableIds of the other dispatchers in adapter.itemLists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public final class ListDiffDispatcher {
    public final boolean assignIds;
    /**
     * While this is null, the offset stays 0 and no extension check runs. Notifications still go
     * to the adapter held in listState.
     */
    public ItemAdapter adapter;
    public final CoroutineScopeMarker callback;
    public final ItemFilter filter;
    public final TypeSwitchWrapper idGenerator;
    public final RegistryBuilder listState;
    /**
     * Only lists with stableIds true add their size to the offset of later lists.
     */
    public final boolean stableIds;
    /**
     * This is the index of this list within adapter.itemLists and starts at -1. With -1, Math.min
     * gives a negative limit, so no earlier list is counted and the offset stays 0.
     */
    public int pendingPosition;

    public ListDiffDispatcher() {
        DefaultCallbacks callbacks = DefaultCallbacks.INSTANCE;
        ArrayList items = new ArrayList();
        RegistryBuilder state;
        state = new RegistryBuilder();
        state.items = items;
        this.pendingPosition = -1;
        this.listState = state;
        this.callback = callbacks;
        this.stableIds = true;
        TypeSwitchWrapper generator = IdGenerators.DEFAULT;
        generator.getClass();
        this.idGenerator = generator;
        this.assignIds = true;
        this.filter = new ItemFilter(this);
    }

    public final void submitList(List items, boolean refilter) {
        boolean assignIds = this.assignIds;
        int offset = 0;
        if (assignIds) {
            TypeSwitchWrapper generator = this.idGenerator;
            generator.getClass();
            int count = items.size();

            // Each item whose id is -1 gets the next value from a shared decrementing AtomicLong.
            // For example, if the counter holds 0, two new items get -1 and -2. Items that already
            // have any other id are left alone.
            for (int index = 0; index < count; ++index) {
                IdentifiableItem item = (IdentifiableItem) items.get(index);
                item.getClass();
                if (item.id == -1L) {
                    item.id = ((AtomicLong) generator.target).decrementAndGet();
                }
            }
        }

        if (refilter) {
            ItemFilter filter = this.filter;
            // Filtering reruns only once a source has been set, and it is called with a null
            // constraint.
            if (filter.source != null) {
                filter.performFiltering(null);
            }
        }

        if (this.adapter != null) {
            Iterator extensions = ((ValueCollection) this.adapter.extensions.values()).iterator();
            // Any registered extension makes submitList throw here, so it only works with adapters
            // that have none.
            if (extensions.hasNext()) {
                throw ErrorFactory.unexpected(extensions);
            }
        }

        // Items of the lists before this one shift its adapter positions.
        if (this.adapter != null) {
            int position = this.pendingPosition;
            ArrayList lists = this.adapter.itemLists;
            // With offsetMode 0 the offset stays 0 whatever the position is.
            if (this.adapter.offsetMode != 0) {
                int limit = Math.min(position, lists.size());
                offset = 0;

                // For example, with earlier lists of sizes 3 and 5 and pendingPosition 2, the
                // offset is 8. A list whose stableIds is false adds 0.
                for (int index = 0; index < limit; ++index) {
                    ListDiffDispatcher other = (ListDiffDispatcher) lists.get(index);
                    offset += other.stableIds ? ((List) other.listState.items).size() : 0;
                }
            }
        }

        RegistryBuilder state = this.listState;
        state.getClass();
        int newSize = items.size();
        List current = (List) state.items;
        int oldSize = current.size();
        // Passing the stored list itself skips the copy. Old and new sizes are then equal, so
        // every item is reported as changed.
        if (items != current) {
            boolean empty = current.isEmpty();
            if (!empty) {
                current.clear();
            }

            current.addAll(items);
        }

        // Notifications use the adapter stored in listState, not this.adapter, and nothing is
        // reported when it is null.
        ItemAdapter owner = (ItemAdapter) state.adapter;
        if (owner != null) {
            // When the list grows, existing rows are reported changed and the rest inserted. For
            // example, old size 3, new size 5 and offset 2 report 3 changed from 2, then 2
            // inserted from 5.
            if (newSize > oldSize) {
                if (oldSize > 0) {
                    ItemAdapter.notifyChanged(owner, offset, oldSize);
                }

                int start = oldSize + offset;
                int inserted = newSize - oldSize;
                ValueIterator iterator = (ValueIterator) ((ValueCollection) owner.extensions.values()).iterator();
                if (!iterator.hasNext()) {
                    owner.invalidate();
                    owner.notifyItemRangeInserted(start, inserted);
                    return;
                }

                iterator.next().getClass();
                Dispatch.unsupported();
            } else if (newSize > 0) {
                ItemAdapter.notifyChanged(owner, offset, newSize);
                if (newSize < oldSize) {
                    owner.notifyRemoved(offset + newSize, oldSize - newSize);
                }
            } else if (newSize == 0) {
                owner.notifyRemoved(offset, oldSize);
            } else {
                ValueIterator iterator = (ValueIterator) ((ValueCollection) owner.extensions.values()).iterator();
                if (!iterator.hasNext()) {
                    owner.invalidate();
                    owner.notifyDataSetChanged();
                } else {
                    iterator.next().getClass();
                    Dispatch.unsupported();
                }
            }
        }
    }
}
