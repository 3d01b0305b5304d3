/*
 * Models the outcome of a purchase availability check as one of two Parcelable cases, so it can
 * travel back to the caller in an Intent extra. Available carries an optional user id, and
 * Unavailable carries the Throwable that explains the refusal. Each case writes its fields in
 * writeToParcel, and its CREATOR must read them back in exactly the same order.
 */
package ru.rustore.sdk.billingclient.model.availability

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

@SuppressLint("ParcelCreator")
internal sealed class PurchaseAvailabilityResult : Parcelable {

    internal data class Available internal constructor(
        val userId: Long?
    ) : PurchaseAvailabilityResult() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A nullable Long is written as an int flag, then the value only if present: null
            // writes just 0, and userId 42 writes 1 then 42.
            val v = userId
            if (v == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeLong(v)
            }
        }

        companion object {

            @JvmField
            val CREATOR = AvailableCreator()
        }

        class AvailableCreator : Parcelable.Creator<Available> {
            override fun createFromParcel(parcel: Parcel): Available {
                return Available(
                    parcel.readInt().let {
                        // Reads the flag first, and any nonzero flag means a long follows,
                        // mirroring writeToParcel.
                        if (it == 0) {
                            null
                        } else {
                            parcel.readLong()
                        }
                    }
                )
            }

            override fun newArray(size: Int): Array<Available?> {
                return arrayOfNulls(size)
            }
        }
    }

    internal data class Unavailable internal constructor(
        val cause: Throwable
    ) : PurchaseAvailabilityResult() {

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // The cause goes through Java serialization, so the Throwable and everything it
            // references must be Serializable for this write to succeed.
            out.writeSerializable(cause)
        }

        companion object {

            @JvmField
            val CREATOR = UnavailableCreator()
        }

        class UnavailableCreator : Parcelable.Creator<Unavailable> {
            override fun createFromParcel(parcel: Parcel): Unavailable {
                // The cast relies on the parcel holding what writeToParcel wrote, and a null or
                // non-Throwable value makes it throw.
                return Unavailable(
                    parcel.readSerializable() as Throwable
                )
            }

            override fun newArray(size: Int): Array<Unavailable?> {
                return arrayOfNulls(size)
            }
        }
    }
}
