package com.naver.series.common.ui.home.viewholder

import androidx.recyclerview.widget.RecyclerView

/**
 * Declares no members of its own beyond RecyclerView.ViewHolder.
 */
internal class SectionVerticalListWithSmallPortraitThumbnailViewHolder protected constructor() :
    RecyclerView.ViewHolder(null)
