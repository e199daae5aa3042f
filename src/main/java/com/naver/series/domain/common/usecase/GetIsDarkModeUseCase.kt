/*
 * Plain class, not a UseCase subclass, that returns the dark-mode flag from ScreenStyleRepository
 * on each call.
 */
package com.naver.series.domain.common.usecase

import com.naver.series.domain.repository.theme.ScreenStyleRepository
import javax.inject.Inject

class GetIsDarkModeUseCase @Inject constructor(
  private val screenStyleRepository: ScreenStyleRepository
) {
  fun isDarkMode() = screenStyleRepository.isDarkModeEnabled()
}
