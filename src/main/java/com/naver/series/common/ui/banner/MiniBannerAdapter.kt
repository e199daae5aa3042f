/*
 * Supplies a single mini-banner row to a RecyclerView. It inflates the row binding, builds a
 * MiniBannerViewHolder, and forwards the holder's click and impression signals to the constructor
 * callbacks. Along the way it adds the bound item's deeplink and log list to those signals. The
 * padding options pass straight through to the holder.
 */
package com.naver.series.common.ui.banner

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleCoroutineScope
import com.naver.series.common.ui.databinding.ItemMiniBannerBinding
import com.naver.series.core.ui.recyclerview.RecyclerViewSingleItemAdapter
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.MiniBannerData

class MiniBannerAdapter(
    private val lifecycleScope: LifecycleCoroutineScope,
    private val onClickMiniBanner: (deeplink:String?, integrationLogList:List<IntegrationLog>?) -> Unit,
    private val onImpressionMiniBanner: (integrationLogList:List<IntegrationLog>?) -> Unit,
    private val setHorizontalPadding: Boolean = true,
    private val bottomPadding: Int = 0
): RecyclerViewSingleItemAdapter<MiniBannerData, MiniBannerViewHolder>() {
    override fun onBindItemViewHolder(holder: MiniBannerViewHolder, item: MiniBannerData) {
        holder.bindItem(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MiniBannerViewHolder {
        val binding = ItemMiniBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MiniBannerViewHolder(
            binding,
            lifecycleScope,
            {
                // The holder passes a position, which these lambdas ignore; they read the
                // adapter's item instead. A click with no item is dropped, while an impression
                // still fires with a null log list.
                item?.let {
                    onClickMiniBanner(item?.deeplink, item?.integrationLogList)
                }
            },
            { onImpressionMiniBanner(item?.integrationLogList) },
            setHorizontalPadding,
            bottomPadding
        )
    }

    override fun isVisible(item: MiniBannerData) = item != null
}
