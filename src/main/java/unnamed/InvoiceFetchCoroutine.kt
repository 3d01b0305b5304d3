/*
 * Requests one invoice from the smartpay v1 invoices endpoint through the repository's api. It
 * logs the invoice id first, then appends the api's query parameters, mapped and encoded as a
 * query string.
 */
package unnamed

internal class InvoiceFetchCoroutine(
    private val repository: InvoiceDetailsRepository,
    private val invoiceId: String,
    private val mode: Int
) {
    // Mode 0 loads the invoice with its extended info, any other mode loads it with the receipt info.
    suspend fun run(): Any? {
        return when (mode) {
            0 -> {
                val api = repository.api
                Logging.log(api.logger, LazyMessage(invoiceId, 10))
                val query = QueryStrings.encode(QueryMapper.toMap(api.queryParams()))
                // The detailed branch adds all_info=true and time_to_get_ext_info=10 after the
                // encoded query, and goes through client.request with RequestKind.DETAILED and a
                // parser built with 3.
                api.client.request(
                    "smartpay/v1/invoices/$invoiceId?$query&all_info=true&time_to_get_ext_info=10",
                    RequestKind.DETAILED,
                    3,
                    10L,
                    InvoiceResponseParser(api, 3)
                )
            }
            else -> {
                val api = repository.api
                Logging.log(api.logger, LazyMessage(invoiceId, 11))
                val query = QueryStrings.encode(QueryMapper.toMap(api.queryParams()))
                // The receipt branch uses ApiClient.fetch instead, puts receipt_info=true before
                // the encoded query, and builds its parser with 0 rather than 3.
                ApiClient.fetch(
                    api.client,
                    "smartpay/v1/invoices/$invoiceId?receipt_info=true&$query",
                    3,
                    InvoiceResponseParser(api, 0)
                )
            }
        }
    }
}
