/*
 * Shows the end page of a bundle contents as one RecyclerView grid, built from a ConcatAdapter
 * that holds the info header, the paged volume list and, once the first volume page is committed,
 * a volume-list footer, a popular list and the page footer. Its data comes from the
 * activity-scoped EndViewModel: the fragment observes the bundle, paged volumes, recommendations,
 * network state and API errors, and turns each into an adapter update, toast or dialog. Buying
 * goes first through a check of non-serial purchases, then through BundlePurchaseActivity, whose
 * result can start a download and offer to open the original contents. Reading opens the viewer
 * through the shared ViewerStarterViewModel, and every pause triggers a contents refresh on the
 * next resume.
 */
package com.naver.series.end

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagedList
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.window.layout.WindowMetricsCalculator
import com.naver.series.R
import com.naver.series.auth.SLoginManager
import com.naver.series.common.constants.ServiceTypeUiState
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.ui.DialogResult
import com.naver.series.common.widget.extension.setSpanPosition
import com.naver.series.cookie.CookiePolicyAgreeActivity
import com.naver.series.core.network.exception.ApiError
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.NavigationBaseActivity
import com.naver.series.core.ui.footer.FooterParams
import com.naver.series.databinding.EndContentsBundleFragmentBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.end.adapter.EndFooterAdapter
import com.naver.series.end.bundle.BundleContentsFooterItemDecorator
import com.naver.series.end.bundle.BundleDownloadWorker
import com.naver.series.end.bundle.BundleGridLayoutManager
import com.naver.series.end.bundle.BundleInfoViewHolder
import com.naver.series.end.bundle.BundlePurchaseActivity
import com.naver.series.end.bundle.EndBundleInfoAdapter
import com.naver.series.end.bundle.EndBundlePopularListAdapter
import com.naver.series.end.bundle.EndBundleVolumeListAdapter
import com.naver.series.end.bundle.EndBundleVolumeListFooterAdapter
import com.naver.series.end.model.BundleData
import com.naver.series.end.model.BundleRecommendResult
import com.naver.series.end.model.VolumeModelVO
import com.naver.series.end.presenter.ContentsInfoTitleClickDelegateImpl
import com.naver.series.extension.putArgs
import com.naver.series.extension.toastNetworkError
import com.naver.series.feature.footer.FooterViewModel
import com.naver.series.home.common.ItemClickHandler
import com.naver.series.navigator.CookiePolicyType
import com.naver.series.repository.remote.model.NetworkState
import com.naver.series.viewer.starter.ViewerStarterViewModel
import com.naver.series.viewer.starter.addViewerStarterFragment
import com.naver.series.web.InAppBrowserActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BundleContentsEndFragment : Hilt_BundleContentsEndFragment() {
    companion object {
        /**
         * Puts the number under the "contentsNo" argument key; the number itself is read by the
         * view model, not by this class.
         */
        fun newInstance(contentsNo: Int) = BundleContentsEndFragment().putArgs(
            "contentsNo" to contentsNo)
    }

    @Inject
    lateinit var itemClickHandler: ItemClickHandler

    /**
     * Scoped to the activity, so the hosting EndActivity and this fragment share one instance and
     * its loaded contents.
     */
    private val endViewModel: EndViewModel by activityViewModels()
    private val viewerStarterViewModel: ViewerStarterViewModel by activityViewModels()
    private lateinit var binding: EndContentsBundleFragmentBinding
    private lateinit var popularListAdapter: EndBundlePopularListAdapter

    /**
     * Set in every onPause and cleared in onResume, so the first resume after creation does not
     * refresh, but every later one does.
     */
    private var needsRefresh = false

    private val footerViewModel: FooterViewModel by viewModels()

    /**
     * Both launchers are registered as properties because the Activity Result API needs
     * registration before the fragment reaches STARTED.
     */
    private val commentResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleCommentResult(it)
    }

    private val bundlePurchaseLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        handleBundlePurchaseResult(it)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = EndContentsBundleFragmentBinding.inflate(inflater, container, false).apply {
            viewModel = endViewModel
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Any trip to another screen, such as the purchase or comment activity, counts as a pause,
        // so the contents are reloaded when the user comes back.
        needsRefresh = true
    }

    override fun onResume() {
        super.onResume()

        if (needsRefresh) {
            endViewModel.refreshContents()
            needsRefresh = false
        }
    }

    override fun onStart() {
        super.onStart()

        // If contents are not loaded yet, no site event is sent for this start.
        endViewModel.contents.value?.let { contents ->
            val uiState = ServiceTypeUiState.toUiState(ServiceType.getType(contents.serviceType))
            NdsEventLogger.site("endSet${uiState.ndsAppCapitalizeName}")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the viewer starter fragment itself, so it is
        // added only on the first creation.
        if (savedInstanceState == null) {
            addViewerStarterFragment()
        }

        (requireActivity() as? NavigationBaseActivity)?.setSupportActionBar(binding.toolbarEnd)

        binding.endBundleRecyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The toolbar title fades only while the info header at position 0 is laid out;
                // once it scrolls out of the layout, the last alpha stays.
                val firstItem =
                    recyclerView.findViewHolderForLayoutPosition(0) as? BundleInfoViewHolder ?: return
                val authorNameEnd = firstItem.authorNameBottomPosition
                if (authorNameEnd != 0.0f) {
                    val alpha = runCatching {
                        // Fades the title in as the scroll offset nears the bottom of the author
                        // name, e.g. offset 150 over a bottom of 300 gives alpha 0.5.
                        recyclerView.computeVerticalScrollOffset() / authorNameEnd
                    }.getOrDefault(0.0f)
                    // Clamped to 0..1, so any offset past the author name keeps the title fully
                    // opaque.
                    val alphaAdjusted = max(min(alpha, 1.0f), 0.0f)
                    binding.toolbarTitle.alpha = alphaAdjusted
                }
            }
        })

        // The 100 passed here is the view type that the span lookup in createLayoutManager gives
        // the full row width.
        val infoAdapter = EndBundleInfoAdapter(
            viewLifecycleOwner,
            100,
            endViewModel,
            ContentsInfoTitleClickDelegateImpl(::onClickComment),
            ::onClickQuickView
        )

        val volumeListAdapter =
            EndBundleVolumeListAdapter(200) {
                // Does nothing while the bundle is not loaded; a purchased bundle opens the end
                // page of its original contents, otherwise the purchase flow starts.
                endViewModel.bundle.value?.let { bundle ->
                    if (bundle.bundlePurchased) {
                        startActivity(
                            EndActivity.createActivityIntent(
                                requireContext(),
                                bundle.originalContentsNo)
                        )
                        NdsEventLogger.eventOnCurrentScreen("listItem")
                    } else {
                        purchaseBundleContents()
                    }
                }
            }

        val configBuilder = ConcatAdapter.Config.Builder()
        // With isolation off, the ConcatAdapter reports each child's own view type (100, 200 and
        // so on), which the span lookup compares against.
        val config = configBuilder.setIsolateViewTypes(false).build()
        val concatAdapter = ConcatAdapter(config, infoAdapter, volumeListAdapter)
        val layoutManager = createLayoutManager(concatAdapter)

        with(binding.endBundleRecyclerview) {
            this.layoutManager = layoutManager
            adapter = concatAdapter
            itemAnimator = null
            addItemDecoration(BundleContentsFooterItemDecorator(500))
            descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
        }

        // Asks for twice the column count, e.g. 6 for 3 columns; initFooterAdapter compares the
        // published volume count against the same figure.
        endViewModel.getBundleVolumePagedList(layoutManager.spanCount * 2).observe(
            viewLifecycleOwner
        ) { volumeList ->
            submitVolumeList(volumeListAdapter, concatAdapter, layoutManager, volumeList)
        }
        endViewModel.bundleNetworkState.observe(viewLifecycleOwner) { networkState ->
            handleNetworkState(networkState)
        }

        // Created here but added to the ConcatAdapter only after the first volume list is
        // committed; its presence there is what stops the footers being added twice.
        this.popularListAdapter = EndBundlePopularListAdapter(300, itemClickHandler)
        endViewModel.bundleContentsRecommend.observe(viewLifecycleOwner) { result ->
            handlePopularResult(result)
        }

        endViewModel.bundleApiError.observe(viewLifecycleOwner) { apiError ->
            handleApiError(apiError)
        }

        endViewModel.bundle.observe(viewLifecycleOwner) { bundleData ->
            notifyBundleInfoChanged(infoAdapter, bundleData)
        }
    }

    fun onClickComment(intent: Intent) {
        commentResultLauncher.launch(intent)
    }

    fun onClickQuickView() {
        // Quick view needs the full end data; without it, the tap is ignored.
        val contentsEndData = endViewModel.contentsEndData.value ?: return

        val bundle = contentsEndData.contents.bundle

        // Reading is allowed when there is no bundle or it is already bought; otherwise the tap
        // becomes a purchase and is logged as buySet.
        if (bundle == null || bundle.bundlePurchased) {
            // Prefers the volume where the last read landed, logged as viewCon, falls back to the
            // first volume (viewFirst) and gives up when neither exists.
            val volumeNo = contentsEndData.lastRead?.lastReadLandingVolume?.run {
                NdsEventLogger.eventOnCurrentScreen("viewCon")
                volumeNo
            } ?: contentsEndData.firstVolume?.run {
                NdsEventLogger.eventOnCurrentScreen("viewFirst")
                volumeNo
            } ?: return
            openViewer(volumeNo)
        } else {
            purchaseBundleContents()
            NdsEventLogger.eventOnCurrentScreen("buySet")
        }
    }

    private fun purchaseBundleContents() {
        // Runs in the fragment's lifecycle scope, so the wait and the dialog are cancelled if the
        // fragment is destroyed.
        lifecycleScope.launch {
            endViewModel.checkNonSerialInBundlePurchaseHistory()
            val flow = endViewModel.nonSerialInBundlePurchaseHistory
                .asFlow()
            // The LiveData can hold null before the check completes, so this suspends until the
            // first non-null result arrives.
            val result = flow.first { it != null }
            val nsPurchased = result.nonSerialPurchased
            // No non-serial purchase history means nothing to warn about, so the purchase activity
            // opens at once.
            if (nsPurchased == null) {
                launchBundlePurchase()
            } else {
                // Shows the server's description with confirm and cancel and suspends until the
                // user picks one; only OK goes on to buy.
                val dialogResult = AlertDialogHelper.suspendShowChooserCustomDialog(
                    requireContext(),
                    null,
                    nsPurchased.description,
                    getString(R.string.confirm),
                    getString(R.string.cancel),
                    false
                )
                when (dialogResult) {
                    DialogResult.OK -> {
                        NdsEventLogger.eventOnCurrentScreen("buyVolume")
                        launchBundlePurchase()
                    }

                    else -> NdsEventLogger.eventOnCurrentScreen("buyCancel")
                }
            }
        }
    }

    private fun handlePopularResult(result: BundleRecommendResult) {
        popularListAdapter.setModel(result)
    }

    private fun handleApiError(e: ApiError?) {
        showApiError(e)
    }

    private fun showApiError(e: ApiError?) {
        // A null error clears nothing and shows nothing; each non-null error opens its own confirm
        // dialog.
        e?.let { error ->
            AlertDialogHelper.showConfirmDialog(
                requireContext(),
                null,
                error.message
            )
        }
    }

    private fun notifyBundleInfoChanged(
        endBundleInfoAdapter: EndBundleInfoAdapter,
        bundleData: BundleData
    ) {
        // Rebinds only the info header at position 0 so it shows the new bundle state.
        endBundleInfoAdapter.notifyItemChanged(0)
    }

    private fun submitVolumeList(
        volumeListAdapter: EndBundleVolumeListAdapter,
        concatAdapter: ConcatAdapter,
        layoutManager: GridLayoutManager,
        volumeList: PagedList<VolumeModelVO>
    ) {
        // The commit callback runs after every list submission, not only the first, which is why
        // initFooterAdapter checks whether it has already run.
        volumeListAdapter.submitList(volumeList) {
            onVolumeListCommitted(concatAdapter, layoutManager)
        }
    }

    private fun onVolumeListCommitted(
        concatAdapter: ConcatAdapter,
        layoutManager: GridLayoutManager
    ) {
        initFooterAdapter(concatAdapter, layoutManager.spanCount * 2)
    }

    private fun handleNetworkState(networkState: NetworkState) {
        // Only states that carry an error produce a toast; loading and success states are ignored.
        networkState.error?.run {
            toastNetworkError()
        }
    }

    private fun launchBundlePurchase() {
        bundlePurchaseLauncher.launch(
            BundlePurchaseActivity.create(
                requireContext(),
                endViewModel.contentsNo
            )
        )
    }

    private fun handleBundlePurchaseResult(result: ActivityResult) {
        // Cancelled purchases or results without data leave the screen as it is.
        if (result.resultCode == Activity.RESULT_OK) {
            result.data?.let { data ->
                val originalContentsNo = data.getIntExtra(
                    "originalContentsNo",
                    -1
                )

                val bundleContentsNo = data.getIntExtra(
                    "bundleContentsNo",
                    -1
                )

                // Reads the direct-download flag and, when set, starts downloading all volumes of
                // the original and bundle contents.
                data.getBooleanExtra("RESULT_DIRECT_DOWNLOAD", false)
                    .also {
                        if (it) {
                            BundleDownloadWorker.startDownloadAll(
                                requireContext(),
                                SLoginManager.getUserId() ?: "",
                                originalContentsNo,
                                bundleContentsNo
                            )
                        }
                    }

                val okText =
                    getString(R.string.bundle_purchase_move_to_normal_contents_end_dialog_ok)
                val cancelText =
                    getString(R.string.bundle_purchase_move_to_normal_contents_end_dialog_cancel)

                // After a purchase, offers to open the end page of the original contents; either
                // choice is logged.
                AlertDialogHelper.showChooserCustomDialog(
                    requireContext(),
                    null,
                    R.string.bundle_purchase_move_to_normal_contents_end_dialog_message,
                    okText to {
                        NdsEventLogger.eventOnCurrentScreen("buyGoVolume")
                        startActivity(
                            EndActivity.createActivityIntent(requireContext(), originalContentsNo)
                        )
                    },
                    cancelText to {
                        NdsEventLogger.eventOnCurrentScreen("buyGoCancel")
                    }
                )
            }
        }
    }

    private fun handleCommentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            //comment 돌아왔을 때 comment 건수 새로고침
            endViewModel.invalidateCommentCount()
        }
    }

    private fun createLayoutManager(concatAdapter: ConcatAdapter): GridLayoutManager {
        val columnCount = run {
            // The starting count comes from a resource, so it can vary by device configuration;
            // the code below can lower it by at most one.
            var columnCount = resources.getInteger(R.integer.end_bundle_volume_span_count)
            val minOuterMarginWidth =
                resources.getDimensionPixelOffset(R.dimen.bundle_contents_outer_margin)
            val minInnerMarginWidth =
                resources.getDimensionPixelSize(R.dimen.bundle_contents_min_inner_margin)
            val itemWidth = resources.getDimensionPixelSize(R.dimen.bundle_contents_item_width)
            val windowMetrics = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(
                requireActivity()
            )
            // width left for the inner margins when every column is shown
            val remainingWidth =
                windowMetrics.bounds.width().toFloat() - minOuterMarginWidth * 2 - itemWidth * columnCount
            // Divides the leftover width over the gaps between columns, e.g. 100 / 2 = 50; if that
            // is not more than the minimum inner margin, one column is dropped.
            if ((remainingWidth / (columnCount - 1)).toInt() <= minInnerMarginWidth) {
                --columnCount
            }

            columnCount
        }

        // The 200 given here matches the volume list's view type, the only rows that take one span
        // each.
        return BundleGridLayoutManager(
            requireContext(),
            columnCount,
            200,
            resources.getDimensionPixelOffset(R.dimen.bundle_contents_outer_margin)
        ).apply {
            setSpanPosition { position ->
                val viewType = concatAdapter.getItemViewType(position)
                // info, popular list, volume list footer and footer rows take the full width
                if (viewType in listOf(
                        100,
                        300,
                        400,
                        500
                    )
                ) {
                    // Full-width rows take every column; any other row, a volume cell, takes one.
                    columnCount
                } else {
                    1
                }
            }
        }
    }

    private fun initFooterAdapter(concatAdapter: ConcatAdapter, defaultTotalCount: Int) {
        // The popular list adapter serves as the marker that the footer section is already in
        // place, so repeated list commits add nothing more.
        if (!concatAdapter.adapters.any { it == popularListAdapter }) {
            // The volume-list footer appears only when more volumes are published than the first
            // page size, e.g. 10 published against 6; unknown contents count as 0.
            if ((endViewModel.contents.value?.publishVolumeCount ?: 0) > defaultTotalCount) {
                concatAdapter.addAdapter(
                    EndBundleVolumeListFooterAdapter(endViewModel, 400)
                )
            }

            // Adapters are appended in this order, so the rows run volume-list footer, popular
            // list, then page footer.
            concatAdapter.addAdapter(popularListAdapter)
            concatAdapter.addAdapter(
                EndFooterAdapter(
                    { endViewModel.contents.value },
                    null,
                    endViewModel::isUsageInfoExpanded,
                    endViewModel::updateUsageInfoExpansionState,
                    FooterParams(
                        footerViewModel.getFooterUrls(),
                        footerViewModel::getCompanyName,
                        footerViewModel::getBusinessInfo,
                        footerViewModel::isExpanded,
                        footerViewModel::updateExpansionState,
                        { url ->
                            startActivity(InAppBrowserActivity.createIntent(requireContext(), url))
                        }) {
                        // The cookie policy screen is opened in terms-only mode.
                        val intent = Intent(requireContext(), CookiePolicyAgreeActivity::class.java)
                            .putExtra(
                                "AGREEMENT_TYPE",
                                CookiePolicyType.ONLY_TERMS.name
                            )
                        startActivity(intent)
                    },
                    500
                )
            )
        }
    }

    private fun openViewer(volumeNo: Int) {
        // The viewer opens on the bundle's original contents number, not on this fragment's
        // contents number, and does nothing until both the contents and the bundle are loaded.
        endViewModel.contents.value?.serviceType?.let { serviceType ->
            endViewModel.bundle.value?.originalContentsNo?.also { originalContentsNo ->
                viewerStarterViewModel.openViewerOnly(
                    ServiceType.getType(serviceType),
                    originalContentsNo,
                    volumeNo,
                    null
                )
            }
        }
    }
}
