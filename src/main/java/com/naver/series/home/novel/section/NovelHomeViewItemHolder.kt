package com.naver.series.home.novel.section

import androidx.recyclerview.widget.RecyclerView

/**
 * The constructor is protected, so only this class itself can create an instance.
 */
class NovelHomeViewItemHolder protected constructor() : RecyclerView.ViewHolder(null)
