/*
 * Binder stub that receives one of five provider callbacks from another process; the constructor
 * used sets callbackType and attaches the matching interface descriptor. onTransact answers the
 * descriptor query and enforces the descriptor on user call codes. It treats code 1 as a result
 * and code 2 as an error, and hands decoded values to the wrapped callback's function fields.
 * Other codes fall through to Binder. Two result forms arrive as JSON strings and are parsed into
 * PaymentInfo or VersionRecord; a parse failure goes to the error path and the transaction returns
 * false.
 */
package unnamed;

import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import org.json.JSONException;
import org.json.JSONObject;

public final class ProviderCallbackStub extends Binder implements IInterface {
    /**
     * 0 analytics, 1 user profile, 2 payment info, 3 pay token, 4 store version; fixed by the
     * constructor, it picks both the onTransact branch and the cast applied to callback.
     */
    public final int callbackType;
    public final ServiceConnection callback;

    public ProviderCallbackStub(AnalyticsCallback analyticsCallback) {
        this.callbackType = 0;
        this.callback = analyticsCallback;
        attachInterface(this, "ru.vk.store.provider.analytics.AnalyticsProviderCallback");
    }

    public ProviderCallbackStub(UserProfileCallback userProfileCallback) {
        this.callbackType = 1;
        this.callback = userProfileCallback;
        attachInterface(this, "ru.vk.store.provider.user.UserProfileProviderCallback");
    }

    public ProviderCallbackStub(PaymentInfoCallback paymentInfoCallback) {
        this.callbackType = 2;
        this.callback = paymentInfoCallback;
        attachInterface(this, "ru.vk.store.sdk.payment.info.aidl.PaymentInfoProviderCallback");
    }

    /**
     * The byte parameter only tells this constructor apart from the payment info one, since both
     * take a PaymentInfoCallback.
     */
    public ProviderCallbackStub(PaymentInfoCallback paymentInfoCallback, byte b2) {
        this.callbackType = 3;
        this.callback = paymentInfoCallback;
        attachInterface(this, "ru.vk.store.provider.paytoken.PayTokenProviderCallback");
    }

    public ProviderCallbackStub(StoreVersionCallback storeVersionCallback) {
        this.callbackType = 4;
        this.callback = storeVersionCallback;
        attachInterface(this, "ru.vk.store.sdk.storeversion.aidl.GetVersionInfoCallback");
    }

    /**
     * Every type returns the stub itself as its binder.
     */
    @Override // android.os.IInterface
    public final IBinder asBinder() {
        switch (this.callbackType) {
            case 0:
                return this;
            case 1:
                return this;
            case 2:
                return this;
            case 3:
                return this;
            default:
                return this;
        }
    }

