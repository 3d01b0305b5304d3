/*
 * Carries either a ParcelFileDescriptor or an error text, each with an integer version, through
 * Android Parcels. Each subclass writes a tag (0 for Success, 1 for Error), then the version, then
 * its payload. CREATOR reads the tag and lets the matching subclass constructor read the rest in
 * the same order.
 */
package com.jaltaro.fb

import android.os.Build
import android.os.Parcel
import android.os.ParcelFileDescriptor
import android.os.Parcelable
import androidx.core.os.ParcelCompat

sealed class ParcelFileDescriptorResult(
    open val version: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ParcelFileDescriptorResult> =
            object : Parcelable.Creator<ParcelFileDescriptorResult> {
                override fun createFromParcel(parcel: Parcel): ParcelFileDescriptorResult {
                    return when (parcel.readInt()) {
                        0 -> Success.fromParcel(parcel)
                        1 -> Error.fromParcel(parcel)
                        else -> throw IllegalArgumentException("Unknown type")
                    }
                }

                override fun newArray(size: Int): Array<ParcelFileDescriptorResult?> {
                    return arrayOfNulls(size)
                }
            }
    }

    data class Success(
        val value: ParcelFileDescriptor,
        override val version: Int,
    ) : ParcelFileDescriptorResult(version) {
        companion object {
            /**
             * Uses the typed read on API 33 and later and the class-loader read before that; a
             * null descriptor throws, so Success never holds null.
             */
            private fun readDescriptor(parcel: Parcel): ParcelFileDescriptor {
                return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ParcelCompat.readParcelable(parcel, ParcelFileDescriptor::class.java.classLoader, ParcelFileDescriptor::class.java)
                } else {
                    parcel.readParcelable<ParcelFileDescriptor>(ParcelFileDescriptor::class.java.classLoader)
                } ?: throw IllegalArgumentException("Null ParcelFileDescriptor in Success")
            }

            fun fromParcel(parcel: Parcel): Success {
                return Success(parcel)
            }
        }

        /**
         * Declares that the written parcel contains a file descriptor, as the Parcelable contract
         * requires when one is written.
         */
        override fun describeContents(): Int = Parcelable.CONTENTS_FILE_DESCRIPTOR

        // The version is written before the descriptor, so it has to be read first.
        constructor(parcel: Parcel) :
                this(version = parcel.readInt(), value = readDescriptor(parcel))

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(0)
            parcel.writeInt(version)

            // The flags are passed through, so a PARCELABLE_WRITE_RETURN_VALUE flag lets the
            // descriptor close itself after it is written.
            parcel.writeParcelable(value, flags)
        }
    }

    data class Error(
        val error: String,
        override val version: Int,
    ) : ParcelFileDescriptorResult(version) {
        companion object {
            fun fromParcel(parcel: Parcel): Error {
                return Error(parcel)
            }
        }

        /**
         * The error variant writes only an int tag, an int version and a string, so no special
         * contents are declared.
         */
        override fun describeContents(): Int {
            return 0
        }

        // The version is written before the error text, so it has to be read first.
        constructor(parcel: Parcel) :
                this(version = parcel.readInt(), error = parcel.readString() ?: "")

        /**
         * The error text is written as is; a null string read back becomes an empty error text.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
            parcel.writeInt(version)
            parcel.writeString(error)
        }
    }
}
