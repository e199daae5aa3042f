/*
 * Fetches the viewer-close reward mission from the server, maps it together with the user id, and
 * caches the latest result in a StateFlow. A separate suppression flag is combined with that
 * cache, so observers see null while suppressed but the snapshot returns when suppression is
 * lifted. Failures in fetching or mapping leave the previous snapshot untouched.
 */
package com.naver.series.data.reward

import com.naver.series.core.network.retrofit.bodyOrThrow
import com.naver.series.core.network.service.SeriesApiService
import com.naver.series.data.mapper.reward.RewardMissionViewerCloseMapper
import com.naver.series.domain.model.reward.RewardMissionViewerClose
import com.naver.series.domain.repository.reward.RewardMissionViewerCloseRepository
import java.util.concurrent.CancellationException
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import timber.log.Timber
import javax.inject.Inject

/**
 * 리워드 뷰어 종료 미션 상태를 보관하는 저장소.
 * - 서버에서 조회한 미션을 도메인 모델로 매핑해 보관한다.
 */
@Singleton
class RewardMissionViewerCloseRepositoryImpl @Inject constructor(
    private val seriesApiService: SeriesApiService,
    private val viewerCloseMapper: RewardMissionViewerCloseMapper
) : RewardMissionViewerCloseRepository {

    /**
     * Last successfully mapped mission; null before the first successful fetch and after
     * resetViewerCloseState.
     */
    private val closeState = MutableStateFlow<RewardMissionViewerClose?>(null)
    /**
     * Kept apart from closeState so toggling suppression never discards the cached snapshot.
     */
    private val suppressedState = MutableStateFlow(false)

    /**
     * 저장소가 보유한 미션 스냅샷에 억제 상태를 적용한다.
     * - suppressed == true 인 동안에는 null 을 방출하고,
     *   false 로 되돌리면 마지막 스냅샷을 다시 방출한다.
     */
    private val missionViewerCloseFlow: Flow<RewardMissionViewerClose?> =
        combine(closeState, suppressedState) { snapshot, suppressed ->
            if (suppressed) null else snapshot
        }

    override fun setViewerCloseSuppressed(suppressed: Boolean) {
        suppressedState.value = suppressed
    }

    override fun resetViewerCloseState() {
        // Observers keep getting null, even after suppression ends, until the next successful
        // fetch.
        closeState.value = null
    }

    override suspend fun fetchAndCache(userId: String) {
        // On failure this returns early without touching closeState: cancellation is rethrown so
        // the coroutine still stops, ClassCastException is dropped silently, and other errors are
        // logged.
        val response = runCatching {
            seriesApiService.getRewardMissionViewerClose().bodyOrThrow()
        }.getOrElse { throwable ->
            when (throwable) {
                is CancellationException -> throw throwable
                is ClassCastException -> Unit
                else -> Timber.e(throwable, "리워드 뷰어 종료 미션 조회 실패")
            }
            return
        }

        // A mapping error is logged rather than thrown, and only a successful mapping replaces the
        // snapshot.
        response.runCatching {
            viewerCloseMapper.map(
                RewardMissionViewerCloseMapper.Source(
                    response = response,
                    userId = userId
                )
            )
        }.onSuccess {
            closeState.value = it
        }.onFailure {
            if (it is CancellationException) {
                throw it
            }
            Timber.e(it, "리워드 뷰어 종료 미션 매핑 실패")
        }
    }

    /**
     * Every caller gets the same combined flow, which emits again whenever either state changes.
     */
    override fun observeViewerClose(): Flow<RewardMissionViewerClose?> = missionViewerCloseFlow
}
