/*
 * Use case that takes no input and empties the home menu fallback cache.
 */
package com.naver.series.home.common.lnb.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.data.repository.home.HomeMenuCacheRepository

import javax.inject.Inject

class CleanHomeMenuCacheUseCase @Inject constructor(
    private val cacheRepository: HomeMenuCacheRepository
) : UseCase<Unit, Unit>() {
    override fun execute(parameters: Unit) {
        // Afterwards, ListenLNBMenuUseCase cannot fall back to cached menus until a load succeeds
        // again.
        cacheRepository.clear()
    }
}
