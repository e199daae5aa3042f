/*
 * Runs a reward action and folds its feedback into UI state: dialog feedback joins the dialog
 * queue, in-app messages become the current message, and the action key leaves the in-flight set.
 * Other failures are logged, clear the key and refreshing state, and emit an error effect;
 * cookie-piece errors also refresh.
 */
package com.naver.series.reward

import com.naver.series.domain.model.reward.RewardActionError

import java.util.concurrent.CancellationException

import timber.log.Timber

private suspend inline fun RewardViewModel.launchAction(
    crossinline action: suspend () -> RewardUiState.UserFeedback,
    key: RewardUiState.ActionKey
) {
    try {
        val feedback = action()
        _uiState.update { v ->
            when(feedback) {
                is RewardUiState.UserFeedback.AsDialog -> v.copy(
                    actionsInFlight = v.actionsInFlight.remove(key),
                    dialogQueue = when(feedback) {
                        is RewardUiState.UserFeedback.AsDialog.StreakCompleted ->
                            v.addStreakCompletedState(feedback.pieceCount).dialogQueue
                        else ->
                            v.dialogQueue.add(feedback)
                    }.run {
                        // If resolveDialogState yields a follow-up state for this feedback, it is
                        // queued after it.
                        resolveDialogState(feedback)?.let(::add) ?: this
                    }
                )
                is RewardUiState.UserFeedback.AsInAppMessage -> v.copy(
                    actionsInFlight = v.actionsInFlight.remove(key),
                    currentInAppMessage = feedback
                ).addPushEnableDialogState()
            }
        }
    } catch (e: CancellationException) {
        // Rethrown so coroutine cancellation is not reported as an action failure.
        throw e
    } catch (e: Throwable) {
        Timber.tag("RewardViewModel").e(e, "리워드 액션 실패. key=%s", key)
        removeActionKeyState(key)
        _uiState.update { v -> v.clearRefreshingState() }
        val error: RewardActionError = toActionError(key, e)
        effectChannel.k(RewardEffect.ShowActionError(error))
        if (isCookiePieceActionErrorOf(key, error)) {
            refresh()
        }
    }
}
