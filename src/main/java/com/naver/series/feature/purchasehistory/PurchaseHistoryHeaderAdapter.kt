/*
 * Supplies one fixed header row, inflated from its binding layout, with nothing bound per
 * position.
 */
package com.naver.series.feature.purchasehistory

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.recyclerview.viewholder.BindingViewHolder
import com.naver.series.extension.getLayoutInflater
import com.naver.series.feature.purchasehistory.databinding.MyPurchaseHistoryHeaderBinding

class PurchaseHistoryHeaderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MyPurchaseHistoryHeaderBinding.inflate(
            parent.context.getLayoutInflater(),
            parent,
            false
        )

        // BindingViewHolder wraps the inflated binding. Because the content is fixed,
        // onBindViewHolder is a no-op and getItemCount always returns 1.
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    override fun getItemCount(): Int {
        return 1
    }
}
