/*
 * Pairs a ranking tab's id with the title shown for it.
 */
package com.naver.series.recommend.ui

data class RankingGroupType(val id: String, val title: String)
