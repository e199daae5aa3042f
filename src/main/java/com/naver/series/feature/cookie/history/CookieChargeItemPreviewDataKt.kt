package com.naver.series.feature.cookie.history

/**
 * 오늘 기준으로 N일 전의 밀리초 타임스탬프를 반환합니다.
 */
internal fun daysAgoMillis(days: Int): Long =
	System.currentTimeMillis() - days.toLong() * 86_400_000L

/**
 * 오늘 기준으로 N일 후의 밀리초 타임스탬프를 반환합니다.
 */
internal fun daysFromNowMillis(days: Int): Long =
	System.currentTimeMillis() + days.toLong() * 86_400_000L
