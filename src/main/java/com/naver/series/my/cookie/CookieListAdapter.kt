/*
 * Turns a list of CookieChargeItem into RecyclerView rows. setCookieItemList wraps the items and
 * adds a header, a table index, an optional More row and a footer, then setDataList diffs the old
 * list against the new one and dispatches the changes. getItemViewType maps each row to an
 * ItemType ordinal, and onCreateViewHolder turns that ordinal back into a view holder, mostly
 * built by the abstract create methods a subclass supplies. Only item rows are bound, through
 * bindItemViewHolder. The shared viewModel decides whether a More row exists and handles clicks on
 * it.
 */
package com.naver.series.my.cookie

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.databinding.BindingViewHolder
import com.naver.series.databinding.MyListMoreItemBinding
import com.naver.series.my.cookie.charge.CookieChargeItem

abstract class CookieListAdapter(val viewModel: CookieViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // the last item sits this far from the end of the list, before the footer
    private val lastItemOffset = 2

    /**
     * Each constant's ordinal serves as the view type and is mapped back with values(), so the
     * exhaustive when in onCreateViewHolder must cover every constant.
     */
    enum class ItemType {
        HEADER,
        TABLE_INDEX,
        ITEM,
        LAST_ITEM,
        MORE,
        FOOTER
    }

    sealed class CookieChargeHistoryItem {
        object CookieChargeHistoryListHeader : CookieChargeHistoryItem()
        object CookieChargeHistoryListTableIndex : CookieChargeHistoryItem()
        object CookieChargeHistoryListMore : CookieChargeHistoryItem()
        object CookieChargeHistoryListFooter : CookieChargeHistoryItem()
        data class CookieChargeHistoryListItem(val data: CookieChargeItem) :
            CookieChargeHistoryItem()
    }

    class ItemViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private var dataList: List<CookieChargeHistoryItem>? = null

    /**
     * Keeps the previous list to diff against the new one; a null list counts as empty, so the
     * first call dispatches only insertions.
     */
    private fun setDataList(value: List<CookieChargeHistoryItem>?) {
        val old = dataList
        dataList = value
        DiffUtil.calculateDiff(CookieDiffUtil(old, value)).dispatchUpdatesTo(this)
    }

    var chargeAction: (() -> Unit)? = null

    override fun getItemCount() = dataList?.size ?: 0

    override fun getItemViewType(position: Int): Int {
        val item = dataList?.get(position)

        return when {
            item is CookieChargeHistoryItem.CookieChargeHistoryListHeader -> ItemType.HEADER.ordinal
            item is CookieChargeHistoryItem.CookieChargeHistoryListTableIndex -> ItemType.TABLE_INDEX.ordinal
            item is CookieChargeHistoryItem.CookieChargeHistoryListMore -> ItemType.MORE.ordinal
            item is CookieChargeHistoryItem.CookieChargeHistoryListFooter -> ItemType.FOOTER.ordinal
            // The row at size minus 2 sits right before the footer only when no More row was
            // added, so hasMore must be false. With three items the list is header, index, three
            // items, footer, size 6, and position 4 is marked LAST_ITEM.
            item is CookieChargeHistoryItem.CookieChargeHistoryListItem && !viewModel.hasMore && dataList?.let { it.size - lastItemOffset == position } == true -> ItemType.LAST_ITEM.ordinal
            else -> ItemType.ITEM.ordinal
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = dataList?.get(position)

        // Only item rows are bound; the cast relies on createItemViewHolder returning an
        // ItemViewHolder, or it throws ClassCastException.
        when (item) {
            is CookieChargeHistoryItem.CookieChargeHistoryListItem -> bindItemViewHolder(
                holder as ItemViewHolder,
                item.data
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val inflater = LayoutInflater.from(parent.context)

        return when (ItemType.values()[viewType]) {
            ItemType.HEADER -> {
                createHeaderViewHolder(inflater, parent)
            }

            ItemType.ITEM -> {
                createItemViewHolder(inflater, parent)
            }

            ItemType.FOOTER -> {
                createFooterViewHolder(inflater, parent)
            }

            ItemType.MORE -> {
                MyListMoreItemBinding.inflate(inflater, parent, false).apply {
                    root.setOnClickListener { viewModel.requestCookieList() }
                }.let { BindingViewHolder(it) }
            }

            ItemType.LAST_ITEM -> {
                createItemViewHolder(inflater, parent, true)
            }

            ItemType.TABLE_INDEX -> {
                createTableIndexViewHolder(inflater, parent)
            }
        }
    }

    /**
     * Empty input yields a list holding only the header, with no index or footer. Otherwise the
     * index goes at 1 after the header at 0, and More (when hasMore) then the footer are appended
     * after the items.
     */
    fun setCookieItemList(itemList: List<CookieChargeItem>) {
        setDataList(
            itemList.map { CookieChargeHistoryItem.CookieChargeHistoryListItem(it) }
                .toMutableList<CookieChargeHistoryItem>()
                .apply {
                    add(0, CookieChargeHistoryItem.CookieChargeHistoryListHeader)
                    if (itemList.isNotEmpty()) {
                        add(1, CookieChargeHistoryItem.CookieChargeHistoryListTableIndex)
                        if (viewModel.hasMore) {
                            add(CookieChargeHistoryItem.CookieChargeHistoryListMore)
                        }
                        add(CookieChargeHistoryItem.CookieChargeHistoryListFooter)
                    }
                }
        )
    }

    abstract fun createHeaderViewHolder(
        layoutInflater: LayoutInflater,
        view: ViewGroup
    ): RecyclerView.ViewHolder

    abstract fun createItemViewHolder(
        layoutInflater: LayoutInflater,
        view: ViewGroup,
        isLast: Boolean = false
    ): RecyclerView.ViewHolder

    abstract fun bindItemViewHolder(
        holder: ItemViewHolder,
        item: CookieChargeItem?
    )

    abstract fun createTableIndexViewHolder(
        layoutInflater: LayoutInflater,
        view: ViewGroup
    ): RecyclerView.ViewHolder

    abstract fun createFooterViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder

    /**
     * Both checks use equals: the singleton rows match themselves and item rows match when their
     * CookieChargeItem is equal, so a changed item shows up as a removal plus an insertion rather
     * than a content change.
     */
    class CookieDiffUtil(
        private val oldList: List<CookieChargeHistoryItem>?,
        private val newList: List<CookieChargeHistoryItem>?
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldList?.size ?: 0
        }

        override fun getNewListSize(): Int {
            return newList?.size ?: 0
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList?.get(oldItemPosition) == newList?.get(newItemPosition)
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return oldList?.get(oldItemPosition) == newList?.get(newItemPosition)
        }
    }
}
