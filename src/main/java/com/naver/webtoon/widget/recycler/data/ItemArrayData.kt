package com.naver.webtoon.widget.recycler.data

/**
 * Data of an item in an [com.naver.webtoon.widget.recycler.ItemArrayAdapter]; its item type is the
 * view type the adapter looks the presenter up by.
 */
open class ItemArrayData(val itemType: Int) : ItemData {
    val viewType: Int
        get() = itemType
}
