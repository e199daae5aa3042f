/*
 * Wraps a plain function as a lifecycle Observer, forwarding each changed value to it and basing
 * identity on that function.
 */
package com.naver.series.viewer.ui.novel

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/** Observer adapter for a function. */
private class FunctionObserverAdapter(
    private val function: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(o: Any?) {
        function(o)
    }

    override val functionDelegate: Function<*>
        get() = function

    /**
     * Equal to any Observer that is also a FunctionAdapter holding an equal function; hashCode
     * uses the same function, so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
