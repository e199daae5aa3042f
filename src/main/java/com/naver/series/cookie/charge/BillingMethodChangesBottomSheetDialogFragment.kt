/*
 * A bottom sheet that explains a billing method change before a cookie charge goes on. Its
 * continue button writes CheckNotConsumedPurchaseRequired into the viewModel from
 * CookieChargeCommonBottomSheetDialogFragment and then closes the sheet. The learn-more row opens
 * an external page, and a background tap cancels the sheet.
 */
package com.naver.series.cookie.charge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.naver.series.R
import com.naver.series.cookie.charge.billing.CookieChargeUiState
import com.naver.series.databinding.DialogBillingMethodChangesBinding
import com.naver.series.extension.autoCleared
import com.naver.series.extension.setOnSingleClickListener
import com.naver.series.extension.startUriActivity

class BillingMethodChangesBottomSheetDialogFragment : CookieChargeCommonBottomSheetDialogFragment() {

    private var binding: DialogBillingMethodChangesBinding by autoCleared()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBillingMethodChangesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The bullet text comes from a string-array resource and reaches the layout as a list
        // through its data-binding variable.
        binding.billingMethodChangesBulletList = resources.getStringArray(R.array.billing_method_changes_bullet_list).toList()

        binding.billingMethodChangesLearnMore.setOnSingleClickListener {
            startUriActivity("https://support.google.com/googleplay/answer/11174377?hl=ko")
        }

        // This path dismisses rather than cancels the dialog, so only the state update carries the
        // flow forward.
        binding.billingMethodChangesContinue.setOnSingleClickListener {
            viewModel.updateCookieChargeUiState(CookieChargeUiState.CheckNotConsumedPurchaseRequired)
            dialog?.dismiss()
        }

        // This view is nullable because only some layout variants define it. Cancelling runs any
        // cancel listener before the dialog is dismissed.
        binding.transparentBackground?.setOnSingleClickListener {
            dialog?.cancel()
        }
    }

}
