/*
 * Fetches the story-tab components for one ServiceType by passing it straight to
 * StoryTabRepository, on a UseCase base that is handed Dispatchers.IO.
 */
package com.naver.series.home.novel.storytab

import com.naver.series.common.usecase.UseCase
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.novel.storytab.model.StoryTabResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class GetStoryTabUseCase @Inject constructor(val repository: StoryTabRepository) :
    UseCase<ServiceType, StoryTabResult>(Dispatchers.IO) {

    override suspend fun execute(parameters: ServiceType): StoryTabResult {
        return repository.getStoryTabComponents(parameters)
    }
}
