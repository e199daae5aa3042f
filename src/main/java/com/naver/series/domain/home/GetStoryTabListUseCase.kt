/*
 * Loads the story tabs for one tab id under the user's current service type, which is looked up
 * first and then passed with the id to HomeStoryRepository.
 */
package com.naver.series.domain.home

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.home.StoryTab
import com.naver.series.domain.repository.home.HomeStoryRepository
import com.naver.series.domain.repository.user.UserServiceTypeRepository
import javax.inject.Inject

class GetStoryTabListUseCase @Inject constructor(
    private val homeStoryRepository: HomeStoryRepository,
    private val userServiceTypeRepository: UserServiceTypeRepository
) : CoroutineUseCase<GetStoryTabListUseCase.Parameters, List<StoryTab>>() {

    /**
     * The service type is fetched on every call and not cached, so a change applies on the next
     * execute.
     */
    override suspend fun execute(parameters: Parameters): List<StoryTab> =
        homeStoryRepository.getStoryTabList(
            userServiceTypeRepository.fetchUserServiceType().currentServiceType,
            parameters.tabId
        )

    data class Parameters(val tabId: String)
}
