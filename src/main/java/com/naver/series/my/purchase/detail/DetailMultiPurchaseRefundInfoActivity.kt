/*
 * Shows the refund details of one multi-purchase, identified by a purchase sequence number.
 * onCreate inflates the layout and reads the sequence from saved state or from the launching
 * intent. If the sequence is 0, it shows an alert and closes the screen. Otherwise it observes two
 * streams from PurchaseDetailViewModel: error results go to showErrorMessage, and detail results
 * go to bindPurchaseResult. Only after both observers are attached does it push the sequence into
 * purchaseSequenceInput. Both action buttons open the contents end screen for the purchased
 * contentsNo.
 */
package com.naver.series.my.purchase.detail

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.naver.series.extension.showAlert
import com.naver.series.my.RefundLayoutBinder
import com.naver.series.my.model.MultiPurchaseDetailInfoResult
import com.naver.series.navigator.NavigationTargets
import com.naver.series.navigator.Navigator
import com.nhn.android.nbooks.R
import dagger.hilt.android.AndroidEntryPoint
import errors.showDefaultError
import binding.DetailMultiPurchaseRefundInfoBinding
import binding.LayoutCancelInfoBinding
import com.naver.series.dialog.DialogHelper
import javax.inject.Inject
import result.PurchaseResult

/**
 * 환불정보 상세화면
 */
@AndroidEntryPoint
class DetailMultiPurchaseRefundInfoActivity : Hilt_DetailMultiPurchaseRefundInfoActivity() {
    @Inject lateinit var navigator: Navigator

    /**
     * 0 means no purchase is known. The value is written back in onSaveInstanceState so it
     * survives recreation.
     */
    private var purchaseSequence = 0L

    /**
     * Runs again on every detail emission. setOnClickListener replaces the earlier listener, so
     * the buttons always use the latest contentsNo.
     */
    private fun bindListeners(binding: LayoutCancelInfoBinding, contentsNo: Int) {
        binding.actionOne.setOnClickListener {
            onActionOneClick(contentsNo)
        }
        binding.actionTwo.setOnClickListener {
            onActionTwoClick(contentsNo)
        }

    }

    private fun onActionOneClick(contentsNo: Int) {
        openContentsEnd(contentsNo)
    }

    private fun onActionTwoClick(contentsNo: Int) {
        openContentsEnd(contentsNo)
    }

    private fun onNavigationClick() {
        finish()
    }

    /**
     * A null result is ignored. A server message is shown when present; otherwise the generic
     * error is shown.
     */
    private fun showErrorMessage(result: PurchaseResult?) {
        if (result == null) {
            return
        }

        val message = result.error?.message
        if (message != null) {
            DialogHelper.showMessage(this, null, message)
        } else {
            showDefaultError()
        }
    }

    /**
     * If toRefundLayoutBindingModel yields null, the refund layout stays as it was, but the
     * buttons are still wired to the purchase's contentsNo.
     */
    private fun bindPurchaseResult(binding: DetailMultiPurchaseRefundInfoBinding, result: MultiPurchaseDetailInfoResult?){
        if (result == null) return
        result.toRefundLayoutBindingModel()?.let {
            RefundLayoutBinder.bind(binding.layoutCancelInfo, it)
        }
        bindListeners(binding.layoutCancelInfo, result.purchaseHistory.contentsNo)
    }

    /**
     * The target screen receives the number under the "contentsNo" extra.
     */
    private fun openContentsEnd(contentsNo: Int) {
        val intent = navigator.intentFor(this, NavigationTargets.NavigationTarget.CONTENTS_END)
        intent.putExtra("contentsNo", contentsNo)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DetailMultiPurchaseRefundInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setNavigationOnClickListener {
            onNavigationClick()
        }

        // When saved state exists, Bundle.getLong returns 0 for a missing key, so the intent is
        // read only on first creation.
        purchaseSequence = savedInstanceState?.getLong(KEY_PURCHASE_SEQUENCE)
            ?: intent.getLongExtra(KEY_PURCHASE_SEQUENCE, 0)

        // For example, a launch without the extra gives 0, so the alert appears and its callback
        // calls finish.
        if (purchaseSequence == 0L) {
            showAlert(AlertDialog.Builder(this), R.string.network_error_message) {
                finish()
            }
            return
        }

        // viewModels scopes the view model to this activity, so it is kept across configuration
        // changes.
        val actionViewModel by viewModels<PurchaseDetailViewModel>()

        actionViewModel.purchaseResult.observe(
            this
        ) {
            showErrorMessage(it)
        }

        actionViewModel.purchaseDetailInfo.observe(
            this
        ) { result -> bindPurchaseResult(binding, result) }

        // Set last, so values emitted in response to this input reach observers that are already
        // attached.
        actionViewModel.purchaseSequenceInput.value = purchaseSequence

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(KEY_PURCHASE_SEQUENCE, purchaseSequence)
    }

    companion object {
        private const val KEY_PURCHASE_SEQUENCE = "purchaseSequence"
    }
}
