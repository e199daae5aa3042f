/*
 * No-op callback that LoadBlock hands to the action provider when creating the handler.
 */
package com.naver.series.viewer.ui.novel

internal object EmptyAction : () -> Unit {
    override fun invoke() = Unit
}
