/*
 * Adds this holder's adapter position to each bookmark report and passes both to the shared
 * wrapper.
 */
package com.naver.series.novel.render.scroll

class TocPageChangedListener(
    private val listenerWrapper: TocPageChangedListenerWrapper
) {
    /**
     * Stays -1 until the owner assigns the renderer's adapter position.
     */
    var adapterPos = -1
    fun onPageChanged(bookmark: String) {
        listenerWrapper.onPageChanged(adapterPos, bookmark)
    }
}
