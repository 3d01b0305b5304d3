/*
 * Adapts a PremEmptyHandler to a LiveData Observer, passing each new value to it.
 */
package ru.valronor.activities.mainPage.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserver(private val function: PremEmptyHandler) : Observer<Any>, FunctionAdapter {
    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    /**
     * Equality and hash follow the wrapped function, so two wrappers around one handler count as
     * the same observer.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter && this.functionDelegate == other.functionDelegate

    override fun hashCode(): Int = this.functionDelegate.hashCode()
}
