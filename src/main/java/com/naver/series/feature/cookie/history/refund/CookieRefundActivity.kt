/*
 * Shows the refund screen for one cookie charge. It reads the charge sequence and platform group
 * name from extras, builds the view model from them, asks it to validate, and fills the title,
 * purchase date and refundable payment methods from the result. Confirming in a yes/no dialog
 * starts the refund under a non-cancelable loading dialog. Errors close that dialog and show a
 * message, and a validation error also closes the screen. A successful refund reports RESULT_OK
 * and finishes.
 */
package com.naver.series.feature.cookie.history.refund

import android.app.Activity
import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

import com.naver.series.core.ui.dialog.LoadingDialogManager
import androidx.activity.enableEdgeToEdge
import com.naver.series.edgetoedge.applySystemBarInsets
import com.naver.series.extension.android.showToastRes
import com.naver.series.extension.android.withSavedOrIntentExtras
import com.naver.series.extension.android.ui.setBulletText
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.extension.kotlin.formatDateTime
import com.naver.series.feature.cookie.R
import com.naver.series.feature.cookie.databinding.MyCookieRefundActivityBinding
import com.naver.series.feature.cookie.history.refund.CookieRefundError.Stage

import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CookieRefundActivity : Hilt_CookieRefundActivity() {
    private val binding: MyCookieRefundActivityBinding by lazy { inflateBinding() }
    /**
     * The factory lambda runs on first access, which happens in observeViewModel after onCreate
     * has read the extras; touching viewModel earlier would build it with 0 and "DEFAULT".
     */
    private val viewModel: CookieRefundViewModel by viewModels { createViewModelFactory() }
    private val loadingDialogManager: LoadingDialogManager by lazy { createLoadingDialogManager() }

    /**
     * Assigned in observeViewModel, so reading it before onCreate reaches that call throws.
     */
    lateinit var paymentMethodAdapter: PaymentMethodAdapter

    @Inject
    lateinit var viewModelFactory: CookieRefundViewModel.CookieRefundViewModelFactory

    /**
     * These defaults hold when no extras exist; both values are written back in
     * onSaveInstanceState.
     */
    private var chargeSequence: Long = 0
    private var platformGroupTypeName: String = "DEFAULT"

    private fun readIntentExtras(bundle: Bundle?) {
        // A null bundle or a missing key both give 0, since getLong returns 0 for absent keys.
        chargeSequence = bundle?.getLong("chargeSequence") ?: 0
        platformGroupTypeName = bundle?.getString("platformGroupTypeName") ?: "DEFAULT"
    }

    /**
     * Only ever called with true, once a validation response has arrived.
     */
    private fun setButtonsEnabled(isEnabled: Boolean) {
        with(binding) {
            textviewMyCookieCancel.isEnabled = isEnabled
            textviewMyCookieCancelConfirm.isEnabled = isEnabled
        }
    }

    private fun showCancelConfirmDialog(view: View?) {
        AlertDialog.Builder(this)
            .setMessage(R.string.alert_cancel_message)
            .setPositiveButton(R.string.yes) { _, _ ->
                viewModel.refund()

                // Only the error observer dismisses this dialog; on success the activity finishes
                // instead.
                loadingDialogManager.show()
            }
            .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
            }
            .create()
            .showDialogSafely()
    }

    private fun onBackClick(view: View?) {
        finish()
    }

    private fun setupInfoMessage() {
        binding.textViewCookieRefundInfo.setBulletText(
            resources.getStringArray(R.array.cookie_refund_info_message).toList(),
            3.5f,
            4,
            15
        )
    }

    private fun setupClickListeners() {
        binding.textviewMyCookieCancel.setOnClickListener { view: View? ->
            onBackClick(view)
        }

        binding.textviewMyCookieCancelConfirm.setOnClickListener { view: View? ->
            showCancelConfirmDialog(view)
        }
    }

    private fun observeViewModel() {
        paymentMethodAdapter = PaymentMethodAdapter()
        binding.paymentMethodList.adapter = paymentMethodAdapter

        viewModel.run {
            validationLiveData.observe(this@CookieRefundActivity) { response ->
                response ?: return@observe

                with(binding) {
                    title.text = response.title
                    textViewPurchaseDate.text = getString(R.string.my_cookie_refund_purchasedate, response.paymentDate.formatDateTime())
                }

                paymentMethodAdapter.setItems(response.refundableMethod)

                setButtonsEnabled(true)
            }
            // Starts the load whose response the observer above turns into screen content.
            validate()

            errorLiveData.observe(this@CookieRefundActivity) { error ->
                loadingDialogManager.dismiss()
                // Errors from both validation and refund arrive here, told apart by their stage.
                showErrorDialog(error)
            }

            refundResultLiveData.observe(this@CookieRefundActivity) {
                showToastRes(R.string.refund_complete_message)
                // Reports success to the launching activity before closing.
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    private fun showErrorDialog(error: CookieRefundError) {
        AlertDialog.Builder(this)
            .setMessage(error.message ?: getString(R.string.network_error_message))
            .setCancelable(false)
            .setOnDismissListener {
                // A failed validation leaves nothing to refund on this screen.
                when (error.stage) {
                    Stage.VALIDATION -> finish()
                    // After a failed refund the screen stays open, and the buttons enabled by
                    // validation allow another try.
                    Stage.REFUND -> {}
                }
            }
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()
            .apply {
                // Together with setCancelable(false), the dialog closes only through OK, so the
                // stage check runs once per error.
                setCanceledOnTouchOutside(false)
            }
            .showDialogSafely()
    }

    private fun createLoadingDialogManager() =
        LoadingDialogManager(this, applyOption = { dialog ->
            dialog.setCancelable(false)
        })

    private fun inflateBinding() = MyCookieRefundActivityBinding.inflate(layoutInflater)

    private fun createViewModelFactory() =
        CookieRefundViewModel.provideFactory(
            viewModelFactory,
            chargeSequence,
            platformGroupTypeName,
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        setSupportActionBar(binding.toolbarMyTicket)

        // This must run before observeViewModel, because the view model factory reads these
        // fields.
        withSavedOrIntentExtras(savedInstanceState) {
            readIntentExtras(it)
        }

        observeViewModel()
        setupClickListeners()
        setupInfoMessage()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys match the ones readIntentExtras reads, so a recreated activity passes the
        // same arguments to the view model.
        outState.putLong("chargeSequence", chargeSequence)
        outState.putString("platformGroupTypeName", platformGroupTypeName)
    }
}
