/*
 * Flow that narrows an upstream of license states to one contents and volume by collecting it
 * through a new CheckLicenseFilterCollector.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.common.ui.viewer.ViewerSetupLicenseState

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 콘텐츠 번호와 권 번호가 일치하는 라이센스 상태만 전달
internal class CheckLicenseFilterFlow(
    private val upstream: Flow<ViewerSetupLicenseState>,
    private val contentsNo: Int,
    private val volumeNo: Int
) : Flow<ViewerSetupLicenseState> {
    /**
     * Each collect call collects upstream again with its own filter, and nothing is shared or
     * cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<ViewerSetupLicenseState>) {
        upstream.collect(CheckLicenseFilterCollector(collector, contentsNo, volumeNo))
    }
}
