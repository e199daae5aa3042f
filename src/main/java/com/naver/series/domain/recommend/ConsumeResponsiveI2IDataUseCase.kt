package com.naver.series.domain.recommend

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.recommend.AirsCrmRepository
import javax.inject.Inject

/**
 * Responsive Recommend (i2i)로부터 획득한 i2i 데이터를 소비한다.
 *
 * @property airsCrmRepository clearAirsCache
 *
 * @see AirsCrmRepository
 */
class ConsumeResponsiveI2IDataUseCase @Inject constructor(private val airsCrmRepository: AirsCrmRepository) : UseCase<Unit, Unit>() {
    /**
     * Calls clearAirsCache, not the resetAirsCrm call that ClearResponsiveI2IDataUseCase makes.
     */
    override fun execute(parameters: Unit) {
        airsCrmRepository.clearAirsCache()
    }
}
