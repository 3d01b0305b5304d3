package ru.valronor.activities.mainPage.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: FetchPostsLambda) : Observer<Any>, FunctionAdapter {
    /**
     * Equality goes by the wrapped lambda, so wrapping the same lambda twice gives observers that
     * count as one.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()

    override fun hashCode(): Int = function.hashCode()

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun onChanged(t: Any) {
        function.invoke(t)
    }
}
