/*
 * Lets a plain function be registered where an Observer is expected; each change is forwarded to
 * it unchanged.
 */
package com.navercorp.nid.login.ui.modal

import androidx.lifecycle.Observer

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

// Adapts a function to an Observer; equality follows the wrapped function
internal class NidLoginModalViewObserver(private val function: Function1<Any?, Unit>) : FunctionAdapter,
    Observer<Any?> {
    /**
     * Any FunctionAdapter observer wrapping an equal delegate counts as equal, so lookups by
     * equality treat two adapters of one function as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        return (other is FunctionAdapter && other is Observer<*>)
                && function == other.getFunctionDelegate()
    }
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Hashing only the delegate keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return function.hashCode()
    }
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
