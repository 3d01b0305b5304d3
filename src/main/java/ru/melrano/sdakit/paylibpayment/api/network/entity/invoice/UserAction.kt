/*
 * Bundles input descriptions, an update key and ExtraParams into one Parcelable by nesting the
 * children's own parcel methods. The list is written as a count followed by each element, so the
 * reader knows how many InputParams to read before it reaches the key and ExtraParams.
 */
package ru.melrano.sdakit.paylibpayment.api.network.entity.invoice

import android.os.Parcel
import android.os.Parcelable

data class UserAction(
    val inputs: List<InputParams>,
    val updateKey: String,
    val extraParams: ExtraParams,
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(inputs.size)
        inputs.forEach { it.writeToParcel(dest, flags) }
        dest.writeString(updateKey)
        extraParams.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<UserAction> {
        override fun createFromParcel(parcel: Parcel): UserAction {
            val size = parcel.readInt()
            // The count presizes the list; an empty inputs list writes 0 and reads back as an
            // empty list, with no element reads.
            val inputsList = ArrayList<InputParams>(size)
            repeat(size) { inputsList.add(InputParams.createFromParcel(parcel)) }
            return UserAction(
                inputsList,
                parcel.readString()!!,
                ExtraParams.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<UserAction?> {
            return arrayOfNulls(size)
        }
    }
}
