/*
 * Runs the purchase availability check off the main thread as soon as the view model is created,
 * and publishes the progress as LiveData for the activity to observe. The application id comes
 * from the activity's launch extras through SavedStateHandle. The Application object is passed as
 * the use case's packageManager argument.
 */
package ru.rustore.sdk.billingclient.presentation

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import appban.GetApplicationBanStateUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import usecase.CheckPurchasesAvailabilityUseCase

import userauth.GetUserAuthAvailabilityUseCase

import viewstate.ViewState

internal class RuStoreBillingClientViewModel(
    app: Application, savedStateHandle: SavedStateHandle,
) : AndroidViewModel(app) {

    /**
     * requireNotNull throws IllegalArgumentException when the extra is missing, so the activity
     * must be started with APPLICATION_ID_KEY set.
     */
    private val applicationId: String =
        requireNotNull(savedStateHandle.get<String>(RuStoreBillingClientActivity.APPLICATION_ID_KEY))

    private val checkPurchasesAvailabilityUseCase = CheckPurchasesAvailabilityUseCase(
        getUserAuthAvailabilityUseCase = GetUserAuthAvailabilityUseCase(),
        getApplicationBanStateUseCase = GetApplicationBanStateUseCase(),
        packageManager = app,
        applicationId = applicationId
    )

    private val _viewState = MutableLiveData<ViewState>(ViewState.LoadingState)
    val viewState: LiveData<ViewState> = _viewState

    /**
     * Because the check starts in init, it runs once per view model, and a configuration change
     * reuses the running or finished check instead of repeating it.
     */
    init {
        checkPurchaseAvailability()
    }

    private fun checkPurchaseAvailability() {
        viewModelScope.launch {
            _viewState.value = ViewState.LoadingState
            // The use case runs on the IO dispatcher, while both value assignments stay on
            // viewModelScope's main dispatcher, as setValue requires.
            val result = withContext(Dispatchers.IO) {
                checkPurchasesAvailabilityUseCase.invoke()
            }
            _viewState.value = ViewState.ResultState(result)
        }
    }
}
