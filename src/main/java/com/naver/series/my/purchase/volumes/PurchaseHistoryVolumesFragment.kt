/*
 * Hosts one purchase's volume list. It reads the purchase sequence and history state type from
 * saved state or arguments and hands them to the view model; if either is missing, it shows a
 * blocking dialog that pops the back stack. Once the view exists, it builds a
 * HistoryVolumesAdapter whose callbacks open the detail, refund detail or end screens, observes
 * the view model's result and sets the initial order to FIRST. SortingPresenter writes the chosen
 * order back to the view model, and a scroll listener keeps the sorting bar just under the header.
 */
package com.naver.series.my.purchase.volumes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup

import androidx.annotation.IdRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.databinding.FragmentPurchaseHistoryVolumesBinding
import com.naver.series.end.EndActivity
import com.naver.series.end.constants.VolumeOrder
import com.naver.series.my.model.PurchaseHistoryVolumesResult
import com.naver.series.my.purchase.detail.DetailMultiPurchaseInfoActivity
import com.naver.series.my.purchase.detail.DetailMultiPurchaseRefundInfoActivity

import dagger.hilt.android.AndroidEntryPoint

import timber.log.Timber

@AndroidEntryPoint
class PurchaseHistoryVolumesFragment : Hilt_PurchaseHistoryVolumesFragment() {

    private val viewModel by viewModels<PurchaseHistoryVolumesViewModel>()

    /**
     * Zero means not set, and onCreate rejects a sequence of 0.
     */
    private var purchaseSequence: Long = 0L
    private var purchaseHistoryStateType: String = ""

