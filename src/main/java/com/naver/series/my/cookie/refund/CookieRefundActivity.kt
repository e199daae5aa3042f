/*
 * Shows the refund screen for one charge. It restores the charge sequence and platform group name,
 * builds a view model keyed by them, and fills the title, purchase date and payment method list
 * from the loaded validation. Confirming a refund shows a loading dialog. An error alert dismisses
 * that dialog, and completion returns RESULT_OK and closes the screen. Canceling the loading
 * dialog also closes the screen.
 */
package com.naver.series.my.cookie.refund

import com.naver.series.dialog.DialogHelper
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.naver.series.extension.loadState
import com.naver.series.extension.android.ui.setBulletText
import com.naver.series.extension.showSafely
import com.naver.series.extension.showToast
import com.naver.series.extension.toDisplayDate
import com.naver.series.my.cookie.model.CookieRefundValidation
import com.nhn.android.nbooks.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityCookieRefundBinding
import javax.inject.Inject
import com.naver.series.core.ui.dialog.LoadingDialogManager as LoadingDialog

@AndroidEntryPoint
class CookieRefundActivity : Hilt_CookieRefundActivity() {
    private val binding: ActivityCookieRefundBinding by lazy {
        ActivityCookieRefundBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in observeViewModel, so reading it before onCreate throws.
     */
    lateinit var paymentMethodAdapter: PaymentMethodAdapter

    @Inject
    lateinit var viewModelFactory: CookieRefundViewModel.Factory

    /**
     * Read by the view model factory only on the view model's first access, so this must be set
     * before then.
     */
    private var chargeSequence: Long = 0L
    private var platformGroupTypeName: String = "DEFAULT"

    /**
     * The factory captures chargeSequence and platformGroupTypeName at first access. Later changes
     * to those fields do not reach the view model.
     */
    private val viewModel by viewModels<CookieRefundViewModel> {
        CookieRefundViewModel.provideFactory(
            assistedFactory = viewModelFactory,
            paySequence = chargeSequence,
            platformGroupTypeName = platformGroupTypeName
        )
    }

    // 취소하면 화면을 닫는 로딩 다이얼로그
    private val cancelDialog: LoadingDialog by lazy {
        // The listener set at creation finishes the activity when the user cancels the loading
        // dialog.
        LoadingDialog(this, onCreate = { setOnCancelListener { finish() } })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // If the bundle is null or lacks a key, the values fall back to 0 and "DEFAULT".
        loadState(savedInstanceState) {
            chargeSequence = it?.getLong("chargeSequence") ?: 0
            platformGroupTypeName = it?.getString("platformGroupTypeName") ?: "DEFAULT"
        }

        // Must run after loadState, because this is the first access to viewModel and it fixes the
        // factory arguments.
        observeViewModel()
        setClickListeners()
        showRefundInfo()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same keys that loadState reads in onCreate.
        outState.putLong("chargeSequence", chargeSequence)
        outState.putString("platformGroupTypeName", platformGroupTypeName)
    }

    private fun showRefundInfo() = binding.textViewCookieRefundInfo.setBulletText(
        messages = resources.getStringArray(R.array.cookie_refund_info_message).toList(),
        topPadding = 3.5f,
        horizontalPadding = 4,
        bulletGapPadding = 15
    )

    private fun setClickListeners() {
        binding.buttonCancel.setOnClickListener(::onBackClick)
        binding.buttonRefund.setOnClickListener(::onRefundClick)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRefundClick(view: View) {
        val dialog = AlertDialog.Builder(this)
            .setMessage(R.string.alert_cancel_message)
            .setPositiveButton(R.string.yes, ::onRefundConfirmed)
            .setNegativeButton(R.string.no, ::onRefundCancelled)
            .create()

        showSafely(dialog)
    }

    private fun onRefundConfirmed(dialog: DialogInterface, which: Int) {
        viewModel.requestRefund()
        // The loading dialog stays up until an error alert dismisses it or the activity finishes.
        cancelDialog.showLoading()
    }

    private fun onRefundCancelled(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
    }

    private fun observeViewModel() {
        paymentMethodAdapter = PaymentMethodAdapter()
        binding.recyclerViewPaymentMethod.setAdapter(paymentMethodAdapter)

        // Registers the observer, then starts loading the validation data.
        viewModel.validation.observe(this, ::showValidation)
        viewModel.loadValidation()
        viewModel.error.observe(this) {
            it?.also {
                // Dismissing the loading dialog in the alert callback keeps the screen open after
                // a failed request.
                DialogHelper.showAlertDialog(this, null, it.message) { cancelDialog.dismissLoading() }
            }
        }

        viewModel.refundComplete.observe(this) {
            showToast(R.string.refund_complete_message)
            // RESULT_OK tells the caller that the refund finished.
            setResult(RESULT_OK)
            finish()
        }
    }

    private fun showValidation(it: CookieRefundValidation?) {
        // A null validation leaves the views unchanged.
        if (it == null) return
        binding.textViewTitle.text = it.title
        binding.textViewPurchaseDate.text = getString(R.string.my_cookie_refund_purchasedate, it.paymentDate.toDisplayDate())
        paymentMethodAdapter.setItems(it.refundableMethod)
    }
}
