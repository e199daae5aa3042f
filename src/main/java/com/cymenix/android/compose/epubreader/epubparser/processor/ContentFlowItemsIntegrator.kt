package com.cymenix.android.compose.epubreader.epubparser.processor

import com.cymenix.android.compose.epubreader.epubparser.model.ContentPlayOrder
import java.util.Vector

/**
 * content flow 정보를 담는 컬렉션 객체입니다.
 * 각 ContentPlayOrder는 path와 fragment를 포함합니다.
 */
class ContentFlowItemsIntegrator {
    private val items = Vector<ContentPlayOrder>()

    private fun hasMatchingEmptyItem(item: ContentPlayOrder): Boolean =
        items.any { it.path == item.path && it.fragment.isEmpty() }

    // 같은 path에 같은 fragment가 있거나, fragment 없는 새 항목에 대해 fragment 있는 항목이 이미 있으면 true
    private fun containsItem(newItem: ContentPlayOrder): Boolean =
        items.any { it.path == newItem.path && (it.fragment == newItem.fragment || (it.fragment.isNotEmpty() && newItem.fragment.isEmpty())) }

    // 같은 path 구간 안에서 order 순서에 맞는 자리, 또는 그 구간 바로 뒤에 삽입한다
    private fun insertSorted(newItem: ContentPlayOrder): Boolean {
        var found = false
        // Take [a#1 order 1, a#2 order 5, b order 6]. A new a#3 with order 3 goes before a#2, and
        // with order 7 it goes before b. If the path is absent or its entries run to the end, this
        // returns false.
        for (i in 0..<items.size) {
            if (items[i].path == newItem.path) found = true
            if (found) {
                if (items[i].order > newItem.order) {
                    items.insertElementAt(newItem, i)
                    return true
                } else if (items[i].path != newItem.path) {
                    items.insertElementAt(newItem, i)
                    return true
                }
            }
        }
        return false
    }

    fun addItem(item: ContentPlayOrder) {
        // When the path already has a fragment-less entry, the item is appended unconditionally,
        // even as a duplicate.
        if (hasMatchingEmptyItem(item)) {
            items.add(item)
            return
        }

        // An exact path+fragment duplicate is dropped. So is a fragment-less item whose path
        // already has fragment entries.
        if (!containsItem(item)) {
            if (!insertSorted(item)) {
                items.add(item)
            }
        }
    }

    fun getItems(): List<ContentPlayOrder> = items.toList()

    /**
     * The item is replaced in place without deduplication or reordering.
     */
    fun setItem(index: Int, item: ContentPlayOrder) {
        items[index] = item
    }
}
