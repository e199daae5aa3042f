/*
 * Wraps the audible-contents item binding and uses its root as the item view, so adapters can
 * reach the bound views.
 */
package com.naver.series.recommend.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.RecommendAudibleContentsItemBinding

class AudibleContentVH(
    val binding: RecommendAudibleContentsItemBinding,
) : RecyclerView.ViewHolder(binding.root)
