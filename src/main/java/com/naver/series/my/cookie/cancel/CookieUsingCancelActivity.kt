/*
 * Shows the refund details for one purchase's used cookies and lets the user confirm a refund.
 * onCreate reads cancelSequence before the view model is first touched, because the lazy factory
 * passes that value on. The view model's LiveData drives the screen: validation fills the info
 * text, refundCompleted returns RESULT_OK and closes, and apiError or requestState show an error
 * and close. Confirm opens a yes/no alert, and yes calls requestCancel and shows the loading
 * dialog.
 */
package com.naver.series.my.cookie.cancel

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog

import com.naver.series.extension.setBulletList
import com.naver.series.extension.showSafely
import com.naver.series.extension.showToast
import com.naver.series.my.cookie.model.CookieCancelValidation
import com.nhn.android.nbooks.R

import dagger.hilt.android.AndroidEntryPoint

import databinding.ActivityCookieUsingCancelBinding

import javax.inject.Inject

@AndroidEntryPoint
class CookieUsingCancelActivity : Hilt_CookieUsingCancelActivity() {

    lateinit var binding: ActivityCookieUsingCancelBinding
    /**
     * Stays 0 when neither the saved state nor the launching intent supplies it; it is saved again
     * in onSaveInstanceState so a recreated screen keeps the same purchase.
     */
    private var cancelSequence: Long = 0

    @Inject
    lateinit var viewModelFactory: cookiecancel.CookieUsingCancelViewModel.Factory

    /**
     * The view model is built lazily on first access in observeViewModel, and the factory reads
     * cancelSequence at that moment, so readCancelSequence must run first or the view model would
     * receive 0.
     */
    private val viewModel: cookiecancel.CookieUsingCancelViewModel by viewModels {
        cookiecancel.CookieUsingCancelViewModel.provideFactory(viewModelFactory, cancelSequence)
    }
    /**
     * Cancelling this dialog finishes the activity.
     */
    private val backPressHelper: progress.LoadingDialog by lazy {
        progress.LoadingDialog(this) { setOnCancelListener { finish() } }
    }

    /**
     * A null validation clears every text and hides the description.
     */
    private fun onValidationChanged(validation: CookieCancelValidation?) {
        binding.layoutCookieInfo.run {
            textViewTitle.text = validation?.title
            // The description is shown only when both the volume and use descriptions are present.
            textViewDescription.visibility =
                if (validation?.volumeDescription != null && validation.useDescription != null) View.VISIBLE else View.GONE
            textViewDescription.text = validation?.run {
                buildString {
                    append(volumeDescription)
                    append(" ")
                    append(useDescription)
                    append(" ")

                    // Rental days are appended only when positive. The plural string is picked
                    // when volumeCount is above 1, so 3 volumes and 7 days use
                    // lend_multi_right_days with 7.
                    lendRightDayCount?.takeIf { days -> days > 0 }?.let { days ->
                        val rdRes = if (volumeCount > 1) {
                            R.string.lend_multi_right_days
                        } else {
                            R.string.lend_single_right_days
                        }
                        append(getString(rdRes, days))
                    }
                }
            }
            textViewPurchaseDate.text = validation?.run {
                purchaseDate?.let { date ->
                    getString(R.string.purchase_date, date)
                }
            }

            // 사용한 쿠키 수
            textViewUsedCookieCount.text = validation?.run {
                getString(R.string.my_cookie_cancel_used_cookie_count, usePassCount)
            }

            // 사용기한 만료된 쿠키 수
            textViewExpiredCookieCount.text = validation?.run {
                // The expired count is derived rather than read: usePassCount 10 and
                // cancelablePassCount 6 display 4.
                getString(
                    R.string.my_cookie_cancel_expired_cookie_count,
                    usePassCount - cancelablePassCount
                )
            }

            // 환불 쿠키 수
            textViewCancelableCookieCount.text = validation?.run {
                getString(R.string.my_cookie_cancel_cancelable_cookie_count, cancelablePassCount)
            }
        }
    }

    private fun setupViews() {
        binding = ActivityCookieUsingCancelBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // 안내사항
        val guides = binding.textViewUsageInfo
        val descriptions =
            resources.getStringArray(R.array.bundle_contents_refund_information).toList()
        // The refund notes come from a string array and are rendered as a bullet list.
        guides.setBulletList(descriptions, 5f, null, null)

        setSupportActionBar(binding.toolbar)
    }

    private fun setupClickListeners() {
        binding.buttonCancel.setOnClickListener { onCancelClicked() }

        binding.buttonConfirm.setOnClickListener { onRefundClicked() }
    }


    private fun onCancelClicked() {
        com.naver.series.logging.Analytics.logClick("cancel")
        finish()
    }

    private fun onRefundClicked() {
        com.naver.series.logging.Analytics.logClick("ok")
        // Only the yes button of this confirmation starts the refund; no just logs the click.
        AlertDialog.Builder(this)
            .h(R.string.alert_cancel_message)
            .o(R.string.yes, ::onAlertOkClicked)
            .j(R.string.no, ::onAlertCancelClicked)
            .a()
            .showSafely()
    }

    private fun onAlertOkClicked(dialog: DialogInterface, which: Int) {
        com.naver.series.logging.Analytics.logClick("alertOK")
        viewModel.requestCancel()
        // The loading dialog stays up while the request runs, and the screen then waits on the
        // view model observers.
        backPressHelper.showDialog()
    }

    private fun onAlertCancelClicked(dialog: DialogInterface, which: Int) {
        com.naver.series.logging.Analytics.logClick("alertCancel")
    }

    private fun readCancelSequence(savedInstanceState: Bundle?) {
        // On recreation the saved bundle takes priority over the intent extra. If the key is
        // missing, getLong on a non-null bundle returns 0.
        cancelSequence =
            savedInstanceState?.getLong(KEY_CANCEL_SEQUENCE) ?: intent.getLongExtra(
                KEY_CANCEL_SEQUENCE,
                0
            )
    }

    private fun observeViewModel() {
        viewModel.run {
            validation.observe(this@CookieUsingCancelActivity) { onValidationChanged(it) }

            refundCompleted.observe(this@CookieUsingCancelActivity) {
                showToast(getString(R.string.refund_complete_message))
                // The extra tells the caller which purchase was refunded.
                setResult(Activity.RESULT_OK, Intent().apply {
                    putExtra("refundedPurchaseSequence", cancelSequence)
                })
                finish()
            }

            apiError.observe(this@CookieUsingCancelActivity) { error ->
                error?.let {
                    alert.DialogHelper.showAlertDialog(this@CookieUsingCancelActivity, null, it.message) { finish() }
                }
            }

            requestState.observe(this@CookieUsingCancelActivity) {
                // 상태 값과 관계없이 오류 안내 후 화면을 닫는다
                it.status
                errorhandling.ErrorDialogs.showError(this@CookieUsingCancelActivity)
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        com.naver.series.logging.Analytics.logScreen("my_contents_refund")

        readCancelSequence(savedInstanceState)
        // Views must be inflated before observing, because the observers write through the
        // lateinit binding.
        setupViews()
        observeViewModel()
        setupClickListeners()

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // This keeps the purchase sequence across process death or configuration changes.
        outState.putLong(KEY_CANCEL_SEQUENCE, cancelSequence)
    }

    companion object {
        private const val KEY_CANCEL_SEQUENCE = "cancelSequence"
    }
}
