/*
 * Carries one nullable on/off flag per push category. Every flag defaults to null, so an instance
 * can be built with only some categories set.
 */
package com.naver.series.domain.model.notification

data class PushSettings(
    val concernPush: Boolean? = null,
    val concernEventPush: Boolean? = null,
    val eventPush: Boolean? = null,
    val nightEventPush: Boolean? = null,
    val extinctionFreeCookiePush: Boolean? = null,
    val dailyFreePush: Boolean? = null,
    val autoPassPush: Boolean? = null,
    val hourlyFreePush: Boolean? = null,
    val rewardCookiePieceBalancePush: Boolean? = null,
    val rewardCookiePieceMissionPush: Boolean? = null,
    val rewardCookiePieceStreakPush: Boolean? = null
)
