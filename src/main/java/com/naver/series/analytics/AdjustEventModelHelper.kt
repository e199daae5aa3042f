/*
 * Builds AdjustEventModel instances for an event-detail click and for viewer-end impressions and
 * similar-title clicks. The two viewer-end builders share one private extension that sets ITEM_ID
 * and ITEM_TYPE.
 */
package com.naver.series.analytics

import com.naver.series.common.constants.ServiceTypeUiState
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.event.EventDetailContents

object AdjustEventModelHelper {

    /**
     * ITEM_ID is the upper-cased eventValue of the UI state mapped from serviceType. ITEM_TYPE is
     * "Last" when isLastVolume is true, otherwise "General".
     */
    private fun AdjustEventModel.setItemParameters(
        serviceType: ServiceType,
        isLastVolume: Boolean
    ): AdjustEventModel = setParameter("ITEM_ID", ServiceTypeUiState.toUiState(serviceType).eventValue.uppercase())
        .setParameter("ITEM_TYPE", ("Last".takeIf { isLastVolume } ?: "General"))

    /**
     * Title_ID is left out when contents or its contentsNo is null, because setParameter drops
     * null values.
     */
    fun createEventDetailClickEvent(
        eventNo: Long,
        contents: EventDetailContents?
    ): AdjustEventModel = AdjustEventModel(
        AdjustEventHelper.eventSet.benefitChatEventClick
    ).setParameter("ITEM_ID", "$eventNo")
        .setParameter("Title_ID", contents?.contentsNo?.toString())

    fun createViewerEndImpEvent(
        serviceType: ServiceType,
        isLastVolume: Boolean
    ): AdjustEventModel = AdjustEventModel(
        AdjustEventHelper.eventSet.viewerEndImp
    ).setItemParameters(serviceType, isLastVolume)

    fun createViewerEndSimilarClickEvent(
        serviceType: ServiceType,
        isLastVolume: Boolean
    ): AdjustEventModel = AdjustEventModel(
        AdjustEventHelper.eventSet.viewerEndSimilarClick
    ).setItemParameters(serviceType, isLastVolume)

}
