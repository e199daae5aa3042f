/*
 * Carries selected text, its cfi, an optional nbooksUri and untyped scraps.
 */
package com.naver.series.domain.model.viewer.novel

data class NovelViewerContextMenuEventMetaData(
        var cfi: String,
        var nbooksUri: String?,
        var text: String,
        var scraps: List<*>
)
