/*
 * Hosts the purchase availability check and hands its result back to whoever started the activity.
 * It observes the view model's state and shows a progress bar while loading. An available result
 * finishes the activity at once. An unavailable one maps its cause to an error type and shows a
 * dialog. Confirming the dialog may first launch a follow-up action for that error type, and
 * confirming or dismissing both end by returning the same result in the finishing Intent.
 */
package ru.rustore.sdk.billingclient.presentation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import com.ironsource.sdk.mediation.R

import dialog.showAlertDialog

import errordialog.ErrorDialogState

import errors.ApplicationBannedException
import errors.NotInstalledException
import errors.OutdatedException
import errors.UserBannedException
import errors.UserUnauthorizedException

import links.openExternalLinks

import navigation.AuthRedirectAction
import navigation.StoreFallbackAction
import navigation.TrkRedirectAction

import ru.rustore.sdk.billingclient.model.availability.PurchaseAvailabilityResult

import viewstate.ErrorType
import viewstate.ViewState

internal class RuStoreBillingClientActivity : AppCompatActivity(2131558436) {

    private val viewModel by lazy {
        ViewModelProvider(this).get(RuStoreBillingClientViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With the activity as owner, LiveData delivers its current value as soon as the activity
        // is active, so the loading state set when the view model was created appears before any
        // result.
        viewModel.viewState.observe(this, ::updateUi)
    }

    /**
     * Called only from the dialog's confirm button; each case starts an outside app or link and
     * leaves finishing the activity to the caller.
     */
    private fun handleDialogAction(errorType: ErrorType) {
        when (errorType) {
            ErrorType.NOT_INSTALLED -> {
                openExternalLinks(this, "https://download.example/c/install", actionBuilder = TrkRedirectAction(this))
            }

            ErrorType.OUTDATED -> {
                val storeFallback = StoreFallbackAction(this)
                val intent = packageManager.getLaunchIntentForPackage("ru.vk.store")
                if (intent != null) {
                    try {
                        startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        // Reached when a launch intent exists but starting it throws
                        // ActivityNotFoundException.
                        storeFallback.invoke()
                    }
                }

            }

            ErrorType.USER_UNAUTHORIZED -> {
                openExternalLinks(this, "rustore://auth", actionBuilder = AuthRedirectAction(this))
            }

            // Other error types need no further action.
            else -> {}
        }
    }

    private fun updateUi(viewState: ViewState) {
        // The progress bar shows only for LoadingState, and every other state hides it.
        findViewById<View>(R.id.progressBar).visibility =
            if(viewState is ViewState.LoadingState) View.VISIBLE else View.GONE
        (viewState as? ViewState.ResultState)?.apply {
            // A ResultState whose result is null does nothing and leaves the activity open.
            result?.let { purchaseAvailability ->
                when (purchaseAvailability) {
                    is PurchaseAvailabilityResult.Available -> {
                        finishWithPurchaseAvailability(purchaseAvailability)
                    }
                    is PurchaseAvailabilityResult.Unavailable -> {
                        // The type checks run in order and the first match wins, so any cause not
                        // listed, for example an IOException, maps to ERROR.
                        ErrorDialogState(
                            errorType = when (purchaseAvailability.cause) {
                                is NotInstalledException -> ErrorType.NOT_INSTALLED
                                is OutdatedException -> ErrorType.OUTDATED
                                is UserUnauthorizedException -> ErrorType.USER_UNAUTHORIZED
                                is UserBannedException -> ErrorType.USER_BANNED
                                is ApplicationBannedException -> ErrorType.APPLICATION_BANNED
                                else -> ErrorType.ERROR
                            }
                        ).showAlertDialog(
                            context = this@RuStoreBillingClientActivity,
                            onConfirmClicked = { errorDialogState ->
                                handleDialogAction(errorDialogState.errorType)
                                finishWithPurchaseAvailability(purchaseAvailability)
                            },
                            onDismissed = {
                                finishWithPurchaseAvailability(purchaseAvailability)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Always reports RESULT_OK, so the caller tells success from failure by which
     * PurchaseAvailabilityResult case the Parcelable extra holds.
     */
    private fun finishWithPurchaseAvailability(it: PurchaseAvailabilityResult) {
        setResult(
            RESULT_OK, Intent().putExtra(PURCHASE_AVAILABILITY_RESULT_KEY, it)
        )
        finish()
    }

    companion object {

        /**
         * Key of the launch extra that the view model reads through its SavedStateHandle.
         */
        const val APPLICATION_ID_KEY = "APPLICATION_ID_KEY"
        const val PURCHASE_AVAILABILITY_RESULT_KEY = "PURCHASE_AVAILABILITY_RESULT_KEY"
    }
}
