/*
 * Forwards only the banner number to ViewerInfoRepository.fetchViewerBanner and returns Unit, so
 * that repository call is the whole effect of this use case.
 */
package com.naver.series.domain.viewer.usecase.banner

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.viewer.ViewerInfoRepository
import javax.inject.Inject

/**
 * 프로모션 배너 숨김 정보를 저장한다.
 */
class SavePromotionBannerHidingUseCase @Inject constructor(
    private val viewerInfoRepository: ViewerInfoRepository
) : CoroutineUseCase<SavePromotionBannerHidingUseCase.Parameters, Unit>() {

    data class Parameters(val bannerNo: Int)

    override suspend fun execute(parameters: Parameters) {
        /**
         * Exceptions from the repository are not caught here.
         */
        viewerInfoRepository.fetchViewerBanner(parameters.bannerNo)
    }
}
