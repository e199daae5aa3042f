/*
 * Shows either one "more" row or nothing in a RecyclerView, depending on a visibility flag, and
 * tapping the row calls the injected onClickMore callback. The owner toggles the row with
 * setMoreButtonVisible, which keeps the item count and the insert/remove notifications in step.
 */
package com.naver.series.feature.purchasehistory

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.recyclerview.viewholder.BindingViewHolder
import com.naver.series.extension.getLayoutInflater
import com.naver.series.feature.purchasehistory.databinding.MyPurchaseHistoryItemMoreBinding

internal class PurchaseHistoryMoreButtonAdapter(
    private val onClickMore: () -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var moreButtonVisible: Boolean = false

    override fun getItemCount(): Int {
        // The count is only ever 0 or 1, so the row, when present, always sits at position 0.
        return if (moreButtonVisible) 1 else 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = MyPurchaseHistoryItemMoreBinding.inflate(parent.context.getLayoutInflater(), parent, false)
        binding.layout.setOnClickListener(::onMoreButtonClicked)
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    private fun onMoreButtonClicked(view: View) {
        onClickMore()
    }

    fun setMoreButtonVisible(visible: Boolean) {
        val lastVisible = moreButtonVisible
        moreButtonVisible = visible

        // Notifying only on a real change matters because inserting at 0 while the count stays at
        // 1 would leave RecyclerView out of step with the adapter.
        if(lastVisible == visible) return

        if(visible) notifyItemInserted(0)
        else notifyItemRemoved(0)
    }
}
