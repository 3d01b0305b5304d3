/*
 * Holds an error's integer code, message and domain in read-only private fields, compares and
 * hashes on all three, and renders itself as pretty-printed JSON through Gson.
 */
package unnamed

import com.google.gson.GsonBuilder
import java.util.Objects

class ApiError(@field:cx7("Code") private val code: Int, @field:cx7("Message") private val message: String, @field:cx7("Domain") private val domain: String) : Icons() {

    /**
     * Boxes the primitive code, so the nullable return type never actually carries null.
     */
    public fun getCode(): Int? {
        return Integer.valueOf(this.code)
    }

    public fun getDomain(): String {
        return this.domain
    }

    public fun getMessage(): String {
        return this.message
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApiError) {
            return false
        }
        val apiError = other as ApiError
        if (this.code != apiError.code) {
            return false
        }
        if (!Objects.equals(this.message, apiError.message)) {
            return false
        }
        return if (Objects.equals(this.domain, apiError.domain)) true else false
    }

    public override fun hashCode(): Int {
        return (Integer.hashCode(this.code) * 31 + this.message.hashCode()) * 31 + this.domain.hashCode()
    }

    override fun toString(): String {
        // Builds a new Gson on each call; serializeNulls keeps null fields in the output instead
        // of dropping them.
        return GsonBuilder().setPrettyPrinting().serializeNulls().create().toJson(this as Object)
    }
}
