/*
 * Supplies one static footer row to a RecyclerView, inflated through data binding from the layout
 * passed as footerLayoutId; nothing is bound, so the row shows only what that layout declares.
 */
package com.naver.series.my.ticket

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

class TicketFooterAdapter(private val footerLayoutId: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        const val FOOTER_ITEM_COUNT = 1
    }

    override fun getItemCount() = FOOTER_ITEM_COUNT

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the created view to the parent
        // itself.
        return FooterViewHolder(DataBindingUtil.inflate(layoutInflater, footerLayoutId, parent, false))
    }
}
