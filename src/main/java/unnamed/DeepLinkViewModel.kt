/*
 * Runs the deep-link payment step: on start it builds a payment deep link from the current invoice
 * and the initial return link, sends it as an event and launches a follow-up task, or opens the
 * error screen if any step fails. The companion's handleResult turns the link returned to the app
 * into confirm or failure events on eventFlow. isSbolPayAvailable requires both that the method is
 * offered and that the app check passes.
 */
package unnamed

internal class DeepLinkViewModel(
    private val repository: PaymentRepository,
    private val analytics: PaymentAnalytics,
    serviceLocator: ServiceLocator,
    private val deepLinkProvider: PaymentMethodsSource,
    private val router: ScreenRouter,
    private val deepLinkParams: SbolPayDeepLinks,
    private val navigator: PaymentRouter,
    private val eventsSink: EventSink,
) : ScreenLifecycle {

    private val scope: TaskScope = ScopeFactory.create(ContextUtils.combine(JobFactory.create(), DispatcherHolder.instance))
    private val eventFlow: EventFlow = EventFlowFactory.create(0, 0, null, 7)

    @JvmField
    val isProcessing: StateCell = StateCells.create(false)

    override fun onStart() {
        analytics.track(PaymentEvents.DEEP_LINK_PAYMENT)
        // Any exception in this block, including the NullPointerException for NoPaymentSource, is
        // caught into result instead of escaping, so it reaches the error screen below.
        val result = runCatching {
            val deepLink = when (val link = deepLinkParams.invoiceHolder.source) {
                is NoPaymentSource -> throw NullPointerException()
                is InvoicePaymentSource -> PaymentParams(link.purchaseId, link.invoiceId, link.merchant.id, link.merchant.name)
                else -> null
            } ?: throw MissingPaymentException()

            val returnDeepLink = deepLinkParams.returnDeepLinkProvider.provideInitialReturnDeepLink()
            // A return link that is empty or whitespace only counts as failure.
            if (returnDeepLink.isBlank()) {
                throw DeepLinkException("provideInitialReturnDeepLink вернул '$returnDeepLink'", null)
            }

            kotlin.runCatching {
                deepLinkParams.deepLinkBuilder
                    .build(returnDeepLink, ReturnLinkRequest(deepLink, LinkTarget.PAYMENT))
                    .also { LogExt.debug(deepLinkParams.logger, LogMessage(it, 6)) }
            }.recoverCatching { exception ->
                throw DeepLinkException(exception)
            }.getOrThrow()
        }

        val throwable = result.exceptionOrNull()

        // Exactly one of these branches runs: success sends the link and starts the task, while
        // failure leaves throwable non-null.
        if (result.isSuccess) {
            val deepLinkUrl = result.getOrThrow()
            eventsSink.send(OpenDeepLinkEvent(deepLinkUrl))
            Launcher.start(scope, null, null, DeepLinkLaunchTask(this, null), 3)
        }

        if (throwable != null) {
            val errorData = PaymentErrors.fromThrowable(null, throwable)
            val routing = com.obvator.paylib.paylibnative.ui.routing.a(9, com.obvator.paylib.paylibnative.ui.common.view.b.a.b)
            navigator.openErrorScreen(
                com.obvator.paylib.paylibnative.ui.screens.paymenterror.d(
                    null,
                    errorData,
                    routing,
                    false,
                    com.obvator.paylib.paylibnative.ui.common.d.UNHANDLED_FORM_ERROR,
                    null,
                    41
                )
            )
        }
    }

    /**
     * The app check runs only when the first emitted method list holds an entry of that type.
     */
    suspend fun isSbolPayAvailable(): Boolean =
        Flows.awaitFirst(deepLinkProvider.paymentMethods()).methods.any { it.type == PaymentMethodType.SBOLPAY } &&
            deepLinkParams.isSbolPayAppAvailable()

    companion object {
        private suspend fun handleResult(returnEvent: DeepLinkReturn, viewModel: DeepLinkViewModel) {
            val result = returnEvent.result
            when (result) {
                is ReturnedDeepLink -> {
                    // A true check opens loading before emitting confirmation, false emits a
                    // failure with no cause, and a failed check emits a failure carrying its
                    // exception.
                    val isSbolPayResult = viewModel.deepLinkParams.checkReturnDeepLink(result.deepLink)
                    if (isSbolPayResult.isSuccess) {
                        val isSbolPayAvailable = isSbolPayResult.getOrThrow()
                        if (isSbolPayAvailable) {
                            viewModel.navigator.openLoading()
                            viewModel.eventFlow.emit(SbolPayConfirmed)
                        } else {
                            viewModel.eventFlow.emit(SbolPayFailed(null))
                        }
                    } else {
                        isSbolPayResult.exceptionOrNull()?.let { throwable ->
                            viewModel.eventFlow.emit(SbolPayFailed(throwable))
                        }
                    }
                }
                is CancelledReturn,
                is ErrorReturn,
                is TimeoutReturn,
                is UnknownReturn,
                is RejectedReturn -> viewModel.eventFlow.emit(SbolPayFailed(null))
                else -> {}
            }
        }
    }
}
