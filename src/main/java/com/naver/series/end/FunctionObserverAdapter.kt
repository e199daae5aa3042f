/*
 * Adapts a plain function into a LiveData Observer that calls the function with each changed
 * value. Equality and hashing both use the wrapped function, so two adapters around the same
 * function instance match each other.
 */
package com.naver.series.end

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(
    private val function: (Any) -> Unit
) : Observer<Any>, FunctionAdapter {
    override fun onChanged(t: Any) {
        function(t)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        // Any Observer that is also a FunctionAdapter can be equal, not only this class, as long
        // as its delegate equals this one.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.getFunctionDelegate()
        } else {
            false
        }
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
