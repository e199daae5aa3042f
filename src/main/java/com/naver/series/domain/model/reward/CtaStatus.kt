/*
 * Lists five reward Cta states, from NOT_ACHIEVED through COMPLETED, AD_WATCHABLE and COOLTIME.
 */
package com.naver.series.domain.model.reward

enum class CtaStatus {
    NOT_ACHIEVED,
    ACHIEVED_RECEIVABLE,
    COMPLETED,
    AD_WATCHABLE,
    COOLTIME,
}
