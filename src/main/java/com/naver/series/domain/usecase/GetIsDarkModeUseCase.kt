/*
 * Reports whether dark screen mode is on by asking the screen style repository synchronously on
 * each invocation.
 */
package com.naver.series.domain.usecase

import com.naver.series.data.repository.theme.ScreenStyleRepository
import javax.inject.Inject

class GetIsDarkModeUseCase @Inject constructor(
    private val screenStyleRepository: ScreenStyleRepository,
) {
    operator fun invoke(): Boolean {
        return screenStyleRepository.isDarkScreenMode()
    }
}
