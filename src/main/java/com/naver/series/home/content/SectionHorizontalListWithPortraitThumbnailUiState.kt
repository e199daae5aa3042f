/*
 * Describes what a horizontal section list needs: a title, optional more-info details and
 * portrait-thumbnail items.
 */
package com.naver.series.home.content

import com.naver.series.domain.model.contents.section.SectionMoreInfo
import com.naver.series.home.common.PortraitThumbnailForHorizontalListUiState

interface SectionHorizontalListWithPortraitThumbnailUiState {

    val title: String
    val moreInfo: SectionMoreInfo?
    val itemList: List<PortraitThumbnailForHorizontalListUiState>
}
