/*
 * Holds four configuration values, a list of URLs, a refresh interval, a query id and
 * response-info extras, each field tagged with a cx7 annotation carrying a snake_case name, with
 * field-by-field equality and a readable toString.
 */
package unnamed

class ParentCommonConfig(
        nofillUrls: ArrayList<String>,
        refreshInterval: Long,
        gwsQueryId: String,
        responseInfoExtras: ResponseInfoExtras
) {
    /**
     * The ArrayList argument is exposed only through the read-only List type.
     */
    @field:cx7("nofill_urls") val nofillUrls: List<String> = nofillUrls
    @field:cx7("refresh_interval") val refreshInterval: Long = refreshInterval
    @field:cx7("gws_query_id") val gwsQueryId: String = gwsQueryId
    @field:cx7("response_info_extras") val responseInfoExtras: ResponseInfoExtras = responseInfoExtras

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParentCommonConfig) return false
        if (nofillUrls != other.nofillUrls) return false
        if (refreshInterval != other.refreshInterval) return false
        if (gwsQueryId != other.gwsQueryId) return false
        if (responseInfoExtras != other.responseInfoExtras) return false
        return true
    }

    override fun hashCode(): Int {
        var result = nofillUrls.hashCode()
        result = result * 31 + refreshInterval.hashCode()
        result = result * 31 + gwsQueryId.hashCode()
        return result * 31 + responseInfoExtras.extras.hashCode()
    }

    override fun toString(): String {
        // The labels here differ from the property names, such as noFillUrls and
        // refreshIntervalInSeconds.
        return "ParentCommonConfig(noFillUrls=$nofillUrls, refreshIntervalInSeconds=$refreshInterval, gwsQueryId=$gwsQueryId, responseInfoExtras=$responseInfoExtras)"
    }
}
