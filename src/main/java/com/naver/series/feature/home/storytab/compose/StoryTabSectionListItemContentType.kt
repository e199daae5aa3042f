package com.naver.series.feature.home.storytab.compose

class StoryTabSectionListItemContentType(
    private val items: List<*>,
) {
    // Items carry no content type; the element is only read.
    fun itemContentType(idx: Int): Any? {
        // Indexing still throws for an out-of-range idx, as the other accessors do.
        items[idx]
        return null
    }
}
