/*
 * Marked @Immutable, so Compose can treat requests with equal ids as unchanged.
 */
package com.naver.series.reward

import androidx.compose.runtime.Immutable

@Immutable
data class JumpRequest(val id: Long)
