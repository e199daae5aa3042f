package com.naver.series.domain.viewer.usecase

import com.naver.series.core.architecture.usecase.UseCase
import com.naver.series.domain.repository.preference.OneTimePreferenceRepository

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class ListenShowingComicViewerOnboardingUseCase @Inject constructor(private val repository: OneTimePreferenceRepository): UseCase<Unit, Flow<Boolean>>() {

    /**
     * Emits the repository's dot-change values directly, with no mapping or filtering.
     */
    override fun execute(parameters: Unit): Flow<Boolean> {
        return repository.observeNewDotChanges()
    }
}
