/*
 * Binds one download-selection row to the shared view model and turns taps on the row into
 * selection requests. A row tap does not toggle the checkbox itself: it sends the opposite of the
 * current checked state to the view model. The checkbox listener only mirrors the checked state
 * onto the row's selected look.
 */
package com.naver.series.end.download

import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.databinding.DownloadSelectListItemBinding
import com.naver.series.end.download.viewmodel.DownloadSelectViewModel

class DownloadSelectViewHolder(
    val binding: DownloadSelectListItemBinding,
    val viewmodel: DownloadSelectViewModel?,
    val lifecycleOwner: LifecycleOwner
) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Gives the binding a lifecycle owner so that lifecycle-aware values in the layout's
        // binding expressions can update this row.
        binding.lifecycleOwner = lifecycleOwner
        binding.viewModel = viewmodel
        binding.layoutListItem.setOnClickListener { onLayoutClicked(binding, this) }
        binding.checkboxSelect.setOnCheckedChangeListener { _, isChecked -> onCheckChanged(binding, isChecked) }
    }

    companion object {
        private fun onLayoutClicked(binding: DownloadSelectListItemBinding, holder: DownloadSelectViewHolder) {
            val isSelect = !binding.checkboxSelect.isChecked
            with(binding) {
                // A missing item or volume sends 0 for that number, and a null view model drops
                // the tap.
                holder.viewmodel?.updateCheckedItem(item?.volume?.contentsNo?:0,item?.volume?.volumeNo?:0 , isSelect)
            }
        }

        private fun onCheckChanged(
            binding: DownloadSelectListItemBinding,
            isChecked: Boolean
        ) {
            binding.layoutListItem.isSelected = isChecked
        }
    }

}
