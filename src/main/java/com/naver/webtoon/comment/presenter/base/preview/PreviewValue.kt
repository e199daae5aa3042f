package com.naver.webtoon.comment.presenter.base.preview

import com.naver.webtoon.comment.domain.entity.ViewCount

object PreviewValue {
    // Picked once per process, so every preview sees the same value
    val randomFlag = listOf(true, false).random()

    /**
     * A getter, so each read draws a new count between 0 and one billion.
     */
    val randomViewCount
        get() = ViewCount(
            listOf(0L, 10L, 100L, 1_000L, 10_000L, 100_000L, 1_000_000L, 10_000_000L, 1_000_000_000L).random(),
        )
}
