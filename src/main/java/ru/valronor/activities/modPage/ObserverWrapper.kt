/*
 * Adapts a Kotlin function into a LiveData Observer that forwards each value to it.
 */
package ru.valronor.activities.modPage

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverWrapper<T>(private val function: (T) -> Unit) :
    Observer<T>,
    FunctionAdapter {

    override fun equals(other: Any?): Boolean {
        // Matches any Observer adapter wrapping the same function; hashCode below agrees with
        // this.
        return other is Observer<*>
                && other is FunctionAdapter
                && function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function(value)
    }
}
