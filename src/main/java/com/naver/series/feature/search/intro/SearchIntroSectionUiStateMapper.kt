package com.naver.series.feature.search.intro

import android.content.Context
import com.naver.series.common.ui.extension.formatKoreanNumber
import com.naver.series.common.ui.tile.NormalDescriptionInfo
import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.recommend.AirsUserToItemContents
import com.naver.series.domain.model.search.SearchIntroSection
import com.naver.series.feature.search.intro.SearchIntroSectionUiState.AirsReadingToItemUiState
import com.naver.series.feature.search.intro.SearchIntroSectionUiState.AirsUserToItemUiState
import com.naver.series.feature.search.intro.SearchIntroSectionUiState.MiniBannerUiState
import com.naver.series.feature.search.intro.SearchIntroSectionUiState.ShortCutUiState

class SearchIntroSectionUiStateMapper(
    private val context: Context
) : Mapper<SearchIntroSectionUiStateMapper.Source, SearchIntroSectionUiState> {

    /**
     * adultCertified belongs to the viewer, not the section, so every mapped item gets the same
     * value.
     */
    data class Source(
        val model: SearchIntroSection,
        val adultCertified: Boolean
    )

    /**
     * Because this when returns a value, it must cover every SearchIntroSection type, so a new
     * section type needs a branch here.
     */
    override fun map(source: Source): SearchIntroSectionUiState {
        val section = source.model
        return when (section) {
            is SearchIntroSection.MiniBannerSection -> MiniBannerUiState(section.data)
            is SearchIntroSection.ShortCutSection -> ShortCutUiState(section.title, section.preferenceServiceType, section.data)
            is SearchIntroSection.AirsReadingToItemSection -> {
                AirsReadingToItemUiState(
                    section.data,
                    section.title,
                    section.description,
                    section.information
                )
            }
            is SearchIntroSection.AirsUserToItemSection -> {
                // Only this section is rebuilt per item. A salesCount of 999 or null becomes null,
                // while 1000 is formatted. The two age flags depend on the restriction's subtype,
                // so any other restriction gives false for both.
                AirsUserToItemUiState(section.data.map { contents: AirsUserToItemContents ->
                    UserToItemUiState(
                        contents.contentsNo,
                        contents.title,
                        contents.thumbnailUrl,
                        NormalDescriptionInfo.StarScoreWithSales(
                            contents.starScore,
                            // the sales count is shown only from 1000 on
                            contents.salesCount?.takeIf { it >= 1000L }?.formatKoreanNumber()
                        ),
                        contents.displayAuthor,
                        contents.stateBadge,
                        contents.thumbnailBadgeList,
                        contents.promotionBadgeList,
                        contents.titleBadgeList,
                        contents.ageRestriction is AgeRestriction.AppointedRestriction,
                        contents.ageRestriction is AgeRestriction.SelfRestriction,
                        source.adultCertified,
                        contents.genreList
                    )
                }, section.title, section.description)
            }
        }
    }
}
