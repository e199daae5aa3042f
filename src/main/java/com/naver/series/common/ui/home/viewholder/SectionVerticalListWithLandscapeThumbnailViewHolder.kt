/*
 * A holder that keeps the given row view and adds no binding of its own.
 */
package com.naver.series.common.ui.home.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class SectionVerticalListWithLandscapeThumbnailViewHolder protected constructor(itemView: View) :
    RecyclerView.ViewHolder(itemView)
