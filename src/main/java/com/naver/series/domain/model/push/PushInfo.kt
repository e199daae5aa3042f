package com.naver.series.domain.model.push

/**
 * 사용자 푸시 수신 설정 정보
 * */
data class PushInfo(
    val deviceId: String,
    val isConcernEventPush: Boolean?,
    val isConcernPush: Boolean,
    val isEventPush: Boolean,
    val isEventPushAtNight: Boolean,
    val isEventFreePassExtinction: Boolean,
    val isDailyFreePush: Boolean?, // 상시 공짜 받기 수신 여부
    val isAutoPassPush: Boolean, // 자동 패스 관련 알림 설정
    val isHourlyFreePush: Boolean?, // 시간 공짜 받기 알림 설정
    val pushPlatformType: String,
    val pushToken: String,
    val pushAgreeDate: Long?,
    val eventPushAtNightAgreeDate: Long?,
    val isRewardCookiePieceBalancePush: Boolean?, // 보상쿠키 조각 보유량 수신 여부
    val isRewardCookiePieceMissionPush: Boolean?, // 보상쿠키 조각 미션 수신 여부
    val isRewardCookiePieceStreakPush: Boolean? // 보상쿠키 조각 출석 수신 여부
)
