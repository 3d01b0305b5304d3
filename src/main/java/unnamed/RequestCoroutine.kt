/*
 * Groups suspend helpers that pass request and invoice calls on to their collaborators, poll an
 * invoice's status, and rebuild the payment-way list under a lock. refreshWays reads the current
 * selection state, publishes the way ids as a field and an event, applies the ways, selects one
 * and then emits the list to the flow.
 */
package unnamed

import ads_mobile_sdk.q63

internal class RequestCoroutine {

    suspend fun runRequest(scope: RequestScope, runner: RequestRunner, options: RequestOptions) {
        runner.run(scope, options)
    }

    suspend fun handleRequest(handler: RequestHandler, request: q63, listener: ResultListener) {
        handler.handle(request, listener)
    }

    suspend fun loadInvoice(repository: InvoiceRepository, query: String, progress: ProgressCallback): Any? {
        return repository.api.load(query, progress)
    }

    suspend fun loadStatus(repository: InvoiceRepository, invoiceId: String, waitSeconds: Long?): Any? {
        val api = repository.api
        logDebug(api.logger) { "Polling invoice $invoiceId" }
        // With no wait given this is 30, so the query ends in wait=30, and the same value is
        // passed to poll.
        val waitTime = waitSeconds ?: 30L
        val sessionParams = api.sessionParams()
        val status = "inv_status=executed&wait=$waitTime"
        val query = "smartpay/v1/invoices/" + invoiceId + "?" + encodeQuery(toQueryParams(sessionParams)) + "&" + status
        return api.client.poll(query, RequestMethod.GET, 3, waitTime, { api.parseStatus(it) })
    }

    suspend fun refreshWays(dialog: PaymentWaysStore) {
        val lock = dialog.lock
        lock.lock()
        try {
            val response = dialog.selection.state.value
            val ways = dialog.getController(response)
            val wayIds = ways.map { it.way }
            dialog.availableWays = wayIds
            dialog.events.post(WaysUpdatedEvent(copyToArrayList(wayIds)))
            dialog.applyWays(ways)
            // Falls back to the first way when none is marked selected; an empty list selects
            // nothing.
            val selected = ways.firstOrNull { it.isSelected } ?: ways.firstOrNull()
            selected?.way?.let { dialog.selection.select(it) }
            dialog.waysFlow.emit(ways)
        } finally {
            lock.unlock(null)
        }
    }
}
