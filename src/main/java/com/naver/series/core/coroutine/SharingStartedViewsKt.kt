@file:JvmName("SharingStartedViewsKt")

package com.naver.series.core.coroutine

import kotlinx.coroutines.flow.SharingStarted

/**
 * SharingStarted.WhileSubscribed(5000L)를 변수로 만들어 사용하면 stateIn 함수에서 중복으로 사용할 수 있다.
 */
val sharingStarted = SharingStarted.WhileSubscribed(5000L)
