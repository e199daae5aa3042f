/*
 * Supplies exactly one footer row, whose view holder is built from the FooterParams given at
 * construction; binding takes nothing from the position or any list data.
 */
package com.naver.series.home.content.event.detail.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.footer.FooterParams
import com.naver.series.common.ui.footer.FooterViewHolder
import com.naver.series.core.ui.databinding.ItemFooterBinding
import com.naver.series.extension.getLayoutInflater

class EventDetailFooterAdapter(private val footerParams: FooterParams) : RecyclerView.Adapter<FooterViewHolder>() {
    /**
     * Always reports one item, so the position passed to onBindViewHolder is always 0.
     */
    override fun getItemCount(): Int {
        return CATEGORY_ITEM_COUNT
    }

    override fun onBindViewHolder(
        holder: FooterViewHolder,
        position: Int,
    ) {
        // bind takes no arguments, so what the footer shows comes only from the footerParams
        // captured when the holder was created.
        holder.bind()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FooterViewHolder {
        return FooterViewHolder(
            ItemFooterBinding.inflate(
                parent.context.getLayoutInflater(),
                parent,
                false,
            ),
            footerParams,
        )
    }

    companion object {
        private const val CATEGORY_ITEM_COUNT = 1
    }
}
