/*
 * Binds a titled banner section whose items are listed in a nested RecyclerView driven by
 * EventBannerListAdapter. The layout is chosen once, at construction. Tablets get a grid with
 * spacing and side padding. Other devices leave the layout manager untouched and let the inner
 * adapter add its own horizontal padding. bind only updates the title texts and submits the banner
 * list, so each holder creates its nested adapter once and reuses it.
 */
package com.naver.series.event.banner

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.common.ui.event.EventBannerListAdapter
import com.naver.series.domain.model.event.EventBannerList
import com.naver.series.event.R
import com.naver.series.event.databinding.LayoutOnlyYouEventBannerBinding
import com.naver.series.extension.android.isTablet
import com.naver.series.extension.android.ui.addGridSpacing
import com.naver.series.extension.android.ui.removeItemAnimator

class OnlyYouEventBannerViewHolder(
    private val binding: LayoutOnlyYouEventBannerBinding,
    lifecycleScope: LifecycleCoroutineScope,
    private val onClickItem: (Long, List<IntegrationLog>) -> Unit,
    private val onImpressionItem: (List<IntegrationLog>) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    init {
        // isTablet is read once and also drives setHorizontalPadding below, so tablet padding and
        // item-level horizontal padding are never both applied.
        val isTablet = binding.root.context.isTablet()
        if (isTablet) {
            binding.recyclerView.apply {
                layoutManager = GridLayoutManager(
                    binding.root.context,
                    resources.getInteger(R.integer.event_item_span_count),
                )
                addGridSpacing(
                    outerMarginId = R.dimen.event_banner_container_padding_horizontal,
                    innerMarginId = R.dimen.event_banner_container_padding_horizontal,
                    spanCount = resources.getInteger(R.integer.event_item_span_count),
                )
            }
            // The side padding uses the same dimension as the grid's outer margin and is applied
            // only on tablets.
            binding.recyclerView.setPadding(
                binding.root.context.resources.getDimensionPixelSize(R.dimen.event_banner_container_padding_horizontal),
                0,
                binding.root.context.resources.getDimensionPixelSize(R.dimen.event_banner_container_padding_horizontal),
                0
            )
        }

        // The adapter is created here rather than in bind, so rebinding submits new data to the
        // same instance instead of replacing it.
        binding.recyclerView.apply {
            adapter = EventBannerListAdapter(
                lifecycleScope = lifecycleScope,
                onClickItem = onClickItem,
                onImpressionItem = onImpressionItem,
                setHorizontalPadding = !isTablet,
            )
            removeItemAnimator()
        }
    }

    /**
     * The cast in this block relies on the adapter set in init; assigning a different adapter to
     * recyclerView elsewhere would make it throw ClassCastException.
     */
    fun bind(uiState: EventBannerList.OnlyYouEventBanner) {
        binding.apply {
            title.text = uiState.title
            titleDescription.text = uiState.description
            (recyclerView.adapter as EventBannerListAdapter).submitList(uiState.list)
        }
    }
}
