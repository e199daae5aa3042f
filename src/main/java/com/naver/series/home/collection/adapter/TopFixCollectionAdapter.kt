/*
 * Hosts one row that holds a nested horizontal list of top-fixed collection items.
 * onCreateViewHolder builds the inner RecyclerView once. It turns off item animation, sets a
 * SpreadHorizontalLayoutManager configured by collectionLayoutInfo's span count, outer margin and
 * divider size, and attaches a CollectionListAdapter wired to onClick. Assigning
 * topFixContentsList notifies row 0. That row's bind then submits the list to the inner adapter,
 * which works out item-level changes.
 */
package com.naver.series.home.collection.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.databinding.DataBindingViewHolder
import com.naver.series.common.widget.recyclerview.SpreadHorizontalLayoutManager
import com.naver.series.core.ui.widget.extension.disableItemAnimation
import com.naver.series.databinding.ContentsCollectionContainerTopFixBinding
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionType
import com.naver.series.domain.model.freeserial.ContentsCollectionItem
import com.naver.series.home.collection.ui.CollectionLayoutInfo

class TopFixCollectionAdapter(
    private val collectionLayoutInfo: CollectionLayoutInfo,
    private val onClick: (Int, AgeRestrictionType) -> Unit
) : RecyclerView.Adapter<DataBindingViewHolder<ContentsCollectionContainerTopFixBinding>>() {

    /**
     * The setter only marks the single row changed; the new list reaches the inner adapter on the
     * next bind.
     */
    var topFixContentsList: List<ContentsCollectionItem> = emptyList()
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    override fun getItemCount() = 1

    override fun getItemViewType(position: Int): Int = CollectionViewType.VIEW_TYPE_TOP_FIX_COLLECTION

    /**
     * The cast depends on onCreateViewHolder having installed a CollectionListAdapter on
     * topFixList.
     */
    override fun onBindViewHolder(
        holder: DataBindingViewHolder<ContentsCollectionContainerTopFixBinding>,
        position: Int
    ) {
        (holder.binding.topFixList.adapter as CollectionListAdapter).submitList(topFixContentsList)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DataBindingViewHolder<ContentsCollectionContainerTopFixBinding> {
        val binding: ContentsCollectionContainerTopFixBinding =
            ContentsCollectionContainerTopFixBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        binding.topFixList.run {
            disableItemAnimation()
            layoutManager = SpreadHorizontalLayoutManager(
                parent.context,
                collectionLayoutInfo.spanCount,
                collectionLayoutInfo.outerMargin,
                collectionLayoutInfo.dividerSize
            )
            // The inner rows report VIEW_TYPE_TOP_FIX_COLLECTION, the same type as this outer row.
            adapter = CollectionListAdapter(onClick, CollectionViewType.VIEW_TYPE_TOP_FIX_COLLECTION)
        }
        return DataBindingViewHolder(binding)
    }
}
