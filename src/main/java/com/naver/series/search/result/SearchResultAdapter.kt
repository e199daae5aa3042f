/*
 * Shows paged search results: the first row uses a layout with a header and every later row uses a
 * plain result layout. Each bind sets the item, click handler, current query and search category
 * on the row's binding. Whenever the paged list changes, the size listener is told whether the
 * list size differs from the item count.
 */
package com.naver.series.search.result

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import com.naver.series.BR
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.databinding.ContentsItemSearchResultBinding
import com.naver.series.databinding.SearchItemResultWithHeaderBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.home.model.ContentsVODiffCallback

class SearchResultAdapter(
    val searchCategory: ServiceType?,
    private val sizeChangedListener: (Boolean, Int) -> Unit,
    private val itemClickHandler: ItemClickHandler
) :
    PagedListAdapter<ContentsVO, BindingViewHolder>(ContentsVODiffCallback()) {

    /**
     * Only read when a row is bound, so changing it alone does not redraw rows already on screen.
     */
    var inputQuery = ""

    // 0: first item with header, 1: plain result item
    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    override fun onCurrentListChanged(currentList: PagedList<ContentsVO>?) {
        super.onCurrentListChanged(currentList)
        // Passes (size differs from itemCount, itemCount); for example, a null list with zero
        // items gives (true, 0) because null never equals 0.
        sizeChangedListener(currentList?.size != itemCount, itemCount)
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val contentsVO = getItem(position)
        // A null item, such as a placeholder, leaves the previous contents variable on a reused
        // holder.
        contentsVO?.let { holder.binding.setVariable(BR.contents, it) }
        holder.binding.setVariable(BR.itemClickHandler, itemClickHandler)
        holder.binding.setVariable(BR.query, inputQuery)
        holder.binding.setVariable(BR.searchCategory, searchCategory)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Type 0 comes only from position 0, as set in getItemViewType.
        if (viewType == 0) {
            SearchItemResultWithHeaderBinding.inflate(inflater, parent, false).run {
                return BindingViewHolder(this)
            }
        } else {
            ContentsItemSearchResultBinding.inflate(inflater, parent, false).run {
                return BindingViewHolder(this)
            }
        }
    }

    companion object
}
