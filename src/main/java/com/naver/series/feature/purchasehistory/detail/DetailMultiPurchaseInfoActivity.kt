/*
 * Shows the details of one purchase paid with several methods. It reads a purchase sequence from
 * saved state or the launching intent and hands it to the view model. It then renders two streams
 * derived from that sequence: the header with its title click from purchaseHistory, and one row
 * per payment method from purchaseHistoryDetail.
 */
package com.naver.series.feature.purchasehistory.detail

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import com.naver.series.common.ui.extension.bindBasicInfo
import com.naver.series.data.model.network.my.MultiPurchaseMethodResponse
import com.naver.series.data.model.network.my.PurchaseHistoryDetailResponse
import com.naver.series.data.model.network.purchase.PurchaseHistoryResponse
import com.naver.series.domain.model.common.UseType
import com.naver.series.edgetoedge.TopInsetOwner
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.extension.android.ui.showBlockingMessage
import com.naver.series.feature.purchasehistory.R
import com.naver.series.feature.purchasehistory.databinding.ActivityDetailMultiPurchaseInfoBinding
import com.naver.series.feature.purchasehistory.databinding.MyPurchaseItemPaymentMethodBinding
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DetailMultiPurchaseInfoActivity : Hilt_DetailMultiPurchaseInfoActivity() {
    @Inject
    lateinit var navigator: Navigator
    private lateinit var binding: ActivityDetailMultiPurchaseInfoBinding
    /**
     * Zero is the fallback when no sequence was passed, and it is rejected in onCreate.
     */
    private var purchaseSequence: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityDetailMultiPurchaseInfoBinding.inflate(layoutInflater)
        enableEdgeToEdgeWithStyle()
        setContentView(binding.root)
        setupEdgeToEdgeInsets(
            rootView = binding.root,
            topInsetOwner = TopInsetOwner.FixedTopBar(binding.toolbar),
        )
        setSupportActionBar(binding.toolbar)

        val viewModel: DetailMultiPurchaseInfoViewModel by viewModels()

        // A non-null saved bundle takes precedence even if it lacks the key, in which case getLong
        // yields 0 rather than the intent value.
        purchaseSequence =
            savedInstanceState?.getLong(EXTRA_PURCHASE_SEQUENCE) ?: intent.getLongExtra(
                EXTRA_PURCHASE_SEQUENCE,
                0
            )

        // Returning here means sequenceInput is never set, so no repository request is made, and
        // the message callback closes the activity.
        if (purchaseSequence == 0L) {
            AlertDialog.Builder(this).showBlockingMessage(R.string.invalid_purchase_seq) {
                finish()
            }
            return
        }
        // Setting this value starts the view model chain, which calls the repository for this
        // sequence and feeds both streams observed below.
        viewModel.sequenceInput.value = purchaseSequence
        viewModel.run {
            purchaseHistoryDetail.observe(this@DetailMultiPurchaseInfoActivity) { response ->
                response?.let {
                    // A null response or a null purchaseDetailList leaves the existing rows as
                    // they are.
                    it.purchaseDetailList?.let { list ->
                        bindPaymentMethods(list)
                    }
                }
            }

            // Each emission rebinds the title click and the header; purchaseCount merges the
            // volume and use descriptions into one formatted string.
            purchaseHistory.observe(this@DetailMultiPurchaseInfoActivity) { response ->
                bindContentsLink(response.contentsNo)
                with(binding.purchaseBasicInfo) {
                    bindBasicInfo(
                        title = response.title,
                        purchaseCount = getString(
                            R.string.my_purchase_detail,
                            response.volumeDescription,
                            response.useDescription
                        ),
                        lendRightDayCount = response.lendRightDayCount,
                        useType = UseType.findByName(response.useType),
                        useDate = response.useDate,
                        refundDate = response.refundDate
                    )
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written under the same key onCreate reads first, so a recreated activity requests the
        // same purchase.
        outState.putLong(EXTRA_PURCHASE_SEQUENCE, purchaseSequence)
    }

    private fun bindContentsLink(contentsNo: Int) {
        binding.apply {
            // Each call replaces the previous listener, so a click opens the most recently bound
            // contentsNo.
            purchaseBasicInfo.layoutTitle.setOnClickListener {
                val intent =
                    navigator.getIntent(this@DetailMultiPurchaseInfoActivity, IntentProvider.UniqueName.CONTENTS_HOME)
                        .putExtra("contentsNo", contentsNo)
                startActivity(intent)
            }
        }

    }

    private fun bindPaymentMethods(paymentMethods: List<MultiPurchaseMethodResponse>) {
        // Clearing first stops rows from piling up when the detail stream emits more than once.
        binding.paymentMethodGroup.removeAllViews()
        val layoutInflater = LayoutInflater.from(this)

        // attachToParent is true, so rows are added in list order, and an empty list leaves the
        // group empty.
        paymentMethods.forEach { paymentMethod ->
            with(
                MyPurchaseItemPaymentMethodBinding.inflate(
                    layoutInflater,
                    binding.paymentMethodGroup,
                    true
                )
            ) {
                title.text = paymentMethod.purchaseDetailDescription
                // Only a purchaseType of exactly "TICKET" uses the ticket string, and any other
                // value formats useCount with the cookie string.
                textViewPurchaseMethod.text =
                    getString(
                        if (paymentMethod.purchaseType == "TICKET")
                            R.string.my_purchse_refund_ticket_count
                        else R.string.my_purchse_refund_cookie_count, paymentMethod.useCount
                    )
            }
        }
    }

    companion object {
        internal const val EXTRA_PURCHASE_SEQUENCE: String = "purchaseSequence"
    }
}
