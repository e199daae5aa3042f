/*
 * Shows the refund details for one ticket history entry and lets the user confirm its
 * cancellation. The entry's sequence reaches the screen as the "cancelSequence" extra set by
 * createIntent. The view model's validation result fills every label in bindValidation, and a
 * confirmed cancel calls cancelTicket. On cancelComplete the screen shows a toast, returns
 * RESULT_OK and finishes, so a caller started for result can refresh.
 */
package com.naver.series.my.ticket

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.naver.series.extension.formatDate
import com.naver.series.extension.setBulletList
import com.naver.series.common.ui.compose.component.dialog.showDialog
import com.naver.series.extension.showSimpleToast
import com.naver.series.my.ticket.model.TicketCancelValidation
import com.naver.series.my.ticket.vm.TicketCancelViewModel
import com.nhn.android.nbooks.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityTicketCancelBinding
import com.naver.series.dialog.DialogHelper

/**
 * 쿠키 환불 시 팝업메시지를 제공한다.
 * 유저가 환불하고자 하는 쿠키할인권 이력의 고유한 seq 값을 인자로 받는다.
 */
@AndroidEntryPoint
class TicketCancelActivity : Hilt_TicketCancelActivity() {
    companion object {
        /**
         * Builds the only intent shape that setupObservers reads; the key string must match the
         * one used there.
         */
        fun createIntent(context: Context, cancelSequence: Long): Intent {
            return Intent(context, TicketCancelActivity::class.java).apply {
                putExtra("cancelSequence", cancelSequence)
            }
        }
    }

    private val binding: ActivityTicketCancelBinding by lazy {
        ActivityTicketCancelBinding.inflate(layoutInflater)
    }

    private val viewModel: TicketCancelViewModel by viewModels()

    /**
     * Stays 0 when the intent carries no extra, and that 0 is then passed to both loadValidation
     * and cancelTicket.
     */
    private var cancelSequence: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        setupObservers()
        setupClickListeners()
    }

    fun setupObservers() {
        // Read before the observers are registered so loadValidation and the confirm button use
        // the same value.
        cancelSequence = intent.getLongExtra("cancelSequence", 0L)

        setupInfoMessage()
        viewModel.apply {
            validation.observe(this@TicketCancelActivity) {
                bindValidation(it)
            }

            cancelComplete.observe(this@TicketCancelActivity) {
                this@TicketCancelActivity.showSimpleToast(R.string.refund_complete_message)
                setResult(Activity.RESULT_OK)
                finish()
            }

            error.observe(this@TicketCancelActivity) {
                // A null error or a null message falls back to an empty string, so the dialog
                // still opens.
                DialogHelper.showErrorDialog(this@TicketCancelActivity, null, it?.message ?: "")
            }

            // Called after all three observers are registered, so the first validation or error
            // result has an observer to reach.
            loadValidation(cancelSequence)
        }
    }

    private fun setupInfoMessage() {
        val infoMessages = resources.getStringArray(R.array.ticket_cancel_info_message).toList()
        // Each entry of the string array becomes one bullet item in the info text view.
        this.binding.textViewTicketCancelInfo.setBulletList(infoMessages, 3.5f, 4, 15)
    }

    private fun bindValidation(validation: TicketCancelValidation) {
        binding.textViewTicketCancelTitle.text = validation.title

        binding.textViewTicketCancelChargeDate.apply {
            // A chargeDate of 0 hides the row, but the text is still formatted from 0 while
            // hidden.
            visibility = if (validation.chargeDate != 0L) View.VISIBLE else View.GONE
            text = getString(R.string.ticket_cancel_charge_date, formatDate(validation.chargeDate))
        }

        // The lend or buy label is chosen by CookieRefundViewModel.isLendType(useType); totals add
        // regular and bonus counts, so 10 issued plus 2 bonus fills the string with 12, 10 and 2.
        binding.textViewTicketCancelChargeAmount.text = getString(R.string.ticket_cancel_charge_amount, getString(if (CookieRefundViewModel.isLendType(validation.useType)) R.string.ticket_cancel_charge_lend else R.string.ticket_cancel_charge_buy), validation.issuedTicketCount + validation.issuedBonusTicketCount, validation.issuedTicketCount, validation.issuedBonusTicketCount)

        binding.textViewTicketCancelUsedCount.text = getString(R.string.ticket_cancel_charge_used_count, validation.usedTicketCount)

        // Same total-then-parts order as the charged amount, using the remaining regular and bonus
        // counts.
        binding.textViewTicketCancelLeftCookies.text = getString(R.string.ticket_cancel_left_cookies, validation.restTicketCount + validation.restBonusTicketCount, validation.restTicketCount, validation.restBonusTicketCount)

        binding.textViewTicketCancelRefundable.text = getString(R.string.ticket_cancel_refundable, validation.refundableTicketCount)

        binding.textViewTicketCancelTotalUsedCookie.text = getString(R.string.ticket_cancel_total_used_cookie_amount, validation.usedPassCount)

        binding.textViewTicketCancelCannotCancelCookie.text = getString(R.string.ticket_cancel_cannot_cancel_cookie_amount, validation.expiredPassCount)

        binding.textViewTicketCancelRefundableCookie.text = getString(R.string.ticket_cancel_refundable_cookie_amount, validation.refundablePassCount)
    }

    private fun setupClickListeners() {
        // Closes without setting a result, so the caller gets the default cancelled result.
        binding.buttonClose.setOnClickListener { finish() }
        binding.buttonTicketCancel.setOnClickListener {
            // Cancelling needs this confirmation first; only the positive button calls the view
            // model, and the negative button just dismisses the dialog.
            val dialog = AlertDialog.Builder(this)
                    .setMessage(R.string.alert_cancel_message)
                    .setPositiveButton(R.string.yes) { _, _ ->
                        viewModel.cancelTicket(cancelSequence)
                    }
                    .setNegativeButton(R.string.no, null)
                    .create()
            dialog.showDialog()
        }
    }
}
