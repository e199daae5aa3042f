/*
 * Standalone enum of the two viewer layouts, kept separate from
 * NovelViewerSelectedSettings.ViewerType.
 */
package com.naver.series.domain.model.viewer.novel

enum class NovelViewerViewerType {
    SCROLL, PAGE
}
