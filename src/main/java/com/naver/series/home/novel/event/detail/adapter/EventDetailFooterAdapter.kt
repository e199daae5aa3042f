/*
 * Supplies the single footer row of the event detail list, built from the footer URLs and provider
 * functions it receives. The expansion state is not stored here: the holder gets both the getter
 * and the updater, and each bind only calls holder.bind().
 */
package com.naver.series.home.novel.event.detail.adapter

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.naver.series.databinding.ItemFooterBinding
import com.naver.series.extension.android.layoutInflater
import com.naver.series.footer.BusinessInfo
import com.naver.series.footer.FooterUrls
import com.naver.series.home.novel.section.FooterViewHolder

class EventDetailFooterAdapter(
    private val footerUrls: FooterUrls,
    private val getCompanyName: () -> String,
    private val getBusinessInfo: () -> BusinessInfo?,
    private val isFooterExpanded: () -> Boolean,
    private val updateFooterExpansionState: (Boolean) -> Unit,
) : RecyclerView.Adapter<FooterViewHolder>() {
    /**
     * There is always exactly one row, whatever the data.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FooterViewHolder {
        return FooterViewHolder(
            ItemFooterBinding.inflate(parent.context.layoutInflater, parent, false),
            footerUrls,
            getCompanyName,
            getBusinessInfo,
            isFooterExpanded,
            updateFooterExpansionState,
        )
    }

    override fun onBindViewHolder(holder: FooterViewHolder, position: Int) {
        holder.bind()
    }
}
