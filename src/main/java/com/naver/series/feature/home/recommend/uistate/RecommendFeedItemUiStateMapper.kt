/*
 * Turns each domain recommendation feed item into the UI state model that the home recommend
 * screen renders, through one exhaustive `when` in `map`. Per-section user state, such as a chosen
 * seed index, an expanded ranking list or a logged banner impression, is looked up in the caller's
 * `Parameter.userUiStateMap` by the item's id, and falls back to defaults when no entry of the
 * expected type exists. The adult-certification flag is passed into almost every UI state and
 * decides thumbnail blocking for the deep exploration cards. The private helpers at the end build
 * the status and highlight texts, using the injected application context for string resources.
 */
package com.naver.series.feature.home.recommend.uistate

import android.content.Context
import androidx.compose.ui.graphics.painter.ColorPainter
import com.naver.series.common.ui.compose.component.text.mapper.toAgeRestrictionInlineContents
import com.naver.series.common.ui.compose.component.text.mapper.toStateBadgeInlineContents
import com.naver.series.common.ui.compose.component.thumbnail.SeriesThumbnailProperties
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailBottomRightBadge
import com.naver.series.common.ui.compose.component.thumbnail.mapper.toThumbnailTopLeftBadge
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.extension.formatKoreanNumber
import com.naver.series.common.ui.tile.NormalDescriptionInfo
import com.naver.series.core.architecture.mapper.MapperPair
import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contents.agerestriction.isAppointedRestriction
import com.naver.series.domain.model.log.integration.IntegrationLogAreaName
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.domain.model.recommend.AirsUserToItemContents
import com.naver.series.domain.model.recommend.RecommendFeedItem
import com.naver.series.feature.home.R
import com.naver.series.feature.home.recommend.airscrm.AirsCrmUiState
import com.naver.series.feature.home.recommend.i2i.ItemToItemUiState
import com.naver.series.feature.home.recommend.new2item.AirsNewToItemContentsUiStateMapper
import com.naver.series.feature.home.recommend.recentread.SectionRecentReadTabUiState
import com.naver.series.feature.home.recommend.recentread.SectionRecentReadUiState
import com.naver.series.feature.home.recommend.u2i.UserToItemUiState
import com.naver.series.feature.home.recommend.uistate.RecommendFeedItemUiState.BasicCarousel
import com.naver.series.resource.R.drawable
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import kotlin.math.roundToInt
import javax.inject.Inject
import dagger.hilt.android.qualifiers.ApplicationContext

/**
 * Holds no mutable state, only the injected application context and the new-to-item mapper, so
 * `map` can be called any number of times, for example on every recomposition of the feed. The
 * result depends only on its arguments and on resolved string resources.
 */
