/*
 * Supplies one fixed footer row that shows the purchase-history guide strings as bulleted
 * paragraphs. It holds no data and never rebinds.
 */
package com.naver.series.feature.purchasehistory

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.recyclerview.viewholder.BindingViewHolder
import com.naver.series.extension.getLayoutInflater
import com.naver.series.extension.android.ui.setBulletText
import com.naver.series.feature.purchasehistory.databinding.MyPurchaseHistoryFooterBinding

class PurchaseHistoryFooterAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = MyPurchaseHistoryFooterBinding.inflate(
            parent.context.getLayoutInflater(),
            parent,
            false
        )

        // The bullet text is set once when the holder is created, because the row has no
        // per-position data, so onBindViewHolder does nothing. The guide array becomes one
        // bulleted paragraph per entry, with 10dp paragraph spacing, bullet radius 2 and gap width
        // 15.
        binding.textViewPurchaseHistoryInfo.setBulletText(
            parent.resources.getStringArray(R.array.purchase_history_guide).toList(),
            paragraphLineSpaceDP = 10f,
            bulletRadius = 2,
            gapWidth = 15
        )

        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit

    override fun getItemCount(): Int {
        return 1
    }
}
