/*
 * Hands back the deep-link flow from DeepLinkRepository untouched, so each collector receives URI
 * strings as the repository emits them, with no filtering or parsing here.
 */
package com.naver.series.domain.common.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.common.DeepLinkRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ListenDeepLinkUriUseCase @Inject constructor(private val deepLinkRepository: DeepLinkRepository) : UseCase<Unit, Flow<String>>() {
  override fun execute(parameters: Unit): Flow<String> = deepLinkRepository.observeDeepLink()
}
