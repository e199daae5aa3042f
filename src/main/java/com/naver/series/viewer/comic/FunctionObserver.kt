package com.naver.series.viewer.comic

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/* Observer that forwards to a function; two observers are equal when they wrap the same function. */
internal class FunctionObserver(private val observer: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(t: Any?) { observer(t) }
    override val functionDelegate: Function<*>
        get() = observer
    /**
     * Any function-backed observer wrapping the same function counts as equal.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) functionDelegate == other.functionDelegate else false
    /**
     * Hash follows the wrapped function so it agrees with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
