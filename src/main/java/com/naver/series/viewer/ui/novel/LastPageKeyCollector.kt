package com.naver.series.viewer.ui.novel

import gd0.h_2

/** Maps the last-page flag to a screen key. */
internal class LastPageKeyCollector(
    private val collector: h_2<String>,
) : h_2<Boolean> {

    override suspend fun a(value: Boolean) {
        // Every flag produces a key, even when it repeats the previous one.
        val key =
            when (value) {
                true -> "viewer_novel_lastpage"
                false -> "viewer_novel"
            }
        collector.a(key)
    }
}
