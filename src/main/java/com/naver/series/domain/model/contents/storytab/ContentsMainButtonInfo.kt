/*
 * Holds a button's label, two colors and contents number, with an optional log list; equality
 * compares all five fields.
 */
package com.naver.series.domain.model.contents.storytab

import com.naver.series.domain.model.analytics.IntegrationLog

data class ContentsMainButtonInfo(
    val buttonName: String,
    val buttonColor: String,
    val fontColor: String,
    val contentsNo: Int,
    val integrationLogList: List<IntegrationLog>?
)
