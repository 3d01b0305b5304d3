/*
 * Carries either a boolean value or an error text, each with an integer version, through Android
 * Parcels. Each subclass writes a type tag (0 for Success, 1 for Error), then the version, then
 * its payload. The shared CREATOR reads the tag and passes the rest of the parcel to the matching
 * subclass, whose parcel constructor reads version and payload in that same order. Any change to
 * the write order must be mirrored in the constructors.
 */
package com.jaltaro.fb

import android.os.Parcel
import android.os.Parcelable

sealed class BooleanResult(
    open val version: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BooleanResult> = object : Parcelable.Creator<BooleanResult> {
            override fun createFromParcel(parcel: Parcel): BooleanResult {
                // The tag is consumed here, so subclass constructors begin reading at the version;
                // a tag other than 0 or 1 throws IllegalArgumentException.
                return when (parcel.readInt()) {
                    0 -> Success.fromParcel(parcel)
                    1 -> Error.fromParcel(parcel)
                    else -> throw IllegalArgumentException("Unknown type")
                }
            }

            override fun newArray(size: Int): Array<BooleanResult?> {
                return arrayOfNulls(size)
            }
        }
    }

    data class Success(
        val value: Boolean,
        override val version: Int,
    ) : BooleanResult(version) {
        companion object {
            fun fromParcel(parcel: Parcel): Success {
                return Success(parcel)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        // The version is written before the value, so it has to be read first.
        constructor(parcel: Parcel) :
                this(version = parcel.readInt(), value = parcel.readInt() == 1)

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(0)
            parcel.writeInt(version)
            // Stored as 1 or 0; on reading, only 1 becomes true.
            parcel.writeInt(if (value) 1 else 0)
        }
    }

    data class Error(
        val error: String,
        override val version: Int,
    ) : BooleanResult(version) {
        companion object {
            fun fromParcel(parcel: Parcel): Error {
                return Error(parcel)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        // The version is written before the error text, so it has to be read first.
        constructor(parcel: Parcel) :
                this(version = parcel.readInt(), error = parcel.readString() ?: "")

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
            parcel.writeInt(version)
            parcel.writeString(error)
        }
    }
}
