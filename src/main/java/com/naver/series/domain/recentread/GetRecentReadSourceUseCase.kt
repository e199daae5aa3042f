/*
 * Builds a RecentReadSource for the logged-in user by combining locally stored recent reads with
 * contents data from the server. execute reads the local records and drops banners whose key is
 * pending sync. It requests all needed contents in one deduplicated call, merges each local record
 * with its contents and writes the merged records back locally. It then refreshes the remaining
 * banners from the same lookup map. A missing user id, or nothing to look up, ends early with an
 * empty source.
 */
package com.naver.series.domain.recentread

import com.naver.series.core.architecture.Logger
import com.naver.series.core.architecture.repository.SingleStateRepository
import com.naver.series.core.architecture.usecase.CoroutineUseCase
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.login.LoginControl
import com.naver.series.domain.model.login.LoginState
import com.naver.series.domain.model.recentread.NewsContentsBanner
import com.naver.series.domain.model.recentread.RecentReadSource
import com.naver.series.domain.repository.recentread.RecentReadMerger
import com.naver.series.domain.repository.recentread.RecentReadRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject
import com.naver.series.core.architecture.qualifier.LoginRepository

class GetRecentReadSourceUseCase @Inject constructor(
    private val repository: RecentReadRepository,
    @LoginRepository private val loginRepository: SingleStateRepository<LoginControl, LoginState>,
    private val logger: Logger,
    private val recentReadMerger: RecentReadMerger,
) : CoroutineUseCase<GetRecentReadSourceUseCase.Parameters, RecentReadSource>() {

    class Parameters(
        val newsContentsBanners: List<NewsContentsBanner>,
    )

    /**
     * Any failure is logged and becomes an empty list, so execute continues and the lookup then
     * drops every local record.
     */
    private suspend fun getContentsData(contentsNos: List<Int>): List<Contents> {
        return runCatching {
            repository.getContentsList(contentsNos, true).contentsList
        }.onFailure { logger.logException(it) }
            .getOrDefault(emptyList())
    }

    // 대기 중인 작품 번호 목록에 포함된 작품의 배너는 제외
    private fun filterUnexcludedBanners(
        banners: List<NewsContentsBanner>,
    ): List<NewsContentsBanner> {
        if (banners.isEmpty()) return emptyList()

        val pendingSyncIds = repository.getPendingSyncIds()
        // Banners are matched to pending ids by contents.totalCount, the same key the lookup map
        // uses.
        return banners.filterNot { pendingSyncIds.contains(it.contents.totalCount) }
    }

    // 중복 작품을 요청하는 경우가 있어서 distinct로 제거해 요청
    override suspend fun execute(parameters: Parameters): RecentReadSource {
        val userId = loginRepository.state
            .first().userId ?: return RecentReadSource.empty()

        // Reads up to 51 local records from the start, with no service filter.
        val localRecentReadList = repository.getLocalRecentReadList(
            userId = userId,
            serviceType = null,
            offset = 0,
            limit = 51,
        )

        val newsBanners = filterUnexcludedBanners(parameters.newsContentsBanners)
        if (localRecentReadList.isEmpty() && newsBanners.isEmpty()) return RecentReadSource.empty()

        val allContentsNos = (
            localRecentReadList.map { it.contentsNo } +
                newsBanners.map { it.contents.totalCount }
            ).distinct()

        val contentsList = getContentsData(allContentsNos)
        // If two contents share a totalCount, the later one replaces the earlier one in the map.
        val contentsMap = contentsList.associateBy { it.totalCount }

        // 서버 최신 데이터로 가져와 merge 하고
        val mergedList = localRecentReadList.mapNotNull { recentRead ->
            val contents = contentsMap[recentRead.contentsNo] ?: return@mapNotNull null
            // Only records found in the server response are merged, returned and written back.
            recentReadMerger.merge(recentRead, contents)
        }

        // Local DB 업데이트
        repository.insertRecentReads(mergedList)

        val newsContentsBanners = newsBanners.mapNotNull { banner ->
            val contents = contentsMap[banner.contents.totalCount]
            // A banner is dropped when its contents are missing from the response or have no
            // lastReadLandingVolume.
            if (contents?.lastReadLandingVolume == null) return@mapNotNull null

            // 필터링용 장르 정보 업데이트
            with(banner) {
                copy(
                    contents = contents,
                    integrationLogList = contents.integrationLogList,

                )
            }
        }

        return RecentReadSource(mergedList, newsContentsBanners)
    }

    companion object
}
