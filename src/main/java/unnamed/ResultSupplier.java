/*
 * Supplier whose kind chooses what get returns for the stored tracking data: kinds 0 to 2 call
 * three different static methods of the ad SDK, and any other kind returns a message string
 * embedding the data's text form, such as for kind 3.
 */
package unnamed;

import io.bidmachine.AdRequest;
import io.bidmachine.AdResponseAdProcessCallback;

public final class ResultSupplier implements ValueSupplier {
    public final int kind;
    public final TrackingData source;

    public ResultSupplier(TrackingData data, int i) {
        this.kind = i;
        this.source = data;
    }

    @Override
    public final Object get() {
        int i = this.kind;
        TrackingData data = this.source;
        switch (i) {
            case 0:
                return AdRequest.m(data);
            case 1:
                return AdResponseAdProcessCallback.b(data);
            case 2:
                return AdResponseAdProcessCallback.k(data);
            default:
                return "Dispatching tracking fail to server - " + data;
        }
    }
}
