/*
 * Reads up to MAX_LIST_COUNT stored recent-read records for the given parameter and fetches remote
 * details for all of them in a single request. Each stored record that has a matching remote entry
 * is merged with that entry, and the merged list is written back to the repository and returned.
 * If any step after the early empty check throws a non-cancellation exception, the stored list is
 * returned unchanged.
 */
package com.naver.series.locker.recentread.usecase

import com.naver.series.architecture.usecase.CoroutineUseCase
import com.naver.series.core.network.retrofit.getApiResultOrThrow
import com.naver.series.data.mapper.contents.AgeRestrictionTypeMapper
import com.naver.series.data.repository.recentread.RecentReadRepository
import com.naver.series.domain.model.recentread.RecentRead
import com.naver.series.locker.recentread.utils.merge
import com.naver.series.repository.remote.LegacySeriesApiService
import retrofit2.awaitResponse
import javax.inject.Inject
import kotlin.coroutines.cancellation.CancellationException

/**
 * 추천 작품을 가져올 때 사용한다.
 *
 * 최근 본 작품 데이터를 [RecentReadRepository] 에서 읽어오고, [LegacySeriesApiService.getContentsList] 를 호출하여
 * 표시에 필요한 추가 정보를 얻어온 다음 저장된 정보를 업데이트한다.
 */
class GetRecentOpenContentsForRecommendUseCase @Inject constructor(
    private val apiService: LegacySeriesApiService,
    private val repository: RecentReadRepository,
    private val restrictionTypeMapper: AgeRestrictionTypeMapper
) : CoroutineUseCase<String, List<RecentRead>>() {

    override suspend fun execute(parameters: String): List<RecentRead> {
        // The parameter string is passed through unchanged, and at most MAX_LIST_COUNT records
        // come back.
        val recentReadList = repository.getList(parameters, MAX_LIST_COUNT)
        // With no stored records, no network request or repository update happens.
        if (recentReadList.isEmpty()) {
            return emptyList()
        }

        // get contents list from local
        val localList = recentReadList
        // get contents list from remote
        return try {
            // The request carries every contents number in stored order.
            val contentsResponse = apiService.getContentsList(
                localList.map { it.contentsNo }
            ).awaitResponse()

            val list = contentsResponse.getApiResultOrThrow()
            val localRecentList = mutableListOf<RecentRead>()
            // The loop follows the local order, so the result keeps stored order. Records with no
            // remote match are dropped from both the update and the result; for example, local
            // [1,2,3] with remote [3,1] yields [1,3].
            localList.forEach { local ->
                list.contentsList.firstOrNull { remote ->
                    remote.data.contentsNo == local.contentsNo
                }?.let { responseContents ->
                    local.merge(responseContents.data, restrictionTypeMapper)
                        ?.let { merged -> localRecentList.add(merged) }
                }
            }
            // This write comes before the return, so if it throws, the generic catch returns the
            // unmerged list.
            repository.update(localRecentList)
            localRecentList
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // 실패하면 저장된 목록을 그대로 반환한다.
            localList
        }
    }

    companion object {
        const val MAX_LIST_COUNT = 11
    }
}
