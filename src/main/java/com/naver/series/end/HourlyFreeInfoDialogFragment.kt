/*
 * Shows the hourly-free information in a dialog bound to HourlyFreeInfoViewModel. The view model
 * comes from the activity, so the dialog shares its data with other screens in that activity. The
 * view model is asked to refresh if needed before the binding is built, and the close button
 * dismisses the dialog.
 */
package com.naver.series.end

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.naver.series.R
import com.naver.series.databinding.EndContentsHourlyFreeInfoDialogBinding
import com.naver.series.extension.dataBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HourlyFreeInfoDialogFragment : Hilt_HourlyFreeInfoDialogFragment() {

    private val viewModel by activityViewModels<HourlyFreeInfoViewModel>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        viewModel.invalidateIfNeed()

        return Dialog(requireContext()).dataBinding(R.layout.end_contents_hourly_free_info_dialog) { dialog: Dialog, dataBinding: EndContentsHourlyFreeInfoDialogBinding ->
            dataBinding.viewModel = viewModel
            dataBinding.hourlyFreeDialogClose.setOnClickListener { _ -> dialog.dismiss() }
            // With the fragment as lifecycle owner, LiveData expressions in the layout update
            // while the fragment is alive.
            dataBinding.lifecycleOwner = this
        }.apply {
            // A transparent window background leaves only the layout's own background visible.
            window?.setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
