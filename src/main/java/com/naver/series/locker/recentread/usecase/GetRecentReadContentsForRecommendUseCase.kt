/*
 * Reads up to 11 local recent reads for the user ID passed as the parameter and fetches remote
 * contents data with prices for them. It merges each local item with its matching remote entry,
 * stores the merged list and returns it. If the remote call, the merge or the update throws, it
 * returns the unmerged local list instead.
 */
package com.naver.series.locker.recentread.usecase

import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.data.repository.recentread.RecentReadRepository
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.locker.recentread.utils.merge
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

class GetRecentReadContentsForRecommendUseCase @Inject constructor(
    private val repository: RecentReadRepository
) : CoroutineUseCase<String, List<RecentRead>>() {
    override suspend fun execute(parameters: String): List<RecentRead> {
        val recentReads = repository.getLocalRecentReadList(userID = parameters, limit = 11)
        if (recentReads.isEmpty()) {
            return emptyList()
        }

        val apiResponse = try {
            repository.getRemoteRecentReadList(
                contentsNos = recentReads.map { recentRead -> recentRead.contentsNo },
                includePrice = true
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown first so that the generic Exception catch below does not
            // swallow coroutine cancellation.
            throw e
        } catch (e: Exception) {
            return recentReads
        }

        return try {
            val contentsList = apiResponse.contentsList
            // Local items with no match in the response are dropped, so if 11 are read locally and
            // 9 are matched, 9 are saved and returned.
            val recentRead = recentReads
                .mapNotNull { item ->
                    contentsList.firstOrNull { contents -> contents.contentsNo == item.contentsNo }
                        ?.let { contents -> item.merge(contents) }
                }
            // If update throws, the merged list is discarded and the local list is returned.
            repository.update(recentRead)
            recentRead
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return recentReads
        }
    }
}
