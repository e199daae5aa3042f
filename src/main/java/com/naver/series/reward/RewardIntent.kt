/*
 * Lists every input a reward screen can receive as one sealed type, so a `when` over it can be
 * checked for exhaustiveness. Cases without a payload are data objects. Cases that need ids, steps
 * or timing carry them as data class properties.
 */
package com.naver.series.reward

import com.naver.series.domain.model.message.InAppMessage
import com.naver.series.reward.ui.model.RewardIntroUiModel

sealed interface RewardIntent {
    data object OnboardingShown : RewardIntent
    data class ClickBingeRecentContents(val contentsNo: Long) : RewardIntent
    data class ClickClaimAllBingeReward(val missionId: String) : RewardIntent
    data class ClickShortCut(val missionId: String) : RewardIntent
    data object ClickCookiePieceHistory : RewardIntent
    data object ClickExchangeCookiePiece : RewardIntent
    /**
     * The step defaults to null, so callers that have no step can leave it out.
     */
    data class ClickReceiveCookiePiece(val missionId: String, val step: Int? = null) : RewardIntent
    data object RewardPushEnableShown : RewardIntent
    data object ClickRewardPushEnableAllow : RewardIntent
    data object ClickRewardPushAgreementAllow : RewardIntent
    data class ClickMissionStreak(val streak: RewardIntroUiModel.Streak) : RewardIntent
    data class ClickAchievedWorkContents(val contentsNo: Long) : RewardIntent
    data class ClickInAppMessage(val sessionId: Long, val inAppMessage: InAppMessage) :
        RewardIntent
    data class DismissInAppMessage(val sessionId: Long) : RewardIntent
    data object ClickMlCrm : RewardIntent
    data class AdLoaded(val adId: String) : RewardIntent
    data object WatchAdFailed : RewardIntent
    data object ClickWatchAd : RewardIntent
    data class AdWatchCredited(val id: Long, val inAppMessage: InAppMessage, val refreshDelay: Long) :
        RewardIntent
    /**
     * The failure is kept as a Throwable so the handler can inspect its cause.
     */
    data class AdWatchCreditFailed(val cause: Throwable) :
        RewardIntent
    /**
     * This is an absolute epoch time in milliseconds, not a remaining duration.
     */
    data class AdWatchCooltimeEnded(val cooltimeEndAtEpochMs: Long) :
        RewardIntent

    data object DismissDialog : RewardIntent
    data object ClickNavigation : RewardIntent
    data object DismissCookiePieceExchangeDialog : RewardIntent
    data object MissionResetConfirmed : RewardIntent
    data object JumpConsumed : RewardIntent
}
