/*
 * Fetches the StolenSuspicionUrl model from StaticUrlRepository. It shares that repository with
 * GetSafetyMeasureUrlUseCase but reads a different accessor. It takes no input and adds no
 * handling of its own.
 */
package com.naver.series.domain.common.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.model.common.StolenSuspicionUrl
import com.naver.series.domain.repository.common.StaticUrlRepository
import javax.inject.Inject

class GetSuspicionUrlUseCase @Inject constructor(
  private val staticUrlRepository: StaticUrlRepository
) : UseCase<Unit, StolenSuspicionUrl>() {
  override fun execute(parameters: Unit): StolenSuspicionUrl = staticUrlRepository.getStolenSuspicionUrl()
}
