package com.naver.series.viewer.comic

/** Runs the wrapped callback. */
internal class CallbackInvoker(private val callback: Function0<Unit>) : Function0<Unit> {
    /**
     * Adds nothing of its own; the callback's Unit is returned as is.
     */
    override fun invoke() = callback()
}
