/*
 * Suspending use case that passes its string parameter straight to NidRepository.getAuthKey and
 * returns the key that repository produces.
 */
package com.naver.series.domain.common.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.repository.common.NidRepository
import javax.inject.Inject

class GetAppAuthKeyUseCase @Inject constructor(
  private val repository: NidRepository
) : CoroutineUseCase<String, String>() {
  override suspend fun execute(parameters: String): String =
    repository.getAuthKey(parameters)
}