class RecommendFeedItemUiStateMapper @Inject constructor(
    @ApplicationContext private val context: Context,
    private val newToItemUiStateMapper: AirsNewToItemContentsUiStateMapper,
) : MapperPair<RecommendFeedItem, RecommendFeedItemUiStateMapper.Parameter, RecommendFeedItemUiState> {

    /**
     * Screen-level inputs shared by every item in one mapping pass. `userUiStateMap` is keyed by
     * feed item id, and an entry is used only when its subtype matches the branch reading it; any
     * other entry is ignored and defaults apply. `recentReadSection` supplies the recent-read tab
     * contents, while the feed item supplies only the log data for those tabs.
     */
    data class Parameter(
        val uiConfig: RecommendFeedUiConfig,
        val userUiStateMap: Map<String, RecommendFeedUserState>,
        val recentReadSection: SectionRecentReadUiState,
        val adultCertified: Boolean,
        val selectedServiceType: ServiceType,
    )

    /**
     * Picks the UI state by the runtime subtype of the item. Sections without extra user state
     * copy the domain object through. Per-user branches cast the matching map entry with `as?`, so
     * a missing or mismatched entry yields defaults such as false or index 0, never an exception.
     */
    override fun map(recommendFeedItem: RecommendFeedItem, parameter: Parameter): RecommendFeedItemUiState {
        /**
         * The `when` is an expression with no else branch, so a new `RecommendFeedItem` subtype
         * will not compile until it gets a branch here. Several subtypes share `BasicCarousel` and
         * differ only in description strategy, log area name and optional click name. In the
         * user-to-item branch, the sale count is shown only from 1000 upward: 999 gives null and
         * 1500 is formatted. Lists in the item-to-item, user-to-item and new-to-item branches are
         * cut to `spreadGridDoubled` entries with `take`.
         */
        return when (recommendFeedItem) {
            is RecommendFeedItem.RecentReadContentsList -> RecommendFeedItemUiState.RecentRead(
                id = recommendFeedItem.id,
                isAdultCertified = parameter.adultCertified,
                recentReadTab = SectionRecentReadTabUiState(
                    list = parameter.recentReadSection.recentReadTab,
                    integrationLogList = recommendFeedItem.data.recentPage.integrationLogList,
                    bucketId = recommendFeedItem.data.recentPage.bucketId,
                ),
                remindTab = SectionRecentReadTabUiState(
                    list = parameter.recentReadSection.remindTab,
                    integrationLogList = recommendFeedItem.data.remind?.integrationLogList,
                    bucketId = recommendFeedItem.data.remind?.bucketId,
                ),
                currentTab = parameter.recentReadSection.currentTab,
            )

            is RecommendFeedItem.DeepExplorationRemind -> RecommendFeedItemUiState.DeepExplorationRemind(
                id = recommendFeedItem.id,
                contentsNo = recommendFeedItem.contents.contentsNo,
                serviceType = recommendFeedItem.contents.serviceType,
                thumbnailProperties = SeriesThumbnailProperties(
                    url = recommendFeedItem.contents.thumbnail,
                    isAdultBlock = !parameter.adultCertified && recommendFeedItem.contents.ageRestriction.isAppointedRestriction,
                    topLeftBadge = recommendFeedItem.contents.propertyBadgeList.toThumbnailTopLeftBadge(),
                    bottomRightBadge = recommendFeedItem.contents.rightBottomBadgeList.toThumbnailBottomRightBadge(),
                ),
                ageRestrictionBadge = recommendFeedItem.contents.ageRestriction.toAgeRestrictionInlineContents(),
                stateBadge = recommendFeedItem.contents.stateBadge.toStateBadgeInlineContents(),
                title = recommendFeedItem.contents.title,
                starScore = recommendFeedItem.contents.starScoreAverage,
                saleCountDescription = recommendFeedItem.contents.saleVolumeCountDescription,
                totalVolumeCount = recommendFeedItem.contents.totalVolumeCount,
                termination = recommendFeedItem.contents.termination,
                volumeUnitName = recommendFeedItem.contents.volumeUnitName,
                landingVolumeInfo = recommendFeedItem.lastReadLandingVolume?.let {
                    // Built only when the item has a last-read landing volume, otherwise the field
                    // is null. A missing landing type defaults to `LAST_READ`. The contents number
                    // and service type come from the card's contents, not from the landing volume.
                    // The unread count just below becomes 0 when `unreadVolume` is absent.
                    RecentRead.LandingVolumeInfo(
                        landingType = it.landingType ?: LastReadLandingType.LAST_READ,
                        contentsNo = recommendFeedItem.contents.contentsNo,
                        volumeNo = it.volumeNo,
                        serviceType = recommendFeedItem.contents.serviceType,
                        displayVolumeName = it.displayVolumeName,
                        free = it.free,
                    )
                },
                unreadVolumeCount = recommendFeedItem.unreadVolume?.volumeCount ?: 0,
                integrationLogList = recommendFeedItem.integrationLogList,
            )

            is RecommendFeedItem.AirsCrmList -> RecommendFeedItemUiState.AirsCrmList(
                id = "airs_crm_list",
                data = recommendFeedItem.data?.map {
                    // Each CRM entry is wrapped together with the certification flag. Because of
                    // `?.map`, null data stays null instead of becoming an empty list, and the
                    // section id is the fixed literal, not a value taken from the item.
                    AirsCrmUiState(
                        airsCrm = it,
                        isAdultCertified = parameter.adultCertified,
                    )
                },
            )

            is RecommendFeedItem.BenefitPanelList -> RecommendFeedItemUiState.BenefitPanel(
                id = recommendFeedItem.id,
                benefitPanelResult = recommendFeedItem,
            )

            is RecommendFeedItem.AirsItemToContentsList -> RecommendFeedItemUiState.OldItemToItemList(
                id = recommendFeedItem.id,
                isAdultCertified = parameter.adultCertified,
                exclusion = (parameter.userUiStateMap[recommendFeedItem.id] as? RecommendFeedUserState.OldItemToItem)?.exclusion
                    ?: false,
                oldAirsItemToContentsList = recommendFeedItem,
            )

            is RecommendFeedItem.AirsItemToContentsListGroup -> RecommendFeedItemUiState.AgeGroupFeed(
                id = recommendFeedItem.id,
                title = recommendFeedItem.title,
                isAdultCertified = parameter.adultCertified,
                contentsListOfGender = recommendFeedItem.data,
            )

            is RecommendFeedItem.AirsItemToItemList -> {
                // The seed index comes from the per-item user state and defaults to 0 when there
                // is no entry, it is of another type, or it is outside dataList. An empty list
                // maps to an undefined section.
                val index = (parameter.userUiStateMap[recommendFeedItem.id] as? RecommendFeedUserState.ItemToItemList)?.seedIndex
                    ?.takeIf { it in recommendFeedItem.data.indices } ?: 0
                // Since the index was already forced into `data.indices` or set to 0, `getOrNull`
                // can return null only when `data` is empty. In that case the early `return`
                // leaves `map` at once with an undefined section instead of an item-to-item list.
                val items = recommendFeedItem.data.getOrNull(index)
                    ?: return RecommendFeedItemUiState.UndefinedSection(id = recommendFeedItem.id)
                // `totalSeedCount` is the number of seed lists, and `currentSeedIndex` is the
                // clamped index. For example, a stored seed index of 3 with two seed lists falls
                // back to 0. Each contents entry also carries the same index as `seedIndex`, so a
                // click on an entry can be tied to the seed list being shown.
                RecommendFeedItemUiState.ItemToItemList(
                    id = recommendFeedItem.id,
                    currentSeedIndex = index,
                    totalSeedCount = recommendFeedItem.data.size,
                    isAdultCertified = parameter.adultCertified,
                    title = items.title,
                    description = items.description,
                    contentsList = items.contentsList.take(parameter.uiConfig.spreadGridDoubled)
                        .map { contents ->
                            ItemToItemUiState(
                                contentsNo = contents.contentsNo,
                                thumbnail = contents.thumbnail,
                                title = contents.title,
                                normalDescriptionInfo = NormalDescriptionInfo.ServiceTypeWithSales(
                                    serviceType = contents.serviceType.displayText,
                                    saleVolume = contents.saleVolumeCountDescription
                                ),
                                stateBadge = contents.stateBadge,
                                propertyBadgeList = contents.propertyBadgeList,
                                extraBadgeList = contents.extraBadgeList,
                                rightBottomBadgeList = contents.rightBottomBadgeList,
                                isAppointedRestriction = contents.ageRestriction is AgeRestriction.AppointedRestriction,
                                isSelfRestriction = contents.ageRestriction is AgeRestriction.SelfRestriction,
                                isAdultCertified = parameter.adultCertified,
                                integrationLogList = contents.integrationLogList,
                                seedIndex = index,
                            )
                        },
                    integrationLogList = items.integrationLogList,
                )
            }

            is RecommendFeedItem.AirsUserToItemList -> RecommendFeedItemUiState.UserToItemList(
                id = recommendFeedItem.id,
                isAdultCertified = parameter.adultCertified,
                title = recommendFeedItem.title,
                description = recommendFeedItem.description,
                listData = recommendFeedItem.data.take(parameter.uiConfig.spreadGridDoubled).map { contents ->
                    UserToItemUiState(
                        contentsNo = contents.contentsNo,
                        thumbnail = contents.thumbnail,
                        title = contents.title,
                        normalDescriptionInfo = NormalDescriptionInfo.StarScoreWithSales(
                            starScoreAverage = contents.starScoreAverage,
                            saleVolume = contents.saleVolumeCount?.takeIf { it >= 1000 }
                                ?.formatKoreanNumber(),
                        ),
                        highlightDescription = expectPreferencesText(contents),
                        stateBadge = contents.stateBadge,
                        propertyBadgeList = contents.propertyBadgeList,
                        extraBadgeList = contents.extraBadgeList,
                        rightBottomBadgeList = contents.rightBottomBadgeList,
                        isAppointedRestriction = contents.ageRestriction is AgeRestriction.AppointedRestriction,
                        isSelfRestriction = contents.ageRestriction is AgeRestriction.SelfRestriction,
                        isAdultCertified = parameter.adultCertified,
                        integrationLogList = contents.integrationLogList,
                    )
                },
                integrationLogList = recommendFeedItem.integrationLogList,
                moreInfo = recommendFeedItem.moreInfo,
            )

            is RecommendFeedItem.PromotionBanner -> RecommendFeedItemUiState.HomePromotionBanner(
                id = recommendFeedItem.id,
                promotionBanner = recommendFeedItem,
                isImpressionLogged = (parameter.userUiStateMap[recommendFeedItem.id] as? RecommendFeedUserState.PromotionBanner)?.impressionLogged
                    ?: false,
            )

            is RecommendFeedItem.Footer -> RecommendFeedItemUiState.Footer(
                id = recommendFeedItem.id,
                data = recommendFeedItem,
            )

            is RecommendFeedItem.RankingContentsList -> {
                // The ranking state is optional. Without a matching `RankingFeed` entry the list
                // starts collapsed, because `listExpanded` falls back to false.
                val userState = parameter.userUiStateMap[recommendFeedItem.id] as? RecommendFeedUserState.RankingFeed
                // `primaryItemCount` comes from the UI config rather than from the item. The
                // service type is looked up again by the name of the selected type through
                // `ServiceType.findByName`, and the whole domain item is passed on as
                // `rankingContentsList`.
                RecommendFeedItemUiState.RankingFeed(
                    id = recommendFeedItem.id,
                    primaryItemCount = parameter.uiConfig.rankingPrimaryItemCount,
                    serviceType = ServiceType.findByName(parameter.selectedServiceType.name),
                    isAdultCertified = parameter.adultCertified,
                    dataType = recommendFeedItem.dataType,
                    listExpanded = userState?.listExpanded ?: false,
                    rankingContentsList = recommendFeedItem,
                )
            }

            is RecommendFeedItem.ShortCutBannerList -> RecommendFeedItemUiState.ShortCutBanner(
                id = recommendFeedItem.id,
                shortCutBannerList = recommendFeedItem,
            )

            is RecommendFeedItem.AirsNewToItemList -> RecommendFeedItemUiState.NewToItemList(
                id = recommendFeedItem.id,
                spanCount = parameter.uiConfig.spreadGridSpanCount,
                data = recommendFeedItem.data.take(parameter.uiConfig.spreadGridDoubled).map { contents ->
                    newToItemUiStateMapper.map(contents, parameter.adultCertified)
                },
                title = recommendFeedItem.title,
                integrationLogList = recommendFeedItem.integrationLogList.orEmpty(),
                information = recommendFeedItem.information,
                isAdultCertified = parameter.adultCertified,
                moreButtonDeeplink = recommendFeedItem.moreInfo.deepLink,
            )

            is RecommendFeedItem.AirsLegendToItemList -> RecommendFeedItemUiState.BasicCarousel(
                id = recommendFeedItem.id,
                isAdultCertified = parameter.adultCertified,
                data = recommendFeedItem.data,
                title = recommendFeedItem.title,
                moreInfo = recommendFeedItem.moreInfo,
                integrationLogList = recommendFeedItem.integrationLogList,
                integrationLogAreaName = IntegrationLogAreaName.LEGEND_TO_ITEM,
            )

            is RecommendFeedItem.CurationBannerList -> RecommendFeedItemUiState.CurationBannerList(
                id = recommendFeedItem.id,
                data = recommendFeedItem.data,
                title = recommendFeedItem.title,
            )

            is RecommendFeedItem.EventBannerList -> RecommendFeedItemUiState.EventBannerList(
                id = recommendFeedItem.id,
                data = recommendFeedItem.data,
            )

            is RecommendFeedItem.DeepExplorationNew -> {
                // 성인인증이 안 된 유저에게 연령제한 작품은 가림 처리
                val isAdultBlockedContent =
                    !parameter.adultCertified && recommendFeedItem.contents.ageRestriction.isAppointedRestriction
                // The image is built before the UI state because two other fields depend on it.
                // When the card is blocked, `contentThumbnail` is null, so the thumbnail URL below
                // becomes an empty string, and both corner badges are removed through
                // `nullIfHidden` with the same flag. The scrim drawable replaces the card and
                // cover images.
                val image = recommendFeedItem.buildImage(isAdultBlockedContent)
                // The star score is filtered at 8 before rounding, so 7.96 is dropped even though
                // it would round to 8.0. A blank contents title falls back to the card title, and a
                // blank button text becomes null so no button label is produced.
                RecommendFeedItemUiState.DeepExplorationNewUiState(
                    id = recommendFeedItem.id,
                    contentsNo = recommendFeedItem.contents.contentsNo,
                    title = recommendFeedItem.title,
                    image = image,
                    headCopy = RecommendFeedItemUiState.DeepExplorationNewUiState.Copy(
                        title = recommendFeedItem.headCopy.title,
                        content = recommendFeedItem.headCopy.content,
                        aiGenerated = recommendFeedItem.headCopy.aiGenerated,
                    ),
                    subCopies =
                        recommendFeedItem.subCopies.map { copy ->
                            RecommendFeedItemUiState.DeepExplorationNewUiState.Copy(
                                title = copy.title,
                                content = copy.content,
                                aiGenerated = copy.aiGenerated,
                            )
                        }.toImmutableList(),
                    additionalInfo = recommendFeedItem.additionalInfo.trimToNull(),
                    contentTitle = recommendFeedItem.contents.title.ifBlank { recommendFeedItem.title },
                    contentTitleAdultBadge = recommendFeedItem.contents.ageRestriction.toAgeRestrictionInlineContents(),
                    contentTitleStateBadge = recommendFeedItem.contents.stateBadge.toStateBadgeInlineContents(),
                    contentThumbnailProperties = SeriesThumbnailProperties(
                        url = image.contentThumbnail ?: "",
                        isAdultBlock = isAdultBlockedContent,
                        topLeftBadge = recommendFeedItem.contents.propertyBadgeList.toThumbnailTopLeftBadge()
                            .nullIfHidden(isAdultBlockedContent),
                        bottomLeftBadge = null,
                        bottomRightBadge = recommendFeedItem.contents.rightBottomBadgeList.toThumbnailBottomRightBadge()
                            .nullIfHidden(isAdultBlockedContent),
                        placeholder = {
                            ColorPainter(
                                LocalSeriesColor.current.b42
                            )
                        },
                    ),
                    contentStarScore = recommendFeedItem.contents.starScoreAverage
                        ?.takeIf { it >= 8F }
                        ?.roundToOneDecimal(),
                    contentDescriptions = buildStatusList(recommendFeedItem.contents),
                    contentCoverDescriptions = buildSubStatusList(recommendFeedItem.contents),
                    buttonText = recommendFeedItem.buttonText?.takeIf { it.isNotBlank() },
                    buttonLandingVolumeInfo = recommendFeedItem.buttonLandingVolumeInfo,
                    isConcerned = recommendFeedItem.concern,
                    integrationLogList = recommendFeedItem.integrationLogList,
                )
            }

            is RecommendFeedItem.CurationContents -> RecommendFeedItemUiState.BasicCarousel(
                id = recommendFeedItem.id,
                isAdultCertified = parameter.adultCertified,
                data = recommendFeedItem.data,
                title = recommendFeedItem.title,
                moreInfo = recommendFeedItem.moreInfo,
                descriptionStrategy = BasicCarousel.ContentsDescriptionStrategy.GenreAndAuthor,
                integrationLogList = null,
                integrationLogAreaName = IntegrationLogAreaName.CURATION_LIST,
            )

            is RecommendFeedItem.DailyFree -> RecommendFeedItemUiState.BasicCarousel(
                id = recommendFeedItem.id,
                isAdultCertified = parameter.adultCertified,
                data = recommendFeedItem.data,
                title = recommendFeedItem.title,
                moreInfo = recommendFeedItem.moreInfo,
                descriptionStrategy = BasicCarousel.ContentsDescriptionStrategy.Custom { contents, separator ->
                    contents.joinNonBlank(separator)
                },
                integrationLogList = recommendFeedItem.integrationLogList,
                integrationLogAreaName = IntegrationLogAreaName.DAILY_FREE,
                firebaseClickName = "daily_free",
            )

            is RecommendFeedItem.FreeSerial -> RecommendFeedItemUiState.BasicCarousel(
                id = recommendFeedItem.id,
                isAdultCertified = parameter.adultCertified,
                data = recommendFeedItem.data,
                title = recommendFeedItem.title,
                moreInfo = recommendFeedItem.moreInfo,
                descriptionStrategy = BasicCarousel.ContentsDescriptionStrategy.Author,
                integrationLogList = recommendFeedItem.integrationLogList,
                integrationLogAreaName = IntegrationLogAreaName.FREE_SERIAL,
                firebaseClickName = "free_serial",
            )

            is RecommendFeedItem.HourlyFree -> RecommendFeedItemUiState.BasicCarousel(
                id = recommendFeedItem.id,
                isAdultCertified = parameter.adultCertified,
                data = recommendFeedItem.data,
                title = recommendFeedItem.title,
                moreInfo = recommendFeedItem.moreInfo,
                descriptionStrategy = BasicCarousel.ContentsDescriptionStrategy.Author,
                integrationLogList = recommendFeedItem.integrationLogList,
                integrationLogAreaName = IntegrationLogAreaName.FREE_PASS,
            )

            is RecommendFeedItem.NonSerial -> RecommendFeedItemUiState.BasicCarousel(
                id = recommendFeedItem.id,
                isAdultCertified = parameter.adultCertified,
                data = recommendFeedItem.data,
                title = recommendFeedItem.title,
                moreInfo = recommendFeedItem.moreInfo,
                descriptionStrategy = BasicCarousel.ContentsDescriptionStrategy.Author,
                integrationLogList = recommendFeedItem.integrationLogList,
                integrationLogAreaName = IntegrationLogAreaName.NONSERIAL,
            )

            is RecommendFeedItem.SeriesOnly -> RecommendFeedItemUiState.BasicCarousel(
                id = recommendFeedItem.id,
                isAdultCertified = parameter.adultCertified,
                data = recommendFeedItem.data,
                title = recommendFeedItem.title,
                moreInfo = recommendFeedItem.moreInfo,
                descriptionStrategy = BasicCarousel.ContentsDescriptionStrategy.Author,
                integrationLogList = recommendFeedItem.integrationLogList,
                integrationLogAreaName = IntegrationLogAreaName.SERIES_ONLY,
            )

            is RecommendFeedItem.AirsUserToItemListV4 -> {
                // Only entries that are `AirsUserToItemContents` survive `filterIsInstance`;
                // entries of any other type are dropped without notice, so the carousel can be
                // shorter than `data`. Unlike the older user-to-item section, this branch renders
                // through the shared carousel with the star-score-and-sales description and also
                // passes the nickname.
                RecommendFeedItemUiState.BasicCarousel(
                    id = recommendFeedItem.id,
                    isAdultCertified = parameter.adultCertified,
                    data = recommendFeedItem.data.filterIsInstance<AirsUserToItemContents>().map {
                        // Only the listed fields are copied from the recommendation entry. Every
                        // other `Contents` field keeps whatever `Contents.empty()` holds, so the
                        // carousel must not depend on fields outside this list for this section.
                        Contents.empty().copy(
                            contentsNo = it.contentsNo,
                            serviceType = it.serviceType,
                            title = it.title,
                            thumbnail = it.thumbnail,
                            displayAuthorName = it.displayAuthorName,
                            propertyBadgeList = it.propertyBadgeList,
                            extraBadgeList = it.extraBadgeList,
                            rightBottomBadgeList = it.rightBottomBadgeList,
                            ageRestriction = it.ageRestriction,
                            integrationLogList = it.integrationLogList,
                            starScoreAverage = it.starScoreAverage,
                            saleVolumeCount = it.saleVolumeCount,
                            promotionalText = it.promotionalText,
                        )
                    },
                    title = recommendFeedItem.title,
                    nickName = recommendFeedItem.nickName,
                    moreInfo = recommendFeedItem.moreInfo,
                    descriptionStrategy = BasicCarousel.ContentsDescriptionStrategy.StarScoreWithSales,
                    integrationLogList = recommendFeedItem.integrationLogList,
                    integrationLogAreaName = IntegrationLogAreaName.USER_TO_ITEM_V2,
                )
            }

            is RecommendFeedItem.HotTrendRanking -> RecommendFeedItemUiState.HotTrendRankingList(
                id = recommendFeedItem.id,
                isAdultCertified = parameter.adultCertified,
                styledTitleList = recommendFeedItem.styledTitleList,
                data = recommendFeedItem.data,
                deepLink = recommendFeedItem.deepLink,
            )

            is RecommendFeedItem.Undefined -> RecommendFeedItemUiState.UndefinedSection(
                id = recommendFeedItem.id
            )
        }
    }

    /**
     * Produces the highlight line for a user-to-item entry. A non-blank promotional text always
     * wins. Otherwise the expected-preference score is used, and a null score counts as 0.
     */
    private fun expectPreferencesText(contents: AirsUserToItemContents): String? {
        // Whitespace-only promotional text is treated like null, so it falls through to the score
        // check instead of showing an empty highlight.
        return contents.promotionalText
            ?.takeIf { it.isNotBlank() }
            ?: if ((contents.expectedPreferences ?: 0) >= 80) {
                // Reached only when the score is at least 80. For example, 85 formats the resource
                // with 85, and the original nullable value is passed, which is non-null on this
                // path.
                context.getString(
                    R.string.expect_preferences_score,
                    contents.expectedPreferences
                )
            } else {
                // A score of 79, or a missing score, gives no highlight text at all.
                null
            }
    }

    /**
     * Pure helpers that need neither the context nor the injected mapper. They are private, so
     * only this mapper uses them.
     */
    companion object {
        /**
         * Returns the receiver unless `isHidden` is true. It works for nullable receivers too, so
         * a badge that is already null stays null either way.
         */
        private fun <T> T.nullIfHidden(isHidden: Boolean): T? {
            return takeIf { !isHidden }
        }

        /**
         * Trims, then maps blank to null. For example, "  abc " becomes "abc", while "   " and
         * null both become null, so the UI gets either real text or nothing.
         */
        private fun String?.trimToNull(): String? {
            return this?.trim()?.takeIf { it.isNotBlank() }
        }

        /**
         * Decides every image field of the deep exploration card at once, so the adult-blocked and
         * normal cases cannot mix URLs from one with the drawable from the other.
         */
        private fun RecommendFeedItem.DeepExplorationNew.buildImage(
            isAdultBlockedContent: Boolean,
        ):
            RecommendFeedItemUiState.DeepExplorationNewUiState.Image {
            // Blocked card: all URLs are null and only the scrim drawable resource is set, so no
            // contents imagery can load for an uncertified user.
            return if (isAdultBlockedContent) {
                RecommendFeedItemUiState.DeepExplorationNewUiState.Image(
                    cardImageUrl = null,
                    coverImageUrl = null,
                    cardImageResId = drawable.bg_adult_thumbnail_scrim,
                    contentThumbnail = null,
                )
            } else {
                // Normal card: the cover uses the card image and falls back to the contents
                // thumbnail when the card image URL is null. The drawable id stays null, so the
                // URL path is used.
                RecommendFeedItemUiState.DeepExplorationNewUiState.Image(
                    cardImageUrl = cardImageUrl,
                    coverImageUrl = cardImageUrl ?: contents.thumbnail,
                    cardImageResId = null,
                    contentThumbnail = contents.thumbnail,
                )
            }
        }

        /**
         * Joins the title and author name with the given separator after dropping null or empty
         * entries. For example, title "A" with an empty author and separator " / " gives just "A".
         * Whitespace-only values are kept, because only emptiness is checked.
         */
        private fun Contents.joinNonBlank(separator: String): String {
            return arrayListOf(
                title,
                displayAuthorName,
            ).filter { !it.isNullOrEmpty() }.joinToString(separator)
        }
    }

    /**
     * Main status line of the deep exploration card, in the order view count or author, total
     * volumes, completion, then free volumes.
     */
    private fun buildStatusList(
        contents: com.naver.series.domain.model.contents.Contents,
    ): ImmutableList<String> {
        // `listOfNotNull` drops the parts that do not apply, and `distinct` removes any string
        // that appears twice, keeping its first position.
        return listOfNotNull(
            viewCountText(contents),
            totalVolumesText(contents),
            terminatedText(contents),
            freeVolumesText(contents),
        ).distinct().toImmutableList()
    }

    /**
     * Shorter status list for the cover, with only total volumes and completion. No `distinct` is
     * applied here, unlike in `buildStatusList`.
     */
    private fun buildSubStatusList(
        contents: com.naver.series.domain.model.contents.Contents,
    ): ImmutableList<String> {
        // An item with no volume unit and no completion flag yields an empty list, not null.
        return listOfNotNull(
            totalVolumesText(contents),
            terminatedText(contents),
        ).toImmutableList()
    }

    /**
     * First status part: a formatted sale count, or the author name when the count is missing or
     * too small.
     */
    private fun viewCountText(
        contents: com.naver.series.domain.model.contents.Contents,
    ): String? {
        // The count is used only from 1000 upward. For example, 999 falls through to the author
        // name, and a blank author name gives null, so this part is left out.
        return contents.saleVolumeCount
            ?.takeIf { it >= 1_000 }
            ?.formatKoreanNumber()
            ?: contents.displayAuthorName.takeIf { it.isNotBlank() }
    }

    /**
     * Total volume text, for example 120 volumes with a non-blank unit name filled into the
     * resource. It returns null if either the unit or a positive count is missing.
     */
    private fun totalVolumesText(
        contents: com.naver.series.domain.model.contents.Contents,
    ): String? {
        // Without a non-blank unit name the count alone is not shown, so the function returns
        // before the count is read.
        val volumeUnitName = contents.volumeUnitName?.takeIf { it.isNotBlank() } ?: return null
        // A count of 0 or less gives null through `takeIf`, so an item with unknown length adds
        // nothing to the status lists.
        return contents.totalVolumeCount
            .takeIf { it > 0 }
            ?.let { volumeCount ->
                context.getString(
                    R.string.contents_home_total_volumes,
                    volumeCount,
                    volumeUnitName,
                )
            }
    }

    /**
     * Same rules as `totalVolumesText`, but based on `freeVolumeCount` and its own string
     * resource.
     */
    private fun freeVolumesText(
        contents: com.naver.series.domain.model.contents.Contents,
    ): String? {
        // A blank or missing unit name hides the free-volume text even when the free count is
        // positive.
        val volumeUnitName = contents.volumeUnitName?.takeIf { it.isNotBlank() } ?: return null
        return contents.freeVolumeCount
            .takeIf { it > 0 }
            ?.let { freeVolumeCount ->
                context.getString(
                    R.string.contents_home_free_volumes,
                    freeVolumeCount,
                    volumeUnitName,
                )
            }
    }

    /**
     * Completion marker: the fixed resource string when `termination` is true, otherwise null.
     */
    private fun terminatedText(
        contents: com.naver.series.domain.model.contents.Contents,
    ): String? {
        // The resource is resolved on every call and is then discarded for items that are not
        // completed.
        return context.getString(R.string.contents_home_terminated).takeIf { contents.termination }
    }

    /**
     * Rounds to one decimal place by scaling by ten, rounding to the nearest integer, and dividing
     * back.
     */
    private fun Float.roundToOneDecimal(): Float {
        // For example, 8.46 becomes 84.6, then 85, then 8.5, and 8.44 becomes 84.4, then 84, then
        // 8.4. The result is still a Float, so it may not be exactly that decimal.
        return (this * 10).roundToInt() / 10f
    }
}
