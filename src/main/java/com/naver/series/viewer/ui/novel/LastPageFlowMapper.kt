package com.naver.series.viewer.ui.novel

import gd0.g_2
import gd0.h_2

/** Flow of screen keys derived from the last-page flag flow. */
private class LastPageFlowMapper(
    private val source: g_2<Boolean>,
) : g_2<String> {

    override suspend fun b(collector: h_2<String>) {
        // Nothing runs until collected; each collector gets its own mapping collector.
        source.b(LastPageKeyCollector(collector))
    }
}
