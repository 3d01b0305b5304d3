/*
 * Drives the loading screen that starts a payment: it creates a purchase, loads the invoice, then
 * routes either to the payment screen that fits the available payment ways or to an error screen.
 * For product and order states, onLoadingStarted chains createPurchaseModel.update, then
 * model.fetchInvoiceDetails, then model.paymentMethods, and each of these is collected through
 * forwardFlow. Each step reports its progress to paylibStateManager before moving on, and any
 * error result is turned into error screen parameters by showError. finish reports completion to
 * finishCodeReceiver and then closes the router.
 */
package ru.melrano.sdakit.paylibnative.ui.screens.loading

import config.PaylibConfig

import createpurchase.CreatePurchaseModel

import deeplink.SberPayDeeplinkResolver

import domain.InvoiceDetails
import domain.RequestState

import errors.ErrorMapper

import exceptions.CodedError

import invoicemodel.InvoiceModel

import kotlinx.coroutines.flow.onEach

import logging.LoggerFactory

import paylibstate.FinishCodeReceiver
import paylibstate.PaylibState
import paylibstate.PaylibStateManager

import payment.PaymentCard
import payment.PaymentMethods
import payment.PaymentWay

import router.Router

import ru.melrano.sdakit.paylibnative.ui.common.view.ErrorAction
import ru.melrano.sdakit.paylibnative.ui.common.viewmodel.BaseViewModel
import ru.melrano.sdakit.paylibnative.ui.routing.RouteAction
import ru.melrano.sdakit.paylibnative.ui.screens.paymenterror.ErrorScreenParams

import viewstate.LoadingViewState

internal class LoadingViewModel(
    private val model: InvoiceModel,
    private val createPurchaseModel: CreatePurchaseModel,
    private val finishCodeReceiver: FinishCodeReceiver,
    private val paylibStateManager: PaylibStateManager,
    private val router: Router,
    private val config: PaylibConfig,
    private var sberPayDeeplinkResolver: SberPayDeeplinkResolver,
    loggerFactory: LoggerFactory,
) : BaseViewModel<LoadingViewState>() {

    private val logger = loggerFactory.get()

    override fun createViewState(): LoadingViewState {
        return LoadingViewState()
    }

    internal fun onLoadingStarted() {
        logger.d { "onLoadingStarted" }
        // Product and Order both lead to purchase creation.
        when (val state = paylibStateManager.currentState()) {
            is PaylibState.Product,
            is PaylibState.Order,
            -> createInvoiceForProduct()
            is PaylibState.Invoice -> {
                state.invoiceId
                throw NullPointerException()
            }
        }
    }

    internal fun finish() {
        // The finish code is reported before the router closes the screen.
        finishCodeReceiver.onFinish()
        router.close()
    }

    private fun createInvoiceForProduct() {
        createPurchaseModel.update().forwardFlow { result ->
            logger.d { "createInvoiceForProduct createPurchaseModel.update: $result" }
            when (result) {
                // Initial and Loading results are ignored; only a final Success or Error moves the
                // flow on.
                RequestState.Initial, RequestState.Loading -> Unit
                is RequestState.Success -> {
                    // The state manager is told the invoice exists before its details are
                    // requested.
                    paylibStateManager.onInvoiceCreated()
                    loadInvoiceDetails(invoiceId = result.value.invoiceId)
                }
                is RequestState.Error -> {
                    paylibStateManager.onError()
                    showError(result)
                }
            }
        }
    }

    private fun loadInvoiceDetails(invoiceId: String?) {
        model.reset()
        model.fetchInvoiceDetails().forwardFlow { result ->
            logger.d { "loadInvoiceDetails model.fetchInvoiceDetails: $result" }
            when (result) {
                is RequestState.Success -> {
                    // Payment methods are read only after the invoice details succeed; each
                    // emission first notifies the state manager and is then handled together with
                    // the invoice details from this same result.
                    model.paymentMethods()
                        .onEach {
                            paylibStateManager.onPaymentMethodsReceived()
                        }
                        .forwardFlow {
                            handlePaymentWays(it, result.value)
                        }
                }
                is RequestState.Error -> {
                    paylibStateManager.onError()
                    showError(result)
                }
                else -> Unit
            }
        }
    }

    private fun handlePaymentWays(paymentMethod: PaymentMethods, invoiceDetails: InvoiceDetails) {
        val paylibUserCard = paymentMethod.cards
        val paylibPaymentWays = paymentMethod.paymentWays
        // Only ways that are not hidden, not disabled, supported and available take part in the
        // choice below.
        val paymentWayCollection = copyPaymentWays(paylibPaymentWays)
        // The branches are checked in order and the first match wins. For example, a single
        // remaining way that is both a card payment and the default hits the card branch and shows
        // an error, never the single-way screen.
        when {
            paymentWayCollection.isEmpty() -> {
                showError(RequestState.Error(LoadingException()))
            }
            hasPaymentWaysWithCards(paymentWayCollection, paylibUserCard) -> {
                showError(RequestState.Error(LoadingException()))
            }
            isSinglePaymentWay(paymentWayCollection) -> {
                // Reached only when exactly one way remains, it is not a card payment, and it is
                // the default.
                router.openSinglePaymentWay()
            }
            config.isSandbox() -> {
                throw NullPointerException()
            }
            else -> {
                // Reached for two or more remaining ways, or for a single way that is neither a
                // card payment nor the default, when the config is not a sandbox.
                router.openPaymentWays()
            }
        }
    }

    private fun showError(paylibUseCardResult: RequestState.Error) {
        // The same error is mapped twice: once to an action and once to accessibility text.
        val error = ErrorMapper.toErrorAction(paylibUseCardResult.error)
        // The route code is 1 for ToMainScreen and 9 for every other action; the action itself
        // travels alongside it in RouteAction.
        val commonErrorScreenState = ErrorScreenParams(
            accessibilityText = ErrorMapper.toErrorText(paylibUseCardResult.error),
            errorScreenId = RouteAction(
                when (error) {
                    is ErrorAction.ToMainScreen,
                    -> 1
                    else -> 9
                },
                error,
            ),
            description = null,
        )
        router.openError(commonErrorScreenState)
    }

    private fun hasPaymentWaysWithCards(
        paymentWays: Collection<PaymentWay>,
        cards: List<PaymentCard>,
    ): Boolean {
        // True only when exactly one way remains and that way is a card payment.
        return paymentWays.size == 1 && paymentWays.first().isCardPayment
    }

    private fun isSinglePaymentWay(collection: Collection<PaymentWay>): Boolean {
        // A single non-default way does not count here, so it falls through to the later branches.
        return collection.size == 1 && collection.first().isDefault
    }

    private fun copyPaymentWays(paymentWays: List<PaymentWay>): Collection<PaymentWay> {
        // Applying the filters in a different order would give the same result; an empty input
        // yields an empty list.
        return paymentWays
            .filterNot { it.isHidden }
            .filterNot { it.isDisabled }
            .filter { it.isSupported }
            .filter { it.isAvailable }
    }

    /**
     * An error with a null errorCode, raised for payment-way outcomes that cannot proceed;
     * showError maps it like any other error.
     */
    private class LoadingException : RuntimeException(), CodedError {
        override val errorCode: String? = null
    }
}
