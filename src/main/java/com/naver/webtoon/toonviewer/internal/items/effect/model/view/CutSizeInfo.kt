/*
 * Mutable scale factor that Page and Layer multiply into their sizes, plus cut width.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model.view

data class CutSizeInfo(var scale: Float, val cutWidth: Int)
