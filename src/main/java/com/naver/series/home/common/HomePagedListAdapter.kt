/*
 * Paged list adapter that adds one footer row after the paged content once endOfList is set. The
 * item count, view type, creation and binding methods check for the footer first. Every other
 * position or type is passed to the abstract content methods that subclasses supply. The footer is
 * recognised by its view type alone, so getFooterItemViewType must differ from every content view
 * type.
 */
package com.naver.series.home.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.ui.databinding.ItemFooterBinding
import com.naver.series.core.ui.footer.FooterParams
import com.naver.series.core.ui.footer.FooterViewHolder
import com.naver.series.extension.getLayoutInflater

abstract class HomePagedListAdapter<T : Any, CH : RecyclerView.ViewHolder>(
    diffCallback: DiffUtil.ItemCallback<T>,
    private val footerParams: FooterParams
) :
    PagedListAdapter<T, RecyclerView.ViewHolder>(diffCallback) {

    abstract fun getContentItemViewType(position: Int): Int

    abstract fun getFooterItemViewType(): Int

    abstract fun bindContentViewHolder(holder: CH, position: Int)

    abstract fun createContentViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): CH

    /**
     * Open so that a subclass can replace the default footer, which is built from footerParams.
     */
    open fun createFooterViewHolder(inflater: LayoutInflater, parent: ViewGroup): FooterViewHolder =
        FooterViewHolder(
            ItemFooterBinding.inflate(inflater, parent, false),
            footerParams
        )

    // When set, a footer row is shown after the content items.
    var endOfList: Boolean = false
        set(value) {
            // The count is read before the field changes. When switching from false to true with
            // 20 content items, this gives 20, which is the index the new footer takes.
            val footerPosition = itemCount
            field = value
            notifyItemInserted(footerPosition)
        }

    override fun getItemCount(): Int {
        // For example, 20 paged items with endOfList set give 21 rows.
        return super.getItemCount() + if (endOfList) 1 else 0
    }

    final override fun getItemViewType(position: Int): Int =
        when {
            // The last position is the footer only while endOfList is set; with 21 rows, position
            // 20 is the footer.
            endOfList && position == itemCount - 1 -> getFooterItemViewType()
            else -> getContentItemViewType(position)
        }

    final override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder's own view type, not on the position, and casts content holders
        // to CH without a check.
        when (holder.itemViewType) {
            getFooterItemViewType() -> (holder as FooterViewHolder).bind()
            else -> bindContentViewHolder(holder as CH, position)
        }
    }

    /**
     * The inflater comes from the parent's context, so inflated views follow that context's theme.
     */
    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        parent.context.getLayoutInflater().let { inflater ->
            when (viewType) {
                getFooterItemViewType() -> createFooterViewHolder(inflater, parent)
                else -> createContentViewHolder(inflater, parent, viewType)
            }
        }
}
