/*
 * Adapts a no-argument lambda into a function object that simply runs it.
 */
package com.naver.series.viewer.oldcomic

private class CallbackInvoker(private val function: () -> Unit) : () -> Unit {
    override fun invoke() {
        function()
    }
}
