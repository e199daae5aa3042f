package com.naver.webtoon.widget.recycler.data

/**
 * The data an [com.naver.webtoon.widget.recycler.ItemPresenter] binds to an item view.
 */
interface ItemData
