/*
 * Holds SMS and code-entry limits as a Parcelable data class with hand-written text, hash and
 * parcel forms. writeToParcel and createFromParcel share one field order, which puts smsSentTime
 * fifth. The reader then passes the values to the constructor in declaration order. Because a
 * Parcel carries no field tags, these two methods must change together or later fields will be
 * read from the wrong positions.
 */
package ru.melrano.sdakit.paylibpayment.api.network.entity.invoice

import android.os.Parcel
import android.os.Parcelable

data class ExtraParams(
    val smsSendMaxAttemptsNumber: Int,
    val smsCodeEnterAttemptsNumber: Int,
    val smsRequestInterval: Int,
    val smsCodeLength: Int,
    val smsCodeExpiredTime: Int,
    val codeEnterAttemptsNumber: Int,
    val sentSmsNumber: Int,
    val smsSentTime: Long,
): Parcelable {
    // smsSentTime is listed after smsCodeLength in text and hash, unlike in the constructor.
    override fun toString(): String =
        "ExtraParams(smsSendMaxAttemptsNumber=$smsSendMaxAttemptsNumber" +
            ", smsCodeEnterAttemptsNumber=$smsCodeEnterAttemptsNumber" +
            ", smsRequestInterval=$smsRequestInterval" +
            ", smsCodeLength=$smsCodeLength" +
            ", smsSentTime=$smsSentTime" +
            ", smsCodeExpiredTime=$smsCodeExpiredTime" +
            ", codeEnterAttemptsNumber=$codeEnterAttemptsNumber" +
            ", sentSmsNumber=$sentSmsNumber)"

    /**
     * equals is still the generated one over all eight fields, and this hash uses the same eight,
     * so equal objects always get equal hashes.
     */
    override fun hashCode(): Int {
        // The fold uses Int arithmetic that wraps on overflow; for example, if the first two
        // fields are 3 and 5, the first step gives 3*31+5 = 98.
        var result = smsSendMaxAttemptsNumber
        result = result * 31 + smsCodeEnterAttemptsNumber
        result = result * 31 + smsRequestInterval
        result = result * 31 + smsCodeLength
        // Long.hashCode XORs the high and low 32 bits, so a non-negative time below 2^31 hashes to
        // itself.
        result = result * 31 + smsSentTime.hashCode()
        result = result * 31 + smsCodeExpiredTime
        result = result * 31 + codeEnterAttemptsNumber
        result = result * 31 + sentSmsNumber
        return result
    }

    /**
     * 0 declares that the parcel holds no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(smsSendMaxAttemptsNumber)
        dest.writeInt(smsCodeEnterAttemptsNumber)
        dest.writeInt(smsRequestInterval)
        dest.writeInt(smsCodeLength)
        // The long is written in fifth position, so createFromParcel must read it fifth as well.
        dest.writeLong(smsSentTime)
        dest.writeInt(smsCodeExpiredTime)
        dest.writeInt(codeEnterAttemptsNumber)
        dest.writeInt(sentSmsNumber)
    }

    companion object CREATOR : Parcelable.Creator<ExtraParams> {
        override fun createFromParcel(parcel: Parcel): ExtraParams {
            val smsSendMaxAttemptsNumber = parcel.readInt()
            val smsCodeEnterAttemptsNumber = parcel.readInt()
            val smsRequestInterval = parcel.readInt()
            val smsCodeLength = parcel.readInt()
            val smsSentTime = parcel.readLong()
            val smsCodeExpiredTime = parcel.readInt()
            val codeEnterAttemptsNumber = parcel.readInt()
            val sentSmsNumber = parcel.readInt()
            // The arguments follow constructor order, so smsSentTime moves from being the fifth
            // value read to the last argument.
            return ExtraParams(
                smsSendMaxAttemptsNumber,
                smsCodeEnterAttemptsNumber,
                smsRequestInterval,
                smsCodeLength,
                smsCodeExpiredTime,
                codeEnterAttemptsNumber,
                sentSmsNumber,
                smsSentTime
            )
        }

        override fun newArray(size: Int): Array<ExtraParams?> {
            return arrayOfNulls(size)
        }
    }
}
