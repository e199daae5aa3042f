/*
 * Decides whether a RecyclerView item counts as supported. Image holders always count, and group
 * holders count when hasOnlyImageViewType returns true. Any other holder, or none found, does not.
 * The position and view lookups return false early for NO_POSITION or a null view.
 */
package com.naver.webtoon.toonviewer.ext

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.naver.webtoon.toonviewer.internal.items.double_.GroupItemViewHolder
import com.naver.webtoon.toonviewer.internal.items.images.ImageViewHolder

fun isSupportedViewHolder(viewHolder: RecyclerView.ViewHolder?): Boolean {
    return when (viewHolder) {
        is ImageViewHolder -> true
        is GroupItemViewHolder -> viewHolder.hasOnlyImageViewType()
        else -> false
    }
}

fun RecyclerView.isSupportedAtPosition(position: Int): Boolean {
    return if (position == RecyclerView.NO_POSITION) false
    else isSupportedViewHolder(findViewHolderForAdapterPosition(position))
}

fun RecyclerView.isSupportedView(view: View?): Boolean {
    return if (view == null) false
    else isSupportedViewHolder(findContainingViewHolder(view))
}
