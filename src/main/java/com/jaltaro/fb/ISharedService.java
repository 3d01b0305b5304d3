/*
 * Declares a Binder IPC contract with four remote calls: a file descriptor lookup by URI and mode,
 * a permission check, a deletion-queue flush and an existence check. On the service side, Stub
 * decodes each incoming transaction by its code, reads the arguments, calls the abstract method,
 * and writes a status header followed by the result through _Parcel. Clients turn an IBinder into
 * the interface with asInterface. The caller must write the arguments in the same order the Stub
 * reads them.
 */
package com.jaltaro.fb;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

public interface ISharedService extends IInterface {

    /**
     * The interface token that enforceInterface checks on every call transaction and that
     * INTERFACE_TRANSACTION returns, so caller and service must use identical strings.
     */
    public static final String DESCRIPTOR = "com.jaltaro.fb.ISharedService";

    /**
     * Returns ParcelFileDescriptorResult value filled with PFD
     *
     * @param fileUri URI of file we need to get PFD for
     * @param mode requested mode for PFD
     */
    ParcelFileDescriptorResult getFileDescriptor(String fileUri, int mode) throws RemoteException;

    /**
     * Check whether all required permissions are granted
     */
    BooleanResult isPermissionsGranted() throws RemoteException;

    /**
     * Deletes all files from deletion queue and returns true in case if successful
     */
    BooleanResult flushDeletionQueue() throws RemoteException;

    /**
     * Checks if file exists
     *
     * @param fileUri URI of the file to check
     * @return true if file exists or false otherwise
     */
    BooleanResult exists(String fileUri) throws RemoteException;

    public static abstract class Stub extends android.os.Binder implements ISharedService {

        /**
         * Each code is an offset from FIRST_CALL_TRANSACTION and selects one case in onTransact,
         * so both sides must agree on the numbering; for example, exists is FIRST_CALL_TRANSACTION
         * + 3.
         */
        static final int TRANSACTION_getFileDescriptor = FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_isPermissionsGranted = FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_flushDeletionQueue = FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_exists = FIRST_CALL_TRANSACTION + 3;

        /**
         * Construct the stub and attach it to the interface.
         */
        public Stub() {
            // Registering under DESCRIPTOR lets queryLocalInterface in the same process return
            // this object itself.
            this.attachInterface(this, DESCRIPTOR);
        }

        /**
         * Cast an IBinder object into an ISharedService interface,
         * generating a proxy if needed.
         */
        public static ISharedService asInterface(android.os.IBinder obj) {
            // A null binder yields a null interface rather than a proxy.
            if ((obj == null)) {
                return null;
            }
            // In the owning process this returns the attached Stub, so calls skip parceling;
            // otherwise a Proxy holding the raw binder is returned.
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (((iin != null) && (iin instanceof ISharedService))) {
                return ((ISharedService) iin);
            }
            Proxy proxy = new Proxy();
            proxy.remote = obj;
            return proxy;
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags) throws android.os.RemoteException {
            // Only call-range codes carry the interface token; system codes such as
            // INTERFACE_TRANSACTION are handled without the check.
            if (code >= FIRST_CALL_TRANSACTION && code <= LAST_CALL_TRANSACTION) {
                data.enforceInterface(DESCRIPTOR);
            }
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_getFileDescriptor: {
                    // The URI string is read before the int mode, so the caller must write them in
                    // that order or the values are misread.
                    ParcelFileDescriptorResult result = this.getFileDescriptor(data.readString(), data.readInt());
                    // The status header comes first so the caller can read the exception state
                    // before the result.
                    reply.writeNoException();
                    _Parcel.writeParcelable(reply, result);
                    return true;
                }
                case TRANSACTION_isPermissionsGranted: {
                    BooleanResult result = this.isPermissionsGranted();
                    reply.writeNoException();
                    _Parcel.writeParcelable(reply, result);
                    return true;
                }
                case TRANSACTION_flushDeletionQueue: {
                    BooleanResult result = this.flushDeletionQueue();
                    reply.writeNoException();
                    _Parcel.writeParcelable(reply, result);
                    return true;
                }
                case TRANSACTION_exists: {
                    BooleanResult result = this.exists(data.readString());
                    reply.writeNoException();
                    _Parcel.writeParcelable(reply, result);
                    return true;
                }
            }
            // Codes not matched above fall through to Binder's own handling.
            return super.onTransact(code, data, reply, flags);
        }

    }

    static class _Parcel {
        /**
         * Writes a presence flag, 1 followed by the object's fields or 0 alone for null, so the
         * reader checks the int before unparceling; PARCELABLE_WRITE_RETURN_VALUE tells
         * writeToParcel the object is a return value.
         */
        public static void writeParcelable(Parcel reply, Parcelable result) {
            if (result != null) {
                reply.writeInt(1);
                result.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
            } else {
                reply.writeInt(0);
            }
        }
    }

    /**
     * Every method, asBinder included, returns null and performs no work.
     */
    public static class Default implements ISharedService {
        @Override
        public ParcelFileDescriptorResult getFileDescriptor(String fileUri, int mode) throws RemoteException {
            return null;
        }

        @Override
        public BooleanResult isPermissionsGranted() throws RemoteException {
            return null;
        }

        @Override
        public BooleanResult flushDeletionQueue() throws RemoteException {
            return null;
        }

        @Override
        public BooleanResult exists(String fileUri) throws RemoteException {
            return null;
        }

        @Override
        public IBinder asBinder() {
            return null;
        }
    }

}
