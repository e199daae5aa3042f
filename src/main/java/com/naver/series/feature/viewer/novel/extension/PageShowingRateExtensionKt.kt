package com.naver.series.feature.viewer.novel.extension

fun List<Number>.hasPageShowingAfterFirst(): Boolean {
    return if (size <= 1) {
        false
    } else {
        // 첫번째를 제외한 페이지 중 노출률이 0보다 큰 페이지가 있으면 return true.
        (1 until size).any { this[it].toFloat() > 0f }
    }
}

/**
 * An empty list gives 0; e.g. [0.25, ...] gives 0.75.
 */
fun List<Float>.getHiddenRate() = 1f - (firstOrNull() ?: 1f)
