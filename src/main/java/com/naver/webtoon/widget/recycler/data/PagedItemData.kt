package com.naver.webtoon.widget.recycler.data

/**
 * Data of an item in an [com.naver.webtoon.widget.recycler.ItemPagedListAdapter].
 */
abstract class PagedItemData : ItemData
