package com.naver.series.feature.home.storytab.compose

/**
 * Throws for an out-of-range index; every valid item gets a null content type.
 */
private fun <T> Int.contentType(items: List<T>): Any? {
    // 해당 인덱스의 항목을 조회하되 content type은 지정하지 않는다.
    items[this]
    return null
}
