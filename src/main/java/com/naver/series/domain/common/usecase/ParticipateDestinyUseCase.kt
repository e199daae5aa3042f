/*
 * Joins the destiny through HomeAirsRepository. If the returned info carries a recommendation, it
 * then loads the Airs CRM list with keep seeds for the given service type. The same info is handed
 * back either way.
 */
package com.naver.series.domain.common.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.common.DestinyInfo
import com.naver.series.domain.model.common.PreferGenreType
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.repository.home.HomeAirsRepository
import com.naver.series.domain.repository.recommend.AirsCrmRepository
import javax.inject.Inject

class ParticipateDestinyUseCase @Inject constructor(
    private val homeAirsRepository: HomeAirsRepository,
    private val airsCrmRepository: AirsCrmRepository
) : CoroutineUseCase<ParticipateDestinyUseCase.Parameters, DestinyInfo>() {
    override suspend fun execute(parameters: Parameters): DestinyInfo {
        // A null preferred genre sends null as the type.
        val destinyInfo = homeAirsRepository.participateDestiny(parameters.preferGenreType?.type)
        // Without a recommendation the CRM list is not reloaded.
        if (destinyInfo.recommendInfo != null) {
            airsCrmRepository.loadAirsCrmListWithKeepSeeds(parameters.serviceType)
        }
        return destinyInfo
    }

    data class Parameters(
        val preferGenreType: PreferGenreType?,
        val serviceType: ServiceType
    )
}
