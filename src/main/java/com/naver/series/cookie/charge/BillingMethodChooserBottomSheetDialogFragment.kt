/*
 * A bottom sheet for choosing the billing method of a cookie charge. newInstance stores a blocking
 * flag in the arguments, and onViewCreated reads that flag to either hide one billing row or give
 * it a click listener. Each visible row passes its BillingMethod to
 * viewModel.handleBillingMethodSelection and then dismisses the sheet.
 */
package com.naver.series.cookie.charge

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.naver.series.cookie.charge.billing.BillingMethod
import com.naver.series.databinding.DialogBillingMethodChooserBinding
import com.naver.series.extension.autoCleared
import com.naver.series.extension.putArgs
import com.naver.series.extension.setOnSingleClickListener
import com.naver.series.extension.startUriActivity

class BillingMethodChooserBottomSheetDialogFragment : CookieChargeCommonBottomSheetDialogFragment() {

    private var binding: DialogBillingMethodChooserBinding by autoCleared()

    /**
     * Read lazily on first use. If the argument is missing, the default of true hides the row.
     */
    private val isNaverPayBlocked by lazy { requireArguments().getBoolean("IS_NAVER_PAY_BLOCKED", true) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogBillingMethodChooserBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.billingMethodChooserLearnMore.setOnSingleClickListener {
            startUriActivity("https://support.google.com/googleplay/answer/11174377?hl=ko")
        }

        // When blocked, the row is hidden and never gets a listener, so BillingMethod.Google is
        // the only option left.
        if (isNaverPayBlocked) {
            binding.itemBillingMethodNaverPay.visibility = View.GONE
        } else {
            binding.itemBillingMethodNaverPay.setOnSingleClickListener {
                viewModel.handleBillingMethodSelection(BillingMethod.NaverPay)
                dialog?.dismiss()
            }
        }
        binding.itemBillingMethodGoogleBilling.setOnSingleClickListener {
            viewModel.handleBillingMethodSelection(BillingMethod.Google)
            dialog?.dismiss()
        }

        // A background tap cancels the sheet, so no method is selected.
        binding.transparentBackground?.setOnSingleClickListener {
            dialog?.cancel()
        }
    }

    companion object {

        /**
         * Writes the same key that isNaverPayBlocked reads. Passing false makes both billing rows
         * visible.
         */
        fun newInstance(isNaverPayBlocked: Boolean): BillingMethodChooserBottomSheetDialogFragment =
            BillingMethodChooserBottomSheetDialogFragment().apply {
                putArgs("IS_NAVER_PAY_BLOCKED" to isNaverPayBlocked)
            }

    }

}
