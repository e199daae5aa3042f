/*
 * Reads the item at idx and asks keyOf for its key.
 */
package com.naver.series.feature.home.storytab.compose

class StoryTabSectionListItemKey(
    private val keyOf: (Int, Any) -> Any,
    private val items: List<*>,
) {
    fun itemKey(idx: Int): Any = keyOf(idx, items[idx])
}
