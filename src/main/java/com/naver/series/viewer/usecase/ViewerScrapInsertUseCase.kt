/*
 * Adds a scrap remotely, then stores it locally with the sequence number the server returned,
 * writing that number onto the caller's ViewerScrap.
 */
package com.naver.series.viewer.usecase

import com.naver.series.common.usecase.UseCase
import com.naver.series.data.repository.scrap.ViewerScrapRepository
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.viewer.ScrapApiRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class ViewerScrapInsertUseCase @Inject constructor(
    private val apiRepository: ScrapApiRepository,
    private val scrapRepository: ViewerScrapRepository
) : UseCase<ViewerScrap, Unit>(Dispatchers.Main) {

    override suspend fun execute(parameters: ViewerScrap) {
        val response = apiRepository.addScrap(parameters)
        parameters.scrapSequence = response.scrapSequence
        // Runs only after addScrap returns; if that call throws, nothing is stored locally.
        scrapRepository.insert(parameters)
    }
}
