/*
 * Turns a list of end-view items into section UI states, giving at most one section per item and
 * keeping their order. map hands the Parameters to toSectionUiStates, which switches on each
 * item's subtype. The Meta branch merges the item's own data with the caller's preview comment,
 * concern flag and star score. The recommendation branches receive the caller's seed indexes.
 * Undefined items and Remind items with no data produce no section.
 */
package com.naver.series.feature.viewer.common.end.mapper

import android.content.Context

import com.naver.series.core.applicationproperty.PropertyByFlavor
import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.core.environment.ApplicationInfo
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.comment.PreviewComment
import com.naver.series.domain.model.recommend.AirsItemToItemContents
import com.naver.series.domain.model.recommend.AirsUserToItemContents
import com.naver.series.domain.model.recommend.RemindItem
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.viewer.StarScore
import com.naver.series.domain.model.viewer.end.EndViewItem
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.end.model.EndViewSectionUiState

import javax.inject.Singleton
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Held as one shared instance. It keeps no state between calls, because every per-screen value
 * arrives through Parameters.
 */
@Singleton
class EndViewItemListToEndViewSectionUiStateListMapper @Inject constructor(
    @ApplicationContext applicationContext: Context,
    private val applicationInfo: ApplicationInfo,
    private val previewCommentUiStateMapper: PreviewCommentUiStateMapper,
) : Mapper<EndViewItemListToEndViewSectionUiStateListMapper.Parameters, List<EndViewSectionUiState>> {

    /**
     * isConcern and userStarScore act as overrides: when set they win over the values inside the
     * Meta item, and when null the item's own values are used. The two seed indexes go unchanged
     * to the matching recommendation sections.
     */
    data class Parameters(
        val endViewItems: List<EndViewItem>,
        val previewComment: PreviewComment?,
        val showPreviewComment: Boolean,
        val isConcern: Boolean?,
        val userStarScore: StarScore?,
        val itemToContentsSeedIndex: Int,
        val userToContentsSeedIndex: Int,
    )

    private val context = applicationContext

    override fun map(source: Parameters): List<EndViewSectionUiState> {
        return source.toSectionUiStates()
    }

    private fun Parameters.toSectionUiStates(): List<EndViewSectionUiState> {
        // mapNotNull keeps item order and drops every branch that yields null, which happens for
        // Undefined and for Remind with null or empty data; for example [Meta, Undefined, Ad]
        // becomes [MetaSection, AdSection].
        return endViewItems.mapNotNull { endViewItem ->
            when (endViewItem) {
                is EndViewItem.Meta -> {
                    val data = endViewItem.data
                    // A Meta item without contents throws IllegalStateException here, which fails
                    // the whole map call instead of skipping the section.
                    val contents = checkNotNull(data.contents) { "data.contents is required." }
                    val previewComment = this.previewComment
                    val contentsNo = contents.contentsNo
                    // The count falls back to 0 when the caller supplies no preview comment.
                    val commentCount =
                        previewComment?.totalCommentCount ?: 0L
                    val genreName = contents.genreName
                    val genreNo = contents.genreNo
                    val pictureAuthorName = contents.pictureAuthorName
                    val title = contents.title
                    val titleThumbnailUrl = contents.titleThumbnailUrl
                    val writeAuthorName = contents.writeAuthorName
                    val squareThumbnailUrl = contents.squareThumbnailUrl
                    val serviceType = contents.serviceType
                    val isExclusive = contents.exclusive
                    val contentsType = contents.contentsType
                    val isTermination = contents.termination
                    val displayAuthorName = contents.displayAuthorName
                    // Each score field resolves in order: the caller's userStarScore, then the
                    // current volume in the item, then a default. For example, a null
                    // userStarScore with a current-volume average of 4.5 gives 4.5, and no volumes
                    // at all gives 0.0 and false.
                    val starScoreAverage = userStarScore?.starScoreAverage
                        ?: data.volumes?.curVolume?.starScoreAverage ?: 0.0f
                    val isJoinStarScore = userStarScore?.isJoinStarScore
                        ?: data.volumes?.curVolume?.joinStarScore ?: false
                    // this.isConcern is the caller's value, read explicitly because the local of
                    // the same name shadows it; null falls back to data.concern, then to false.
                    val isConcern = this.isConcern ?: data.concern ?: false
                    val isOnline = data.isOnline
                    val nextVolume = data.volumes?.nextVolume
                    val preVolume = data.volumes?.preVolume
                    val curVolume = data.volumes?.curVolume
                    val relatedInfo = data.relatedInfo
                    val integrationLogList = data.integrationLogList
                    // The volume counts as the last one whenever no next volume exists, including
                    // when volumes itself is null.
                    val isLatest = nextVolume == null
                    // The comment is mapped only when present. showPreviewComment travels
                    // separately, so a section can hold a comment state yet be told not to show
                    // it, or the reverse.
                    val previewCommentUiState = previewComment?.let {
                        previewCommentUiStateMapper.map(it)
                    }
                    val showPreviewComment = this.showPreviewComment

                    EndViewSectionUiState.MetaSection(
                        contentsNo = contentsNo,
                        genreName = genreName,
                        genreNo = genreNo,
                        joinStarScore = isJoinStarScore,
                        pictureAuthorName = pictureAuthorName,
                        starScoreAverage = starScoreAverage,
                        title = title,
                        titleThumbnailUrl = titleThumbnailUrl,
                        writeAuthorName = writeAuthorName,
                        squareThumbnailUrl = squareThumbnailUrl,
                        serviceType = serviceType,
                        exclusive = isExclusive,
                        contentsType = contentsType,
                        termination = isTermination,
                        displayAuthorName = displayAuthorName,
                        isConcern = isConcern,
                        isOnline = isOnline,
                        nextVolume = nextVolume,
                        preVolume = preVolume,
                        curVolume = curVolume,
                        relatedInfo = relatedInfo,
                        commentCount = commentCount,
                        previewCommentUiState = previewCommentUiState,
                        showCommentPreview = showPreviewComment,
                        integrationLogList = integrationLogList,
                        isLastVolume = isLatest,
                    )
                }
                is EndViewItem.Remind -> {
                    // Null or empty data yields no Remind section at all, so an empty Remind block
                    // never reaches the list.
                    if (endViewItem.data.isNullOrEmpty())
                        return@mapNotNull null
                    // Entries that are not RemindItem are dropped silently, so the section can
                    // still end up with fewer items than the data held, even none.
                    val remindItems = endViewItem.data?.filterIsInstance<RemindItem>()?.map {
                        // ServiceType.valueOf throws IllegalArgumentException when the string
                        // matches no constant, which aborts the entire mapping. The state badge is
                        // passed as its enum name.
                        EndViewSectionUiState.RemindSection.Item(
                            it.contentsNo,
                            ServiceType.valueOf(it.serviceType),
                            it.title,
                            it.thumbnail,
                            it.unreadVolumeCount,
                            it.propertyBadgeList,
                            it.stateBadge.name,
                            it.displayAuthorName,
                            it.ageRestriction,
                            it.rightBottomBadgeList,
                            it.integrationLogList,
                        )
                    } ?: listOf()

                    // A missing title becomes an empty string.
                    EndViewSectionUiState.RemindSection(
                        remindItems,
                        endViewItem.title ?: "",
                    )
                }
                is EndViewItem.AirsItemToContentsList -> {
                    // Only AirsItemToItemContents entries are kept, and the seed index comes from
                    // Parameters rather than from the item.
                    EndViewSectionUiState.AirsItemToContentsSection(
                        data = endViewItem.data.filterIsInstance<AirsItemToItemContents>(),
                        title = endViewItem.title,
                        description = endViewItem.description,
                        contentsNo = endViewItem.contentsNo,
                        information = endViewItem.information,
                        currentSeedIndex = itemToContentsSeedIndex,
                    )
                }
                is EndViewItem.AirsUserToContentsList -> {
                    // Unlike the item-to-contents branch, the title always comes from the string
                    // resource through the application context, ignoring any title on the item,
                    // and no contentsNo is passed.
                    EndViewSectionUiState.AirsUserToContentsSection(
                        data = endViewItem.data.filterIsInstance<AirsUserToItemContents>(),
                        title = context.getString(R.string.viewer_end_view_user_to_contents_title),
                        description = endViewItem.description,
                        information = endViewItem.information,
                        currentSeedIndex = userToContentsSeedIndex,
                    )
                }
                is EndViewItem.RelatedContents -> {
                    // The data is passed through unmapped and unfiltered.
                    EndViewSectionUiState.RelatedContentsSection(
                        endViewItem.data
                    )
                }
                is EndViewItem.Ad -> {
                    // The platform type and app version are attached here so the ad section
                    // carries them alongside the ad data.
                    EndViewSectionUiState.AdSection(
                        endViewItem.data,
                        PropertyByFlavor.PLATFORM_TYPE,
                        applicationInfo.appVersion,
                    )
                }
                is EndViewItem.AuthorOtherContents -> {
                    // Data and title pass through unchanged, with no filtering by element type as
                    // the recommendation branches do.
                    EndViewSectionUiState.AuthorsOtherContentsSection(
                        data = endViewItem.data,
                        title = endViewItem.title,
                    )
                }
                is EndViewItem.Undefined -> null
            }
        }
    }
}
