/*
 * Integer row types shared by the collection screen's adapters; the five values 0 to 4 are
 * distinct.
 */
package com.naver.series.home.collection.adapter

class CollectionViewType {
    companion object {
        const val VIEW_TYPE_HEADER = 0
        const val VIEW_TYPE_TOP_FIX_COLLECTION = 1
        const val VIEW_TYPE_CONTENTS_SORTING_MENU = 2
        const val VIEW_TYPE_CONTENTS = 3
        const val VIEW_TYPE_EVENT_PUSH = 4
    }
}
