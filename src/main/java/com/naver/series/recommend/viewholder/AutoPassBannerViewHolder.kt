/*
 * Binds a banner model to its layout and makes the whole row clickable.
 */
package com.naver.series.recommend.viewholder

import androidx.recyclerview.widget.RecyclerView
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.databinding.RecommendHomeAutoPassBannerBinding
import com.naver.series.navigator.buildViewIntent
import com.naver.series.home.model.AutoPassBannerModel
import com.naver.series.home.model.TargetType

class AutoPassBannerViewHolder(val binding: RecommendHomeAutoPassBannerBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(model: AutoPassBannerModel) {
        binding.model = model
        binding.root.setOnClickListener {
            // Only this target type opens a view intent built from targetValue; any other type
            // opens nothing.
            if (model.targetType == TargetType.URISCHEME.name) {
                it.context.startActivity(it.context.buildViewIntent(model.targetValue))
            }
            // The banner click is tracked on every tap, even when no activity was started.
            AdjustEventHelper.slimBannerClick(model.trackingInfo)
        }
    }
}
