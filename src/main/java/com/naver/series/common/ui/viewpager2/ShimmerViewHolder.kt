/*
 * A view holder that keeps the shimmer layout binding and uses its root as the item view.
 */
package com.naver.series.common.ui.viewpager2

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.databinding.LayoutShimmerViewholderBinding

class ShimmerViewHolder(private val binding: LayoutShimmerViewholderBinding) : RecyclerView.ViewHolder(binding.root)
