/*
 * Each alignment carries strings matching CSS text-align and word-break keywords.
 */
package com.naver.series.domain.model.viewer.novel

enum class NovelViewerTextAlignType(
    val align: String,
    val wordWrap: String
) {
    LEFT("left", "keep-all"),
    JUSTIFY("justify", "break-all")
}
