/*
 * Renders a paged list of volume sections, inflating each row from the layout id that getItemType
 * returns and filling volume rows through untyped data binding variables. latestReadVolumeNo is
 * shared state that onBindViewHolder reads for every row. Changing it redraws only the rows for
 * the old and new volume numbers, which are found by scanning currentList. Rows whose holder has
 * no binding or whose item has no data are left unbound.
 */
package com.naver.series.end.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.R
import com.naver.series.end.model.EndVolumeSection
import com.naver.series.end.presenter.VolumeItemPresenter
import com.naver.series.home.novel.section.EmptyViewHolder
import com.naver.series.paging.BasePagingAdapter
import com.naver.series.paging.PagingItemDiffCallback
import com.naver.series.paging.getItemData
import timber.log.Timber

class NoServiceVolumesRecyclerViewAdapter(
    private val presenter: VolumeItemPresenter
) :
    BasePagingAdapter<EndVolumeSection, RecyclerView.ViewHolder>(
        PagingItemDiffCallback<EndVolumeSection>(
            { old, new -> old == new },
            { old, new -> old == new }
        )
    ) {

    // Redraws the first row whose item data has this volume number. If no row matches,
    // indexOfFirst gives -1, takeIf turns that into null and nothing is notified. The scan is
    // linear in the list size.
    private fun notifyChangeByVolumeNo(volumeNo: Int) {
        Timber.tag("PagingTest").d("EndRecyclerViewAdapter notifyChangeByVolumeNo()")
        val position = currentList
            .indexOfFirst {
                it.getItemData()?.volumeNo == volumeNo
            }
            .takeIf { it > -1 }

        position?.let { notifyItemChanged(it) }
    }

    // Setting the same value does nothing. Otherwise the rows for both the old and new volume are
    // redrawn so that the highlight moves. For example, 3 to 5 notifies volumes 3 and 5, while
    // null to 5 notifies only volume 5.
    var latestReadVolumeNo: Int? = null
        set(value) {
            if (field == value) return

            val oldVolumeNo = field
            // The field is assigned before notifying so that any rebind compares rows against the
            // new value.
            field = value
            oldVolumeNo?.let { notifyChangeByVolumeNo(it) }
            value?.let { notifyChangeByVolumeNo(it) }
        }

    open class EndVolumeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * viewType is the layout resource id from getItemType, so it is inflated
         * directly.
         */
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)

        /**
         * The same holder type serves both the volume layout and the empty-item layout.
         */
        return EndVolumeViewHolder(binding.root)
    }

    override fun createPlaceHolderViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = LayoutInflater.from(parent.context).inflate(R.layout.item_empty_header, parent, false)

        return EmptyViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders whose view has no data binding attached are skipped.
        val binding = DataBindingUtil.getBinding<ViewDataBinding>(holder.itemView) ?: return

        val data = getItem(position).getItemData() ?: return

        // Only one row can match at a time, so at most one row shows as latest.
        val isLatest = data.volumeNo == latestReadVolumeNo
        val item = data as? EndVolumeSection.EndVolume
        // Raw data binding variable ids
        item?.run {
            binding.setVariable(122, volumeModel)
            binding.setVariable(65, download)
            binding.setVariable(110, isRead)
            binding.setVariable(111, isLatest)
            binding.setVariable(158, presenter)
        } ?: kotlin.run {
            binding.setVariable(122, null)
        }

        // Applies the bindings immediately so that a recycled row does not show its previous
        // values for a frame.
        binding.executePendingBindings()
    }

    override fun getItemType(item: Any?): Int {
        // The cast throws if the item is null or is not an EndVolumeSection.
        return when (item as EndVolumeSection) {
            is EndVolumeSection.EndVolume -> com.naver.series.R.layout.end_contents_item_volume
            else -> com.naver.series.R.layout.end_contents_empty_item
        }
    }
}
