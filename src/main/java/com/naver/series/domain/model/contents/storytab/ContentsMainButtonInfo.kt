package com.naver.series.domain.model.contents.storytab

/**
 * integrationLogList is nullable, so a null list and an empty list stay distinct.
 */
data class ContentsMainButtonInfo(
    val buttonName: String,
    val buttonColor: String,
    val fontColor: String,
    val contentsNo: Int,
    val integrationLogList: List<Integer>?
)
