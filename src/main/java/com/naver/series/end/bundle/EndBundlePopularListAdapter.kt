/*
 * Shows one row with the bundle's popular recommendation result. Each bind copies the current
 * model into the holder's binding, so a row bound before any model is set receives null.
 */
package com.naver.series.end.bundle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.EndContentsBundlePopularLayoutBinding
import com.naver.series.end.model.BundleRecommendResult
import com.naver.series.home.common.ItemClickHandler

class EndBundlePopularListAdapter(
        private val viewType: Int,
        private val itemClickHandler: ItemClickHandler
) : RecyclerView.Adapter<BundleContentsRecommendListViewHolder>() {

    /**
     * Every assignment, including the same value again, notifies a change at position 0. That is
     * the only row, and the notification makes it rebind with the new model.
     */
    var model: BundleRecommendResult? = null
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    override fun getItemViewType(position: Int): Int = viewType
    override fun getItemCount(): Int = 1

    override fun onBindViewHolder(holder: BundleContentsRecommendListViewHolder, position: Int) {
        holder.itemBinding.model = model
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BundleContentsRecommendListViewHolder {
        return BundleContentsRecommendListViewHolder(
                EndContentsBundlePopularLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                itemClickHandler)
    }
}
