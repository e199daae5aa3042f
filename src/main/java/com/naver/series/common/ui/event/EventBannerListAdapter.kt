/*
 * Adapts EventBannerContent items into banner view holders. Holders report only their adapter
 * position. The adapter turns that position into the current item, then sends eventNo and the log
 * list to the click callback, or the log list alone to the impression callback.
 * setHorizontalPadding is passed to every holder unchanged.
 */
package com.naver.series.common.ui.event

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.ListAdapter
import com.naver.series.common.ui.databinding.LayoutEventBannerBinding
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.EventBannerContent

@StabilityInferred(parameters = 0)
class EventBannerListAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val onClickItem: (Long, List<IntegrationLog>) -> Unit,
    private val onImpressionItem: (List<IntegrationLog>) -> Unit,
    private val setHorizontalPadding: Boolean = true,
) : ListAdapter<EventBannerContent, EventBannerViewHolder>(EventBannerDiffCallback()) {
    override fun onBindViewHolder(holder: EventBannerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventBannerViewHolder {
        // Inflates with attachToRoot false, because RecyclerView attaches the holder's view
        // itself.
        val binding = LayoutEventBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventBannerViewHolder(
            binding,
            lifecycleScope,
            horizontalPadding = setHorizontalPadding,
            onClickItem = {
                val item = getItem(it)
                item?.let {
                    onClickItem.invoke(item.eventNo, item.integrationLogList)
                }
            },
            onImpressionItem = {
                val item = getItem(it)
                item?.let {
                    onImpressionItem.invoke(item.integrationLogList)
                }
            }
        )
    }
}
