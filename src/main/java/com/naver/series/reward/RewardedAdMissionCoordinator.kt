package com.naver.series.reward

import android.app.Activity
import android.content.Intent
import com.naver.series.advertisement.gfp.DefaultGfpRewardedAdManagerFactory
import com.naver.series.advertisement.gfp.GFPRewardedAdvertisementManager
import com.naver.series.common.coroutine.AppScope
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.domain.model.reward.RewardMissionAdWatchResult
import com.naver.series.domain.reward.PostRewardMissionAdWatchUseCase
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * GFP rewarded 광고의 load/show 세션을 관리하고, 시청 완료 시 서버 적립([PostRewardMissionAdWatchUseCase])으로
 * 연결하는 coordinator.
 *
 * ## 흐름
 * 1) [load] — 이전 manager 정리 → 새 세션 발급 → [GFPRewardedAdvertisementManager] 생성 →
 *    load(activity, platformType, versionName).
 * 2) [show] — AppScope 에서 [GFPRewardedAdvertisementManager.showAd] 를 실행하고, 완료 콜백에서
 *    시청 완료 시각과 ad_id/ad_watch_token 으로 적립 POST([creditAdWatch]) 를 AppScope 에서 시작한다.
 *    결과는 [results] 로 전달된다.
 * 3) [load] 재호출은 진행 중인 show 결과가 전달될 때까지 거부하고 ([showInProgress]),
 *    [release] 는 show 가 요청된 뒤에는 manager 정리를 건너뛴다.
 *
 * @see GFPRewardedAdvertisementManager
 */
