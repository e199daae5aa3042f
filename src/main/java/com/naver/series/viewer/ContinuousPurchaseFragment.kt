/*
 * Drives a continuous purchase flow by watching the purchasing context from PurchaseViewModel and
 * answering each continuous state: it either buys or lends at once, or first shows a dialog and
 * passes the user's choice back to the view model. Every dialog's confirm path calls purchase with
 * a BuyType, and its cancel path calls cancel. Each confirm and cancel path except the cookie
 * dialog's lend button logs a screen event, and the logged label changes with limitLatestVolume.
 * The one piece of state, buyType, lets a later state in the same flow reuse a choice already made
 * instead of asking again.
 */
package com.naver.series.viewer

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import com.naver.series.R
import com.naver.series.common.constants.BuyType
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.LayoutContinuousPurchaseTypeChooseDialogBinding
import com.naver.series.databinding.LayoutContinuousTicketChooseDialogBinding
import com.naver.series.databinding.LayoutContinuousTicketConfirmAlertBinding
import com.naver.series.end.makeFreeTicketJoinedString
import com.naver.series.extension.dataBinding
import com.naver.series.extension.showSafe
import com.naver.series.extension.toast
import com.naver.series.common.ui.purchase.PurchaseViewModel
import com.naver.series.right.model.PurchaseType
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContinuousPurchaseFragment : BasePurchaseFragment() {
    /**
     * Set only by the confirm callbacks of the lend-or-buy chooser and the cookie confirm dialog,
     * and cleared nowhere in this class. Once it is set, those two states purchase with it
     * straight away and show no dialog.
     */
    private var buyType: BuyType? = null
    /**
     * Confirms spending with the buy fee. Both the buy and the lend layouts only call onComplete,
     * so the choice comes from the caller, which records BUY in either case.
     */
    private fun showBuyCookieConfirmDialog(
        purchaseViewModel: PurchaseViewModel,
        onComplete: () -> Unit,
        onCancel: () -> Unit
    ) {

        // A fragment that is not attached has no context, so no dialog is shown and neither
        // callback runs.
        val context = context ?: return

        Dialog(context).dataBinding<LayoutContinuousPurchaseTypeChooseDialogBinding>(R.layout.layout_continuous_purchase_type_choose_dialog) { dialog, binding ->

            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

            binding.layoutPurchaseBuy.setOnClickListener {
                onComplete()
                dialog.dismiss()
                // The event is logged after the callback and the dismiss, so it runs even if the
                // callback starts a new purchase step.
                NdsEventLogger.eventOnPurchaseScreen(if (purchaseViewModel.limitLatestVolume) "limPurOk" else "useCookie")
            }

            binding.layoutPurchaseLend.setOnClickListener {
                onComplete()
                dialog.dismiss()
            }

            binding.buyFee = purchaseViewModel.buyFee
            binding.dailyFreeLimit = purchaseViewModel.limitLatestVolume
            binding.hourlyFreeLimit = purchaseViewModel.limitHourlyFreeTicket
            // onlyBuy is true here and false in the lend-or-buy chooser, which uses the same
            // layout binding.
            binding.onlyBuy = true

            // Runs only on a real cancel, such as back press or touching outside. The button
            // handlers call dismiss(), which does not fire this listener, so onCancel never runs
            // after a confirm.
            dialog.setOnCancelListener {
                onCancel()
                if (purchaseViewModel.limitLatestVolume) {
                    NdsEventLogger.eventOnPurchaseScreen("limPurCancel")
                }
            }
        }.showSafe()
    }

    /**
     * Lets the user pick buy or lend. Unlike the other dialogs, it inflates the binding and sets
     * up the window itself.
     */
    private fun showBuyTypeChooseDialog(
        purchaseViewModel: PurchaseViewModel,
        onComplete: (BuyType) -> Unit,
        onCancel: () -> Unit
    ) {
        val context = context ?: return

        val binding = DataBindingUtil.inflate<LayoutContinuousPurchaseTypeChooseDialogBinding>(
            LayoutInflater.from(context),
            R.layout.layout_continuous_purchase_type_choose_dialog,
            null,
            false
        )

        val dialog = Dialog(context)

        dialog.apply {
            // The no-title feature has to be requested before setContentView, or the platform
            // throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.apply {
                // Wrap-content size, centre gravity and a transparent background let the layout's
                // own shape set the visible dialog.
                setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
                setBackgroundDrawableResource(android.R.color.transparent)
            }
            setContentView(binding.root)
        }

        binding.layoutPurchaseBuy.setOnClickListener {
            onComplete(BuyType.BUY)
            dialog.dismiss()
            NdsEventLogger.eventOnPurchaseScreen(if (purchaseViewModel.limitLatestVolume) "limPurchase" else "Purchase")
        }

        binding.layoutPurchaseLend.setOnClickListener {
            onComplete(BuyType.LEND)
            dialog.dismiss()
            NdsEventLogger.eventOnPurchaseScreen(if (purchaseViewModel.limitLatestVolume) "limRent" else "Rent")
        }

        binding.buyFee = purchaseViewModel.buyFee
        binding.lendFee = purchaseViewModel.lendFee
        binding.dailyFreeLimit = purchaseViewModel.limitLatestVolume
        binding.hourlyFreeLimit = purchaseViewModel.limitHourlyFreeTicket
        binding.onlyBuy = false
        // Applies the bound values now, so the first frame shown already has the fees and limit
        // flags.
        binding.executePendingBindings()

        dialog.setOnCancelListener {
            onCancel()
            NdsEventLogger.eventOnPurchaseScreen(if (purchaseViewModel.limitLatestVolume) "limPayCancel" else "PayCancel")
        }

        dialog.showSafe()
    }

    private fun showTicketChooserDialog(
        purchaseViewModel: PurchaseViewModel,
        onComplete: (BuyType) -> Unit,
        onCancel: () -> Unit
    ) {
        val context = context ?: return

        // Asks whether free tickets should buy or lend. The title is built from the hourly and
        // daily free-ticket limits.
        Dialog(context).dataBinding<LayoutContinuousTicketChooseDialogBinding>(R.layout.layout_continuous_ticket_choose_dialog) { dialog, binding ->

            binding.btnTicketBuy.setOnClickListener {
                onComplete(BuyType.BUY)
                dialog.dismiss()
                NdsEventLogger.eventOnPurchaseScreen(if (purchaseViewModel.limitLatestVolume) "limTicketPur" else "TicketPurchase")
            }

            binding.btnTicketLend.setOnClickListener {
                onComplete(BuyType.LEND)
                dialog.dismiss()
                NdsEventLogger.eventOnPurchaseScreen(if (purchaseViewModel.limitLatestVolume) "limTicketRent" else "TicketRent")
            }

            binding.textviewTitle.text = context.getString(
                R.string.continuous_ticket_choose_dialog_message,
                context.makeFreeTicketJoinedString(
                    purchaseViewModel.limitHourlyFreeTicket,
                    purchaseViewModel.limitLatestVolume)
            )
            binding.dailyFreeLimit = purchaseViewModel.limitLatestVolume
            binding.hourlyFreeLimit = purchaseViewModel.limitHourlyFreeTicket

            // With a TICKET lend fee, the label is the free ticket's name. Any other fee type,
            // such as PASS, shows the generic pass label.
            binding.lendType =
                if (purchaseViewModel.lendFeeType == PurchaseType.TICKET) getFreeTicketName(purchaseViewModel.lendFreeTicketType) else getString(
                    R.string.pass_type
                )

            dialog.setOnCancelListener {
                onCancel()
                NdsEventLogger.eventOnPurchaseScreen(if (purchaseViewModel.limitLatestVolume) "limTicketCancel" else "TicketCancel")
            }
        }.showSafe()
    }

    /**
     * Confirms using a ticket for a buy or lend type the state has already fixed. The title reads
     * the limits from getPurchaseViewModel() and not from a parameter.
     */
    private fun showTicketConfirmDialog(
        buyType: BuyType,
        onComplete: () -> Unit,
        onCancel: () -> Unit
    ) {
        val context = context ?: return

        Dialog(context).dataBinding<LayoutContinuousTicketConfirmAlertBinding>(R.layout.layout_continuous_ticket_confirm_alert) { dialog, binding ->

            binding.textviewTitle.text = context.getString(
                R.string.continuous_ticket_choose_dialog_message,
                context.makeFreeTicketJoinedString(
                    getPurchaseViewModel().limitHourlyFreeTicket,
                    getPurchaseViewModel().limitLatestVolume)
            )

            // Only BuyType.BUY gets the buy label, so any other value shows the lend label.
            binding.ticketType = if (buyType == BuyType.BUY) getString(R.string.buy) else getString(R.string.lend)

            binding.textviewPositive.setOnClickListener {
                onComplete()
                dialog.dismiss()
                NdsEventLogger.eventOnPurchaseScreen(if (buyType == BuyType.BUY) "limUsePurchase" else "limUseRent")
            }

            // Calls onCancel and then dismisses. Because dismiss does not fire the cancel listener
            // below, onCancel runs once and the same cancel event is logged once.
            binding.textviewNegative.setOnClickListener {
                onCancel()
                dialog.dismiss()
                NdsEventLogger.eventOnPurchaseScreen(if (buyType == BuyType.BUY) "limUsePurCancel" else "limUseRentCancel")
            }

            dialog.setOnCancelListener {
                onCancel()
                NdsEventLogger.eventOnPurchaseScreen(if (buyType == BuyType.BUY) "limUsePurCancel" else "limUseRentCancel")
            }
        }.showSafe()
    }

    /**
     * Observes with the activity as lifecycle owner, so updates keep coming for as long as the
     * activity is started, not just while this fragment's view exists.
     */
    override fun observePurchaseContext(purchaseViewModel: PurchaseViewModel) {
        purchaseViewModel.purchaseContextObservable
                .observe(requireActivity(), this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Replaces the base toast only while the continuous option is on and a current buy type
     * exists. Otherwise the base version runs.
     */
    override fun showCompleteToast() {
        if (getPurchaseViewModel().continuousOption.value == true && getPurchaseViewModel().getCurrentBuyType() != null) {
            val currentBuyType = getPurchaseViewModel().getCurrentBuyType()
            // The fee type is taken from whichever side, buy or lend, is active. For example, with
            // LEND and a lendFeeType of PASS, the PASS branch formats lendFee into the pass toast.
            val buyFeeType = if (currentBuyType == BuyType.BUY) getPurchaseViewModel().buyFeeType else getPurchaseViewModel().lendFeeType
            when (buyFeeType) {
                PurchaseType.PASS -> {
                    val fee: Int = if (currentBuyType == BuyType.BUY) getPurchaseViewModel().buyFee else getPurchaseViewModel().lendFee
                    toast(getString(R.string.continuous_purchase_pass_type_toast, fee))
                }
                PurchaseType.TICKET -> {
                    val feeTicket: String =
                        if (currentBuyType == BuyType.BUY) getString(R.string.own_ticket) else getFreeTicketName(
                            getPurchaseViewModel().lendFreeTicketType
                        )
                    toast(getString(R.string.continuous_purchase_ticket_type_toast, feeTicket))
                }

                else -> Unit
            }
        } else {
            super.showCompleteToast()
        }
    }

    override fun onChanged(it: PurchaseViewModel.PurchasingContext?) {
        // The base class handles the context first, and a null context then stops the dispatch
        // here.
        super.onChanged(it)
        when ((it ?: return).state) {

            // The direct lend and buy states purchase at once, without a dialog or a stored
            // choice.
            PurchaseViewModel.PurchaseState.PURCHASE_STATE_CONTINUOUS_PURCHASE_LEND -> getPurchaseViewModel().purchase(
                BuyType.LEND
            )

            PurchaseViewModel.PurchaseState.PURCHASE_STATE_CONTINUOUS_PURCHASE_BUY -> getPurchaseViewModel().purchase(
                BuyType.BUY
            )

            PurchaseViewModel.PurchaseState.PURCHASE_STATE_CONTINUOUS_CHOICE_TICKET -> {
                // No choice is stored here, so the ticket chooser is shown again each time this
                // state comes up.
                showTicketChooserDialog(getPurchaseViewModel(), onComplete = {
                    getPurchaseViewModel().purchase(it)
                }, onCancel = {
                    getPurchaseViewModel().cancel()
                })
            }

            PurchaseViewModel.PurchaseState.PURCHASE_STATE_CONTINUOUS_CHOICE_LEND_BUY -> {
                // When a choice is stored, it is reused without a dialog. Otherwise the chooser's
                // result is stored before purchasing, so the next time this state appears it is
                // skipped.
                buyType?.let {
                    getPurchaseViewModel().purchase(it)
                } ?: showBuyTypeChooseDialog(getPurchaseViewModel(), onComplete = {
                    buyType = it
                    getPurchaseViewModel().purchase(it)
                }, onCancel = {
                    getPurchaseViewModel().cancel()
                })
            }

            PurchaseViewModel.PurchaseState.PURCHASE_STATE_CONTINUOUS_CONFIRM_BUY -> {
                // The confirm states fix the buy type themselves, so the dialog only decides
                // between going ahead and cancelling.
                showTicketConfirmDialog(BuyType.BUY, onComplete = {
                    getPurchaseViewModel().purchase(BuyType.BUY)
                }, onCancel = {
                    getPurchaseViewModel().cancel()
                })
            }

            PurchaseViewModel.PurchaseState.PURCHASE_STATE_CONTINUOUS_CONFIRM_LEND -> {
                showTicketConfirmDialog(BuyType.LEND, onComplete = {
                    getPurchaseViewModel().purchase(BuyType.LEND)
                }, onCancel = {
                    getPurchaseViewModel().cancel()
                })
            }

            PurchaseViewModel.PurchaseState.PURCHASE_STATE_CONTINUOUS_CONFIRM_BUY_FROM_COOKIE -> {
                // This state shares buyType with the lend-or-buy chooser. An earlier LEND choice
                // there makes this state lend, and confirming the cookie dialog stores BUY.
                buyType?.let {
                    getPurchaseViewModel().purchase(it)
                } ?: showBuyCookieConfirmDialog(getPurchaseViewModel(), onComplete = {
                    buyType = BuyType.BUY
                    getPurchaseViewModel().purchase(BuyType.BUY)
                }, onCancel = {
                    getPurchaseViewModel().cancel()
                })
            }

            else -> Unit
        }
    }
}
