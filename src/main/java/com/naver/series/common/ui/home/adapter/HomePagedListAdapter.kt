/*
 * Paged-list adapter base that can append one footer row after the paged content. getItemCount
 * adds one while the footer is visible. The final getItemViewType, onCreateViewHolder and
 * onBindViewHolder send the footer to footer handling and every other row to abstract subclass
 * hooks. Create and bind choose by view type alone, so getFooterViewType must differ from every
 * value getContentViewType returns.
 */
package com.naver.series.common.ui.home.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.footer.FooterParams
import com.naver.series.common.ui.footer.FooterViewHolder
import com.naver.series.core.ui.databinding.ItemFooterBinding
import com.naver.series.extension.getLayoutInflater

abstract class HomePagedListAdapter<T: Any, CH: RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val footerParams: FooterParams,
) : PagedListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    private var isFooterVisible = false

    override fun getItemCount(): Int {
        return super.getItemCount() + if (isFooterVisible) 1 else 0
    }

    final override fun getItemViewType(position: Int): Int {
        // With 10 paged items and a visible footer, itemCount is 11 and position 10 is the footer.
        if (isFooterVisible && position == itemCount - 1) return getFooterViewType()
        return getContentViewType(position)
    }

    /**
     * Since [getItemViewType] is 'final' function, subtype should implement this function.
     */
    abstract fun getContentViewType(position: Int): Int

    abstract fun getFooterViewType(): Int

    fun setFooterVisible(value: Boolean) {
        // The count is read before the flag changes, so an insert lands at the old size; for 10
        // items the footer is inserted at 10. On removal, itemCount after the flip is 10, which is
        // the footer's former position.
        val oldSize = itemCount
        // Setting the same value again sends no notification.
        if (isFooterVisible == value) return
        isFooterVisible = value
        if (value) notifyItemInserted(oldSize) else notifyItemRemoved(itemCount)
    }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast relies on footer-type holders coming from createFooterViewHolder.
        if (holder.itemViewType == getFooterViewType()) {
            (holder as FooterViewHolder).bind()
            return
        }
        bindItemViewHolder(holder, position)
    }

    abstract fun bindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int)

    final override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = parent.context.getLayoutInflater()
        if (viewType == getFooterViewType()) {
            return createFooterViewHolder(layoutInflater, parent)
        }
        return createItemViewHolder(layoutInflater, parent, viewType)
    }

    /**
     * Open so a subclass can supply its own footer holder; the default inflates the shared footer
     * layout with the adapter's footerParams.
     */
    open fun createFooterViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
    ): FooterViewHolder {
        val binding = ItemFooterBinding.inflate(layoutInflater, parent, false)
        return FooterViewHolder(binding, footerParams)
    }

    abstract fun createItemViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup, viewType: Int): CH
}
