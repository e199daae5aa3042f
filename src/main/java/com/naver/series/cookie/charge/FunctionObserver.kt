/*
 * Wraps a Kotlin function as a LiveData Observer and forwards each onChanged value to it. Equality
 * and hashCode come from the wrapped function, so two wrappers of the same function instance
 * compare equal.
 */
package com.naver.series.cookie.charge

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>, FunctionAdapter {
    override fun onChanged(t: T) {
        function(t)
    }

    override fun getFunctionDelegate() = function

    /**
     * Any other object that is both an Observer and a FunctionAdapter matches when its delegate
     * equals this one's delegate.
     */
    override fun equals(other: Any?) =
        if (other is Observer<*> && other is FunctionAdapter)
            getFunctionDelegate() == other.getFunctionDelegate()
        else
            false

    override fun hashCode() = getFunctionDelegate().hashCode()
}
