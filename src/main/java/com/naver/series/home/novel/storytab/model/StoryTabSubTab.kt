/*
 * Model for one sub-tab read from JSON, with Moshi generating its adapter; @Keep stops shrinking
 * from removing or renaming the class and its members.
 */
package com.naver.series.home.novel.storytab.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class StoryTabSubTab(
    val subTabId: String,
    val tabName: String,
    val sectionList: List<StoryTabSection>,
    val sectionCount: Int,
    val contentsMainButtonInfo: ContentsMainButtonInfo,
    val backgroundColorForSubTab: String,
    val fontColorForSubTab: String,
    val themeColorForSubTab: String
)
