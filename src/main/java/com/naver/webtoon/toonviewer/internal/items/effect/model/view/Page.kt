/*
 * Holds a page's unscaled pixel size, its layers, background and sizing info.
 */
package com.naver.webtoon.toonviewer.internal.items.effect.model.view

import kotlin.math.roundToInt

class Page(
        val id: String?,
        val width: Int,
        val height: Int,
        val layerList: MutableList<Layer>?,
        val background: BackgroundInfo?,
        val sizeInfo: CutSizeInfo
) {
    fun getScaledWidth() = (this.width * this.sizeInfo.scale).roundToInt()

    /**
     * Truncates where width rounds: 101 at scale 1.5 is 151.5, giving width 152 but height 151.
     */
    fun getScaledHeight() = (this.height * this.sizeInfo.scale).toInt()
}
