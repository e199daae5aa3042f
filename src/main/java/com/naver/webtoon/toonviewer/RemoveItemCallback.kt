/*
 * A no-op commit callback, used as the default by ToonViewer.removeItem when none is given.
 */
package com.naver.webtoon.toonviewer

internal object RemoveItemCallback : () -> Unit {
    override fun invoke() = Unit
}
