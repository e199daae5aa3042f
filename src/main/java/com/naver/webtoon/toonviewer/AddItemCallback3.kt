package com.naver.webtoon.toonviewer

/**
 * Default commit callback for adding a list of items. It does nothing.
 */
internal object AddItemCallback3 : () -> Unit {
    override fun invoke() = Unit
}
