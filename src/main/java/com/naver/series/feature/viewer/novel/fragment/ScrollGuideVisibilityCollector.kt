/*
 * Shows or hides the episode list section of the viewer settings from each received visibility
 * flag.
 */
package com.naver.series.feature.viewer.novel.fragment

import android.view.View
import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding

internal class ScrollGuideVisibilityCollector(
    private val binding: FragmentNovelViewerSettingsBinding
) {

    suspend fun invokeBoolean(isVisible: Boolean) {
        // GONE also frees its layout space; a null episodeList skips the assignment entirely.
        binding.viewerSettings.episodeList?.root?.visibility = if (isVisible) View.VISIBLE else View.GONE
    }
}
