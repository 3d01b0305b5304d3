package ru.valronor.common.core.base

import android.util.Log
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

/**
 * Base for view models: every coroutine started through launch or launchOnIo routes uncaught
 * failures to the coroutineError observers.
 */
abstract class BaseViewModel : ViewModel() {

    val responseCode = MutableLiveData<ResponseErrorData>()
    private val pagesCount = MutableLiveData<Int>()
    private val coroutineError = MutableLiveData<Int>()
    private val exceptionHandler = ErrorHandler()
    private val uiEvents = Channel<UiEvent>(Channel.UNLIMITED)

    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveData = MutableLiveData<Throwable>()

    /**
     * Errors and results for the screen, each delivered once (BaseFragment turns them into
     * onError and onSuccessful).
     */
    fun observeUiEvents(): Flow<UiEvent> = uiEvents.receiveAsFlow()

    /**
     * Reports a failure to the screen: an HTTP error as its status code, any other by its
     * message, with [type] telling which request failed.
     */
    fun handleError(error: Throwable, type: String = "") {
        val errorText = (error as? HttpException)?.code()?.toString() ?: error.message ?: error.toString()
        uiEvents.trySend(UiEvent.Error(errorText, type))
    }

    /**
     * Reports a request of [type] that succeeded.
     */
    fun handleResult(result: String, type: String) {
        uiEvents.trySend(UiEvent.Success(result, type))
    }

    /**
     * Runs [getBlockOfCode] with [loadingLiveData] true meanwhile; a failure goes to [doOnError].
     */
    suspend fun <T> handleResult(
        loadingLiveData: MutableLiveData<Boolean>,
        errorLiveData: MutableLiveData<Throwable>,
        doOnError: (Throwable) -> Unit = { error ->
            errorLiveData.postValue(error)
            handleError(error)
        },
        getBlockOfCode: suspend () -> Result<T>,
    ): Result<T> {
        loadingLiveData.postValue(true)
        val result = try {
            getBlockOfCode()
        } finally {
            loadingLiveData.postValue(false)
        }
        result.exceptionOrNull()?.let(doOnError)
        return result
    }

    /**
     * Reports an error whose texts are string resources.
     */
    fun emitUiError(@StringRes errorText: Int, @StringRes subText: Int) {
        uiEvents.trySend(UiEvent.ResError(errorText, subText))
    }

    fun logError(error: Throwable, name: String) {
        Log.e(name, error.message, error)
    }

    fun observeCoroutineErrorLiveData() = coroutineError
    fun observeResponseCodeLiveData() = responseCode
    fun observePagesCountLiveData() = pagesCount
    /**
     * Zero is the cleared state; onError posts 1, so observers can treat any nonzero value as a
     * pending error.
     */
    fun clearException() { coroutineError.value = 0 }
    fun clearResponseCode() { responseCode.value = ResponseErrorData(0, "") }

    /**
     * postValue is used because the coroutine runs on the IO dispatcher, where setting value
     * directly is not allowed.
     */
    fun setPagesCount(pages: Int) {
        launch(Dispatchers.IO) {
            pagesCount.postValue(pages)
        }
    }

    fun setResponseCode(code: Int, type: String = "") {
        launch(Dispatchers.IO) {
            responseCode.postValue(ResponseErrorData(code, type))
        }
    }

    /**
     * The shared handler comes first, so a handler passed in dispatcher overrides it;
     * contexts added later win.
     */
    fun launch(
        dispatcher: CoroutineContext = EmptyCoroutineContext,
        unit: suspend CoroutineScope.() -> Unit
    ) = viewModelScope.launch(exceptionHandler + dispatcher) {
        unit()
    }

    fun launchOnIo(unit: suspend CoroutineScope.() -> Unit) = viewModelScope.launch(
        exceptionHandler + Dispatchers.IO) {
        unit()
    }

    // Reports an uncaught coroutine failure to the error observers
    private fun onError(e: Throwable) {
        // The report itself runs through launch, so it also carries the handler; postValue keeps
        // delivery to observers on the main thread.
        launch(Dispatchers.IO) {
            e.printStackTrace()
            coroutineError.postValue(1)
        }
    }

    sealed interface UiEvent {
        data class Error(val errorText: String, val subText: String) : UiEvent
        data class ResError(@StringRes val errorText: Int, @StringRes val subText: Int) : UiEvent
        data class Success(val result: String, val type: String) : UiEvent
    }

    /**
     * Keyed as CoroutineExceptionHandler so that adding it to a context replaces any earlier
     * handler element.
     */
    private inner class ErrorHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            onError(exception)
        }
    }
}
