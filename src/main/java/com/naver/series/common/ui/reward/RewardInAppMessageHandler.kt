/*
 * Turns the reward viewer-close stream into a state of message slots and reports each slot once it
 * is shown. Each non-null upstream value gets a fresh id from sessionCounter. combine then keeps
 * slotState, the slot the screen reported as shown, unless the upstream id is higher. notifyShown
 * sets slotState before it consumes and posts, and clearSlotIfSession empties slotState only for a
 * matching id.
 */
package com.naver.series.common.ui.reward

import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.domain.model.reward.RewardMissionViewerCloseMessageType
import com.naver.series.domain.reward.ConsumeRewardMissionViewerCloseUseCase
import com.naver.series.domain.reward.ListenRewardMissionViewerCloseUseCase
import com.naver.series.domain.reward.PostRewardMissionViewerCloseShownUseCase
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber
import javax.inject.Inject

class RewardInAppMessageHandler @Inject constructor(
    private val listenUseCase: ListenRewardMissionViewerCloseUseCase,
    private val consumeUseCase: ConsumeRewardMissionViewerCloseUseCase,
    private val postShownUseCase: PostRewardMissionViewerCloseShownUseCase,
) {
    /**
     * incrementAndGet starts ids at 1 and only raises them, so a later upstream value gets a
     * higher id than any earlier one.
     */
    private val sessionCounter = AtomicLong()

    // 화면에 노출된 슬롯. notifyShown에서 채우고 clearSlotIfSession에서 비운다.
    private val slotState = MutableStateFlow<RewardInAppMessageSlot?>(value = null)

    fun observeSlot(scope: CoroutineScope): StateFlow<RewardInAppMessageSlot?> {
        return listenUseCase.invoke(Unit)
            .map { close ->
                close?.let {
                    RewardInAppMessageSlot(
                        sessionId = sessionCounter.incrementAndGet(),
                        data = it,
                    )
                }
            }
            .combine(slotState) { new, override ->
                when {
                    // An upstream null keeps the shown slot on screen until it is cleared by id.
                    new == null -> override
                    // 노출 중인 세션이 새 세션과 같거나 더 최신이면 노출 중인 세션을 유지
                    override != null && new.sessionId <= override.sessionId -> override
                    else -> new
                }
            }
            .stateIn(scope, SharingStarted.Eagerly, null)
    }

    /**
     * A late dismiss that carries an older id leaves a newer shown slot in place.
     */
    fun clearSlotIfSession(sessionId: Long) {
        slotState.value?.let {
            if (it.sessionId == sessionId) {
                slotState.value = null
            }
        }
    }

    suspend fun notifyShown(slot: RewardInAppMessageSlot) {
        // A repeated call for the same session returns here, so each session is consumed and
        // posted once.
        if (slotState.value?.sessionId == slot.sessionId) return
        slotState.value = slot
        try {
            consumeUseCase.invoke(Unit)
            postShownUseCase
                .executeSafely(
                    PostRewardMissionViewerCloseShownUseCase.Parameter(
                        totalBingeReadCount = if (slot.data.messageType == RewardMissionViewerCloseMessageType.BINGE_READ_ONE_MORE_EPISODE) {
                            slot.data.totalBingeReadCount
                        } else {
                            null
                        },
                    ),
                )
                .exceptionOrNull()
                ?.let { throw it }
        } catch (e: CancellationException) {
            // Rethrown so that coroutine cancellation still propagates instead of being logged.
            throw e
        } catch (e: Exception) {
            // Failures are only logged, and slotState keeps the slot, so it stays shown.
            Timber.e(e, "리워드 뷰어 종료 메시지 노출 알림 전송 실패")
        }
    }
}
