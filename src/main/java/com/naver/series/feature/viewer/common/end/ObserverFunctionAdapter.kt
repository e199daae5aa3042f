/*
 * Wraps a Kotlin function as an Observer that calls the function with each changed value.
 */
package com.naver.series.feature.viewer.common.end

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Kotlin 함수를 [Observer] 로 감싸는 어댑터 클래스
 */
private class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override val functionDelegate get() = function
    override fun onChanged(value: Any?) = function(value)
    /**
     * Two adapters are equal when they wrap equal functions, so observers built from the same
     * function compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return functionDelegate == other.functionDelegate
    }

    /**
     * The hash comes from the function alone, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = functionDelegate.hashCode()
}
