/*
 * Holds the immutable screen state for a contents home. It combines a loading wrapper around the
 * fetched home data with separate flags for concern, push alerts, volume sorting, network and
 * recommendations. The properties in the body are derived from the wrapped data and the promotion
 * model. Each one reads through successValueOrNull, so it stays null, or takes a fallback default,
 * until loading succeeds.
 */
package com.naver.series.feature.contents.home.uistate

import com.naver.series.core.architecture.uistate.UiLoadState
import com.naver.series.core.architecture.uistate.successValueOrNull
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.domain.model.freebox.FreeBoxNotice

data class ContentsHomeUiState(
    val commentCount: Long = 0,
    val contentsHome: UiLoadState<ContentsHome> = UiLoadState.Loading(),
    val hourlyFreeNotice: FreeBoxNotice? = null,
    val promotionModel: ContentsHomePromotion? = null,
    val volumeSorting: VolumeOrder = VolumeOrder.LAST,
    val rewardedAdvertisementGuide: FreeBoxNotice? = null,
    val offlineMode: Boolean = false,
    val networkState: NetworkState = NetworkState.success,
    val rightVolumeFilter: Boolean = false,
    val isInitialLoading: Boolean = true,
    val stoppedVolumeFilter: Boolean = false,

    //관심
    val concern: Boolean = false,
    val concernMessage: String? = null,
    val concernUpdateFrom: ConcernUpdateFrom? = null,

    //푸시
    val push: Boolean = false,
    val pushMessage: String? = null,
    val pushUpdateFrom: PushUpdateFrom? = null,

    //이 작품과 닮은 작품 반응형 아이템
    val responsiveRecommendItemListRefreshed: Boolean = false,
    val responsiveRecommendItemList: List<*>? = null,
) {
    /**
     * Records which source last changed concern alongside concernMessage; PushUpdateFrom mirrors
     * the same three sources for push.
     */
    enum class ConcernUpdateFrom {
        CONTENTS_API,
        USER,
        SHOWN
    }

    enum class PushUpdateFrom {
        CONTENTS_API,
        USER,
        SHOWN
    }

    /**
     * Derived values are computed once when an instance is built, so changes to contentsHome or
     * promotionModel must go through copy() to refresh them.
     */
    val contents: ContentsHome.Contents? = contentsHome.successValueOrNull()?.contents

    val quickView: ContentsHome.QuickView? = contentsHome.successValueOrNull()?.quickView

    val notice: ContentsHome.Notice? = contentsHome.successValueOrNull()?.firstNotice

    val volumeTotal = contents?.publishVolumeCount

    val appsFlyerEvents = contentsHome.successValueOrNull()?.appsFlyerEventList

    val lastReadVolumeNo = contentsHome.successValueOrNull()?.lastRead?.lastReadVolumeNo

    /**
     * isFreeSeries and isPremiumSeries are both false while contents is null, so neither one
     * implies the other before loading succeeds.
     */
    val isFreeSeries = contents?.isServiceStateOpen == true

    val isPremiumSeries = contents?.isServiceStateOpen == false

    /**
     * Falls back to NOVEL until contents is available.
     */
    val serviceType = contents?.serviceType ?: ServiceType.NOVEL

    val commentTargetContentsNo = contents?.bundle?.originalContentsNo

    val totalCount = contentsHome.successValueOrNull()?.maxDiscountPassCount

    // Unknown or missing badge names fall back to NONE once the home is loaded
    val stateBadge = contentsHome.successValueOrNull()?.contentsStateBadgeType
        ?.let { try { enumValueOf<StateBadge>(it) } catch (e: Exception) { null } }
        ?: StateBadge.NONE.takeIf { contentsHome.successValueOrNull() != null}

    val freeVolumes = contentsHome.successValueOrNull()?.relatedInfoList

    val sectionList = contentsHome.successValueOrNull()?.deepInsight

    val promotionList = contentsHome.successValueOrNull()?.integrationLogList

    val categoryMap = contentsHome.successValueOrNull()?.advertisement

    /**
     * These depend only on promotionModel and stay null until it is set, whatever the state of
     * contentsHome.
     */
    val crmAbscondModel = promotionModel?.crmAbscond

    val airsPassPayback = promotionModel?.airsPassPayback
}
