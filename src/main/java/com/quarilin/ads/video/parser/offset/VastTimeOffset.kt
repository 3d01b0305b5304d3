/*
 * Carries a VAST time offset as an optional unit type plus a float value. It travels in a Parcel
 * by writing the type's ordinal and then the value, and reads them back in that order.
 */
package com.quarilin.ads.video.parser.offset

import android.os.Parcel
import android.os.Parcelable

open class VastTimeOffset(
    val type: OffsetType?,
    val value: Float
) : Parcelable {

    final override fun describeContents(): Int {
        return 0
    }

    // A missing type is written as -1 in place of its ordinal.
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(type?.ordinal ?: -1)
        dest.writeFloat(value)
    }

    enum class OffsetType {
        MILLISECONDS,
        PERCENTS,
        POSITION
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VastTimeOffset> {
            override fun createFromParcel(parcel: Parcel): VastTimeOffset {
                val typeOrdinal = parcel.readInt()
                // Fields are read in the order they were written, ordinal first and then the
                // float, and the -1 marker turns back into a null type.
                val type = if (typeOrdinal == -1) null else OffsetType.values()[typeOrdinal]
                val value = parcel.readFloat()
                return VastTimeOffset(type, value)
            }

            override fun newArray(size: Int): Array<VastTimeOffset?> {
                return arrayOfNulls(size)
            }
        }
    }
}
