/*
 * Compares two content items by content number and volume number only, so differences in any other
 * field still count as equal.
 */
package com.naver.series.viewer.ui.novel

import content.ContentItem

/** distinctUntilChanged predicate. */
internal object ContentItemComparator : (ContentItem, ContentItem) -> Boolean {

    override fun invoke(oldData: ContentItem, newData: ContentItem): Boolean {
        return oldData.contentNo == newData.contentNo && oldData.volumeNo == newData.volumeNo
    }
}
