package com.naver.series.extension.android

// 추가된 Kotlin Extension 없음
