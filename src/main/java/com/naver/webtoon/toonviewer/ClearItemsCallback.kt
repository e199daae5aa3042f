/*
 * A no-op commit callback, used as the default by ToonViewer.clearItems when none is given.
 */
package com.naver.webtoon.toonviewer

internal object ClearItemsCallback : () -> Unit {
    override fun invoke() = Unit
}
