/*
 * Supplies a single footer row to a RecyclerView through the shared single-item base adapter,
 * driven by a nullable text item. A null text reports the footer as not visible. Otherwise the
 * text is passed to FreeBoxFooterViewHolder, whose layout is inflated unattached so that the
 * RecyclerView can attach it itself.
 */
package com.naver.series.feature.freebox.adapter

import android.view.ViewGroup
import com.naver.series.core.ui.recyclerview.RecyclerViewSingleItemAdapter
import com.naver.series.extension.getLayoutInflater
import com.naver.series.feature.freebox.R
import com.naver.series.feature.freebox.databinding.ItemFreeBoxFooterBinding
import com.naver.series.feature.freebox.viewholder.FreeBoxFooterViewHolder

internal class FreeBoxFooterAdapter : RecyclerViewSingleItemAdapter<String?, FreeBoxFooterViewHolder>() {
    override fun isVisible(item: String?): Boolean = item != null

    override fun onBindItemViewHolder(holder: FreeBoxFooterViewHolder, item: String?) {
        holder.setFooterText(footerText = item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreeBoxFooterViewHolder {
        val inflater = parent.context.getLayoutInflater()
        val binding = ItemFreeBoxFooterBinding.inflate(inflater, parent, false)
        return FreeBoxFooterViewHolder(binding = binding)
    }

    override fun getItemViewType(position: Int): Int = R.layout.item_free_box_footer
}
