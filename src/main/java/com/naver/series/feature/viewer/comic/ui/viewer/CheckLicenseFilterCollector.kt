/*
 * Collector that forwards a license state downstream only when both its contents number and volume
 * number equal the ones given at construction. CheckLicenseFilterFlow wraps each upstream
 * collection in one of these.
 */
package com.naver.series.feature.viewer.comic.ui.viewer

import com.naver.series.common.ui.viewer.ViewerSetupLicenseState

import kotlinx.coroutines.flow.FlowCollector

// 콘텐츠 번호와 권 번호가 일치하는 라이센스 상태만 전달
internal class CheckLicenseFilterCollector(
    private val downstream: FlowCollector<ViewerSetupLicenseState>,
    private val contentsNo: Int,
    private val volumeNo: Int
): FlowCollector<ViewerSetupLicenseState> {
    override suspend fun emit(value: ViewerSetupLicenseState) {
        // Both numbers must match, so a state for contents 5 volume 2 is dropped silently when 5
        // and 3 were asked for.
        if (value.contentsNo == contentsNo && value.volumeNo == volumeNo) {
            downstream.emit(value)
        }
    }
}
