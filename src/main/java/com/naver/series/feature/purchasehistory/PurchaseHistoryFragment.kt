/*
 * Shows a purchase history list. It renders each state from a PurchaseHistoryViewModel scoped to
 * the host activity into a RecyclerView, which uses one ConcatAdapter holding header, list,
 * more-button and footer adapters. onViewCreated sets up the views, then collects the UI state and
 * error events while the view lifecycle is active. List callbacks can open the content home
 * screen, push a volumes detail fragment, or launch a refund screen; an OK refund result goes to
 * the view model and is passed up as the host activity's result. Choosing a different service-type
 * filter clears the ConcatAdapter, which is rebuilt after the next non-empty list arrives.
 */
package com.naver.series.feature.purchasehistory

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.extension.toastNetworkError
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.core.ui.menu.showSortingMenu
import com.naver.series.data.model.common.ListOptions
import com.naver.series.data.model.common.PurchaseHistoryUiState
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.removeAllAdapters
import com.naver.series.feature.purchasehistory.databinding.FragmentMyPurchaseHistoryBinding
import com.naver.series.feature.purchasehistory.volumes.PurchaseHistoryVolumesFragment
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint
class PurchaseHistoryFragment : Hilt_PurchaseHistoryFragment() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Scoped to the host activity, so the state outlives this fragment's view and is shared with
     * any other fragment of that activity requesting the same view model.
     */
    private val viewModelLazy = activityViewModels<PurchaseHistoryViewModel>()
    private var binding by autoCleared<FragmentMyPurchaseHistoryBinding>()
    /**
     * Created anew in each onCreateView and always called through a safe call.
     */
    private var loadingDialogManager: LoadingDialogManager? = null

    /**
     * Lazy so each adapter is built once, on first use, and reused after the ConcatAdapter is
     * cleared; attachAdapters therefore checks for these instances by type before adding them.
     */
    private val purchaseHistoryAdapterLazy = lazy { createPurchaseHistoryAdapter() }
    private val moreButtonAdapterLazy = lazy { createMoreButtonAdapter() }
    /**
     * Lives as long as the fragment rather than its view; setupViews attaches it to each newly
     * inflated RecyclerView.
     */
    private val concatAdapter = ConcatAdapter()

    // Activity Result API
    private val refundLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onRefundResult(result)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        loadingDialogManager = LoadingDialogManager(requireContext())
        binding = FragmentMyPurchaseHistoryBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    private fun setupViews() {
        with(binding.recyclerView) {
            itemAnimator = null
            adapter = concatAdapter
        }

        binding.historyFilter.setOnClickListener { onFilterButtonClick(it) }
    }

    // Refund Result 처리
    private fun onRefundResult(result: ActivityResult) {
        // Only RESULT_OK is handled; a cancelled or failed refund leaves both the list and the
        // activity result untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            activity?.setResult(Activity.RESULT_OK)
            handleRefundActivityResult(result.data)
        }
    }

    private fun handleRefundActivityResult(data: Intent?) {
        // A null intent or a missing extra both give -1, and the check below also drops 0, so only
        // a positive sequence updates the list.
        val refundedPurchaseSequence = data?.getLongExtra("refundedPurchaseSequence", -1L) ?: -1L
        if (refundedPurchaseSequence > 0) {
            viewModel.updateRefundedPurchaseHistory(refundedPurchaseSequence)
        }
    }

    private fun observeViewModel() {
        with(viewModel) {
            // flowWithLifecycle stops collecting when the view drops below STARTED and restarts
            // when it returns, so renderUiState runs again on return to the screen.
            uiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { renderUiState(it) }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            // Each error event shows the network-error toast; the event's value is not read.
            errorEventsFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .onEach { this@PurchaseHistoryFragment.toastNetworkError() }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    private fun renderUiState(uiState: PurchaseHistoryUiState) {
        with(binding) {
            // Filter
            historyFilter.visibility = if (uiState.filterOptionsVisibility) View.VISIBLE else View.GONE
            historyFilter.setText(uiState.selectedFilter.labelResId)

            purchaseTitle.text = uiState.title
            purchaseTitle.isVisible = uiState.titleVisibility

            // List; adapters are attached once the new list has been applied
            purchaseHistoryAdapter.submitList(uiState.purchaseHistoryList) {
                if (uiState.purchaseHistoryList.isNotEmpty()) {
                    attachAdapters(uiState.hasMoreButtonVisibility)
                }
            }
            // Runs on every render, so the dialog follows the state's flag each time.
            loadingDialogManager?.showOrDismiss(uiState.isLoadingDialogVisibility)

            layoutEmpty.isVisible = uiState.emptyViewVisibility
        }
    }

    // ConcatAdapter 구성 (한 번만 수행)
    private fun attachAdapters(hasMore: Boolean) {
        // A new header is built on every call but added only when none is present, so the order
        // header, list, more button, footer is fixed on the first build after a clear.
        val headerAdapter = PurchaseHistoryHeaderAdapter()
        if (concatAdapter.adapters.none { it is PurchaseHistoryHeaderAdapter }) {
            concatAdapter.addAdapter(headerAdapter)
        }

        val adapter = purchaseHistoryAdapter
        if (concatAdapter.adapters.none { it is PurchaseHistoryAdapter }) {
            concatAdapter.addAdapter(adapter)
        }

        val moreAdapter = moreButtonAdapter
        // Updated on every call, even when the adapter is already attached, so new paging state
        // still shows after the first build.
        moreAdapter.setMoreButtonVisible(hasMore)
        if (concatAdapter.adapters.none { it is PurchaseHistoryMoreButtonAdapter }) {
            concatAdapter.addAdapter(moreAdapter)
        }

        val footerAdapter = PurchaseHistoryFooterAdapter()
        if (concatAdapter.adapters.none { it is PurchaseHistoryFooterAdapter }) {
            concatAdapter.addAdapter(footerAdapter)
        }
    }

    private fun onFilterButtonClick(view: View) {
        // The menu offers the service-type options, and the chosen item is passed on as a
        // SortTypeUiState.
        view.showSortingMenu(
            sortingOptions = ListOptions.ServiceTypeOption.list,
            gravity = Gravity.START,
            menuClickCallback = { onSortSelected(it as ListOptions.SortTypeUiState) }
        )
    }

    private fun onSortSelected(sorting: ListOptions.SortTypeUiState) {
        val currentFilter = viewModel.uiStateFlow.value.selectedFilter
        // Choosing the filter already selected does nothing: no log, no adapter reset, no reload.
        if (currentFilter == sorting) {
            return
        }
        NdsEventLogger.eventOnCurrentScreen("myContentsSort")
        // Cleared before the view model changes filter so the old header and footer disappear;
        // attachAdapters rebuilds them once the new list is non-empty.
        concatAdapter.removeAllAdapters()

        viewModel.setServiceTypeFilter(sorting)
    }

    private fun createPurchaseHistoryAdapter(): PurchaseHistoryAdapter {
        return PurchaseHistoryAdapter(
            onClickTitle = ::onClickTitle,
            onClickMultiPurchaseDetail = ::onClickMultiPurchaseDetail,
            onClickPurchaseRefund = ::onClickPurchaseRefund
        )
    }

    private fun createMoreButtonAdapter(): PurchaseHistoryMoreButtonAdapter {
        // The more button calls loadMore on the view model.
        return PurchaseHistoryMoreButtonAdapter(onClickMore = viewModel::loadMore)
    }

    private fun onClickMultiPurchaseDetail(
        purchaseSequence: Long,
        purchaseHistoryStateType: String,
        detailVisible: Boolean?
    ) {
        // A null or false detailVisible ignores the click.
        if (detailVisible == true) {
            NdsEventLogger.eventOnCurrentScreen("myContentsDetail")
            // Uses the activity's fragment manager to add the volumes fragment on top of the
            // current one; the back-stack entry lets Back return to this list.
            activity?.supportFragmentManager?.commit {
                add(
                    R.id.my_purchase_fragment_container,
                    PurchaseHistoryVolumesFragment.newInstance(
                        purchaseSequence,
                        purchaseHistoryStateType
                    )
                )
                addToBackStack(null)
            }
        }
    }

    // Refund 요청 (Activity Result API 사용)
    private fun onClickPurchaseRefund(
        purchaseSequence: Long,
        purchaseHistoryStateType: String,
        refundable: Boolean
    ) {
        // A non-refundable item logs nothing and launches nothing.
        if (refundable) {
            clientLogger.onClick(areaName = "LIST", elementName = "REFUND")
            NdsEventLogger.eventOnCurrentScreen("myContentsCancel")

            // If the fragment is detached, the click has already been logged but no screen opens.
            val activity = activity ?: return
            // The state type picks the target screen and the extra key. For example, "BUNDLE"
            // opens BUNDLE_CANCEL with cancelSequence, and any value other than the three listed
            // falls through to COOKIE_CANCEL.
            val intent = when (purchaseHistoryStateType) {
                "TICKET" -> {
                    navigator.getIntent(activity, IntentProvider.UniqueName.TICKET_REFUND)
                        .putExtra("purchaseSequence", purchaseSequence)
                }

                "BUNDLE" -> {
                    navigator.getIntent(activity, IntentProvider.UniqueName.BUNDLE_CANCEL)
                        .putExtra("cancelSequence", purchaseSequence)
                }

                "MULTI" -> {
                    navigator.getIntent(activity, IntentProvider.UniqueName.MULTI_PURCHASE_REFUND)
                        .putExtra("multiPurchaseSequence", purchaseSequence)
                }

                else -> {
                    navigator.getIntent(activity, IntentProvider.UniqueName.COOKIE_CANCEL)
                        .putExtra("cancelSequence", purchaseSequence)
                }
            }

            // Activity Result API로 실행
            refundLauncher.launch(intent)
        }
    }

    private fun onClickTitle(contentsNo: Int) {
        clientLogger.onClick(areaName = "LIST", elementName = "ITEM")
        NdsEventLogger.eventOnCurrentScreen("myContentsEnd")

        val intent =
            navigator.getIntent(requireContext(), IntentProvider.UniqueName.CONTENTS_HOME)
                .putExtra("contentsNo", contentsNo)
        // Started without a result callback, unlike the refund screens, so returning from it does
        // not change the list.
        startActivity(intent)
    }

    private val purchaseHistoryAdapter get() = purchaseHistoryAdapterLazy.value

    private val moreButtonAdapter get() = moreButtonAdapterLazy.value

    /**
     * Resolving the view model needs the fragment attached to its activity, so these getters are
     * only used from view and click paths.
     */
    private val viewModel get() = viewModelLazy.value
}
