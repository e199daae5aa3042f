/*
 * A shared zero-argument function object that returns true on every call.
 */
package com.naver.series.viewer.ui.novel

internal object AlwaysTrueSupplier : () -> Boolean {

    override fun invoke(): Boolean {
        return true
    }

}
