/*
 * Exposes the recommend-home AirsCrm list as a Flow from the AIRS CRM repository. execute takes no
 * input and builds nothing itself.
 */
package com.naver.series.domain.recommend

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.recommend.RecommendFeedItem
import com.naver.series.domain.repository.recommend.AirsCrmRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * 대상 AirsCrm의 데이터를 청취한다.
 *
 * @property airsCrmRepository listenRecommendHomeAirsCrmList 호출
 *
 * @see AirsCrmRepository
 */
class ListenAirsCrmListUseCase @Inject constructor(private val airsCrmRepository: AirsCrmRepository) : UseCase<Unit, Flow<RecommendFeedItem.AirsCrmList?>>() {
    /**
     * Emitted values are nullable, so collectors must handle a null list.
     */
    override fun execute(parameters: Unit): Flow<RecommendFeedItem.AirsCrmList?> = airsCrmRepository.listenRecommendHomeAirsCrmList()
}
