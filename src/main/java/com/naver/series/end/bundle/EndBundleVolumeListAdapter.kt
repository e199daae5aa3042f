/*
 * Displays bundle volumes supplied as a PagedList and reports taps on a volume's thumbnail as its
 * volume number. The nested diff callback lets PagedListAdapter compare submitted lists so that
 * only changed rows rebind.
 */
package com.naver.series.end.bundle

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.EndBundleVolumeListItemBinding
import com.naver.series.end.model.BundleVolumeModel
import com.naver.series.extension.setOnSingleClickListener

class EndBundleVolumeListAdapter(
        private val viewType: Int,
        private val onClickVolume: (Int) -> Unit
) : PagedListAdapter<BundleVolumeModel, EndBundleVolumeListAdapter.EndBundleVolumeListItemViewHolder>(EndBundleVolumeListDiffUtil()) {

    override fun getItemViewType(position: Int) = viewType

    override fun onBindViewHolder(holder: EndBundleVolumeListItemViewHolder, position: Int) {
        // getItem returns null for placeholders that are not loaded yet. In that case the row
        // keeps whatever binding and click listener it last had.
        getItem(position)?.let { item ->
            holder.binding.run {
                volumeModel = item
                // The listener is set on every bind because holders are recycled across positions.
                // Each listener captures the volume number of the item just bound.
                bundleListThumbnailContainer.setOnSingleClickListener {
                    onClickVolume(item.volumeNo)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EndBundleVolumeListItemViewHolder {
        return EndBundleVolumeListItemViewHolder(
                EndBundleVolumeListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    class EndBundleVolumeListItemViewHolder(
            val binding: EndBundleVolumeListItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    class EndBundleVolumeListDiffUtil : DiffUtil.ItemCallback<BundleVolumeModel>() {
        /**
         * Identity is the volume number: two items with the same number count as the same row.
         * areContentsTheSame then uses equals to decide whether that row must rebind.
         */
        override fun areItemsTheSame(oldItem: BundleVolumeModel, newItem: BundleVolumeModel): Boolean {
            return oldItem.volumeNo == newItem.volumeNo
        }

        override fun areContentsTheSame(oldItem: BundleVolumeModel, newItem: BundleVolumeModel): Boolean {
            return oldItem == newItem
        }
    }
}
