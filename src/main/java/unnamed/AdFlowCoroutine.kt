/*
 * Helper suspend functions that each build a small request, callback or config object from their
 * arguments and pass it to a collaborator: SDK initialization, cache clearing, waterfall state for
 * an ad unit, a device-authentication gate before card payment, and an appear animation for an ad
 * element. They share no state and need no call order.
 */
package unnamed

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import java.util.AbstractMap
import org.json.JSONObject
import ru.rustore.sdk.billingclient.R

suspend fun runSdkInit(initializer: SdkInitializer, config: InitConfig, force: Boolean): Any? {
    // force goes both into the block and into initialize, so the initializer and its block see the
    // same flag.
    val block = InitBlock(null, config, initializer, force)
    return initializer.initialize(force, block)
}

suspend fun clearCache(context: Context, enabled: Boolean, listener: CacheListener) {
    val action = ClearAction(enabled, listener, null)
    val callback = ClearCallback(listener, null, 2)
    CacheDirectory.clear(context, action, callback)
}

suspend fun checkWaterfall(loader: ads_mobile_sdk.j13, adState: ads_mobile_sdk.o32, onlyWaterfall: Boolean) {
    val format = adState.e
    val adUnit = adState.d
    val store = adState.j
    val cached = loader.b.t
    // A value already cached on the loader is handed to the store before the status lookup below
    // runs.
    if (cached != null) {
        val unitId = adUnit.adUnitId()
        ads_mobile_sdk.su2.a(store, cached, unitId, format)
    }
    val status = ads_mobile_sdk.su2.a(store, adUnit.adUnitId(), format)
    // With onlyWaterfall false, every status except INVALID leads to the d call; with it true,
    // only HAS_WATERFALL leads to the c call, and any other status does nothing.
    if (!onlyWaterfall) {
        if (status != ads_mobile_sdk.pm0.INVALID) {
            ads_mobile_sdk.su2.d(store, adUnit.adUnitId(), format)
        }
    } else if (status == ads_mobile_sdk.pm0.HAS_WATERFALL) {
        ads_mobile_sdk.su2.c(store, adUnit.adUnitId(), format)
    }
}

suspend fun showDeviceAuth(fragment: Fragment, controller: CardPaymentController, cardPayment: Boolean) {
    val flags: JSONObject? = if (cardPayment) controller.featureConfig.flags() else null
    // Authentication is skipped and payment proceeds at once when cardPayment is false, the config
    // has no flags, or device_auth_on_card_payment is missing or false, since optBoolean returns
    // false for a missing key.
    if (!cardPayment || flags == null || !flags.optBoolean("device_auth_on_card_payment")) {
        CardPaymentController.proceedPayment(controller)
        return
    }
    val authenticator = controller.deviceAuthenticator
    fragment.getString(R.string.paylib_native_payment_card_device_auth_prompt_title)
    fragment.getString(R.string.paylib_native_payment_cancel)
    val authResult = authenticator.authenticate()
    // Success continues the payment and a failure opens the error screen; a result of neither type
    // does nothing.
    if (authResult is DeviceAuthSuccess) {
        CardPaymentController.proceedPayment(controller)
    } else if (authResult is DeviceAuthFailure) {
        val errorView = com.obvator.paylib.paylibnative.ui.common.view.b.h.b
        val failure = authResult
        // Each known failure subtype picks its own message resource; any other subtype returns
        // without opening a screen.
        val messageRes = when (failure) {
            is DeviceAuthUnavailable -> R.string.paylib_native_payment_card_device_auth_error_cannot_authenticate
            is DeviceAuthCancelled -> R.string.paylib_native_payment_card_device_auth_error_cancelled
            is DeviceAuthUnknownError -> R.string.paylib_native_payment_card_device_auth_error_unknown
            else -> {
                WhenMismatch.fail()
                return
            }
        }
        val message = fragment.getString(messageRes)
        val errorMessage = com.obvator.paylib.paylibnative.ui.screens.paymenterror.a.b(message, null, null)
        val router = controller.router
        val route = com.obvator.paylib.paylibnative.ui.routing.a(4, errorView)
        val errorType = com.obvator.paylib.paylibnative.ui.common.d.UNHANDLED_FORM_ERROR
        router.openErrorScreen(com.obvator.paylib.paylibnative.ui.screens.paymenterror.d(null, errorMessage, route, false, errorType, null, 41))
    }
}

suspend fun animateAd(presenter: AdElementPresenter, element: AdElement, enabled: Boolean) {
    // No view for the element means no animation.
    val view: View = presenter.findView(element) ?: return
    val kind = AnimationKind.Appear
    val config = element.animatorConfig
    val logger = AnimatorLogger(StringConcat.finish(StringBuilder("AdElementAnimator ("), config.label, ')'), 29)
    val values: AbstractMap<*, *> = config.values
    val callback = AnimatorCallback()
    callback.config = config
    callback.enabled = enabled
    val snapshot = ValueSnapshot(values)
    val animator = ElementAnimator(logger, snapshot, callback)
    val immediate = element.immediate
    presenter.animate(view, animator, kind, immediate)
}
