/*
 * Carries when rating was last induced and a full-version flag.
 */
package com.naver.series.domain.model.inducerating

data class InduceRatingProperties(
    val lastRatingInducedTime: Long,
    val isFullVersion: Boolean)
