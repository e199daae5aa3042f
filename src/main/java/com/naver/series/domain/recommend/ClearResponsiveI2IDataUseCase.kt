package com.naver.series.domain.recommend

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.recommend.AirsCrmRepository
import javax.inject.Inject

/**
 * Responsive Recommend (I2I)로부터 획득한 I2I 데이터를 초기화한다.
 *
 * @property airsCrmRepository resetAirsCrm
 *
 * @see ConsumeResponsiveI2IDataUseCase
 * @see com.naver.series.domain.repository.recommend.AirsCrmRepository
 */
class ClearResponsiveI2IDataUseCase @Inject constructor(private val airsCrmRepository: AirsCrmRepository) : UseCase<Unit, Unit>() {
    /**
     * Calls resetAirsCrm; ConsumeResponsiveI2IDataUseCase calls clearAirsCache on the same
     * repository instead.
     */
    override fun execute(parameters: Unit) {
        airsCrmRepository.resetAirsCrm()
    }
}
