/*
 * Passes a deep link URI string unchanged to DeepLinkRepository for handling. Here execute does
 * not suspend and returns nothing.
 */
package com.naver.series.domain.common.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.common.DeepLinkRepository
import javax.inject.Inject

class UpdateDeepLinkUriUseCase @Inject constructor(
    private val deepLinkRepository: DeepLinkRepository
) : UseCase<String, Unit>() {
    override fun execute(parameters: String) {
        deepLinkRepository.handleDeepLink(parameters)
    }
}
