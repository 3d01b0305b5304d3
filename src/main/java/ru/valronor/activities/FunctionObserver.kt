/*
 * Adapts a SearchLinkRequest into a lifecycle Observer: each changed value is passed to it, and
 * equality and hash come from the wrapped function, so two wrappers around one function compare
 * equal.
 */
package ru.valronor.activities

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: SearchLinkRequest) : Observer<Any>, FunctionAdapter {
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return function == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override val functionDelegate: Function<*>
        get() = function

    override fun onChanged(value: Any) {
        function.invoke(value)
    }
}
