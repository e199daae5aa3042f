/*
 * Supplier returning the negation of its constructor flag; LoadBlock feeds it isNewSession.
 */
package com.naver.series.viewer.ui.novel

internal class NovelViewerActivityInvertedFlag(
    private val flag: Boolean,
) : () -> Boolean {
    override fun invoke(): Boolean = !flag
}
