/*
 * Applies a blank-space cut's background and size to its root view when bound.
 */
package com.naver.webtoon.toonviewer.internal.items.space

import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.CutViewHolder
import com.naver.webtoon.toonviewer.databinding.LayoutSpaceBinding
import kotlin.math.floor

class RelativeSpaceViewHolder(private val binding: LayoutSpaceBinding) :
    CutViewHolder<RelativeSpaceDataModel>(binding.root) {
    override fun bindData(data: RelativeSpaceDataModel, parentView: RecyclerView?) {
        // Without a parent there is no width or height to derive from, so the view keeps its
        // previous background and layout size.
        parentView ?: return

        val width = parentView.width - parentView.paddingStart - parentView.paddingEnd
        val height = parentView.height

        binding.root.background = data.background
        binding.root.layoutParams.apply {
            this.width = width
            this.height = floor(height * data.factor).toInt()
        }
    }
}
