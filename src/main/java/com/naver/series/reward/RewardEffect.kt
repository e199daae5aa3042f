package com.naver.series.reward

import com.naver.series.domain.model.reward.RewardActionError

/** MVI 단발성 이벤트 */
internal sealed interface RewardEffect {

    /** 광고 미리받기 */
    data object LoadAd : RewardEffect

    /**
     * 광고 시작
     *
     * @property adId 광고 ID
     * @property adWatchToken 광고 감상 토큰
     */
    data class StartAd(val adId: String, val adWatchToken: String) : RewardEffect

    /**
     * 딥링크 오픈.
     *
     * @property uri deeplink uri
     */
    data class OpenDeeplink(val uri: String) : RewardEffect

    /** 쿠키 조각 내역 화면으로 이동. */
    data object NavigateToCookiePieceHistory : RewardEffect

    /** 이전 화면으로 이동. */
    data object NavigateBack : RewardEffect

    /** 콘텐츠 홈 화면으로 이동 */
    data class NavigateToContentsHome(val contentsNo: Long) : RewardEffect

    /** 리프레시 에러. */
    data object ShowRefreshError : RewardEffect

    /**
     * 액션 에러.
     *
     * @property error RewardActionError
     */
    data class ShowActionError(val error: RewardActionError) : RewardEffect

    /**
     * 수신 동의 완료 시 메시지 표시.
     *
     * @property agreeDateMillis 수신 동의 일시 (epoch millis).
     */
    data class ShowRewardPushEnableAgreeMessage(val agreeDateMillis: Long) : RewardEffect

    /** 수신 동의 오류 시 메시지 표시. */
    data object ShowRewardPushEnableAgreeErrorMessage : RewardEffect

    /** 해당 미션 섹션으로 스크롤 이동 */
    data class ScrollToMissionSection(val missionId: String) : RewardEffect
}
