/*
 * Immutable value pairing a last-read landing type with a volume name.
 */
package com.naver.series.end.model

import com.naver.series.domain.model.badge.LastReadLandingType

data class EndQuickView(
    val landingType: LastReadLandingType,
    val volumeName: String
)
