/*
 * Adapts function objects to lifecycle Observers: onChanged forwards each value to the wrapped
 * function, and getFunctionDelegate exposes that function so equality and hashing follow it, not
 * the wrapper.
 */
package ru.valronor.activities.mainPage.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: FetchPostsLambda) : Observer<Any>, FunctionAdapter {
    /**
     * Matches any Observer that is also a FunctionAdapter wrapping an equal function, so two
     * wrappers of one function compare equal.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun onChanged(t: Any) {
        function.invoke(t)
    }

    // The same adapter for an AdOnDataObserver (it stood in FunctionObserver.2.kt under the same class name).
    class OfAdOnData(private val function: AdOnDataObserver) : Observer<Any?>, FunctionAdapter {

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        /**
         * Unlike the outer class, null values reach the function here.
         */
        override fun onChanged(t: Any?) {
            function.invoke(t)
        }

        override fun equals(other: Any?): Boolean {
            return other is Observer<*> && other is FunctionAdapter
                    && function == other.functionDelegate
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }

    }
}
