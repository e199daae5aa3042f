/*
 * Pairs preferred genre lists with an optional recommendation that may be null.
 */
package com.naver.series.domain.model.common

data class DestinyInfo(
    val preferGenreTypeList: DestinyPreferGenreTypeList,
    val recommendInfo: DestinyRecommendInfo?
)
