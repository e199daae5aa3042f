/*
 * Shows the gift box list and the formatted count of free tickets still issuable by wiring
 * GiftBoxViewModel's LiveData to data binding and the list adapter. When a receive response
 * arrives, the item is marked issued locally, the count drops, and a dialog either opens the
 * contents home for that work or may show a rating prompt. A network failure shows a toast.
 */
package com.naver.series.freebox.giftbox

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.naver.series.R
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.ui.DialogResult
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.GiftboxFragmentBinding
import com.naver.series.feature.contents.home.ContentsHomeActivity
import com.naver.series.extension.toast
import com.naver.series.inducerating.InduceRatingPopup
import com.naver.series.locker.GiftBoxViewModel
import com.naver.series.repository.remote.model.Status
import kotlinx.coroutines.launch

class GiftBoxFragment : Fragment() {
    private lateinit var viewModel: GiftBoxViewModel
    private lateinit var binding: GiftboxFragmentBinding
    private lateinit var giftBoxAdapter: GiftBoxRecyclerViewAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GiftboxFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = this@GiftBoxFragment
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The observers use viewLifecycleOwner, so they are dropped when the view is destroyed and
        // are not stacked when it is recreated.
        viewModel = ViewModelProvider(this)[GiftBoxViewModel::class.java].apply {
            issuableFreeTicketCount.observe(viewLifecycleOwner) { count ->
                binding.issuableFreeTicketCount = "%,d".format(count ?: 0)
                binding.executePendingBindings()
            }
            dataList.observe(viewLifecycleOwner) {
                giftBoxAdapter.submitList(it)
            }
            isEmpty.observe(viewLifecycleOwner) { isEmpty ->
                binding.isEmpty = isEmpty
            }
            // The observed value destructures into the gift box and the response, and a null
            // response is ignored.
            receiveResponse.observe(viewLifecycleOwner) { (giftBox, res) ->
                if (res == null) return@observe
                // This changes the shown item in place, and the list is not reloaded here.
                giftBox.issuedLocal = true
                // The issued count is subtracted and clamped at zero, so 1 left with 2 issued
                // gives 0, not -1. Setting the value re-runs the count observer above.
                issuableFreeTicketCount.value = ((issuableFreeTicketCount.value ?: 0) - res.issueCount).coerceAtLeast(0)

                // The dialog is awaited in the fragment's lifecycleScope, so it is cancelled with
                // the fragment rather than with its view.
                lifecycleScope.launch {
                    val dialog = AlertDialogHelper.createGiftBoxReceiveDialog(view.context, res)
                    // suspendShow resumes only once the user picks OK or Cancel.
                    when (dialog.suspendShow()) {
                        DialogResult.OK -> {
                            NdsEventLogger.eventOnCurrentScreen("receivegiftPopupY")
                            val intent = Intent(view.context, ContentsHomeActivity::class.java)
                                .putExtra("contentsNo", giftBox.contentsNo)
                                .putExtra("receivedGift", true)
                            view.context.startActivity(intent)
                        }
                        DialogResult.Cancel -> {
                            NdsEventLogger.eventOnCurrentScreen("receivegiftPopupN")
                            InduceRatingPopup.showIfCan(requireActivity(), pageId = "presentBox", impressId = "present")
                        }
                    }
                }
            }
            networkState.observe(viewLifecycleOwner) {
                // Only FAILED shows a toast, while other states are ignored here.
                if (it?.status == Status.FAILED) {
                    toast(R.string.network_fail_toast_message)
                }
            }
            // The view model is registered as an observer of the fragment's own lifecycle, not the
            // view's.
            lifecycle.addObserver(this)
        }

        // The adapter is assigned after the observers are registered. This works because LiveData
        // delivers values only after the view lifecycle starts, so dataList never sees an unset
        // adapter. The click argument is passed as contentsNo, without the receivedGift extra.
        giftBoxAdapter = GiftBoxRecyclerViewAdapter(view.context, this, viewModel) {
            startActivity(Intent(view.context, ContentsHomeActivity::class.java).putExtra("contentsNo", it))
        }

        binding.recyclerviewGiftbox.adapter = giftBoxAdapter
        binding.viewModel = viewModel
    }
}
