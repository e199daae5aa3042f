/*
 * Holds the reward screen's immutable state: how the page loaded, which user actions are running,
 * a queue of dialogs, an optional in-app message and an optional jump request. Dialogs are shown
 * one at a time, because only the head of the queue is exposed as current. A loading overlay is
 * reported while any running action is marked as needing one.
 */
package com.naver.series.reward

import androidx.compose.runtime.Immutable
import com.naver.series.domain.model.message.InAppMessage
import com.naver.series.reward.ui.model.RewardCookiePieceExchangeResultUiModel
import com.naver.series.reward.ui.model.RewardIntroUiModel
import com.naver.series.reward.ui.model.RewardPageUiModel
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentSetOf

@Immutable
data class RewardUiState(
    val loadStatus: LoadStatus = LoadStatus.Loading,
    val actionsInFlight: PersistentSet<ActionKey> = persistentSetOf(),
    val dialogQueue: PersistentList<UserFeedback.AsDialog> = persistentListOf(),
    val currentInAppMessage: UserFeedback.AsInAppMessage? = null,
    val jumpRequest: JumpRequest? = null,
) {
    /**
     * Returns null when the queue is empty; the next queued dialog surfaces only once the head is
     * removed from dialogQueue.
     */
    val currentDialog: UserFeedback.AsDialog?
        get() = dialogQueue.firstOrNull()

    /**
     * Only StartWatchAd implements WithLoadingOverlay, so this is true exactly while that action
     * is in actionsInFlight.
     */
    val hasLoadingOverlay: Boolean
        get() = actionsInFlight.any { it is ActionKey.WithLoadingOverlay }

    sealed interface LoadStatus {
        data object Loading : LoadStatus

        data object EntryError : LoadStatus

        /**
         * Keeps the page together with a refresh flag rather than as a separate status.
         */
        data class Success(
            val page: RewardPageUiModel,
            val isRefreshing: Boolean,
        ) : LoadStatus
    }

    sealed interface ActionKey {
        sealed interface WithLoadingOverlay : ActionKey

        /**
         * In the set, two receipts with equal missionId and step count as a single in-flight
         * entry; step may be null.
         */
        data class ReceiveCookiePiece(
            val missionId: String,
            val step: Int?,
        ) : ActionKey

        data object ParticipateDestiny : ActionKey

        data object AgreeRewardPush : ActionKey

        data object StartWatchAd : ActionKey, WithLoadingOverlay

        data object ExchangeCookiePiece : ActionKey

        data object WatchAdCompleted : ActionKey
    }

    sealed interface UserFeedback {
        sealed interface AsDialog : UserFeedback {
            data object Onboarding : AsDialog

            data object RewardPushEnable : AsDialog

            data class StreakGuide(
                val streak: RewardIntroUiModel.Streak,
            ) : AsDialog

            data class StreakCompleted(
                val pieceCount: Int,
            ) : AsDialog

            data class CookiePieceExchanged(
                val result: RewardCookiePieceExchangeResultUiModel,
            ) : AsDialog

            data object MissionReset : AsDialog
        }

        sealed interface AsInAppMessage : UserFeedback {
            /**
             * Part of data class equality, so two messages with the same inAppMessage but
             * different sessionId values are not equal.
             */
            val sessionId: Long
            val inAppMessage: InAppMessage

            data class ReceiveCookiePiece(
                override val sessionId: Long,
                override val inAppMessage: InAppMessage,
            ) : AsInAppMessage

            data class MissionAdWatch(
                override val sessionId: Long,
                override val inAppMessage: InAppMessage,
            ) : AsInAppMessage
        }
    }
}
