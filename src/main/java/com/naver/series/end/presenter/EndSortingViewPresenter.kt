/*
 * Binds the volume sorting header: a pay-only toggle, a sort-order radio group, a maximum-discount
 * label and a multi-buy entry. The init block registers observers on the view model's LiveData.
 * Contents sets the binding variables and the checked radio button. Contents and network changes
 * both combine the service state with the first offline-mode value to enable or disable the
 * toggle. Clicks go to the constructor callbacks and are logged. selectedOrder is seeded once from
 * contents and then replaced by the user's picks, so later content updates keep the user's choice.
 */
package com.naver.series.end.presenter

import android.view.View
import android.widget.RadioGroup
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.naver.series.R
import com.naver.series.common.widget.extension.measureRightEndForText
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.EndContentsItemVolumeSortingBinding
import com.naver.series.end.EndViewModel
import com.naver.series.end.constants.VolumeOrder
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class EndSortingViewPresenter(
    lifecycleOwner: LifecycleOwner,
    val binding: EndContentsItemVolumeSortingBinding,
    internal val endViewModel: EndViewModel,
    private val onClickSelectVolumeDownload: () -> Unit,
    private val onClickSort: (VolumeOrder) -> Unit,
    private val onClickOnlyRights: (Boolean) -> Unit,
) {

    /**
     * Stays null until the first non-null contents arrives; after that, only onSortOrderChecked
     * changes it.
     */
    private var selectedOrder: VolumeOrder? = null

    init {
        binding.toggleEndPurchase.setOnClickListener {
            val checked = binding.toggleEndPurchase.isChecked
            onClickOnlyRights.invoke(checked)

            // Volume download selection is disabled while the only-rights filter is checked.
            binding.textviewSelectDownload.isEnabled = !checked
            val type = if (checked) "payOn" else "payOff"
            NdsEventLogger.eventOnCurrentScreen(type)
        }

        endViewModel.maxDiscountPassCount.observe(lifecycleOwner) { maxDiscountPassCount ->
            binding.maximumDiscount = maxDiscountPassCount
            // Waits until the label has been laid out, so that the left positions read in
            // updateMaxDiscountText are real.
            binding.maxDiscountTextView.doOnPreDraw {
                updateMaxDiscountText(maxDiscountPassCount)
            }
        }

        endViewModel.contents.observe(lifecycleOwner) {
            if (it == null) return@observe

            binding.availableVolumeCount = it.availableVolumeCount
            binding.terminatedService = it.serviceStateType != "Y"

            // Seeding only once means a refreshed contents with a different volumeOrderType does
            // not override the order the user picked.
            if (selectedOrder == null) {
                selectedOrder = VolumeOrder.get(it.volumeOrderType)
            }

            // Detaching the listener first keeps this programmatic check from reaching
            // onSortOrderChecked, which would call onClickSort and log a click that never
            // happened.
            binding.buttonSortOrder.setOnCheckedChangeListener(null)
            if (selectedOrder == VolumeOrder.FIRST) {
                binding.btnSortFirst.isChecked = true
            } else {
                binding.btnSortNew.isChecked = true
            }
            binding.buttonSortOrder.setOnCheckedChangeListener { group, checkedId -> onSortOrderChecked(group, checkedId) }

            // The purchase toggle is usable only for content in service while not offline
            lifecycleOwner.lifecycleScope.launch {
                if (it.serviceStateType != "Y") {
                    binding.toggleEndPurchase.isEnabled = false
                } else {
                    binding.toggleEndPurchase.isEnabled = !endViewModel.offlineMode.first()
                }
            }
        }
        // The state value itself is not read; any network change re-evaluates the toggle against
        // the latest contents. If contents is null, the safe call yields null, which is not "Y",
        // so the toggle is disabled.
        endViewModel.networkState.observe(lifecycleOwner) { state ->
            lifecycleOwner.lifecycleScope.launch {
                with(binding.toggleEndPurchase) {
                    val model = endViewModel.contents.value
                    if (model?.serviceStateType != "Y") {
                        isEnabled = false
                    } else {
                        isEnabled = !endViewModel.offlineMode.first()
                    }
                }
            }
        }
    }

    private fun onSortOrderChecked(group: RadioGroup, id: Int) {
        // Only btn_sort_new maps to LAST; any other checked id is treated as FIRST.
        val order = if (id == R.id.btn_sort_new) {
            VolumeOrder.LAST
        } else {
            VolumeOrder.FIRST
        }

        selectedOrder = order
        onClickSort(order)

        val type =
            if (order == VolumeOrder.FIRST) "aliFirst" else "aliNew"
        NdsEventLogger.eventOnCurrentScreen(type)
    }

    private fun updateMaxDiscountText(maxDiscountPassCount: Int?) {
        // If either view still has a left of 0, the text is left unchanged.
        if (binding.maxDiscountTextView.left > 0 && binding.toggleEndPurchase.left > 0) {
            val text =
                binding.root.context.getString(R.string.maximum_discount, maxDiscountPassCount)
            val rightBoundOfPrice = binding.maxDiscountTextView.measureRightEndForText(text)
            // The full text is used only if its right end does not cross the toggle. For example,
            // if the text would end at 420 and the toggle starts at 400, the shorter fallback
            // string is shown instead.
            if (rightBoundOfPrice <= binding.toggleEndPurchase.left) {
                binding.maxDiscountTextView.text = text
            } else {
                binding.maxDiscountTextView.setText(R.string.multi_purchase_cookie_prix_info_discount)
            }
        }
    }

    /**
     * The view argument is not read; the click is forwarded and then logged as "multibuy".
     */
    fun onClickSelectVolumeDownload(view: View) {
        onClickSelectVolumeDownload.invoke()
        NdsEventLogger.eventOnCurrentScreen("multibuy")
    }
}
