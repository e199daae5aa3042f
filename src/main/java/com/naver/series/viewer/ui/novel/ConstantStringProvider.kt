/*
 * Wraps a fixed string as a supplier; LoadBlock passes the label through it.
 */
package com.naver.series.viewer.ui.novel

internal class ConstantStringProvider(
    private val value: String,
) : () -> String {
    override fun invoke(): String = value
}
