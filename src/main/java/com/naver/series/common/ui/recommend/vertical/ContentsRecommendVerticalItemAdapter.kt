/*
 * Shows recommend items in a RecyclerView, using one view type given by the caller and callbacks
 * for click, impression and per-row styling. submitList replaces the whole list, and each bind
 * fills the thumbnail, badges, top line, title and description. Items with appointedRestriction
 * set get only the placeholder image unless agreeAdultAppointed is true.
 */
package com.naver.series.common.ui.recommend.vertical

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.R
import com.naver.series.common.ui.recommend.model.ContentsRecommendItemFeature
import com.naver.series.core.ui.badge.setSupportedExtraBadge
import com.naver.series.core.ui.badge.setSupportedThumbnailBadge
import com.naver.series.core.ui.databinding.ContentsRecommendVerticalItemBinding
import com.naver.series.core.ui.image.loadImageWithResId

/**
 * The items of one vertical recommend list (one seed page). A null item keeps its slot but shows
 * nothing.
 */
class ContentsRecommendVerticalItemAdapter(
    private val viewType: Int,
    private val agreeAdultAppointed: Boolean,
    private val onClickItem: (ContentsRecommendItemFeature) -> Unit,
    private val onImpressionItem: ((ContentsRecommendItemFeature) -> Unit)?,
    private val onApplyItemStyle: ((ContentsRecommendVerticalItemBinding) -> Unit)?,
    private val placeholderResId: Int,
) : RecyclerView.Adapter<ContentsRecommendVerticalItemAdapter.ItemViewHolder>() {

    private var items: List<ContentsRecommendItemFeature?> = emptyList()

    fun submitList(list: List<ContentsRecommendItemFeature?>?) {
        // A null list counts as empty and clears the rows; with no diff computed,
        // notifyDataSetChanged rebinds every row.
        items = list.orEmpty()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ContentsRecommendVerticalItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The style hook runs once per created holder, before any bind, so its changes persist
        // across rebinds unless bind overwrites the same property.
        onApplyItemStyle?.invoke(binding)
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class ItemViewHolder(private val binding: ContentsRecommendVerticalItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ContentsRecommendItemFeature?) {
            // INVISIBLE rather than GONE keeps the row's space, so a null item leaves a gap at its
            // position while the adapter's positions stay unchanged.
            binding.root.visibility = if (item == null) View.INVISIBLE else View.VISIBLE
            item ?: return
            val context = binding.root.context
            binding.root.setOnClickListener { onClickItem(item) }

            // A restricted item without consent never loads its url; only the placeholder resource
            // is set.
            if (item.appointedRestriction && !agreeAdultAppointed) {
                binding.thumbnail.setImageResource(placeholderResId)
            } else {
                binding.thumbnail.loadImageWithResId(item.thumbnailUrl, placeholderResId)
            }
            binding.propertyBadge.setSupportedThumbnailBadge(item.propertyBadgeList)
            binding.rightBottomBadge.setSupportedThumbnailBadge(item.rightBottomBadgeList)
            binding.promotionBadge.setSupportedThumbnailBadge(item.promotionBadgeList)
            binding.bottomBadge.setSupportedExtraBadge(item.extraBadgeList)

            // Unread and a missing style both give no text; ExpectedPreferences and StarScore
            // format their value into string resources.
            val topText = when (val topStyle = item.topStyle) {
                is ContentsRecommendItemFeature.TopStyle.Text -> topStyle.value
                is ContentsRecommendItemFeature.TopStyle.ExpectedPreferences -> context.getString(R.string.contents_recommend_expected_preferences, topStyle.value)
                is ContentsRecommendItemFeature.TopStyle.StarScore -> context.getString(R.string.contents_recommend_star_score, topStyle.value)
                is ContentsRecommendItemFeature.TopStyle.Unread, null -> null
            }
            binding.topText.isVisible = topText != null
            binding.topText.text = topText
            // The star follows the style type rather than topText, so it appears only beside a
            // star score.
            binding.topStar.isVisible = item.topStyle is ContentsRecommendItemFeature.TopStyle.StarScore

            binding.title.text = item.title
            binding.description.text = context.getString(
                R.string.contents_recommend_description,
                item.serviceType.displayText,
                item.displayAuthorName
            )

            // Reported on every bind, so a row that is rebound by scrolling or by submitList
            // reports the same item again.
            onImpressionItem?.invoke(item)
        }
    }
}
