package com.naver.webtoon.toonviewer.internal.items

import com.naver.webtoon.toonviewer.internal.items.effect.model.view.BackgroundInfo
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.CutSizeInfo
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.Page

class PageBuilder() {
    var width = 0
    var height = 0
    var scaledWidth = 0
    var id = Math.random().toString()
    var backgroundInfo = BackgroundInfo()
    val layers = ArrayList<LayerBuilder>()

    fun build(): Page {
        // Scale 1 with the page width; this one instance is shared by the page and all its layers.
        val cutSize = CutSizeInfo(1f, width)

        return Page(
            id = id,
            width,
            height,
            layers.map { it.build(cutSize) }.toMutableList(),
            backgroundInfo,
            cutSize
        )
    }
}
