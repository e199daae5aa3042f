/*
 * Immutable text layout and color settings that loadHtml turns into styling for the rendered HTML.
 * Instances come from the Builder, starting either from its defaults or, through the two-argument
 * create, from a copy of existing settings. With the copy, the closure changes only what it sets.
 */
package com.naver.series.novel

import com.naver.epub.api.EPubUIRendering
import com.naver.series.domain.viewer.model.NovelViewerTextAlignType

data class EpubSettings(
    val viewType: EPubUIRendering.VIEWER_TYPE,
    val fontSize: Float,
    val fontColor: Int,
    val fontFamily: String,
    val backgroundColor: Int,
    val lineSpacing: Float,
    val leftMargin: Int,
    val rightMargin: Int,
    val topMargin: Int,
    val bottomMargin: Int,
    val textAlign: NovelViewerTextAlignType
) {

    /**
     * With the defaults, loadHtml renders font size 1.1 as 88, fontColor 0 as black and
     * backgroundColor -1 as white. The view is the paged novel type with no margins.
     */
    class Builder {
        var viewType = EPubUIRendering.VIEWER_TYPE.NOVEL_PAGE
        var lineSpacing: Float = 1f
        var leftMargin = 0
        var rightMargin = 0
        var topMargin = 0
        var bottomMargin = 0
        var fontSize: Float = 1.1f
        var fontColor = 0
        var fontFamily = "나눔명조"
        var backgroundColor: Int = -1
        var textAlign = NovelViewerTextAlignType.LEFT

        /**
         * Arguments are positional in the constructor's order, where fontFamily comes before
         * backgroundColor.
         */
        fun build() = EpubSettings(
            viewType, fontSize, fontColor, fontFamily, backgroundColor, lineSpacing, leftMargin, rightMargin, topMargin, bottomMargin,
            textAlign
        )
    }

    companion object {
        fun create(settingClosure: Builder.() -> Unit): EpubSettings {
            val builder = Builder()
            settingClosure.invoke(builder)
            return builder.build()
        }

        /**
         * Copies every field of the given settings into the builder before the closure runs, so
         * fields it leaves unset keep their old values. A new field must also be copied here, or
         * it reverts to the Builder default.
         */
        fun create(epubSettings: EpubSettings, settingClosure: Builder.() -> Unit): EpubSettings {
            val builder = Builder()
            builder.viewType = epubSettings.viewType
            builder.lineSpacing = epubSettings.lineSpacing
            builder.leftMargin = epubSettings.leftMargin
            builder.rightMargin = epubSettings.rightMargin
            builder.topMargin = epubSettings.topMargin
            builder.bottomMargin = epubSettings.bottomMargin
            builder.fontSize = epubSettings.fontSize
            builder.fontColor = epubSettings.fontColor
            builder.fontFamily = epubSettings.fontFamily
            builder.backgroundColor = epubSettings.backgroundColor
            builder.textAlign = epubSettings.textAlign
            settingClosure.invoke(builder)
            return builder.build()
        }
    }
}
