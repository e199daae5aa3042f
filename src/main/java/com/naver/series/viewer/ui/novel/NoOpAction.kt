/*
 * A shared zero-argument action whose invoke does nothing, for places that need a callback.
 */
package com.naver.series.viewer.ui.novel

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
