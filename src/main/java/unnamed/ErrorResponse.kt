/*
 * Holds an error's response code, message and optional response info, compares instances by all
 * three fields and renders itself as pretty-printed JSON for its string form.
 */
package unnamed

import com.google.android.libraries.ads.mobile.sdk.internal.util.AndroidBundleTypeAdapterFactory
import com.google.gson.GsonBuilder

class ErrorResponse(
    @field:JsonName("Code")
    val code: ResponseCode,

    @field:JsonName("Message")
    private val message: String,

    @field:JsonName("Response Info")
    private val responseInfo: ResponseInfo?
) : BaseModel() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResponse) return false
        if (code != other.code) return false
        if (message != other.message) return false
        if (responseInfo != other.responseInfo) return false

        return true
    }

    override fun hashCode(): Int {
        // All three fields compared in equals feed the hash, so equal objects hash alike; a null
        // responseInfo adds 0.
        return Hashes.mix(message, code.hashCode() * 31) + (responseInfo?.hashCode() ?: 0)
    }

    override fun toString(): String {
        // A new Gson is built on every call; serializeNulls keeps a null responseInfo visible in
        // the output.
        return GsonBuilder()
            .registerTypeAdapterFactory(AndroidBundleTypeAdapterFactory())
            .registerTypeAdapter(ResponseCode::class.java, ResponseCodeAdapter())
            .setPrettyPrinting()
            .serializeNulls()
            .create()
            .toJson(this)
    }
}
