/*
 * Lists the four home menu tab kinds as plain constants, with no attached data.
 */
package com.naver.series.domain.model.home

enum class HomeLNBMenuType {
    STORY_TAB, RECOMMENDATION, RANKING_GROUP, RANKING
}
