/*
 * Shows an optional "only you" banner section as either zero or one RecyclerView item. Assigning
 * banner triggers a full rebind only when the new value differs from the stored one. getItemCount
 * reports 1 only while a banner is present. Every view holder it creates receives the shared
 * coroutine scope and the click and impression callbacks, which pass through to the nested list.
 */
package com.naver.series.event.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.event.EventBannerList
import com.naver.series.event.databinding.LayoutOnlyYouEventBannerBinding

class OnlyYouEventBannerAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val onClickItem: (Long, List<IntegrationLog>) -> Unit,
    private val onImpressionItem: (List<IntegrationLog>) -> Unit,
) : RecyclerView.Adapter<OnlyYouEventBannerViewHolder>() {

    private var _banner : EventBannerList.OnlyYouEventBanner? = null
    var banner : EventBannerList.OnlyYouEventBanner?
        get() {
            return _banner
        }
        set(value) {
            // The comparison uses equals, so assigning an equal banner object causes no refresh.
            if( _banner != value) {
                _banner = value
                notifyDataSetChanged()
            }
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OnlyYouEventBannerViewHolder {
        val binding = LayoutOnlyYouEventBannerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return OnlyYouEventBannerViewHolder(
            binding = binding,
            lifecycleScope = lifecycleScope,
            onClickItem = onClickItem,
            onImpressionItem = onImpressionItem,
        )
    }

    override fun onBindViewHolder(holder: OnlyYouEventBannerViewHolder, position: Int) {
        // When banner is null, nothing is bound; the item count is also 0 in that case.
        banner?.let {
            holder.bind(it)
        }
    }

    override fun getItemCount(): Int {
        // Returning 0 for a null banner means no empty row is laid out.
        if (_banner == null)
            return 0
        return 1
    }
}
