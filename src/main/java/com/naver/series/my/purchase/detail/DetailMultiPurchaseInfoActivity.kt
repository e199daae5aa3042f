/*
 * Shows the details of one multi-purchase, identified by a purchase sequence read from saved state
 * or from the launching intent. The sequence goes to the view model, and two independent observers
 * then drive the UI. purchaseDetail fills the discount rows, purchase-method rows and pass counts,
 * while purchaseInfo fills the basic-info block and the contents button. A sequence of 0 shows an
 * alert and finishes without registering observers. The sequence is written back on save so that
 * recreation reloads the same purchase.
 */
package com.naver.series.my.purchase.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import commonbinding.PurchaseDiscountItemBinding
import com.nhn.android.nbooks.R
import com.naver.series.data.model.end.MultiPurchaseDiscount
import com.naver.series.extension.showAlert
import com.naver.series.my.model.MultiPurchaseMethod
import com.naver.series.navigator.NavigationTargets
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import binder.DiscountBinder
import binder.PurchaseInfoBinder
import javax.inject.Inject
import purchasetype.PurchaseType2
import databinding.DetailMultiPurchaseInfoBinding
import databinding.PurchaseMethodItemBinding

@AndroidEntryPoint
class DetailMultiPurchaseInfoActivity : Hilt_DetailMultiPurchaseInfoActivity() {

    private lateinit var binding: DetailMultiPurchaseInfoBinding

    @Inject
    lateinit var navigator: Navigator

    /**
     * The container is cleared first so a new detail emission replaces the rows instead of
     * appending to them. Each item gets one row, attached at inflation.
     */
    private fun bindDiscounts(volumeUnitName: String, items: List<MultiPurchaseDiscount>) {
        binding.discountContainer.removeAllViews()
        val inflater = LayoutInflater.from(this)
        items.forEach { data ->
            val binding = PurchaseDiscountItemBinding.inflate(inflater, binding.discountContainer, true)
            DiscountBinder.bind(binding, data, volumeUnitName)
        }
    }

    private fun bindPurchaseMethods(items: List<MultiPurchaseMethod>) {
        binding.purchaseMethodContainer.removeAllViews()
        val inflater = LayoutInflater.from(this)
        items.forEach { data ->
            val binding = PurchaseMethodItemBinding.inflate(inflater, binding.purchaseMethodContainer, true)
            binding.descriptionText.text = data.purchaseDetailDescription
            // Only "TICKET" uses the ticket-count string; any other type uses the cookie-count
            // string. For example, useCount 3 with TICKET is formatted by the ticket string.
            val unitRes =
                if (data.purchaseType == "TICKET") R.string.my_purchse_refund_ticket_count else R.string.my_purchse_refund_cookie_count
            binding.countText.text = getString(unitRes, data.useCount)
        }
    }

    private fun setContentsNoClickListener(contentsNo: Int) {
        binding.purchaseBasicInfo.contentsEndButton.setOnClickListener {
            startActivity(
                navigator.createIntent(this, NavigationTargets.NavigationTarget.CONTENTS_END)
                    .putExtra("contentsNo", contentsNo)
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DetailMultiPurchaseInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        val viewModel by viewModels<DetailMultiPurchaseInfoViewModel>()

        // Saved state takes precedence so the sequence survives recreation. A missing intent extra
        // yields 0.
        purchaseSequence = if (savedInstanceState != null) {
            savedInstanceState.getLong(STATE_PURCHASE_SEQUENCE)
        } else {
            intent.getLongExtra(STATE_PURCHASE_SEQUENCE, 0)
        }

        // 0 means no usable sequence. The early return skips both the view model hand-off and all
        // observers, and the alert's callback closes the screen.
        if (purchaseSequence == 0L) {
            AlertDialog.Builder(this).showAlert(R.string.invalid_purchase_seq) {
                finish()
            }
            return
        }

        viewModel.purchaseSequence.value = purchaseSequence

        viewModel.purchaseDetail.observe(this) { purchaseDetail ->
            val volumeUnitName: String = viewModel.purchaseInfo.value?.volumeUnitName ?: getString(R.string.volume_unit_name_episode)
            // A null list skips binding, so rows from an earlier emission stay on screen.
            purchaseDetail?.discountList?.let { bindDiscounts(volumeUnitName, it) }
            purchaseDetail?.purchaseDetailList?.let { bindPurchaseMethods(it) }
            with(binding) {
                needPassCountText.text = getString(R.string.multi_purchase_cookie_prix_info_unit, purchaseDetail.needPassCount)
                totalDiscountPassCountText.text =
                    getString(R.string.multi_purchase_cookie_prix_info_discount_unit, purchaseDetail.totalDiscountPassCount)
                totalUsePassCountText.text = getString(R.string.multi_purchase_cookie_prix_info_unit, purchaseDetail.totalUsePassCount)

                val discountCount = purchaseDetail.totalDiscountPassCount
                // The discount group is hidden when the count is null or at most 0. For example, 0
                // gives GONE and 2 gives VISIBLE.
                groupDiscount.visibility = if (discountCount == null || discountCount <= 0) View.GONE else View.VISIBLE
            }
        }

        viewModel.purchaseInfo.observe(this) { purchaseInfo ->
            setContentsNoClickListener(purchaseInfo.contentsNo)
            PurchaseInfoBinder.bind(
                binding = binding.purchaseBasicInfo,
                title = purchaseInfo.title,
                totalCount = getString(R.string.my_purchase_detail, purchaseInfo.volumeDescription, purchaseInfo.useDescription),
                lendRightDayCount = purchaseInfo.lendRightDayCount,
                purchaseType = PurchaseType2.from(purchaseInfo.useType),
                purchaseDate = purchaseInfo.useDate,
                refundDate = purchaseInfo.refundDate
            )
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Read back in onCreate, which prefers this bundle over the intent.
        outState.putLong(STATE_PURCHASE_SEQUENCE, purchaseSequence)
    }

    /**
     * 0 is the "no sequence" value checked in onCreate.
     */
    private var purchaseSequence: Long = 0

    companion object {
        /**
         * The same key names both the intent extra and the saved-state entry.
         */
        private const val STATE_PURCHASE_SEQUENCE = "purchaseSequence"
    }
}