@Singleton
class RewardedAdMissionCoordinator @Inject constructor(
    private val navigator: Navigator,
    private val serviceClock: ServiceClock,
    private val postRewardMissionAdWatchUseCase: PostRewardMissionAdWatchUseCase,
) {
    private val _results = MutableStateFlow<RewardedAdMissionResult?>(null)
    val results: StateFlow<RewardedAdMissionResult?> = _results.asStateFlow()

    private val resultIdCounter = AtomicLong()
    private val sessionCounter = AtomicLong()

    private var manager: GFPRewardedAdvertisementManager? = null

    /** 현재 활성 세션 id. 다른 세션의 결과 전달을 막는다. */
    private var activeSessionId: Long = 0L

    /** show 가 요청됨 — 다음 load 전까지 release 가 manager 를 정리하지 않는다. */
    private var showRequested = false

    /** show 실행 중(show~결과 전달) — 그동안 새 load 를 거부한다. */
    private var showInProgress = false

    /**
     * GFP rewarded manager 를 로드한다. 이전 manager 는 release 하고 새 세션을 발급.
     *
     * @return [GFPRewardedAdvertisementManager.load] 결과.
     * @throws IllegalStateException 진행 중인 show 세션이 있을 때.
     */
    suspend fun load(activity: Activity, platformType: String, versionName: String): String {
        // Only deliverResult clears this flag, so a new load stays blocked until the running
        // show's result for the active session has been posted.
        if (showInProgress) {
            Timber.w("광고 미션 load 거부: 진행 중인 show 세션이 끝날 때까지 새 load 를 받지 않는다")
            throw IllegalStateException("진행 중인 광고 미션 세션이 있어 새 광고를 load 할 수 없다")
        }
        // Release the previous manager before starting a session, so that only one manager is held
        // at a time.
        manager?.release()
        manager = null
        // A new session id makes any result still pending from an earlier session stale in
        // deliverResult.
        val sessionId = sessionCounter.incrementAndGet()
        activeSessionId = sessionId
        // Reset so that release() can discard this new manager until show is requested.
        showRequested = false
        val newManager = GFPRewardedAdvertisementManager(
            { url ->
                navigator.getIntent(activity, IntentProvider.UniqueName.ADVERTISE_IN_APP_WEB_VIEW).apply {
                    putExtra(EXTRA_URL, url)
                }
            },
            "aos_series_rewardprogram_rv",
            DefaultGfpRewardedAdManagerFactory,
        )
        // The manager is stored only after load returns. If load throws, manager stays null and a
        // later show posts WatchFailed.
        val pubId = newManager.load(activity, platformType, versionName)
        manager = newManager
        return pubId
    }

    /** load 했지만 show 가 요청되지 않은 manager 를 정리한다. */
    fun release() {
        if (showRequested) return
        manager?.release()
        manager = null
    }

    /**
     * load 된 rewarded 광고를 show 한다. show 결과를 세션 스코프 결과 스트림에 포스팅하고,
     * 서버 적립은 manager 의 완료 콜백에서 AppScope 로 시작한다.
     */
    fun show(activity: Activity, adId: String, adWatchToken: String) {
        // 세션과 manager 는 show 호출 시점의 값으로 캡처한다.
        showRequested = true
        val sessionId = activeSessionId
        val session = manager
        // Nothing is loaded, so the failure is posted at once. showInProgress is never set, so the
        // next load is allowed.
        if (session == null) {
            Timber.e("광고 미션 show 무시: load 되지 않은 매니저")
            deliverResult(sessionId = sessionId) {
                RewardedAdMissionResult.WatchFailed(id = it)
            }
            return
        }
        showInProgress = true
        // Runs in AppScope, so the ad and the credit POST are not cancelled along with the
        // caller's scope.
        AppScope.launch {
            try {
                session.start(activity) {
                    // The completion time is read inside the callback, when the ad completes, not
                    // when the POST runs.
                    val adCompletedAt = serviceClock.getCurrentTimeMillis()
                    // The POST gets its own launch, so the completion callback returns without
                    // waiting on the network.
                    AppScope.launch {
                        creditAdWatch(sessionId = sessionId, adId = adId, adWatchToken = adWatchToken, adCompletedAt = adCompletedAt)
                    }
                }
            } catch (cause: CancellationException) {
                // Rethrown so that coroutine cancellation is not reported as a watch failure.
                throw cause
            } catch (cause: Exception) {
                Timber.e(cause, "GFP rewarded 광고 시청 실패")
                deliverResult(sessionId = sessionId) {
                    RewardedAdMissionResult.WatchFailed(id = it)
                }
            } finally {
                // Identity check: clear the field only if no newer load has replaced this manager
                // meanwhile.
                if (manager === session) manager = null
            }
        }
    }

    fun removeResult(id: Long) {
        // Clear only if the current result still has this id, so a newer result posted in between
        // is kept.
        _results.update { current -> if (current?.id == id) null else current }
    }

    /** 활성 세션의 결과만 전달하고 stale 세션 결과는 버린다. */
    private fun deliverResult(sessionId: Long, build: (Long) -> RewardedAdMissionResult) {
        // A dropped stale result leaves showInProgress unchanged.
        if (sessionId != activeSessionId) {
            Timber.w("광고 미션 stale 세션 결과 드롭: session=%d active=%d", sessionId, activeSessionId)
            return
        }
        showInProgress = false
        // Ids start at 1 and always increase. Two results with equal content therefore still
        // differ, and StateFlow emits both.
        _results.value = build(resultIdCounter.incrementAndGet())
    }

    /** 적립 POST 후 적립 성공/실패 결과를 전달한다. */
    private suspend fun creditAdWatch(sessionId: Long, adId: String, adWatchToken: String, adCompletedAt: Long) {
        try {
            val dataResult = postRewardMissionAdWatchUseCase
                .executeSafely(
                    PostRewardMissionAdWatchUseCase.Parameter(
                        adId = adId,
                        adCompletedAt = adCompletedAt,
                        adWatchToken = adWatchToken,
                    ),
                )
            // A use-case failure is rethrown into the catch below and becomes CreditFailed.
            // Missing data fails requireNotNull and ends up there too.
            dataResult.exceptionOrNull()?.let { throw it }
            val watchResult = requireNotNull(dataResult.dataOrNull())
            deliverResult(sessionId = sessionId) { creditedResult(watchResult, it) }
        } catch (cause: CancellationException) {
            throw cause
        } catch (cause: Exception) {
            Timber.e(cause, "광고 미션 적립 실패")
            deliverResult(sessionId = sessionId) { creditFailedResult(cause, it) }
        }
    }

    companion object {
        private const val EXTRA_URL = "url"

        private fun creditedResult(result: RewardMissionAdWatchResult, resultId: Long) = RewardedAdMissionResult.Credited(
            id = resultId,
            inAppMessage = result.inAppMessage,
            refreshDelay = result.refreshDelay,
        )

        private fun creditFailedResult(cause: Exception, resultId: Long) = RewardedAdMissionResult.CreditFailed(
            id = resultId,
            cause = cause,
        )
    }
}
