package ru.valronor.common.core.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base for view models: every coroutine started through launch or launchOnIo routes uncaught
 * failures to the coroutineError observers.
 */
abstract class BaseViewModel : ViewModel() {

    val responseCode = MutableLiveData<ResponseErrorData>()
    private val pagesCount = MutableLiveData<Int>()
    private val coroutineError = MutableLiveData<Int>()
    private val exceptionHandler = ErrorHandler()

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
     * The shared handler comes first, so a handler passed in coroutineContext overrides it;
     * contexts added later win.
     */
    fun launch(
        coroutineContext: CoroutineContext = EmptyCoroutineContext,
        unit: suspend CoroutineScope.() -> Unit
    ) = viewModelScope.launch(exceptionHandler + coroutineContext) {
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
