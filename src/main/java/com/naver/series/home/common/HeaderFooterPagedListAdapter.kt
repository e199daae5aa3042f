/*
 * Paged RecyclerView adapter that puts an optional header at position 0 and an optional footer at
 * the last position around the paged content. Content items live in this class's own
 * AsyncPagedListDiffer rather than the base class's differ. Its update callback shifts each
 * content position by one when a header exists, then forwards the change to an
 * AdapterListUpdateCallback bound to this adapter. getItemCount, getItemViewType and getItem all
 * apply the same layout. Subclasses supply the header and footer descriptors plus the content view
 * types and holders, and the footer shows only when a footer descriptor exists and footerVisible
 * is true.
 */
package com.naver.series.home.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.AsyncPagedListDiffer
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import androidx.recyclerview.widget.RecyclerView

/**
 * 헤더와 푸터가 있는 [PagedListAdapter].
 *
 * 컨텐츠 아이템은 [AsyncPagedListDiffer]가 관리하고, 목록 변경 알림의 position은 헤더 유무에 따라 보정된다.
 */
abstract class HeaderFooterPagedListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>
) : PagedListAdapter<T, VH>(diffCallback) {

    /**
     * Describes a header or footer row; a factory that returns null makes onCreateViewHolder
     * throw.
     */
    class ViewHolderItem<VH : RecyclerView.ViewHolder>(
        val viewType: Int,
        val createViewHolder: (LayoutInflater, ViewGroup) -> VH?
    )

    private var adapterUpdateCallback: AdapterListUpdateCallback? = null

    private var differ: AsyncPagedListDiffer<T>? = null
    private var listUpdateCallback: ListUpdateCallback? = null

    // 푸터가 있어도 이 값이 false 면 푸터를 표시하지 않는다
    private var footerVisible = false

    /**
     * Runs before any subclass initialisation; that works because setUp reads getHeader only
     * inside callbacks that fire later.
     */
    init {
        setUp()
    }

    // region Property

    abstract fun getHeader(): ViewHolderItem<VH>?

    abstract fun getFooter(): ViewHolderItem<VH>?

    private val footerViewType get() = getFooter()?.viewType

    private val headerViewType get() = getHeader()?.viewType


    private val headerEnabled get() = getHeader() != null

    /**
     * Both conditions are needed: a footer descriptor alone adds no row.
     */
    private val footerEnabled get() = getFooter() != null && footerVisible

    private lateinit var headerHolder: VH

    private lateinit var footerHolder: VH

    // endregion

    // region Adapter Methods

    abstract fun getContentViewType(position: Int): Int

    abstract fun createContentViewHolder(
        inflater: LayoutInflater,
        viewGroup: ViewGroup,
        viewType: Int
    ): VH

    final override fun getItemViewType(position: Int): Int {
        val headerType = headerViewType
        val footerType = footerViewType
        return when {
            // Example: with a header, a footer and 3 items, itemCount is 5, so position 0 is the
            // header, 4 is the footer and 1..3 are content. getContentViewType receives the
            // adapter position, not the header-adjusted content index.
            headerEnabled && headerType != null && position == 0 -> headerType
            footerEnabled && footerType != null && position == itemCount - 1 -> footerType
            else -> getContentViewType(position)
        }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val inflater = LayoutInflater.from(parent.context)
        // Header and footer types are matched first, so a content type equal to either gets a
        // header or footer holder. When there is no header, headerViewType is null and no Int
        // matches it.
        return when (viewType) {
            headerViewType -> {
                // Keeps the most recently created header holder; requesting the header type with
                // no header throws.
                headerHolder = getHeader()?.createViewHolder?.invoke(inflater, parent)
                    ?: throw IllegalStateException("called header view type but header is null")
                headerHolder
            }

            footerViewType -> {
                footerHolder = getFooter()?.createViewHolder?.invoke(inflater, parent)
                    ?: throw IllegalStateException("called footer view type but footer is null")
                footerHolder
            }

            else -> createContentViewHolder(inflater, parent, viewType)
        }
    }

    override fun getItemCount(): Int {
        // Counts come from this class's own differ, because the submitList overrides never hand
        // lists to the base class.
        var count = differ?.itemCount ?: 0
        if (headerEnabled) count++
        if (footerEnabled) count++
        return count
    }

    // endregion

    // region Initial Setup Methods
    fun setUp() {

        adapterUpdateCallback = AdapterListUpdateCallback(this)

        // Converts the differ's content indices into adapter positions before notifying the
        // adapter.
        val callback = object : ListUpdateCallback {

            // 헤더가 있으면 컨텐츠 position을 한 칸 뒤로 민다
            private fun Int.headerIndexConverted(): Int {
                // Example: inserting 2 items at content index 0 with a header becomes an insert of
                // 2 at adapter position 1. headerEnabled is read when the callback fires, not when
                // it is created.
                return if (headerEnabled) plus(1) else this
            }

            override fun onChanged(start: Int, count: Int, payload: Any?) {
                adapterUpdateCallback?.onChanged(start.headerIndexConverted(), count, payload)
            }

            override fun onInserted(position: Int, count: Int) {
                adapterUpdateCallback?.onInserted(position.headerIndexConverted(), count)
            }

            override fun onRemoved(position: Int, count: Int) {
                adapterUpdateCallback?.onRemoved(position.headerIndexConverted(), count)
            }

            override fun onMoved(fromPosition: Int, toPosition: Int) {
                adapterUpdateCallback?.onMoved(fromPosition.headerIndexConverted(), toPosition.headerIndexConverted())
            }
        }

        // Uses the same item callback the base class was given.
        val config = AsyncDifferConfig.Builder(diffCallback).build()
        differ = AsyncPagedListDiffer(
            callback,
            config
        )
        listUpdateCallback = callback
    }

    // endregion

    override fun submitList(pagedList: PagedList<T>?) {
        // Only this class's differ receives the list; the base class's differ gets nothing from
        // these overrides.
        differ?.submitList(pagedList)
    }

    override fun submitList(pagedList: PagedList<T>?, commitCallback: Runnable?) {
        differ?.submitList(pagedList, commitCallback)
    }

    override fun getItem(position: Int): T? {
        return when {
            // Header and footer rows return null, as do placeholders that the paged list has not
            // loaded yet.
            headerEnabled && position == 0 -> null
            footerEnabled && (position == itemCount - 1) -> null
            // 헤더가 있으면 컨텐츠 인덱스는 한 칸 앞이다
            else -> differ?.getItem(position - (if (headerEnabled) 1 else 0))
        }
    }
}
