/*
 * Returns the URL from StaticUrlRepository.getStaticUrl on every execution; the Unit parameter is
 * ignored and nothing is cached here.
 */
package com.naver.series.domain.common.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.common.StaticUrlRepository
import javax.inject.Inject

class GetSafetyMeasureUrlUseCase @Inject constructor(private val staticUrlRepository: StaticUrlRepository) : UseCase<Unit, String>() {
  override fun execute(parameters: Unit): String {
    return staticUrlRepository.getStaticUrl()
  }
}
