/*
 * Carries hint, code and validator strings as a Parcelable, written and read back in that same
 * order.
 */
package ru.melrano.sdakit.paylibpayment.api.network.entity.invoice

import android.os.Parcel
import android.os.Parcelable

data class InputParams(
    val hint: String,
    val code: String,
    val validator: String,
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(hint)
        dest.writeString(code)
        dest.writeString(validator)
    }

    companion object CREATOR : Parcelable.Creator<InputParams> {
        /**
         * The !! operators turn any null string read from the parcel into a NullPointerException,
         * because all three fields are non-null.
         */
        override fun createFromParcel(parcel: Parcel) = InputParams(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        override fun newArray(size: Int): Array<InputParams?> {
            return arrayOfNulls(size)
        }
    }
}
