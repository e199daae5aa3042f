/*
 * Builds the page view record that the activity logs for a successful viewer state, with the
 * service type fixed to novel.
 */
package com.naver.series.feature.viewer.novel.activity

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.log.integration.IntegrationLogPageName
import com.naver.series.feature.viewer.novel.viewmodel.uistate.NovelViewerUiState

internal fun NovelViewerActivity.toPageViewInfo(
    success: NovelViewerUiState.Success,
    pageName: IntegrationLogPageName,
): NovelViewerActivity.PageViewInfo {
    // Product number and end flag are taken directly from the success state, so isEndReached true
    // gives isEndOfContent true.
    return NovelViewerActivity.PageViewInfo(
        pageName = pageName,
        serviceType = ServiceType.NOVEL,
        productNo = success.contentsNo,
        isEndOfContent = success.isEndReached,
    )
}