    // 1598968902 is the interface descriptor transaction; 1..16777215 are the user call codes
    @Override // android.os.Binder
    public final boolean onTransact(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (this.callbackType) {
            case 0: {
                AnalyticsCallback analyticsCallback = (AnalyticsCallback) this.callback;
                // enforceInterface checks that the caller wrote the same descriptor before any
                // arguments are read.
                if (i >= 1 && i <= 16777215) {
                    parcel.enforceInterface("ru.vk.store.provider.analytics.AnalyticsProviderCallback");
                }
                if (i != 1598968902) {
                    if (i != 1) {
                        if (i != 2) {
                            return super.onTransact(i, parcel, parcel2, i2);
                        }
                        // The leading int is read so that the parcel position reaches the message,
                        // then ignored; a null message becomes an empty string.
                        parcel.readInt();
                        String readString = parcel.readString();
                        analyticsCallback.onError.invoke(new StringError(readString != null ? readString : ""));
                    } else {
                        analyticsCallback.onSuccess.invoke();
                    }
                    // Successful handling writes an empty exception header into the reply before
                    // returning true.
                    parcel2.writeNoException();
                    return true;
                }
                parcel2.writeString("ru.vk.store.provider.analytics.AnalyticsProviderCallback");
                return true;
            }
            case 1: {
                UserProfileCallback userProfileCallback = (UserProfileCallback) this.callback;
                if (i >= 1 && i <= 16777215) {
                    parcel.enforceInterface("ru.vk.store.provider.user.UserProfileProviderCallback");
                }
                if (i != 1598968902) {
                    if (i != 1) {
                        if (i != 2) {
                            return super.onTransact(i, parcel, parcel2, i2);
                        }
                        // Code 1001 maps to ErrorCode(5); any other code carries the message, with
                        // null replaced by an empty string.
                        int readInt = parcel.readInt();
                        String readString = parcel.readString();
                        userProfileCallback.onError.invoke(readInt == 1001 ? new ErrorCode(5) : new StringError(readString != null ? readString : ""));
                    } else {
                        Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
                        // A nonzero int flags that a Bundle follows; zero puts a null bundle
                        // inside BundleHolder.
                        Bundle createFromParcel = parcel.readInt() != 0 ? creator.createFromParcel(parcel) : null;
                        userProfileCallback.onResult.invoke(new BundleHolder(createFromParcel));
                    }
                    parcel2.writeNoException();
                    return true;
                }
                parcel2.writeString("ru.vk.store.provider.user.UserProfileProviderCallback");
                return true;
            }
            case 2: {
                PaymentInfoCallback paymentInfoCallback = (PaymentInfoCallback) this.callback;
                if (i >= 1 && i <= 16777215) {
                    parcel.enforceInterface("ru.vk.store.sdk.payment.info.aidl.PaymentInfoProviderCallback");
                }
                if (i != 1598968902) {
                    if (i != 1) {
                        if (i != 2) {
                            return super.onTransact(i, parcel, parcel2, i2);
                        }
                        // Error codes map as follows: 1001 to ErrorCode(5), 1004 to ErrorCode(4),
                        // 1005 to ErrorCode(1); any other code passes the message string as read.
                        int readInt = parcel.readInt();
                        String readString = parcel.readString();
                        ((ResultCallback) paymentInfoCallback.onError).invoke(readInt != 1001 ? readInt != 1004 ? readInt != 1005 ? new StringError(readString) : new ErrorCode(1) : new ErrorCode(4) : new ErrorCode(5));
                    } else {
                        String readString2 = parcel.readString();
                        ResultCallback onResult = (ResultCallback) paymentInfoCallback.onResult;
                        PaymentInfo paymentInfo;
                        try {
                            // The JSON must hold PAY_TOKEN_KEY and BASE_URL_KEY strings and a
                            // SANDBOX_ENABLED_KEY boolean; a missing or mistyped key throws
                            // JSONException.
                            JSONObject jSONObject = new JSONObject(readString2);
                            paymentInfo = new PaymentInfo(jSONObject.getString("PAY_TOKEN_KEY"), jSONObject.getString("BASE_URL_KEY"), jSONObject.getBoolean("SANDBOX_ENABLED_KEY"));
                        } catch (JSONException e) {
                            // On a parse failure the exception is reported and its message goes to
                            // onError. The method then returns false without writing a reply
                            // header, and onResult is not called.
                            ErrorReporter.report(e);
                            ((ResultCallback) paymentInfoCallback.onError).invoke(new StringError(String.valueOf(e.getMessage())));
                            return false;
                        }
                        onResult.invoke(paymentInfo);
                    }
                    parcel2.writeNoException();
                    return true;
                }
                parcel2.writeString("ru.vk.store.sdk.payment.info.aidl.PaymentInfoProviderCallback");
                return true;
            }
            case 3: {
                PaymentInfoCallback paymentInfoCallback = (PaymentInfoCallback) this.callback;
                if (i >= 1 && i <= 16777215) {
                    parcel.enforceInterface("ru.vk.store.provider.paytoken.PayTokenProviderCallback");
                }
                if (i != 1598968902) {
                    if (i != 1) {
                        if (i != 2) {
                            return super.onTransact(i, parcel, parcel2, i2);
                        }
                        // Uses the same error code mapping as the payment info branch.
                        int readInt = parcel.readInt();
                        String readString = parcel.readString();
                        ((ResultCallback) paymentInfoCallback.onError).invoke(readInt != 1001 ? readInt != 1004 ? readInt != 1005 ? new StringError(readString) : new ErrorCode(1) : new ErrorCode(4) : new ErrorCode(5));
                    } else {
                        // The token string is forwarded as read, without parsing, and may be null.
                        String readString2 = parcel.readString();
                        ((ResultCallback) paymentInfoCallback.onResult).invoke(readString2);
                    }
                    parcel2.writeNoException();
                    return true;
                }
                parcel2.writeString("ru.vk.store.provider.paytoken.PayTokenProviderCallback");
                return true;
            }
            default: {
                StoreVersionCallback storeVersionCallback = (StoreVersionCallback) this.callback;
                if (i >= 1 && i <= 16777215) {
                    parcel.enforceInterface("ru.vk.store.sdk.storeversion.aidl.GetVersionInfoCallback");
                }
                if (i != 1598968902) {
                    if (i != 1) {
                        if (i != 2) {
                            return super.onTransact(i, parcel, parcel2, i2);
                        }
                        // The error code is discarded; only the message is wrapped in ErrorCode.
                        parcel.readInt();
                        String readString = parcel.readString();
                        storeVersionCallback.onError.invoke(new ErrorCode(readString));
                    } else {
                        String readString2 = parcel.readString();
                        VersionRecord versionRecord;
                        try {
                            // Expects a NAME_KEY string and a CODE_KEY long; a failure takes the
                            // same report-and-return-false path as the payment info branch.
                            JSONObject jSONObject = new JSONObject(readString2);
                            versionRecord = new VersionRecord(jSONObject.getString("NAME_KEY"), jSONObject.getLong("CODE_KEY"));
                        } catch (JSONException e) {
                            ErrorReporter.report(e);
                            storeVersionCallback.onError.invoke(new ErrorCode(String.valueOf(e.getMessage())));
                            return false;
                        }
                        storeVersionCallback.onResult.invoke(versionRecord);
                    }
                    parcel2.writeNoException();
                    return true;
                }
                parcel2.writeString("ru.vk.store.sdk.storeversion.aidl.GetVersionInfoCallback");
                return true;
            }
        }
    }
}
