/*
 * Confirms payment for the current invoice with the selected payment method and queries payment
 * status, returning each outcome as a Result. confirmPayment reads the invoice id and selected
 * method from the injected stores, calls the repository on IoDispatcher, then checks the response
 * by method type. Each branch either builds a PaymentPayload or throws a payment error. Inside
 * runCatching, those throws become a failed Result instead of reaching the caller.
 */
package unnamed

internal class InvoicePaymentInteractor(
    val invoice: InvoiceDetailsRepository,
    val paymentRepository: PaymentRepository,
    threadProvider: ThreadProvider,
    loggerFactory: LoggerFactory,
    val paymentMethods: PaymentMethodStore
) {

    val logger = loggerFactory.createLogger("InvoicePaymentInteractorImpl")

    /**
     * Nothing escapes this method as an exception: the missing-state checks, the repository call
     * and every per-method check are all wrapped by runCatching and come back as Result.failure.
     */
    suspend fun confirmPayment(): Result<ConfirmationResult> = runCatching {
        logger.v { "confirmPayment()" }

        val invoiceId = invoice.invoiceId ?: throw IllegalStateException("Invoice is required to confirm payment")
        val paymentMethod: PaymentMethod =
            paymentMethods.selectedMethod.get() ?: throw IllegalStateException("Payment method is required to confirm payment")

        // Only the repository call is moved to IoDispatcher; the response checks below run on the
        // caller's context.
        val response = withContext(IoDispatcher.instance) {
            paymentRepository.callConfirmPaymentForInvoiceV2(
                paymentMethod = paymentMethod,
                invoiceId = invoiceId,
            )
        }

        // This when is used as an expression and has no else, so a new PaymentMethod subtype will
        // not compile until it gets a branch here.
        val payload: PaymentPayload = when (paymentMethod) {
            is AcceptedMethod -> {
                val status = response.status
                val meta = response.meta
                val code = status?.code
                // 501 gets its own error, any other non-zero code is a plain failure
                if (code == 501) throw notImplementedError(status, meta)
                // A missing status also fails here: if status is null, code is null, which is not
                // 501 and not 0, so paymentFailedError is thrown.
                if (code != 0) throw paymentFailedError(status, meta)
                AcceptedPayload.instance
            }

            is ApprovedMethod -> {
                val status = response.status
                val meta = response.meta
                val code = status?.code
                if (code == 501) throw notImplementedError(status, meta)
                if (code != 0) throw paymentFailedError(status, meta)
                ApprovedPayload.instance
            }

            is ConfirmationDataMethod -> {
                // Only the presence of confirmationData is checked; the status code is ignored for
                // this method.
                val data = response.confirmationData ?: throw paymentFailedError(response.status, response.meta)
                ConfirmationDataPayload(data)
            }

            is VerifiedPaymentDataMethod -> {
                val code = response.status?.code
                // Unlike the two branches above, 501 gets no special error here and fails like any
                // non-zero code. Data that is present but empty gets EmptyPaymentDataError
                // instead.
                if (code != 0) throw paymentFailedError(response.status, response.meta)
                val data = response.paymentData
                if (data.isNullOrEmpty()) throw EmptyPaymentDataError.instance
                VerifiedPaymentDataPayload(data)
            }

            is PaymentDataMethod -> {
                val data = response.paymentData ?: throw paymentFailedError(response.status, response.meta)
                PaymentDataPayload(data)
            }

            is DetailsMethod -> {
                // Only the presence of details is checked; its value is not passed into the
                // payload.
                if (response.details == null) throw paymentFailedError(response.status, response.meta)
                DetailsPayload.instance
            }

            is ForwardedDataMethod -> {
                val data = response.paymentData ?: throw paymentFailedError(response.status, response.meta)
                ForwardedDataPayload(data)
            }
        }

        logger.v { "confirmPayment(): result: payload type=${payload.javaClass.simpleName}" }
        // The request id comes from response.meta, not from status, on every branch.
        ConfirmationResult(payload, response.meta.requestId)
    }

    suspend fun getPaymentStatus(invoiceId: Long?): Result<PaymentStatusResponse> = runCatching {
        logger.w { "getPaymentStatus($invoiceId)" }

        // The invoiceId argument does not replace the stored invoice id; both go to the
        // repository. With no stored invoice, the call fails with MissingInvoiceError even if an
        // argument is given.
        val currentInvoiceId = invoice.invoiceId ?: throw MissingInvoiceError.instance

        withContext(IoDispatcher.instance) {
            paymentRepository.getPaymentStatus(currentInvoiceId, invoiceId)
        }.toDomain().also {
            logger.w { "getPaymentStatus() = $it" }
        }
    }
}
