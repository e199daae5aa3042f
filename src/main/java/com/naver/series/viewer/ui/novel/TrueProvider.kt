/*
 * Supplier that always returns true, regardless of any state.
 */
package com.naver.series.viewer.ui.novel

internal object TrueProvider : () -> Boolean {
    override fun invoke(): Boolean = true
}
