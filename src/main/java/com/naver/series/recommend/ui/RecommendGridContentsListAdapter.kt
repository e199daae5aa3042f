/*
 * Sets each new item view's width so that a fixed number of items fill the parent, minus a
 * protruding strip counted twice.
 */
package com.naver.series.recommend.ui

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import com.naver.series.R
import com.naver.series.common.databinding.DataBindingBaseAdapter
import com.naver.series.common.databinding.DataBindingViewHolder

class RecommendGridContentsListAdapter<T : ViewDataBinding, V>(
    context: Context,
    itemDataBinding: Int,
    onImpression: (V) -> Unit
) : DataBindingBaseAdapter<T, V>(context, itemDataBinding, onImpression) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataBindingViewHolder<T> {
        val viewHolder = super.onCreateViewHolder(parent, viewType)
        val root = viewHolder.binding.root
        // The cast needs the root view to already have layout params, because a null value throws
        // here.
        val layoutParams = root.layoutParams as ViewGroup.LayoutParams

        val grid = parent.resources.getInteger(R.integer.recommend_airs_item_to_item_row_count)
        val findPaddingEndSize = parent.resources.getDimensionPixelSize(R.dimen.recommend_airs_item_to_item_protrude_width) * 2
        // With a measured parent width of 1080 px, a protrude width of 40 px and a count of 3, the
        // width is (1080 - 80) / 3 = 333 px after integer division. It is computed once per holder
        // from the parent's width at that moment.
        layoutParams.width = (parent.measuredWidth - findPaddingEndSize) / grid
        root.layoutParams = layoutParams
        return viewHolder
    }
}
