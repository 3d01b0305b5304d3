/*
 * Holds the state for sending tracking requests for one app key: context, storage, an event
 * handler bound to this object, and two work queues. It also builds protobuf Values that describe
 * an ad network.
 */
package unnamed;

import android.content.Context;

import com.explorestack.protobuf.Struct;
import com.explorestack.protobuf.Value;

import io.bidmachine.BidMachineTrackingObject;

import java.util.LinkedList;
import java.util.Queue;

public final class TrackingRequestState {
    public final Context context;
    public final String appKey;
    public final BidMachineTrackingObject tracking;
    public final EventHandler eventHandler;
    public final Storage storage;
    public final LinkedList pendingQueue;
    public final LinkedList retryQueue;
    public TrackingSession session;
    public long lastTime = 0L;

    public TrackingRequestState(Context context, String appKey, Queue queue) {
        this.context = context;
        this.appKey = appKey;
        this.tracking = new BidMachineTrackingObject();
        this.eventHandler = new EventHandler(this);
        // Both queues are separate copies of the given queue, so removing an item from one leaves
        // the other unchanged.
        this.pendingQueue = new LinkedList(queue);
        this.retryQueue = new LinkedList(queue);
        this.storage = new Storage(context);
    }

    /**
     * Wraps the three strings in a protobuf Struct under the keys network, network_version and
     * network_adapter_version, and returns that Struct inside a Value. For example, ("net", "1.0",
     * "2.0") gives a struct value whose network field is "net".
     */
    public static Value buildNetworkInfo(String network, String networkVersion, String adapterVersion) {
        Value networkValue = Value.newBuilder().setStringValue(network).build();
        Value networkVersionValue = Value.newBuilder().setStringValue(networkVersion).build();
        Value adapterValue = Value.newBuilder().setStringValue(adapterVersion).build();
        Struct struct = Struct.newBuilder()
                .putFields("network", networkValue)
                .putFields("network_version", networkVersionValue)
                .putFields("network_adapter_version", adapterValue)
                .build();
        return Value.newBuilder().setStructValue(struct).build();
    }
}
