/*
 * Base for the cookie charge bottom sheets. Subclasses share one CookieChargeViewModel that is
 * scoped to the host activity. When the view is created, the sheet container is made transparent
 * and opened fully expanded.
 */
package com.naver.series.cookie.charge

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.createViewModelLazy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.naver.series.R

abstract class CookieChargeCommonBottomSheetDialogFragment : BottomSheetDialogFragment() {
    /**
     * Because the view model lives in the activity's store, every sheet shown by the same activity
     * gets the same instance, and its state outlives each dismissed sheet.
     */
    protected val viewModel: CookieChargeViewModel by createViewModelLazy(
        CookieChargeViewModel::class,
        { requireActivity().viewModelStore },
        { requireActivity().defaultViewModelProviderFactory },
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the dialog is not a BottomSheetDialog or the container cannot be found, the ?. chain
        // stops and nothing is styled.
        dialog.let { it as? BottomSheetDialog }
            ?.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
            ?.run {
                setBackgroundColor(Color.TRANSPARENT)
                BottomSheetBehavior.from(this).run {
                    isHideable = true
                    // With collapsing skipped and hiding allowed, a drag down goes straight from
                    // expanded to hidden.
                    isSkipCollapsed = true
                    state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val LEARN_MORE_URI =
            "https://support.google.com/googleplay/answer/11174377?hl=ko"
    }
}
