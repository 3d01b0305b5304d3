/*
 * Caches a short invoice and a fuller details view for the invoice named by invoiceId in two state
 * flows, and createStateFlow exposes their merge. loadDetails fetches the short invoice and clears
 * the details. loadAllDetails fetches the details and marks them as able to receive a letter.
 * invoiceId must be set before either load, or that call fails inside its Result.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext

internal class InvoiceDetailsRepository(
    private val dataSource: InvoiceDetailsLocalStorage,
    private val remoteSource: InvoiceLoader,
    private val mapper: RawInvoiceParser,
    private val analytics: InvoiceLoaderAnalytics,
    loggerFactory: Log,
) {

    var invoiceId: String? = null

    private val logger = loggerFactory.create("InvoiceHolderImpl")
    private val invoiceStateFlow = MutableStateFlow<RawData?>(null)
    private val detailsStateFlow = MutableStateFlow<RawData?>(null)

    suspend fun loadDetails(forceRefresh: Boolean): Result<FulfillPaymentData> {
        return runCatching {
            val id = invoiceId ?: error("InvoiceId is required to fetch details")
            val currentData = invoiceStateFlow.value

            // A cached invoice for the same id skips the fetch and returns no payment params.
            if (currentData != null && currentData.invoiceId == id) {
                return@runCatching FulfillPaymentData(null)
            }

            val response = withContext(Dispatchers.IO) {
                remoteSource.fetchInvoice(id, analytics.detailsEvent, logger)
            }

            val data = mapper.parse(response, id, forceRefresh)

            // Details from an earlier invoice are dropped so createStateFlow shows the new short
            // invoice.
            detailsStateFlow.value = null
            invoiceStateFlow.value = data

            // The transaction with the highest numeric id becomes the selected one
            val lastTransaction = data.transactions.maxByOrNull { it.id.toInt() }
            // toInt throws on a non-numeric id and fails the whole load. With ids "3" and "12",
            // "12" is selected. With no transactions, neither the list nor the selection changes.
            if (lastTransaction != null) {
                dataSource.transactions.value = data.transactions
                dataSource.selectTransaction(lastTransaction.id)
            }

            return@runCatching FulfillPaymentData(response.collectPayResponse.paymentParams)
        }
            .also { verifyResult(it) }
    }

    suspend fun loadAllDetails() {
        runCatching {
            val id = invoiceId ?: error("InvoiceId is required to fetch all details")

            val currentDetails = detailsStateFlow.value
            if (currentDetails != null && currentDetails.invoiceId == id) {
                return@runCatching
            }

            val response = withContext(Dispatchers.IO) {
                remoteSource.fetchInvoice(id, analytics.allDetailsEvent, logger)
            }

            val data = mapper.parse(response, id, false)
            detailsStateFlow.value = data.copy(canReceiveLetter = true)
            dataSource.transactions.value = data.transactions
        }
        .also { verifyResult(it) }
        .fold(
            onSuccess = { },
            onFailure = {
                if (detailsStateFlow.value != null) {
                    // On failure, loaded details stay visible but can no longer receive a letter.
                    detailsStateFlow.update { it?.copy(canReceiveLetter = false) }
                } else {
                    // With no details loaded, the short invoice is copied in with the flag off; if
                    // there is none, the state stays null.
                    detailsStateFlow.value = invoiceStateFlow.value?.copy(canReceiveLetter = false)
                }
            }
        )
    }

    fun createStateFlow(): Flow<RawData?> {
        // The fuller details win whenever present, so the short invoice shows only while the details
        // state is null.
        return combine(invoiceStateFlow, detailsStateFlow) { invoice, details -> details ?: invoice }
    }
}
