package com.naver.gfpsdk.internal.mediation.nda.admute

/**
 * Steps of the ad mute view: nothing shown, the confirm question, the feedback choices, and the ad
 * blocked after a feedback was sent.
 */
enum class AdMuteStatus {
    IDLE,
    CONFIRM,
    FEEDBACK,
    BLOCKED
}
