/*
 * Shows the refund details of one multi-item purchase. The purchase sequence comes from saved
 * state or the launching intent and is pushed into the view model. The view model's error and
 * response LiveData then drive dialogs, toasts and the refund layout. Tapping the title or total
 * count opens the contents home screen for that purchase's contents number.
 */
package com.naver.series.feature.purchasehistory.detail

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.naver.series.common.ui.databinding.LayoutMultiPurchaseRefundBinding
import com.naver.series.common.ui.extension.showNetworkErrorToast
import com.naver.series.common.ui.purchase.bindRefundLayout
import com.naver.series.common.ui.purchase.toRefundLayoutBindingModel
import com.naver.series.edgetoedge.TopInsetOwner
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import androidx.activity.enableEdgeToEdge
import com.naver.series.extension.android.ui.showAlertDialogSafely
import com.naver.series.extension.android.ui.showBlockingMessage
import com.naver.series.feature.purchasehistory.databinding.ActivityDetailMultiPurchaseRefundInfoBinding
import com.naver.series.feature.purchasehistory.R
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DetailMultiPurchaseRefundInfoActivity : Hilt_DetailMultiPurchaseRefundInfoActivity() {

    @Inject
    lateinit var navigator: Navigator

    /**
     * 0 means no purchase was given. It is read in onCreate and written back in
     * onSaveInstanceState under the same key, so it survives recreation.
     */
    private var purchaseSequence: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding =
            ActivityDetailMultiPurchaseRefundInfoBinding.inflate(layoutInflater)
        enableEdgeToEdge()
        setContentView(binding.root)
        setupEdgeToEdgeInsets(
            binding.root,
            TopInsetOwner.FixedTopBar(binding.toolbar),
        )

        with(binding.toolbar) {
            setNavigationOnClickListener { finish() }
        }

        // Saved state takes priority over the intent extra. If either source lacks the key, the
        // result is 0.
        purchaseSequence =
            savedInstanceState?.getLong(EXTRA_PURCHASE_SEQUENCE)
                ?: intent.getLongExtra(EXTRA_PURCHASE_SEQUENCE, 0)
        // Without a purchase sequence there is nothing to load; close after the message
        if (purchaseSequence == 0L) {
            AlertDialog.Builder(this).showBlockingMessage(R.string.network_error_message) {
                finish()
            }
            // Returning here skips creating the view model and its observers, so nothing is
            // requested for a missing sequence.
            return
        }

        val detailViewModel by viewModels<DetailMultiPurchaseInfoViewModel>()

        // A non-null error with a message shows that message in a dialog. A null message, or a
        // null result from showAlertDialogSafely, falls back to the network error toast.
        detailViewModel.errorState.observe(this) {
            if (it != null) {
                val message = it.message
                if (message != null) {
                    AlertDialog.Builder(this)
                        .setMessage(message)
                        .setPositiveButton(com.naver.series.common.ui.R.string.ok) { useDialog, _ ->
                            useDialog.dismiss()
                        }
                        .showAlertDialogSafely()
                        ?: showNetworkErrorToast()
                } else {
                    showNetworkErrorToast()
                }
            }
        }

        detailViewModel.responseData.observe(this) {
            if (it != null) {
                with(binding.cancelInfo) {
                    // The refund layout is bound only when a binding model can be built, but the
                    // click handlers are attached either way.
                    it.toRefundLayoutBindingModel()?.also { model -> bindRefundLayout(model) }
                    bindRefundButtons(it.purchaseHistory.contentsNo)
                }
            }
        }

        // This publishes the sequence to the view model. Both observers are registered first, so
        // their handlers are already in place for its results.
        detailViewModel.sequenceInput.value = purchaseSequence
    }

    private fun LayoutMultiPurchaseRefundBinding.bindRefundButtons(contentsNo: Int) {
        title.setOnClickListener { openContents(contentsNo) }
        totalCount.setOnClickListener { openContents(contentsNo) }
    }

    private fun openContents(contentsNo: Int) {
        // The contents number goes under the "contentsNo" extra on the intent the navigator
        // returns for CONTENTS_HOME.
        val intent = navigator.getIntent(this, IntentProvider.UniqueName.CONTENTS_HOME)
            .putExtra(EXTRA_CONTENTS_NO, contentsNo)
        startActivity(intent)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(EXTRA_PURCHASE_SEQUENCE, purchaseSequence)
    }

    companion object {
        private const val EXTRA_CONTENTS_NO = "contentsNo"
        private const val EXTRA_PURCHASE_SEQUENCE = "purchaseSequence"
    }
}
