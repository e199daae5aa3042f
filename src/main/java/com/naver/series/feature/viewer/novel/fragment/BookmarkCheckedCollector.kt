/*
 * Copies one field of the viewer UI data into the settings header: the bookmark check follows the
 * page-ready flag.
 */
package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.feature.viewer.novel.databinding.FragmentNovelViewerSettingsBinding
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiData

class BookmarkCheckedCollector(private val binding: FragmentNovelViewerSettingsBinding) {
    suspend operator fun invoke(it: NovelViewerUiData) {
        binding.viewerHeader.setBookmarkChecked(it.isPageReady)
    }
}
