package com.naver.webtoon.widget.recycler.model

import com.naver.webtoon.widget.recycler.ItemPresenter
import com.naver.webtoon.widget.recycler.data.ItemData

/**
 * An item of an adapter: its data and the presenter that binds it.
 */
open class ItemModel<Data : ItemData>(
    val data: Data,
    val presenter: ItemPresenter<*, *>,
)
