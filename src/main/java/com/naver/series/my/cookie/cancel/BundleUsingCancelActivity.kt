/*
 * Shows the cancellation screen for one bundle purchase, identified by a purchase sequence, and
 * drives it from BundleCancelViewModel. onCreate reads the sequence before anything else, because
 * the lazily created view model passes it to its factory on first access. It then builds the
 * layout, subscribes to the view model's LiveData and wires the buttons. A confirmed cancel asks
 * the view model to act. A refund result returns RESULT_OK with the sequence to the caller, while
 * error and purchase results show a dialog and close the screen.
 */
package com.naver.series.my.cookie.cancel

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import com.naver.series.logging.Analytics
import com.naver.series.extension.formatDate
import com.naver.series.extension.setBulletedTextList
import com.naver.series.common.ui.compose.component.dialog.showDialog
import com.naver.series.extension.showToast
import com.naver.series.my.cookie.model.BundleCancelValidation
import com.nhn.android.nbooks.R
import cookiecancel.BundleCancelViewModel
import databinding.BundleUsingCancelBinding
import com.naver.series.dialog.DialogHelper
import errordialog.ErrorDialogs
import javax.inject.Inject

class BundleUsingCancelActivity : Hilt_BundleUsingCancelActivity() {

    /**
     * Created lazily on first access in observeViewModel, which runs after cancelSequence is set,
     * so the factory receives the real sequence rather than 0.
     */
    private val viewModel: BundleCancelViewModel by viewModels(factoryProducer = {
        BundleCancelViewModel.provideFactory(
            viewModelFactory,
            cancelSequence
        )
    })


    /**
     * This is 0 when neither saved state nor the intent supplies a value.
     */
    private var cancelSequence: Long = 0L

    @Inject
    lateinit var viewModelFactory: BundleCancelViewModel.Factory

    lateinit var binding: BundleUsingCancelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Analytics.logScreen("my_contents_refund")
        readCancelSequence(savedInstanceState)
        initLayout()
        observeViewModel()
        setupClickListeners()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved so a recreated activity keeps the same sequence instead of depending on the intent
        // again.
        outState.putLong("cancelSequence", cancelSequence)
    }

    private fun readCancelSequence(savedInstanceState: Bundle?) {
        // getLong returns 0 for a missing key rather than null, so the intent extra is read only
        // when there is no saved bundle at all.
        cancelSequence = savedInstanceState?.getLong("cancelSequence")
            ?: intent.getLongExtra("cancelSequence", 0)
    }

    private fun initLayout() {
        binding = BundleUsingCancelBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Renders the refund notes from a string array as bullet lines under the usage
        // information.
        binding.textViewUsageInfo.setBulletedTextList(
            resources.getStringArray(R.array.bundle_contents_refund_information).toList(),
            5.0f, null, null
        )
        setSupportActionBar(binding.toolbar)
    }

    private fun observeViewModel() {
        viewModel.validation.observe(this) { applyValidation(it) }
        // After a successful refund, the caller receives the cancelled sequence under
        // refundedPurchaseSequence before the screen closes.
        viewModel.refundResult.observe(this) {
            showToast(getString(R.string.refund_complete_message))
            val data = Intent().apply(fun Intent.() {
                putExtra("refundedPurchaseSequence", cancelSequence)
            })
            setResult(RESULT_OK, data)
            finish()
        }
        // A null event is ignored; otherwise the activity finishes from the message dialog's
        // callback.
        viewModel.error.observe(this) { event ->
            event?.let {
                DialogHelper.showMessage(this, event.message) { finish() }
            }
        }
        // Each emitted purchase result shows the error dialog and then finishes the activity
        // immediately.
        viewModel.purchaseResult.observe(this) { result ->
            result.state
            ErrorDialogs.show(this)
            finish()
        }
    }

    private fun setupClickListeners() {
        val binding = binding
        binding.closeButton.setOnClickListener { onCloseClicked() }
        binding.cancelButton.setOnClickListener { showCancelDialog() }
    }

    /**
     * Nothing reaches the view model until the user taps yes, and declining only logs an event.
     */
    private fun showCancelDialog() {
        val dialog = AlertDialog.Builder(this)
            .setMessage(R.string.alert_cancel_message)
            .setPositiveButton(R.string.yes) { dialog, which -> onCancelConfirmed(dialog, which) }
            .setNegativeButton(R.string.no) { dialog, which -> onCancelDeclined(dialog, which) }
            .create()

        showDialog(dialog)
    }

    private fun onCancelConfirmed(dialog: DialogInterface, which: Int) {
        Analytics.logEvent("alertOK")
        viewModel.confirmCancel()
    }

    private fun onCancelDeclined(dialog: DialogInterface, which: Int) {
        Analytics.logEvent("alertCancel")
    }

    private fun onCloseClicked() {
        Analytics.logEvent("cancel")
        finish()
    }

    private fun applyValidation(item: BundleCancelValidation?) {
        // This local name shadows the activity binding with its content section, where all the
        // detail views below live.
        val binding = binding.content
        item?.let {
            binding.titleText.text = it.title
            binding.countText.isVisible = true
            // For example, a useType of "LEND" fills the last placeholder with the lend label, and
            // any other value, including null, uses the buy label.
            binding.countText.text = getString(
                R.string.my_bundle_cancel_count,
                it.volumeCount, it.volumeUnitName,
                if ("LEND" == it.useType)
                    getString(R.string.lend)
                else
                    getString(R.string.buy)
            )

            binding.purchaseDateText.text = getString(
                R.string.purchase_info_date,
                it.purchaseDate.formatDate()
            )

            binding.refundCountText.text = getString(
                R.string.my_purchse_refund_cookie_count,
                it.usePassCount)

            // A null count is treated as 0, which hides both invalid-refund views. A count of 2
            // shows them with the text for 2.
            val invalidCount = it.invalidRefundPassCount ?: 0
            val visibility = if (invalidCount > 0) View.VISIBLE else View.GONE
            binding.invalidRefundCookie.visibility = visibility
            binding.layoutInvalidRefundCookie.visibility = visibility
            binding.invalidRefundCountText.text = getString(
                R.string.my_purchse_refund_cookie_count,
                invalidCount)

            binding.refundPassCountText.text = getString(
                R.string.my_purchse_refund_cookie_count,
                it.refundPassCount)
        } ?: run {
            // A null validation clears every field so that data from an earlier emission is not
            // left on screen.
            binding.titleText.text = null
            binding.countText.isVisible = false
            binding.countText.text = null
            binding.purchaseDateText.text = null
            binding.refundCountText.text = null
            binding.invalidRefundCookie.visibility = View.GONE
            binding.layoutInvalidRefundCookie.visibility = View.GONE
            // Unlike the other texts, this one is set to the count-0 string instead of being
            // cleared, while its views stay hidden.
            binding.invalidRefundCountText.text = getString(
                R.string.my_purchse_refund_cookie_count,
                0)
            binding.refundPassCountText.text = null
        }
    }
}
