/*
 * Sets up the sort-order radio group for a no-service volume list from constructor values. Init
 * checks the button for the given order once, with the listener detached so that this first
 * selection is not reported. After that, each user pick is mapped to a VolumeOrder and passed to
 * onClickSort.
 */
package com.naver.series.end.presenter

import android.widget.RadioGroup
import com.naver.series.R
import com.naver.series.databinding.NoServiceVolumeSortingBinding
import com.naver.series.end.NoServiceVolumesViewModel
import com.naver.series.end.constants.VolumeOrder

class NoServiceVolumeSoringViewPresenter(
    val order: VolumeOrder,
    val availableVolumeCount: Int,
    val binding: NoServiceVolumeSortingBinding,
    private val viewModel: NoServiceVolumesViewModel,
    private val onClickSort: (VolumeOrder) -> Unit
) {

    init {
        binding.availableVolumeCount = availableVolumeCount
        binding.buttonSortOrder.setOnCheckedChangeListener(null)
        if (order == VolumeOrder.FIRST) {
            binding.btnSortFirst.isChecked = true
        } else {
            binding.btnSortNew.isChecked = true
        }
        binding.buttonSortOrder.setOnCheckedChangeListener { group, checkedId ->
            onSortChanged(group, checkedId)
        }
    }

    /**
     * No state is kept here, so the order property keeps its constructor value after the user
     * changes the sort. Any id other than btn_sort_new maps to FIRST.
     */
    fun onSortChanged(radioGroup: RadioGroup, id: Int) {
        val order = if (id == R.id.btn_sort_new) {
            VolumeOrder.LAST
        } else {
            VolumeOrder.FIRST
        }
        onClickSort(order)
    }

}
