/*
 * Forwards a recommend banner number and its mapped contents number to
 * ViewerInfoRepository.updateRecommendBannerMapping and returns Unit, with no validation or
 * result.
 */
package com.naver.series.domain.viewer.usecase.banner

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.viewer.ViewerInfoRepository
import javax.inject.Inject

/**
 * 추천 배너 숨김 정보를 저장한다.
 */
class SaveRecommendBannerHidingUseCase @Inject constructor(
    private val viewerInfoRepository: ViewerInfoRepository
) : CoroutineUseCase<SaveRecommendBannerHidingUseCase.Parameter, Unit>() {

    data class Parameter(val recommendBannerNo: Int, val mappingContentsNo: Int)

    override suspend fun execute(parameters: Parameter) {
        /**
         * The two numbers together identify one banner-to-contents mapping, and failures from the
         * update are not caught here.
         */
        viewerInfoRepository.updateRecommendBannerMapping(parameters.recommendBannerNo, parameters.mappingContentsNo)

    }
}
