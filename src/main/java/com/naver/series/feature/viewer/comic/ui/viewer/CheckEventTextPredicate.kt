/*
 * Suspend predicate for event popup text: null or empty text fails.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

// 텍스트가 있는지 확인하는 필터
internal class CheckEventTextPredicate : suspend (String?) -> Boolean {
    /**
     * A whitespace-only string is not empty, so it still passes.
     */
    override suspend fun invoke(eventPopupText: String?) = !eventPopupText.isNullOrEmpty()
}
