package com.naver.series.viewer.ui.novel

import settings.NovelViewerSettings

/**
 * Example: a stored 150 gives 1.5f; vertical mode ignores the stored value.
 */
private object GetLineSpacing : Function1<NovelViewerSettings, Float> {
    override fun invoke(selectedSettings: NovelViewerSettings): Float {
        // -1 in vertical mode, otherwise the stored percentage as a fraction
        return if (selectedSettings.isVertical()) -1f else selectedSettings.lineSpacing() / 100f
    }
}
