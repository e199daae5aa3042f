/*
 * Binds the row of three shortcut banners on the recommend home. bind hides the whole row when the
 * feature's data is not valid. Otherwise it sets the feature on the layout and gives each present
 * item a click listener. That listener opens the item's app scheme through startUriActivity and
 * logs the slot's shortCut category.
 */
package com.naver.series.recommend.viewholder

import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.RecommendHomeShortcutBannersBinding
import com.naver.series.recommend.model.ShortCutBannerItem
import com.naver.series.recommend.ui.RecommendHomeSectionFeature

class ShortCutBannerViewHolder(
    private val binding: RecommendHomeShortcutBannersBinding,
    private val startUriActivity: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private fun bindItemClick(item: ShortCutBannerItem?, category: String, view: View) {
        // A null item leaves the view's current click listener as it was.
        if (item != null) {
            view.setOnClickListener {
                onItemClick(item, category, it)
            }
        }
    }

    private fun onItemClick(item: ShortCutBannerItem, category: String, view: View) {
        // The URI is launched before the screen event is logged.
        startUriActivity.invoke(item.appScheme)
        NdsEventLogger.eventOnCurrentScreen(category)
    }

    fun bind(shortCutBannerFeature: RecommendHomeSectionFeature.ShortCutBannerFeature) {
        val root = binding.root
        val isVisible = shortCutBannerFeature.isValidData()
        if (isVisible) {
            binding.feature = shortCutBannerFeature
            bindItemClick(shortCutBannerFeature.shortCutFirst, "shortCut01", binding.firstItem.root)

            bindItemClick(shortCutBannerFeature.shortCutSecond, "shortCut02", binding.secondItem.root)

            bindItemClick(shortCutBannerFeature.shortCutThird, "shortCut03", binding.thirdItem.root)

        }
        root.isVisible = isVisible
    }
}
