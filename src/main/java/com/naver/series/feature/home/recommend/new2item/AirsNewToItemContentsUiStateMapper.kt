/*
 * Turns a domain new-to-item content and the viewer's adult-certification flag into tile UI state.
 * The mapper has no dependencies or state, so a single injected instance serves all callers. Most
 * fields are copied as they are. The age restriction becomes two booleans, and the highlight text
 * takes the place of the genre-and-sales description.
 */
package com.naver.series.feature.home.recommend.new2item

import com.naver.series.common.ui.tile.NormalDescriptionInfo
import com.naver.series.core.architecture.mapper.MapperPair
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.home.AirsNewToItemContents

import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class AirsNewToItemContentsUiStateMapper @Inject constructor() :
    MapperPair<AirsNewToItemContents, Boolean, AirsNewToItemContentsUiState> {

    /**
     * For example, an AppointedRestriction gives isAppointedRestriction true and isSelfRestriction
     * false. Any value that is neither subtype leaves both false.
     */
    override fun map(
        source: AirsNewToItemContents,
        adultCertified: Boolean
    ): AirsNewToItemContentsUiState {
        return AirsNewToItemContentsUiState(
            contentsNo = source.contentsNo,
            title = source.title,
            thumbnail = source.thumbnail,
            propertyBadgeList = source.propertyBadgeList,
            stateBadge = source.stateBadge,
            isAppointedRestriction = source.ageRestriction is AgeRestriction.AppointedRestriction,
            isSelfRestriction = source.ageRestriction is AgeRestriction.SelfRestriction,
            rightBottomBadgeList = source.rightBottomBadgeList,
            integrationLogList = source.integrationLogList,
            normalDescriptionInfo =
                if (source.highlightText == null) {
                    // With no highlight text, the tile falls back to the genre name and the
                    // sales-volume description.
                    NormalDescriptionInfo.GenreWithSales(
                        genre = source.genreName,
                        saleVolume = source.saleVolumeCountDescription
                    )
                } else {
                    // When highlight text is present, the generic description is dropped, so the
                    // tile shows only the highlight.
                    null
                },
            highlightDescription = source.highlightText,
            extraBadgeList = source.extraBadgeList,
            isAdultCertified = adultCertified,
        )
    }
}
