/*
 * Suspend actions for payment and ad screens, each driven by the single object passed in. Several
 * share one pattern: load a Result, push the value into a view model's state flow on success, and
 * pass any exception to handleError. The invoice methods read the current invoice with first(), so
 * each one works on a single snapshot of the repository's flow rather than following later
 * changes.
 */
package unnamed

import ads_mobile_sdk.ah3
import ads_mobile_sdk.am3
import ads_mobile_sdk.p30
import android.os.Bundle
import com.obvator.paylib.paylibnative.ui.common.view.b
import com.obvator.paylib.paylibnative.ui.routing.e
import com.obvator.paylib.paylibnative.ui.screens.webpayment.viewobjects.a
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.serialization.encodeToString

public object SuspendWorkLambda {

    // Requests an OTP for the current invoice and returns the response body when the status code is 0.
    public suspend fun verifyInvoiceOtp(task: InvoiceOtpTask): Any? {
        // Only the first emitted invoice is used. The repository and service are cast to concrete
        // types, which throws ClassCastException if they are anything else.
        val invoiceId = (task.repository as InvoiceRepository).invoiceFlow().first().invoiceId
        val service = task.otpService as OtpService
        LogUtils.debug(service.logger, InvoiceIdMessage(invoiceId, 14))
        val body = OtpRequest(listOf(OtpOperation("mobile_b_get_otp", "")))
        val client = service.apiClient
        val path = "smartpay/v1/invoices/" + invoiceId + "/verify"
        val json = service.jsonProvider.json
        // The request body is serialized to a JSON string with the provider's Json instance before
        // it is sent.
        val response = client.request(path, 3, json.encodeToString(body), ResponseReader(service, 5))
        val result = response.body
        if (result != null) {
            val status = response.status
            // A null body, a missing status or any status code other than 0 all fall through to
            // throwInvalidResponse.
            if (status != null && status.code == 0) {
                return result
            }
        }
        ResponseErrors.throwInvalidResponse()
        // Reached only if throwInvalidResponse returns instead of throwing.
        return null
    }

    public suspend fun runTask(task: SuspendTask) {
        task.invoke()
    }

    public suspend fun runAdsRequest(request: p30) {
        request.a(request.l, request.n, null)
    }

    public suspend fun runAdsInit(init: ah3) {
        init.e.a()
        init.d.a()
    }

    public suspend fun awaitAds(ads: am3) {
        ads.k()
    }

    public suspend fun loadText(viewModel: TextViewModel) {
        val result = viewModel.textSource.load()
        // On success, only the text field of the current state is replaced. On failure, the
        // exception goes to handleError instead.
        result.onSuccess { text ->
            viewModel.state.update { it.copy(text = text) }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            viewModel.handleError(error)
        }
    }

    public suspend fun emitEvent(source: EventSource) {
        source.events.emit(Unit)
    }

    public suspend fun loadBanks(viewModel: BankListViewModel) {
        val result = viewModel.bankRepository.loadBanks()
        result.onSuccess { banks ->
            val newState = viewModel.buildState(banks)
            // Only a content state updates selectedBankIds, keeping the ids of selected items in
            // list order. Loading and error states leave the previous selection in place.
            when (newState) {
                is BankListLoading, is BankListError -> Unit
                is BankListContent -> {
                    viewModel.selectedBankIds = newState.items
                        .filter { it.isSelected }
                        .map { it.bankId }
                }
                else -> Unit
            }
            // The state is replaced with whatever variant buildState returned, after the selection
            // has been updated.
            viewModel.state.update { newState }
            // Collects package names of banks that are not installed, and mapNotNull drops any
            // null names.
            val packages = banks.mapNotNull { bank ->
                if (!bank.isInstalled) bank.packageName else null
            }
            // The log line and the report happen only when at least one such package exists.
            if (!packages.isEmpty()) {
                LogUtils.info(viewModel.logger, ListMessage(packages, 2))
                val reporter = viewModel.reporter
                reporter.report(BankPackagesEvent(packages))
            }
        }
        val error = result.exceptionOrNull()
        if (error != null) {
            viewModel.handleError(error, b.g.b, false, true)
        }
    }

    public suspend fun awaitPayment(viewModel: CardsViewModel) {
        val awaiter = viewModel.statusAwaiter
        val callback = CardsCallback(viewModel, 6)
        // Two references to the overloaded showError, told apart only by the payload type in their
        // JVM signatures: one for payment-status errors and one for purchase-state errors.
        val paymentStatusError = ShowErrorReference(
            1, viewModel, CardsViewModel::class.java, "showError",
            "showError(Lcom/obvator/paylib/paylibnative/ui/common/error/ErrorType\$WithPaymentStatusPayload;)V",
            0, 4
        )
        val purchaseStateError = ShowErrorReference(
            1, viewModel, CardsViewModel::class.java, "showError",
            "showError(Lcom/obvator/paylib/paylibnative/ui/common/error/ErrorType\$WithPurchaseStatePayload;)V",
            0, 5
        )
        PaymentStatusAwaiter.awaitStatus(awaiter, null, callback, paymentStatusError, purchaseStateError, 3)
    }

    // Opens the cards screen when a card is present and cards are allowed, otherwise the web payment screen.
    public suspend fun openPaymentScreen(viewModel: PaymentWaysViewModel) {
        val router = viewModel.router
        val cardsDisabled = viewModel.invoiceRepository.invoiceFlow().first().cardsDisabled
        if (viewModel.cardsState.selectedCard != null && !cardsDisabled) {
            val bundle = Bundle()
            bundle.putParcelable("previous_screen", e.CARDS)
            router.navigate(NavigationAction(router, bundle, 1))
        } else {
            router.openWebPayment(a(false, null, false, false))
        }
    }

    public suspend fun reloadInvoice(action: ReloadAction) {
        (action.repository as InvoiceRepository).reload()
        // If reload throws, the report is skipped, so the event is sent only after reload has
        // returned.
        val reporter = action.reporter
        reporter.report(InvoiceReloadedEvent)
    }
}
