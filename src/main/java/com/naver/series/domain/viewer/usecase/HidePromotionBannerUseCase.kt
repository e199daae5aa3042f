/*
 * Passes one banner number to the viewer info repository's fetchViewerBanner and ignores whatever
 * it produces, so execute completes with Unit once that call returns.
 */
package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.viewer.ViewerInfoRepository

class HidePromotionBannerUseCase(
    private val viewerInfoRepository: ViewerInfoRepository
) : CoroutineUseCase<HidePromotionBannerUseCase.Parameter, Unit>() {

    data class Parameter(
        val bannerNo: Int
    )

    override suspend fun execute(parameters: Parameter) {
        viewerInfoRepository.fetchViewerBanner(parameters.bannerNo)
    }
}
