/*
 * Decides whether the TinkoffPay widget should be offered, and builds the return deep links for a
 * product purchase. Availability is checked through configProvider, the invoice's available
 * methods and the installed package, with a forced-display flag in the config JSON as fallback.
 * Deep link building reads returnDeepLinkHolder, serializes two variants, sends them through
 * eventSender and starts a collector on coroutineScope; failures are shown through screenRouter.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import org.json.JSONObject
import ru.rustore.sdk.billingclient.R

internal class TinkoffWidgetHandler(
    val availableMethodsProvider: InvoiceDetailsRepository,
    val paymentRouter: PaymentRouter,
    val screenRouter: ScreenRouter,
    val configProvider: ConfigProvider,
    val resourceProvider: ResourceProvider,
    paylibSdkConfig: SdkConfig,
    loggerFactory: LoggerFactory,
    val paymentParams: PaymentParams,
    val contextProvider: ContextProvider,
    val deepLinkProvider: DeepLinkProvider,
    val returnDeepLinkHolder: ReturnDeepLinkHolder,
    val deepLinkSerializer: DeepLinkSerializer,
    val applicationContext: Context,
    val eventSender: EventSender
) : WidgetHandler {

    val logger = loggerFactory.createLogger("TinkoffWidgetHandlerImpl")
    /**
     * Background scope with its own job; the collector launched after the deep links are sent runs
     * here.
     */
    val coroutineScope = ScopeFactory.create(FlowUtils.newJob() + AppDispatchers.background)
    val eventChannel = ChannelFactory.sharedFlow(0, 0, null, 7)
    val loadingState = StateFlowFactory.stateFlow(false)

    /**
     * Maps e with MappingUtil and passes the resulting parameters to screenRouter.
     */
    fun _showError(e: RuntimeException) {
        val parameters = com.obvator.paylib.paylibnative.ui.screens.paymenterror.d(
            null,
            MappingUtil.mapError(null, e),
            com.obvator.paylib.paylibnative.ui.routing.a(9, com.obvator.paylib.paylibnative.ui.common.view.b.a.b),
            false,
            com.obvator.paylib.paylibnative.ui.common.d.UNHANDLED_FORM_ERROR,
            null,
            41
        )
        screenRouter.showScreen(parameters)
    }

    override fun _provideInitialReturnDeepLink() {
        val deepLink = deepLinkProvider.provideDeepLink()
        if (!StringsUtils.isBlank(deepLink)) {
            // UnsupportedFlowState throws, ProductFlowState becomes a ProductPurchase, and any
            // other state gives null, which fails on the next line. Both throws happen outside the
            // try, so they reach the caller instead of _showError.
            val productPurchase = when (val success = returnDeepLinkHolder.state) {
                is UnsupportedFlowState -> throw NullPointerException()
                is ProductFlowState -> ProductPurchase(
                    success.productId,
                    success.orderId,
                    success.params.quantity,
                    success.params.payload
                )
                else -> null
            }
            if (productPurchase == null) throw MissingPayloadException()
            try {
                // The two links differ only in the DeepLinkFlag value: true for the first and
                // false for the fallback.
                val deepLinkBase = deepLinkSerializer.serialize(
                    deepLink,
                    DeepLinkParams(productPurchase, DeepLinkFlag(true))
                )
                val fallbackDeepLinkBase = deepLinkSerializer.serialize(
                    deepLink,
                    DeepLinkParams(productPurchase, DeepLinkFlag(false))
                )
                eventSender.send(
                    ReturnDeepLinks(
                        deepLinkBase,
                        fallbackDeepLinkBase
                    )
                )
                launchTask(coroutineScope, null, null, CollectorDelegate(this, null, 26), 3)
            } catch (e: DeepLinkBuildException) {
                _showError(e)
            }
        } else {
            // A blank deep link is shown as an error whose message quotes the value received.
            _showError(
                _PaylibException(
                    "provideInitialReturnDeepLink вернул '$deepLink'",
                    null
                )
            )
        }
    }

    suspend fun isTinkoffPayInstalled(): Boolean {
        val state = availableMethodsProvider.createStateFlow()
        // Waits for the first emission only; an empty item list yields false.
        val app = state.awaitFirst()

        return app.items.any { it.type == MethodType.TINKOFFPAY }
    }

    /**
     * Each check is logged with its own code, 2 to 5. The method returns true once the enabled
     * config, an available TINKOFFPAY method and the installed package all agree; otherwise it
     * falls back to the config flag.
     */
    @Suppress("SwallowedException")
    suspend fun isTinkoffPayAvailable(): Boolean {
        val settings = configProvider.isTinkoffPayEnabled()
        logger.logMessage(WidgetLogMessage(settings, 2))
        if (settings) {
            val installed = isTinkoffPayInstalled()
            logger.logMessage(WidgetLogMessage(installed, 3))
            if (installed) {
                val context = contextProvider.context
                val manifest = context.getString(R.string.paylib_domain_tinkoff_application_package_name)
                val app = try {
                    PackageChecker.requirePackage(context, manifest)
                    true
                } catch (e: PackageManager.NameNotFoundException) {
                    false
                }
                logger.logMessage(WidgetLogMessage(app, 4))
                if (app) return true
            }
        }
        val config: JSONObject? = configProvider.getConfigJson()
        // A missing config or key gives false, since optBoolean defaults to false.
        val status = config != null && config.optBoolean("show_tinkoff_pay_widget_forcibly")
        logger.logMessage(WidgetLogMessage(status, 5))
        return status
    }
}
