/*
 * Two-value filter that picks ISSUE or EXCHANGE cookie history entries.
 */
package com.naver.series.domain.model.reward

enum class RewardCookieHistoryFilter {
    ISSUE,
    EXCHANGE,
}
