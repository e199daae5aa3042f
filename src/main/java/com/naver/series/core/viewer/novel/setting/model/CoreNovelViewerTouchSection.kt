/*
 * Two touch-section layouts the novel viewer settings can pick: horizontal or vertical.
 */
package com.naver.series.core.viewer.novel.setting.model

enum class CoreNovelViewerTouchSection {
    HORIZONTAL,
    VERTICAL
}
