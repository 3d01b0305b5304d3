/*
 * Implements the GoogleApiClient connection-failure listener by passing each ConnectionResult,
 * unchanged, to a single static call.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.inmobi.media.Va;

public final class ConnectionFailureLogger implements GoogleApiClient.OnConnectionFailedListener {
    @Override // com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener
    public final void onConnectionFailed(ConnectionResult connectionResult) {
        Va.a(connectionResult);
    }
}
