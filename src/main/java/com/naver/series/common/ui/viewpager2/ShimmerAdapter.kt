/*
 * Supplies a RecyclerView with a fixed list of identical placeholder rows inflated from the
 * shimmer layout, binding no data to them.
 */
package com.naver.series.common.ui.viewpager2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.databinding.LayoutShimmerViewholderBinding

class ShimmerAdapter: RecyclerView.Adapter<ShimmerViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShimmerViewHolder {
        return ShimmerViewHolder(
            LayoutShimmerViewholderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Left empty because every row shows the same static layout, so nothing differs by position.
     */
    override fun onBindViewHolder(holder: ShimmerViewHolder, position: Int) {

    }

    override fun getItemCount(): Int {
        // Always reports 100 placeholder rows.
        return 100
    }
}
