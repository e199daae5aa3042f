/*
 * Page-turn effect choice for the novel viewer: none, slide, curl.
 */
package com.naver.series.domain.model.viewer.novel

enum class NovelViewerPageEffect {
    NONE, SLIDE, CURL
}
