package ru.valronor.activities.mainPage.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver (private val function: AdOnDataObserver) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Two observers are equal when they wrap the same function, so registering the same function
     * twice counts as one observer.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter
                && function == other.functionDelegate
    }

    /**
     * This hash agrees with equals because both depend only on the wrapped function.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }

}
