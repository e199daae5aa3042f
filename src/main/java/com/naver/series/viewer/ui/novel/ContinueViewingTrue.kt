/*
 * Supplier that always returns true, used to enable continue-viewing mode.
 */
package com.naver.series.viewer.ui.novel

internal object ContinueViewingTrue : () -> Boolean {
    override fun invoke(): Boolean = true
}
