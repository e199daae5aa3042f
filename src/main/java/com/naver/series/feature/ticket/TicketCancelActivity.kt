/*
 * Shows the details of one ticket purchase and lets the user cancel it. onCreate sets up the
 * layout, then observeData reads the purchase sequence from the intent, attaches the three
 * TicketCancelViewModel observers and requests the data. Loaded data fills the text views, an
 * error opens a dialog, and a true cancel result closes the screen with RESULT_OK. The cancel
 * button asks for confirmation, and Yes calls viewModel.cancelTicket with the same cancelSequence.
 * That field is the state both requests share, so it must be set in observeData before either
 * request goes out.
 */
package com.naver.series.feature.ticket

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.data.model.network.ticket.TicketCancelValidationResponse
import com.naver.series.edgetoedge.applyRootInsets
import androidx.activity.enableEdgeToEdge
import com.naver.series.extension.android.showToastRes
import com.naver.series.extension.android.ui.setBulletText
import com.naver.series.extension.android.ui.showAlertDialogSafely
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.extension.kotlin.formatDateTime
import com.naver.series.feature.ticket.databinding.MyTicketCancelActivityBinding
import com.naver.series.feature.ticket.vm.TicketCancelViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TicketCancelActivity : Hilt_TicketCancelActivity() {

    /**
     * Set from the intent in observeData, and 0 when the extra is absent. The same value goes to
     * getCancelTicketData and later to cancelTicket.
     */
    private var cancelSequence: Long = 0

    /**
     * Lazy, so the layout is inflated on first access, which is the setContentView call in
     * onCreate.
     */
    private val binding: MyTicketCancelActivityBinding by lazy {
        MyTicketCancelActivityBinding.inflate(layoutInflater)
    }

    private val viewModel: TicketCancelViewModel by viewModels()

    companion object {
        /**
         * 이용권 구입 취소 페이지로 이동을 위한 Intent 생성
         */
        fun createIntent(
            context: Context,
            sequence: Long
        ): Intent {
            // The "cancelSequence" key must match the key that observeData reads back.
            return Intent(context, TicketCancelActivity::class.java).apply {
                putExtra("cancelSequence", sequence)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(binding.root)
        applyRootInsets(binding.root)
        setSupportActionBar(binding.toolbarMyTicket)
        // observeData runs after setContentView because its observers and showInfoMessages write
        // into the inflated views.
        observeData()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.textviewMyTicketCancel.setOnClickListener { onBackClicked(it) }
        binding.textviewMyTicketPurcCancel.setOnClickListener { showCancelConfirmDialog(it) }
    }

    fun observeData() {
        // Read here, not in onCreate, so every later use of cancelSequence sees the value that
        // observeData loaded.
        cancelSequence = intent.getLongExtra("cancelSequence", 0)
        showInfoMessages()
        with(viewModel) {
            // Each observer uses the activity as lifecycle owner, so values arrive only while it
            // is started and observation stops when it is destroyed.
            ticketData.observe(this@TicketCancelActivity) { response ->
                onTicketLoaded(response)
            }
            cancelResult.observe(this@TicketCancelActivity) { success ->
                onRefundComplete(success)
            }
            errorData.observe(this@TicketCancelActivity) { error -> showErrorDialog(error) }
            // The request goes out after the observers are attached. observeData runs on every
            // onCreate, so a recreated activity requests the data again.
            getCancelTicketData(cancelSequence)
        }
    }

    private fun onTicketLoaded(response: TicketCancelValidationResponse) {
        bindTicketInfo(response)
    }

    /**
     * A true emission shows the completion toast, returns RESULT_OK to the caller and closes the
     * screen. A false emission leaves the screen open.
     */
    private fun onRefundComplete(success: Boolean) {
        if (!success) return
        showToastRes(R.string.refund_complete_message)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * A null error, posted when the request itself failed, gives the network error message.
     */
    private fun showErrorDialog(error: ApiError?) {
        AlertDialog.Builder(this)
            .setMessage(error?.message ?: getString(R.string.network_error_check_connect))
            .setPositiveButton(R.string.ok, dismissDialog)
            .showAlertDialogSafely()
    }

    /**
     * Shared by the error dialog's OK button, which only closes the dialog.
     */
    private val dismissDialog =
        DialogInterface.OnClickListener { dialogInterface, _ ->
            dialogInterface.dismiss()
        }

    /**
     * Static text from resources that does not depend on the loaded ticket, so it is shown before
     * the request returns.
     */
    private fun showInfoMessages() {
        binding.textViewTicketCancelInfo.setBulletText(
            resources.getStringArray(R.array.ticket_cancel_info_message).toList(),
            3.5f,
            4,
            15
        )
    }

    private fun bindTicketInfo(cancelValidationResponse: TicketCancelValidationResponse) {
        binding.textViewTitle.text = cancelValidationResponse.title
        binding.textViewChargeDate.apply {
            // Hidden when chargeDate is 0. The formatted text is still set, even though it is not
            // shown.
            isVisible = cancelValidationResponse.chargeDate != 0L
            text =
                getString(
                    R.string.ticket_cancel_charge_date,
                    cancelValidationResponse.chargeDate.formatDateTime()
                )
        }
        // The first argument is the lend or buy label, chosen by isLend on useType. It is followed
        // by the total, the paid count and the bonus count; for example, issued 10 and bonus 2
        // give 12, 10, 2.
        binding.textViewChargeAmount.text =
            getString(
                R.string.ticket_cancel_charge_amount,
                getString(
                    if (isLend(cancelValidationResponse.useType)) {
                        R.string.ticket_cancel_charge_lend
                    } else {
                        R.string.ticket_cancel_charge_buy
                    }
                ),
                cancelValidationResponse.issuedTicketCount + cancelValidationResponse.issuedBonusTicketCount,
                cancelValidationResponse.issuedTicketCount,
                cancelValidationResponse.issuedBonusTicketCount
            )

        binding.textViewUsedTicketCount.text =
            getString(
                R.string.ticket_cancel_charge_used_count,
                cancelValidationResponse.usedTicketCount
            )

        // Follows the same total-then-parts pattern as the charge amount: rest 3 and rest bonus 1
        // give 4, 3, 1.
        binding.textViewRestCount.text =
            getString(
                R.string.ticket_cancel_left_cookies,
                cancelValidationResponse.restTicketCount + cancelValidationResponse.restBonusTicketCount,
                cancelValidationResponse.restTicketCount,
                cancelValidationResponse.restBonusTicketCount
            )

        binding.textViewRefundableTicketCount.text =
            getString(
                R.string.ticket_cancel_refundable,
                cancelValidationResponse.refundableTicketCount
            )

        binding.textViewTotalUsedPassCount.text =
            getString(
                R.string.ticket_cancel_total_used_cookie_amount,
                cancelValidationResponse.usedPassCount
            )

        binding.textViewExpiredPassCount.text =
            getString(
                R.string.ticket_cancel_cannot_cancel_cookie_amount,
                cancelValidationResponse.expiredPassCount
            )

        binding.textViewRefundablePassCount.text =
            getString(
                R.string.ticket_cancel_refundable_cookie_amount,
                cancelValidationResponse.refundablePassCount
            )
    }

    /**
     * Finishes without setResult, so the caller receives the default RESULT_CANCELED.
     */
    private fun onBackClicked(v: View) {
        finish()
    }

    /**
     * Cancellation is requested only on Yes. No closes the dialog without a call, and the outcome
     * of cancelTicket comes back through the cancelResult observer.
     */
    private fun showCancelConfirmDialog(v: View) {
        AlertDialog.Builder(this)
            .setMessage(R.string.alert_cancel_message)
            .setPositiveButton(
                R.string.yes
            ) { _, _ ->
                viewModel.cancelTicket(cancelSequence)
            }
            .setNegativeButton(R.string.no, null)
            .create()
            .showDialogSafely()
    }
}
