/*
 * Converts one domain search intro section, together with the user's adult-certification flag,
 * into its matching UI state. map switches on the section subtype. Banner, shortcut and
 * reading-to-item sections are copied field for field. User-to-item sections have each item
 * rebuilt as a UserToItemUiState tile, and the adult flag from Source is read only for those
 * tiles.
 */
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
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

class SearchIntroSectionUiStateMapper @Inject constructor(
    @ApplicationContext private val context: Context
) : Mapper<SearchIntroSectionUiStateMapper.Source, SearchIntroSectionUiState> {

    /**
     * Pairs a section with the adult-certification flag so that map gets both in one argument.
     */
    data class Source(
        val model: SearchIntroSection,
        val adultCertified: Boolean
    )

    override fun map(source: Source): SearchIntroSectionUiState {
        val section = source.model
        /**
         * The when is used as an expression with no else branch, so it has to cover every
         * SearchIntroSection subtype, and a new subtype needs a branch here.
         */
        return when (section) {
            is SearchIntroSection.MiniBannerSection -> MiniBannerUiState(section.data)
            is SearchIntroSection.ShortCutSection -> ShortCutUiState(section.title, section.preferenceServiceType, section.data)
            is SearchIntroSection.AirsReadingToItemSection -> {
                // The item list is passed as is, with no filtering or conversion, so its elements
                // keep whatever types the section holds.
                AirsReadingToItemUiState(
                    section.data,
                    section.title,
                    section.description,
                    section.information
                )
            }
            is SearchIntroSection.AirsUserToItemSection -> {
                // filterIsInstance drops, without failing, any element that is not
                // AirsUserToItemContents, so an empty or fully filtered list gives an empty tile
                // list. The sales text is null for a saleVolumeCount of null or 999, and is
                // formatted for 1000. Both restriction flags are false when ageRestriction is
                // neither of the two checked subtypes, and every tile gets the same adult flag.
                AirsUserToItemUiState(section.data.filterIsInstance<AirsUserToItemContents>().map { contents: AirsUserToItemContents ->
                    UserToItemUiState(
                        contentsNo = contents.contentsNo,
                        title = contents.title,
                        thumbnail = contents.thumbnail,
                        normalDescriptionInfo = NormalDescriptionInfo.StarScoreWithSales(
                            contents.starScoreAverage,
                            // the sales count is shown only from 1000 on
                            contents.saleVolumeCount?.takeIf { it >= 1000L }?.formatKoreanNumber()
                        ),
                        highlightDescription = contents.displayAuthorName,
                        stateBadge = contents.stateBadge,
                        propertyBadgeList = contents.propertyBadgeList,
                        extraBadgeList = contents.extraBadgeList,
                        rightBottomBadgeList = contents.rightBottomBadgeList,
                        isAppointedRestriction = contents.ageRestriction is AgeRestriction.AppointedRestriction,
                        isSelfRestriction = contents.ageRestriction is AgeRestriction.SelfRestriction,
                        isAdultCertified = source.adultCertified,
                        integrationLogList = contents.integrationLogList
                    )
                }, section.title, section.description)
            }
        }
    }
}
