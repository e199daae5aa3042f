/*
 * Builds a view holder whose root holds a nested RecyclerView of event banners. Its init sets up
 * that list once per holder. On tablets it adds a grid layout, spacing and horizontal padding. On
 * every device it then attaches an EventBannerListAdapter and removes the item animator.
 * submitList2 hands lists to that adapter, so it depends on init having assigned it.
 */
package com.naver.series.event.banner

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.EventBannerContent
import com.naver.series.common.ui.event.EventBannerListAdapter
import com.naver.series.event.R
import com.naver.series.event.databinding.LayoutEventBannerContainerBinding
import com.naver.series.extension.android.isTablet
import com.naver.series.extension.android.ui.addGridSpacing
import com.naver.series.extension.android.ui.removeItemAnimator

class EventBannerContainerViewHolder(
    private val binding: LayoutEventBannerContainerBinding,
    lifecycleScope: LifecycleCoroutineScope,
    private val onClickItem: (Long, List<IntegrationLog>) -> Unit,
    private val onImpressionItem: (List<IntegrationLog>) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    init {
        val recyclerView = binding.recyclerView

        // Tablet Layout (Grid + Horizontal Padding)
        val isTablet = binding.root.context.isTablet()
        if (isTablet) {
            recyclerView.layoutManager = GridLayoutManager(
                binding.root.context,
                recyclerView.resources.getInteger(R.integer.event_item_span_count)
            )
            // Uses the same span-count resource as the grid, so the spacing matches the number of
            // columns.
            recyclerView.addGridSpacing(
                R.dimen.event_banner_container_padding_horizontal,
                R.dimen.event_banner_container_padding_horizontal,
                recyclerView.resources.getInteger(R.integer.event_item_span_count)
            )

            val horizontalPaddingPx = binding.root.context.resources.getDimensionPixelSize(R.dimen.event_banner_container_padding_horizontal)
            // Sets left and right padding only; top and bottom padding are set to zero here.
            binding.recyclerView.setPadding(
                horizontalPaddingPx,
                0,
                horizontalPaddingPx,
                0
            )
        }

        // The flag passed last is true only on non-tablets; its meaning is defined by
        // EventBannerListAdapter.
        recyclerView.adapter = EventBannerListAdapter(lifecycleScope, onClickItem, onImpressionItem, !isTablet)
        recyclerView.removeItemAnimator()
    }

    /**
     * The cast succeeds because init always assigns an EventBannerListAdapter. Swapping the
     * adapter for another type would make this throw ClassCastException.
     */
    fun submitList2(uiState: List<EventBannerContent>) {
        (binding.recyclerView.adapter as EventBannerListAdapter).submitList(uiState)
    }
}
