package com.naver.series.domain.common.usecase

import com.naver.series.domain.repository.theme.ScreenStyleRepository

class GetIsDarkModeUseCase(
  private val screenStyleRepository: ScreenStyleRepository
) {
  /**
   * Not a UseCase subclass; callers invoke this directly and synchronously.
   */
  fun isDarkMode() = screenStyleRepository.isDarkModeEnabled()
}
