/*
 * Collects every end-of-volume screen interaction (clicks, impressions, network reload, ad and
 * footer taps) into one value that is passed down to composables, which call the matching lambda
 * with ids and an optional meta list. Every handler defaults to a private no-op from the
 * companion, so a caller supplies only the handlers it needs and any other event is silently
 * dropped. Because this is a data class, copy() can swap a single handler and keep the rest.
 * agreeAdultAppointed is a plain flag carried alongside and defaults to false.
 */
package com.naver.series.feature.viewer.novel.compose.endview

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.log.integration.IntegrationLogAreaName
import com.naver.series.domain.model.log.integration.IntegrationLogElementName
import com.naver.series.domain.model.viewer.MetaVolume

/**
 * The defaults refer to ::ignoreX functions in the private companion, which are reachable here
 * because default values are evaluated inside the class. Each default's parameter types must match
 * the property's function type position by position; parameter names play no part in the match.
 */
data class EndViewCallbacks(
    val agreeAdultAppointed: Boolean = false,
    val onClickStarScore: (titleId: Int, score: Int, meta: List<Any?>?) -> Unit = ::ignoreStarScoreClick,
    val onClickComment: (
        titleId: Int?,
        volumeNo: Int?,
        commentType: ServiceType?,
        text: String?,
        link: String?,
        meta: List<Any?>?,
        logName: IntegrationLogElementName,
    ) -> Unit = ::ignoreCommentClick,
    val onClickNextVolume: (item: MetaVolume, meta: List<Any?>?) -> Unit = ::ignoreNextVolumeClick,
    val onClickConcern: (titleId: Int, isFavorite: Boolean, meta: List<Any?>?) -> Unit = ::ignoreConcernClick,
    val onClickRelatedInfo: (title: String, url: String, meta: List<Any?>?) -> Unit = ::ignoreRelatedInfoClick,
    val onClickReloadNetwork: () -> Unit = ::ignoreReloadNetwork,
    val onClickAuthor: (titleId: Int, meta: List<Any?>?) -> Unit = ::ignoreAuthorClick,
    val onClickTitle: (volumeNo: Int, isFavorite: Boolean) -> Unit = ::ignoreTitleClick,
    val onImpressionNextVolume: (meta: List<Any?>?) -> Unit = ::ignoreNextVolumeImpression,
    val onImpressionRelatedInfo: (title: String, meta: List<Any?>?) -> Unit = ::ignoreRelatedInfoImpression,
    val onImpressionAuthorContents: (meta: List<Any?>?) -> Unit = ::ignoreAuthorContentsImpression,
    val onImpressionItem: (areaName: IntegrationLogAreaName, meta: List<Any?>?) -> Unit = ::ignoreItemImpression,
    val onImpressionRemindItem: (meta: List<Any?>?) -> Unit = ::ignoreRemindItemImpression,
    val onClickContentsItem: (titleId: Int, areaName: IntegrationLogAreaName, meta: List<Any?>?) -> Unit = ::ignoreContentsItemClick,
    val onClickRemindItem: (titleId: Int, itemType: ServiceType, meta: List<Any?>?) -> Unit = ::ignoreRemindItemClick,
    val onClickAirsRefresh: (sectionType: AirsSectionType) -> Unit = ::ignoreAirsRefreshClick,
    val onClickAd: (url: String) -> Unit = ::ignoreAdClick,
    val onClickFooter: (requestCount: Int, isErrorOccurred: Boolean) -> Unit = ::ignoreFooterClick,
) {
    // Code outside the class cannot name these helpers, so a caller that wants to turn a supplied
    // handler back into a no-op must pass its own empty lambda.
    private companion object {
        fun ignoreStarScoreClick(titleId: Int, score: Int, meta: List<Any?>?) = Unit
        /**
         * Only parameter types and their order decide whether this reference fits onClickComment.
         * The first two parameters are both Int?, so the reference fits whatever names those two
         * slots carry.
         */
        fun ignoreCommentClick(
            volumeNo: Int?,
            titleId: Int?,
            commentType: ServiceType?,
            text: String?,
            link: String?,
            meta: List<Any?>?,
            logName: IntegrationLogElementName,
        ) = Unit
        fun ignoreNextVolumeClick(item: MetaVolume, meta: List<Any?>?) = Unit
        fun ignoreConcernClick(titleId: Int, isFavorite: Boolean, meta: List<Any?>?) = Unit
        fun ignoreRelatedInfoClick(title: String, url: String, meta: List<Any?>?) = Unit
        /**
         * Takes no arguments, matching onClickReloadNetwork, the only handler without parameters.
         */
        fun ignoreReloadNetwork() = Unit
        fun ignoreAuthorClick(titleId: Int, meta: List<Any?>?) = Unit
        fun ignoreTitleClick(volumeNo: Int, isFavorite: Boolean) = Unit
        fun ignoreNextVolumeImpression(meta: List<Any?>?) = Unit
        fun ignoreRelatedInfoImpression(title: String, meta: List<Any?>?) = Unit
        fun ignoreAuthorContentsImpression(meta: List<Any?>?) = Unit
        fun ignoreItemImpression(areaName: IntegrationLogAreaName, meta: List<Any?>?) = Unit
        fun ignoreRemindItemImpression(meta: List<Any?>?) = Unit
        fun ignoreContentsItemClick(titleId: Int, areaName: IntegrationLogAreaName, meta: List<Any?>?) = Unit
        fun ignoreRemindItemClick(titleId: Int, itemType: ServiceType, meta: List<Any?>?) = Unit
        fun ignoreAirsRefreshClick(sectionType: AirsSectionType) = Unit
        fun ignoreAdClick(url: String) = Unit
        fun ignoreFooterClick(requestCount: Int, isErrorOccurred: Boolean) = Unit
    }
}
