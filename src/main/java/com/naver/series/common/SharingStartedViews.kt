/*
 * Sharing policy that keeps upstream active 5000 ms after the last subscriber leaves.
 */
package com.naver.series.common

import kotlinx.coroutines.flow.SharingStarted

val whileViewSubscribed = SharingStarted.WhileSubscribed(5000L)
