/*
 * A no-op commit callback, used as the default by ToonViewer.addItem with one model.
 */
package com.naver.webtoon.toonviewer

internal object AddSingleItemCallback : () -> Unit {
    override fun invoke() = Unit
}
