/*
 * Saves a changed viewer type, then, if a renderer exists, rebuilds it at the current reading
 * position. A toast appears only when switching between scroll and non-scroll modes.
 */
package com.naver.series.viewer.novel

import androidx.lifecycle.Observer
import com.naver.series.novel.render.EpubViewerType

private class ViewerTypeChangedObserver(private val activity: NovelViewerActivity): Observer<EpubViewerType> {
    override fun onChanged(type: EpubViewerType) {
        val newConfigScrollType = type is EpubViewerType.SCROLL
        // This is read before the preference is overwritten below, so it holds the previous type.
        val oldConfigScrollType = NovelViewerSettingsPreference.viewerType is EpubViewerType.SCROLL

        NovelViewerSettingsPreference.viewerType = type

        activity.renderer?.let { renderer ->
            activity.showLoadingDialog()

            val currentUri = renderer.bookmarkUri
                .let { if (it.isNotEmpty()) it else null }
                ?: activity.currentBookmark
                ?: ""

            activity.clearRenderer()
            activity.initRenderer(currentUri, true) {
                if (newConfigScrollType != oldConfigScrollType) {
                    activity.showViewerTypeToast(activity.viewerType)
                }
            }
        }
    }
}
