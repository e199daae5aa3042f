/*
 * Shows an information dialog whose layout text depends on a service type passed in the arguments,
 * with one button that closes it. A gradient at the bottom of the scrollable message is shown only
 * while more content lies below.
 */
package com.naver.series.end.download.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.DialogFragment
import com.naver.series.R
import com.naver.series.databinding.FreeBuyInfoDialogBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.dataBinding

class FreeBuyInfoDialog : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).dataBinding<Dialog, FreeBuyInfoDialogBinding>(R.layout.free_buy_info_dialog) {
                _, binding -> with(binding) {
                    // Falls back to the NOVEL name when no serviceType argument was given.
                    serviceType = arguments?.getString("serviceType")?:ServiceType.NOVEL.name
                    buttonFreeBuyInfoOk.setOnClickListener {
                        dismiss()
                    }
                    // Checks again on each layout change, so the gradient is correct before any
                    // scrolling, for example hidden when the text fits without scrolling.
                    scrollLayoutMessage.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                        dialogBottomGrad.visibility = if(scrollLayoutMessage.canScrollVertically(1)) View.VISIBLE else View.GONE
                    }
                    scrollLayoutMessage.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                        dialogBottomGrad.visibility = if(scrollLayoutMessage.canScrollVertically(1)) View.VISIBLE else View.GONE
                    })
                }
            }
    }
}
