/*
 * Wraps a callback as a function object that simply runs it.
 */
package com.naver.series.viewer.novel

internal class CompleteAction(val onComplete: () -> Unit) : () -> Unit {
    override fun invoke() = onComplete()
}
