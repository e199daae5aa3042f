package com.naver.series.common.ui.compose.component.cookie

import androidx.compose.ui.text.AnnotatedString

/**
 * 쿠키 자동충전 메뉴 행 상태.
 */
sealed interface CookieAutoChargeMenuRowState {

    /**
     * Both cases carry the deeplink, so callers can read it without matching on the case. The
     * mapper never builds a state without one.
     */
    val deeplink: String

    /**
     * 자동충전 가입 상태.
     *
     * @property isOn true면 ON, false면 OFF
     * @property statusText 스타일 적용된 상태 텍스트
     * @property deeplink 딥링크
     */
    data class Subscribed(
        val isOn: Boolean,
        val statusText: AnnotatedString,
        override val deeplink: String,
    ) : CookieAutoChargeMenuRowState

    /**
     * 자동충전 미가입 상태.
     *
     * @property guideText 유도 문구
     * @property deeplink 딥링크
     */
    data class NotSubscribed(
        val guideText: String,
        override val deeplink: String,
    ) : CookieAutoChargeMenuRowState
}
