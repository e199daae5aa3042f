/*
 * A no-op commit callback, used as the default by ToonViewer.addItem with a list.
 */
package com.naver.webtoon.toonviewer

internal object AddItemListCallback : () -> Unit {
    override fun invoke() = Unit
}
