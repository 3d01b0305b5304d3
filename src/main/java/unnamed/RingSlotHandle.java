/*
 * Disposal handle tied to one absolute index in an EventChannel's slot buffer, carrying an element
 * and a waiter.
 */
package unnamed;

public final class RingSlotHandle implements DisposeHandle {
    public final EventChannel channel;
    public final long index;
    public final Object element;
    public final SuspendedWaiter waiter;

    public RingSlotHandle(EventChannel channel, long index, Object element, SuspendedWaiter waiter) {
        this.channel = channel;
        this.index = index;
        this.element = element;
        this.waiter = waiter;
    }

    public final void dispose() {
        EventChannel channel = this.channel;
        // Holds the channel's lock, so the head check, the slot test and the clear happen
        // together.
        synchronized (channel) {
            if (this.index >= channel.headIndex()) {
                Object[] slots = channel.buffer;
                slots.getClass();
                long slotIndex = this.index;
                // Only clear the slot if it still holds this handle.
                if (slots[((int) slotIndex) & (slots.length - 1)] == this) {
                    ChannelFactory.setSlot(slots, slotIndex, ChannelFactory.EMPTY_SLOT);
                    channel.cleanupTail();
                }
            }
        }
    }
}
