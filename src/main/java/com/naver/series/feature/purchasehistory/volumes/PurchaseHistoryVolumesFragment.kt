/*
 * Shows the volumes of one purchase, sorted first-to-last or last-to-first, and lets the user open
 * a purchase detail or a title's contents home. The purchase sequence and state type arrive as
 * arguments or saved state, and are handed to the ViewModel in onCreate before any load. Setting
 * the sort order in onViewCreated starts the first request. Each result the ViewModel's volumes
 * LiveData emits is bound into the adapter. A scroll listener keeps the sorting bar attached to
 * the bottom of the first row.
 */
package com.naver.series.feature.purchasehistory.volumes

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.data.model.network.my.PurchaseHistoryVolumesResultResponse
import com.naver.series.domain.model.contentshome.VolumeOrder
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.showBlockingMessage
import com.naver.series.feature.purchasehistory.R
import com.naver.series.feature.purchasehistory.databinding.FragmentPurchaseHistoryVolumesBinding
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

@AndroidEntryPoint
class PurchaseHistoryVolumesFragment : Hilt_PurchaseHistoryVolumesFragment() {
    private var binding by autoCleared<FragmentPurchaseHistoryVolumesBinding>()
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var serviceClock: ServiceClock

    private val viewModel by viewModels<PurchaseHistoryVolumesViewModel>()
    /**
     * Kept here as well as in the ViewModel so onSaveInstanceState can write them back under the
     * same keys; 0 and an empty string mean no valid argument was read.
     */
    private var purchaseSequence: Long = 0L
    private var purchaseHistoryStateType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (savedInstanceState?.getLong(ARG_PURCHASE_SEQUENCE) ?: arguments?.getLong(ARG_PURCHASE_SEQUENCE)).also { purchaseSeq ->
            (savedInstanceState?.getString(ARG_PURCHASE_STATE_TYPE) ?: arguments?.getString(ARG_PURCHASE_STATE_TYPE)).also { stateType ->
                if ((purchaseSeq ?: 0L) != 0L && stateType != null) {
                    purchaseSequence = purchaseSeq!!
                    purchaseHistoryStateType = stateType
                    viewModel.setPurchaseSequence(purchaseSequence)
                    viewModel.setPurchaseHistoryStateType(purchaseHistoryStateType)
                } else {
                    Timber.tag("PurchaseHistoryVolumes").w("invalid argument $purchaseSeq $stateType")
                    // Without a context no dialog is shown; with one, the callback given to the
                    // message pops this fragment off the back stack.
                    context?.let { mContext ->
                        AlertDialog.Builder(mContext).showBlockingMessage(R.string.network_error_message) {
                            popBackStack()
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentPurchaseHistoryVolumesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        outState.putLong(ARG_PURCHASE_SEQUENCE, purchaseSequence)
        outState.putString(ARG_PURCHASE_STATE_TYPE, purchaseHistoryStateType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.volumesRecyclerView.layoutManager = LinearLayoutManager(context)
        setSortListener()

        val historyVolumesAdapter = HistoryVolumesAdapter(
            onClickPurchaseDetail = {
                openPurchaseDetail(view, it)
            }, onClickTitle = {
                openContentsHome(it)
            }, serviceClock = serviceClock
        )

        // Each emission replaces the adapter's data; the observer is tied to the view lifecycle,
        // so it stops when the view is destroyed.
        viewModel.volumes.observe(viewLifecycleOwner, Observer { result ->
            bindVolumes(historyVolumesAdapter, result)
        })
        // Assigning FIRST makes the ViewModel's switchMap start a load, so the list loads here
        // rather than in onCreate.
        viewModel.sortOrder.value = VolumeOrder.FIRST

        binding.volumesRecyclerView.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // The bar follows the bottom of row 0 minus its own height, never above 0;
                    // e.g. row y -50, height 200, bar 100 gives 50, and y -150 gives -50, clamped
                    // to 0; when row 0 is off screen the holder is null and the bar sits at 0.
                    val translationY = recyclerView.findViewHolderForAdapterPosition(0)?.let { holder ->
                        maxOf(holder.itemView.y + holder.itemView.height - resources.getDimensionPixelSize(R.dimen.purchase_history_sorting_view_height), 0f)
                    } ?: 0f

                    with(binding.sortingView) {
                        root.y = translationY
                        // The shadow shows only once the bar is pinned at the top.
                        shadow.root.visibility = if (translationY > 0) View.GONE else View.VISIBLE
                    }
                }
            }
        )
    }

    private fun setSortListener() = with(binding.sortingView) {
        sortGroup.setOnCheckedChangeListener { group: RadioGroup, id: Int ->
            onSortChanged(group, id)
        }
    }

    private fun onSortChanged(group: RadioGroup, id: Int) {
        // Ids other than the two sort buttons map to null and leave the sort order unchanged.
        val sortOrder = when (id) {
            R.id.sort_first -> VolumeOrder.FIRST
            R.id.sort_last -> VolumeOrder.LAST
            else -> null
        }
        sortOrder?.let {
            viewModel.sortOrder.value = it
        }
    }

    private fun popBackStack() {
        activity?.supportFragmentManager?.popBackStack()
    }

    private fun openPurchaseDetail(view: View, sequence: Long?) {
        // The sequence argument only chooses the refund-detail or the plain detail screen; both
        // intents carry this fragment's purchaseSequence, not that argument.
        val intent = if (sequence != null) {
            navigator.getIntent(view.context, IntentProvider.UniqueName.MULTI_PURCHASE_REFUND_DETAIL).putExtra("purchaseSequence", purchaseSequence)
        } else {
            navigator.getIntent(view.context, IntentProvider.UniqueName.MULTI_PURCHASE_DETAIL).putExtra("purchaseSequence", purchaseSequence)
        }

        startActivity(intent)
    }

    private fun openContentsHome(contentsNo: Int) {
        val intent = navigator.getIntent(requireContext(), IntentProvider.UniqueName.CONTENTS_HOME)
            .putExtra("contentsNo", contentsNo)
        startActivity(intent)
    }

    private fun bindVolumes(adapter: HistoryVolumesAdapter, result: PurchaseHistoryVolumesResultResponse?) {
        Timber.tag("PurchaseHistoryVolumeTest").d("purchaseHistoryVolumesResult.observe result = $result")
        // A null result is ignored; the adapter is set on the RecyclerView after every result, not
        // once.
        result?.run {
            adapter.setHistoryVolumes(this)
            binding.volumesRecyclerView.adapter = adapter
        }
    }

    companion object {
        const val ARG_PURCHASE_SEQUENCE = "purchaseSequence"
        const val ARG_PURCHASE_STATE_TYPE = "purchaseHistoryStateType"

        /**
         * Writes the same keys onCreate reads, so a zero sequence or missing type leads to the
         * error dialog path.
         */
        fun newInstance(purchaseSequence: Long, purchaseHistoryStateType: String): Fragment = PurchaseHistoryVolumesFragment().apply {
            arguments = Bundle().apply {
                putLong(ARG_PURCHASE_SEQUENCE, purchaseSequence)
                putString(ARG_PURCHASE_STATE_TYPE, purchaseHistoryStateType)
            }
        }
    }
}
