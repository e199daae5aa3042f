/*
 * Wraps the banner list in an outer adapter that always reports one row. That row's view holder
 * hosts a nested list, and each bind passes the stored list down to it. submitItems stores a new
 * list and forces a full rebind only when the new list differs from the stored one by equality.
 */
package com.naver.series.event.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.EventBannerContent
import com.naver.series.event.databinding.LayoutEventBannerContainerBinding

class EventBannerAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val onClickItem: (Long, List<IntegrationLog>) -> Unit,
    private val onImpressionItem: (List<IntegrationLog>) -> Unit
) : RecyclerView.Adapter<EventBannerContainerViewHolder>() {

    private var items: List<EventBannerContent>? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventBannerContainerViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = LayoutEventBannerContainerBinding.inflate(inflater, parent, false)
        return EventBannerContainerViewHolder(binding, lifecycleScope, onClickItem, onImpressionItem)
    }

    override fun onBindViewHolder(holder: EventBannerContainerViewHolder, position: Int) {
        // Null items leave the nested list showing whatever it held before.
        items?.let { holder.submitList2(it) }
    }

    override fun getItemCount(): Int = 1

    fun submitItems(value: List<EventBannerContent>?) {
        // List equality skips the rebind when equal content is resubmitted.
        if (items != value) {
            items = value
            notifyDataSetChanged()
        }
    }
}
