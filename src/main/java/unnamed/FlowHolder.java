/*
 * Pairs a StateOwner with an event channel created with DROP_OLDEST, so a full buffer discards its
 * oldest element instead of suspending senders.
 */
package unnamed;

public final class FlowHolder {

    public final EventChannel events;
    public final StateOwner owner;

    public FlowHolder(StateOwner owner) {

        this.owner = owner;
        this.events = ChannelFactory.Channel$default(0, 1, BufferOverflow.DROP_OLDEST);
    }
}
