package ru.valronor.app

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs when the count of bought Play products is done and stores whether any is bought.
 */
class CompletionCallback(
    private val counter: Ref.IntRef,
    private val app: ValroNorApplication,
) : (Throwable?) -> Unit {
    override fun invoke(error: Throwable?) {
        CoroutineScope(Dispatchers.IO).launch {
            app.preferencesService.setGooglePlaySub(counter.element > 0)
        }
    }
}
