/*
 * Client-side Binder proxy for a remote user profile provider. sendUserProfile writes the
 * interface token, a string and a callback interface into a request parcel, makes transaction 1 on
 * the remote binder, and rethrows any exception the remote side wrote into the reply.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class UserProfileProxy implements UserProfileProvider {
    public IBinder remote;

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    public final void sendUserProfile(String str, ProfileCallback provider) throws RemoteException {
        Parcel parcelObtain = Parcel.obtain();
        Parcel parcelObtain2 = Parcel.obtain();
        try {
            parcelObtain.writeInterfaceToken("ru.vk.store.provider.user.UserProfileProvider");
            parcelObtain.writeString(str);
            parcelObtain.writeStrongInterface(provider);
            // Flag 0 makes this a blocking call that waits for the reply parcel, which
            // readException then checks.
            this.remote.transact(1, parcelObtain, parcelObtain2, 0);
            parcelObtain2.readException();
        } finally {
            // Both pooled parcels are recycled whether the call returns or throws.
            parcelObtain2.recycle();
            parcelObtain.recycle();
        }
    }
}
