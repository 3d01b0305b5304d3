/*
 * Binder proxy for the HsdpService interface that hands the remote binder and the interface
 * descriptor to the library's base proxy class.
 */
package unnamed;

import android.os.IBinder;

public final class RemoteBinderProxy extends com.google.android.gms.internal.playcore_hsdp.zza implements HsdpService {
    public RemoteBinderProxy(IBinder binder, String descriptor) {
        super(binder, descriptor);
    }
}