    companion object {

        const val TAG = "PurchaseHistoryVolumes"

        private const val EXTRA_KEY_PURCHASE_SEQUENCE = "purchaseSequence"
        const val EXTRA_KEY_PURCHASE_HISTORY_STATE_TYPE = "purchaseHistoryStateType"

        /**
         * Builds the fragment with its two arguments. Without them, onCreate finds no valid
         * sequence and shows the error dialog.
         */
        fun createFragment(
            purchaseSequence: Long,
            purchaseHistoryStateType: String
        ): Fragment {
            return PurchaseHistoryVolumesFragment().apply {
                val argumentBundle = Bundle()
                argumentBundle.putLong(EXTRA_KEY_PURCHASE_SEQUENCE, purchaseSequence)
                argumentBundle.putString(EXTRA_KEY_PURCHASE_HISTORY_STATE_TYPE, purchaseHistoryStateType)

                arguments = argumentBundle
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Saved state is read before arguments. Bundle.getLong yields 0 for a missing key, so a
        // missing sequence arrives as 0 and fails the check below. An absent bundle gives null
        // instead.
        val sequence =
            savedInstanceState?.getLong(EXTRA_KEY_PURCHASE_SEQUENCE)
                ?: arguments?.getLong(EXTRA_KEY_PURCHASE_SEQUENCE)
        val historyStateType =
            savedInstanceState?.getString(EXTRA_KEY_PURCHASE_HISTORY_STATE_TYPE)
                ?: arguments?.getString(EXTRA_KEY_PURCHASE_HISTORY_STATE_TYPE)

        // On invalid input, the view model never receives its keys. The dialog's action pops the
        // activity's back stack.
        if (sequence == null || sequence == 0L || historyStateType == null) {
            Timber.tag(TAG).w("invalid argument $sequence $historyStateType")
            context?.let {
                AlertDialogHelper.showBlockingDialog(it, R.string.network_error_message) {
                    activity?.supportFragmentManager?.popBackStack()
                }
            }
            return
        }
        purchaseSequence = sequence
        purchaseHistoryStateType = historyStateType
        viewModel.setPurchaseSequence(purchaseSequence)
        viewModel.setPurchaseHistoryStateType(purchaseHistoryStateType)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return DataBindingUtil.inflate<FragmentPurchaseHistoryVolumesBinding>(
            inflater,
            R.layout.fragment_purchase_history_volumes,
            container,
            false
        ).root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Saves both keys so that onCreate reads them from saved state, ahead of the arguments, after
     * recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(EXTRA_KEY_PURCHASE_SEQUENCE, purchaseSequence)
        outState.putString(EXTRA_KEY_PURCHASE_HISTORY_STATE_TYPE, purchaseHistoryStateType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // onCreateView inflated the layout through DataBindingUtil, so getBinding finds the
        // binding on the root view.
        val binding = DataBindingUtil.getBinding<FragmentPurchaseHistoryVolumesBinding>(view)
        binding?.recyclerviewPurchaseVolume?.layoutManager = LinearLayoutManager(context)

        binding?.sortingView?.let {
            it.presenter = SortingPresenter()
        }

        // A non-null refund date opens the refund detail screen, and a null one opens the plain
        // multi purchase detail. Both screens use this fragment's purchaseSequence.
        val historyVolumesAdapter = HistoryVolumesAdapter(
            onClickDetailView = {
                val intent = when (it) {
                    null -> DetailMultiPurchaseInfoActivity.createDetailMultiPurchaseInfoActivity(
                        view.context,
                        purchaseSequence
                    )
                    else -> DetailMultiPurchaseRefundInfoActivity.createDetailMultiPurchaseRefundInfoActivity(
                        view.context,
                        purchaseSequence
                    )
                }
                startActivity(intent)
            },
            onClickTitle = { contentsNo ->
                val context = requireContext()
                EndActivity.createActivityIntent(context, contentsNo).apply {
                    startActivity(this)
                }
            }
        )

        // updateVolumes ignores null results, which leaves the previous list on screen.
        viewModel.purchaseHistoryVolumesResult.observe(viewLifecycleOwner, {
            updateVolumes(historyVolumesAdapter, binding, it)
        })
        // Sets the order after the observer is attached. Each time the view is created, this
        // resets the order to FIRST and replaces any earlier choice.
        viewModel.volumeOrderLiveData.value = VolumeOrder.FIRST

        // Keeps the sorting view pinned below the header while scrolling.
        binding?.recyclerviewPurchaseVolume?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Position 0 is the header. This returns null once the header is no longer laid
                // out, which pins the bar at the top.
                val headerViewHolder = recyclerView.findViewHolderForAdapterPosition(0)
                // The bar's top is the header's bottom minus the bar height, floored at zero. For
                // example, a header at y = -100 with height 400 and a 120 px bar gives 180. Once
                // the header scrolls further up, the value clamps to 0.
                val headerBottomPosition = when(headerViewHolder) {
                    null -> 0.0f
                    else -> headerViewHolder.itemView.y + headerViewHolder.itemView.height - resources.getDimensionPixelSize(R.dimen.purchase_history_sorting_view_height)
                }.coerceAtLeast(0.0f)
                binding.sortingView.root.let { sortingView ->
                    sortingView.y = headerBottomPosition
                    // The shadow shows only while the bar is stuck at the top.
                    if (headerBottomPosition > 0.0f) {
                        sortingView.findViewById<View>(R.id.shadow).visibility = View.GONE
                    } else {
                        sortingView.findViewById<View>(R.id.shadow).visibility = View.VISIBLE
                    }
                }
            }
        })
    }

    /**
     * Reassigning the adapter makes the RecyclerView rebind every row with the new result, because
     * setting result alone triggers no notification.
     */
    private fun updateVolumes(
        adapter: HistoryVolumesAdapter,
        binding: FragmentPurchaseHistoryVolumesBinding?,
        result: PurchaseHistoryVolumesResult?
    ) {
        result ?: return

        adapter.result = result
        binding?.recyclerviewPurchaseVolume?.adapter = adapter
    }

    inner class SortingPresenter {
        /**
         * Called with the checked radio button's id. Ids other than sort_first and sort_last are
         * ignored, and only the pair's VolumeOrder is used.
         */
        fun sortingChanged(radioGroup: RadioGroup, @IdRes checkedId: Int) {
            when (checkedId) {
                R.id.sort_first -> Pair(VolumeOrder.FIRST, checkedId)
                R.id.sort_last -> Pair(VolumeOrder.LAST, checkedId)
                else -> null
            }?.let {
                viewModel.volumeOrderLiveData.value = it.first
            }
        }
    }
}
