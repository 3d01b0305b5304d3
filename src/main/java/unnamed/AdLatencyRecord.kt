/*
 * Holds one ad adapter's latency result: the adapter name, latency in milliseconds, an optional
 * error, a credentials Bundle and four ad source labels, each field tagged with a key name by
 * SerializedKey. Equality and hashing cover all eight fields, and toString renders the record as
 * pretty-printed JSON.
 */
package unnamed

import android.os.Bundle
import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import com.google.gson.GsonBuilder

class AdLatencyRecord(
    @field:SerializedKey("Adapter") val adapterName: String,
    @field:SerializedKey("Latency") val latencyMillis: Long,
    @field:SerializedKey("Error") val error: ApiError?,
    @field:SerializedKey("Credentials") val credentials: Bundle,
    @field:SerializedKey("Ad Source Name") val adSourceName: String,
    @field:SerializedKey("Ad Source ID") val adSourceId: String,
    @field:SerializedKey("Ad Source Instance Name") val adSourceInstanceName: String,
    @field:SerializedKey("Ad Source Instance ID") val adSourceInstanceId: String
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdLatencyRecord) return false
        if (adapterName != other.adapterName) return false
        if (latencyMillis != other.latencyMillis) return false
        if (error != other.error) return false
        // Bundle does not override equals, so credentials match only when both records hold the
        // same Bundle instance.
        if (credentials != other.credentials) return false
        if (adSourceName != other.adSourceName) return false
        if (adSourceId != other.adSourceId) return false
        if (adSourceInstanceName != other.adSourceInstanceName) return false
        if (adSourceInstanceId != other.adSourceInstanceId) return false

        return true
    }

    /**
     * Chains the fields in the same order equals compares them, each step taking the previous
     * result; a null error adds 0.
     */
    override fun hashCode(): Int {
        val res = adapterName.hashCode()
        val resMix = StringUtils.hashLong(res * 31, 31, latencyMillis)
        val errMix = resMix + (error?.hashCode() ?: 0)
        val credMix = (errMix * 31 + credentials.hashCode()) * 31

        val nameHash = HashMix.hashString(adSourceName, credMix)
        val idHash = HashMix.hashString(adSourceId, nameHash)
        val instanceHash = HashMix.hashString(adSourceInstanceName, idHash)
        return instanceHash + adSourceInstanceId.hashCode()
    }

    /**
     * Builds a fresh Gson on each call; the Bundle adapter factory lets credentials serialize, and
     * serializeNulls keeps a null error in the output as null.
     */
    override fun toString(): String {
        return GsonBuilder()
            .registerTypeAdapterFactory(AndroidBundleTypeAdapterFactory())
            .setPrettyPrinting()
            .serializeNulls()
            .create()
            .toJson(this)
    }
}
