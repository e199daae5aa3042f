package com.naver.webtoon.toonviewer

/**
 * Default commit callback for adding one item. It does nothing.
 */
internal object AddItemCallback2 : () -> Unit {
    override fun invoke() = Unit
}
