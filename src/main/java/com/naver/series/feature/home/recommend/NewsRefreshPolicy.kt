/*
 * Declares three internal refresh policy states: UNKNOWN, FOLLOW and NONE.
 */
package com.naver.series.feature.home.recommend

internal enum class NewsRefreshPolicy { UNKNOWN, FOLLOW, NONE }
