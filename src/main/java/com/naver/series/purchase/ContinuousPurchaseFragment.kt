/*
 * Handles the continuous-purchase flow on top of its Hilt base class. It observes the purchasing
 * context on the activity's lifecycle and starts a buy or lend purchase directly for the matching
 * states. For the choice state it shows a dialog whose rows set the buy type and then purchase. It
 * also replaces the completion toast with pass-count or ticket wording once a buy type is chosen.
 * Every dialog text is read from the view model at the moment the dialog is built, so later view
 * model changes do not update an open dialog.
 */
package com.naver.series.purchase

import android.app.Dialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isVisible
import com.naver.series.R
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.data.model.network.purchase.BuyTypeRequest
import com.naver.series.data.model.network.purchase.PurchaseTypeResponse
import com.naver.series.databinding.LayoutContinuousPurchaseTypeChooseDialogBinding
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.extension.android.ui.showToastText
import com.naver.series.navigator.IntentProvider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContinuousPurchaseFragment : Hilt_ContinuousPurchaseFragment() {

    /**
     * Uses the custom toast only when the view model is active and a buy type is set; otherwise it
     * defers to the base class. The purchase type follows the chosen buy type, and a purchase type
     * other than PASS or TICKET shows no toast.
     */
    override fun showPurchaseCompletedToast() {
        if (viewModel.isActive() && viewModel.selectedBuyType != null) {
            val buyType = viewModel.selectedBuyType
            val purchaseType = if (buyType == BuyTypeRequest.BUY) viewModel.buyPurchaseType else viewModel.lendPurchaseType

            when (purchaseType) {
                PurchaseTypeResponse.PASS -> {
                    val count = if (buyType == BuyTypeRequest.BUY) viewModel.buyCount else viewModel.lendCount
                    val toastText = getString(R.string.continuous_purchase_pass_type_toast, count)
                    showToastText(toastText)
                }
                PurchaseTypeResponse.TICKET -> {
                    val buyTypeText = if (buyType == BuyTypeRequest.BUY) getString(R.string.own_ticket) else getFreeTicketName(viewModel.lendFreeTicketType)
                    val toastText = getString(R.string.continuous_purchase_ticket_type_toast, buyTypeText)
                    showToastText(toastText)
                }
            }
        } else {
            super.showPurchaseCompletedToast()
        }
    }

    override fun observeViewModel(purchaseViewModel: PurchaseViewModel) {
        // Observing with the activity as owner ties delivery to the activity's lifecycle rather
        // than the fragment's.
        purchaseViewModel.purchasingContextLiveData.observe(requireActivity(), this)
    }

    override fun onChanged(purchasingContext: PurchaseViewModel.PurchasingContext?) {
        // The base class handles the context first. This override then adds only the
        // continuous-purchase states.
        super.onChanged(purchasingContext)

        purchasingContext?.let { context ->
            when (context.state) {
                PurchaseViewModel.PurchaseState.PURCHASE_STATE_CONTINUOUS_PURCHASE_BUY -> {
                    viewModel.purchase(BuyTypeRequest.BUY)
                }
                PurchaseViewModel.PurchaseState.PURCHASE_STATE_CONTINUOUS_PURCHASE_LEND -> {
                    viewModel.purchase(BuyTypeRequest.LEND)
                }
                PurchaseViewModel.PurchaseState.PURCHASE_STATE_CONTINUOUS_CHOICE_LEND_BUY -> {
                    // Inside apply, it still refers to the chosen buy type, so setBuyType runs
                    // before purchase with the same value. Cancelling clears the purchase state.
                    showPurchaseTypeDialog(context.contentsNo, viewModel,
                        { viewModel.setBuyType(it).apply { viewModel.purchase(it) } },
                        { viewModel.clearPurchaseState() })
                }
                else -> {}
            }
        }
    }

    /**
     * TICKET gets the ticket unit name; every other purchase type gets the cookie unit name.
     */
    private fun ordinalUnitName(purchaseType: PurchaseTypeResponse) =
        getString(if (purchaseType == PurchaseTypeResponse.TICKET) R.string.ticket_ordinal_unit_name else R.string.cookie_ordinal_unit_name)

    private fun showPurchaseTypeDialog(
        contentsNo: Int,
        purchaseViewModel: PurchaseViewModel,
        onComplete: (BuyTypeRequest) -> Unit,
        onCancel: () -> Unit,
    ) {
        // Without an attached context no dialog is shown, and neither callback ever runs.
        val context = context ?: return
        val binding = LayoutContinuousPurchaseTypeChooseDialogBinding.inflate(LayoutInflater.from(context), null, false)
        val dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.run {
                setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
                setBackgroundDrawableResource(android.R.color.transparent)
            }
            setContentView(binding.root)
        }
        binding.purchaseBuyLayout.setOnClickListener {
            // onComplete runs before the dialog closes. The logged event name depends on
            // isLimitLatestVolume.
            onComplete(BuyTypeRequest.BUY).apply { dialog.dismiss() }
            NdsEventLogger.eventOnPurchaseScreen(if (purchaseViewModel.isLimitLatestVolume()) "limPurchase" else "Purchase")
        }
        binding.purchaseLendLayout.setOnClickListener {
            onComplete(BuyTypeRequest.LEND).apply { dialog.dismiss() }
            NdsEventLogger.eventOnPurchaseScreen(if (purchaseViewModel.isLimitLatestVolume()) "limRent" else "Rent")
        }
        binding.cookieCountText.text = getString(R.string.retention_cookie_count, purchaseViewModel.passCount)
        // The title shows when lending is possible or when lending uses a ticket.
        binding.textviewTitle.isVisible = purchaseViewModel.isLendPossible() || purchaseViewModel.lendPurchaseType == PurchaseTypeResponse.TICKET
        // Lend label is the free ticket name for TICKET, otherwise the pass label, followed by the
        // count and the unit.
        binding.purchaseLendPriceText.text = getString(R.string.purchase_fee,
            if (purchaseViewModel.lendPurchaseType == PurchaseTypeResponse.TICKET) getFreeTicketName(purchaseViewModel.lendFreeTicketType) else getString(R.string.pass_type),
            purchaseViewModel.lendCount,
            ordinalUnitName(purchaseViewModel.lendPurchaseType)
        )
        binding.purchaseBuyPriceText.text = getString(R.string.purchase_fee,
            getString(if (purchaseViewModel.buyPurchaseType == PurchaseTypeResponse.TICKET) R.string.buy_ticket else R.string.pass_type),
            purchaseViewModel.buyCount,
            ordinalUnitName(purchaseViewModel.buyPurchaseType)
        )
        binding.messageTicketRestriction.isVisible = purchaseViewModel.isLimitLatestVolume()
        // Fires only on a cancel such as back or an outside touch. The dismiss calls in the click
        // handlers do not trigger it, so onCancel stays unrun after a choice.
        dialog.setOnCancelListener {
            onCancel()
            NdsEventLogger.eventOnPurchaseScreen(if (purchaseViewModel.isLimitLatestVolume()) "limPayCancel" else "PayCancel")
        }
        val purchaseDiscount = purchaseViewModel.multiPurchaseDiscount
        // Leaving for the multi-purchase screen resets the purchase state here, because dismiss
        // does not reach the cancel listener.
        binding.purchaseDiscount.root.setOnClickListener {
            clientLogger.onClick(areaName = "POPUP_PURCHASE", elementName = "DISCOUNT", integrationLogList = null)
            val intent = navigator.getIntent(requireContext(), IntentProvider.UniqueName.PAID_MULTI_PURCHASE)
                .putExtra("contentsNo", contentsNo)
            startActivity(intent)
            purchaseViewModel.resetPurchaseState()
            dialog.dismiss()
        }
        ResourcesCompat.getColor(context.resources, R.color.b22, context.theme)
            .let {
                binding.purchaseDiscount.iconCookie.setColorFilter(it)
            }

        // A null discount counts as 0, which hides the discount row.
        val discountCount = purchaseDiscount?.purchaseVolumeCount ?: 0
        binding.purchaseDiscount.root.isVisible = discountCount > 0
        binding.purchaseDiscount.titleDiscount2.text = requireContext().getString(
            R.string.viewer_end_view_discount_2,
            purchaseDiscount?.discountPassCount ?: 0
        )
        dialog.showDialogSafely()
        return
    }
}
