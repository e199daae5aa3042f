/*
 * A shared no-argument callback whose invocation does nothing at all.
 */
package com.naver.series.end

object MultiPurchaseNoOp : () -> Unit {
    override fun invoke() {
    }
}
