/*
 * Shows a paged collection screen. onCreate reads a BridgeCollectionArgument from saved state or
 * the intent URI, then builds the list and starts collecting the view model's UI state. The list
 * is a ConcatAdapter: a placeholder at index 0, a content adapter inserted at index 1 while items
 * exist, and a footer appended once. When the last row scrolls into view, more is loaded if the
 * Content state says more pages remain. Error and Loading states switch between the error layout,
 * a toast and the loading indicator.
 */
package com.naver.series.home.collection

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SpreadGridLayoutManager
import androidx.window.layout.WindowMetricsCalculator
import com.naver.series.end.EndActivity
import com.naver.series.extension.addDefaultDivider
import com.naver.series.extension.isLastItemVisible
import com.naver.series.extension.setSpanSizeLookup
import com.naver.series.extension.toRoundedInt
import com.nhn.android.nbooks.R
import com.naver.series.databinding.ContentsCollectionActivityBinding
import com.naver.series.logging.Analytics
import uistate.CollectionUiState
import com.naver.series.home.collection.viewmodel.BridgeCollectionViewModel
import adapter.ContentAdapter
import adapter.FooterAdapter
import adapter.PlaceholderAdapter
import grid.GridMetrics
import loading.StateController
import toast.ToastUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@AndroidEntryPoint
class BridgeCollectionActivity : Hilt_BridgeCollectionActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.contents_collection_activity)
        // parseArguments throws when there is no saved argument and the intent carries no data
        // URI. runCatching turns that into an early return, so no toolbar, views, observers or
        // screen logging are set up and arguments stays uninitialized.
        val isParsingOk = kotlin.runCatching { parseArguments(savedInstanceState) }.isSuccess
        if (!isParsingOk) return

        setSupportActionBar(binding.toolbar)

        setupViews()
        observeUiState()
        logScreenOnStart()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check covers an onCreate that returned early. The value is read back
        // under the same "arguments" key in parseArguments.
        if (::arguments.isInitialized) outState.putParcelable("arguments", arguments)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            val ndsCode = arguments.ndsCode
            if (ndsCode != null) {
                Analytics.sendEvent(ndsCode, "topbarBack")
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private lateinit var binding: ContentsCollectionActivityBinding

    private lateinit var arguments: BridgeCollectionArgument

    @Inject
    lateinit var assistedFactory: BridgeCollectionViewModel.AssistedFactory
    /**
     * The factory lambda runs on the first read of viewModel, which happens in observeUiState
     * after parseArguments has assigned arguments; reading it earlier would hit the uninitialized
     * lateinit.
     */
    private val viewModel: BridgeCollectionViewModel by viewModels {
        BridgeCollectionViewModel.provideFactory(assistedFactory, arguments = arguments)
    }

    /**
     * Turning off view type isolation makes the ConcatAdapter report each child's own view type
     * values, so the span lookup can test for type 3 directly.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build()
        )
    }

    private val placeholderAdapter by lazy { PlaceholderAdapter(null) }
    private val contentAdapter by lazy {
        // Builds its own GridMetrics on first access. setupViews builds a second one for the
        // layout manager from the window width at that moment.
        ContentAdapter(createGridMetrics(), this::onClickItemTopFixItem)
    }
    private val footerAdapter by lazy { FooterAdapter(this::onClickCollectionItem, 3) }

    private fun createGridMetrics(): GridMetrics {
        val outerMargin = resources.getDimensionPixelOffset(R.dimen.default_grid_outer_margin)
        val divider = resources.getDimensionPixelSize(R.dimen.default_grid_item_divider)
        val maxItemWidth = resources.getDimensionPixelSize(R.dimen.max_grid_item_width)
        // With n items and n-1 dividers filling the inner width, adding one divider to the width
        // and to each item counts whole items. For example, width 720, margin 16, divider 8 and
        // max item 120 give (720 - 32 + 8) / 128 = 5.44 before toRoundedInt; any result below 3
        // becomes 3.
        val spanCount = (
            (
                (
                    WindowMetricsCalculator.getOrCreate()
                        .computeCurrentWindowMetrics(this)
                        .bounds.width() - outerMargin * 2 + divider
                    ).toFloat() /
                    (maxItemWidth + divider)
                )
                .toRoundedInt()
            )
            .coerceAtLeast(3) // set minimum spanCount to 3
        return GridMetrics(outerMargin, divider, spanCount)
    }

    private fun createGridLayoutManager(spanCount: Int, sideMargin: Int, dividerSize: Int) =
        SpreadGridLayoutManager(this, spanCount, sideMargin, dividerSize).apply {
            // items of view type 3 take a single column, everything else spans the whole row
            setSpanSizeLookup {
                // Type-3 cells take one column each, so spanCount of them fill a row; the
                // placeholder, footer and any other type take the full width.
                if (concatAdapter.getItemViewType(it) == 3) {
                    1
                } else {
                    spanCount
                }
            }
        }

    private fun setupViews() {
        // The placeholder holds index 0 so that renderUiStateOf can treat index 1 as the content
        // adapter's slot.
        concatAdapter.addAdapter(0, placeholderAdapter)
        binding.recyclerview.adapter = concatAdapter

        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                // This is the index of the final row across all child adapters, so the check fires
                // when the footer, or the last content row if there is no footer, becomes visible.
                val itemPosition = concatAdapter.itemCount - 1
                val layoutManager = binding.recyclerview.layoutManager as GridLayoutManager

                val isLastItemVisible =
                    layoutManager.isLastItemVisible(itemPosition)

                if (isLastItemVisible) {
                    // Each scroll event that shows the last row starts its own coroutine. It reads
                    // the current state once and runs only while the activity is started.
                    lifecycleScope.launchWhenStarted {
                        when (val uiState = viewModel.uiState.first()) {
                            is CollectionUiState.Content -> {
                                // Only a Content state with more pages (not last page and hasNext)
                                // triggers loadMore; Loading and Error states are ignored.
                                if (!uiState.isLastPage && uiState.hasNext) viewModel.loadMore()
                            }
                            else -> Unit
                        }
                    }
                }
            }
        })
        // The retry button belongs to the full-screen error layout, which the Error branch shows
        // when the footer has at most one item.
        addDefaultDivider(binding.recyclerview)
        binding.layoutNetworkError.retryButton.setOnClickListener {
            viewModel.retry()
        }

        val gridMetrics = createGridMetrics()
        binding.recyclerview.layoutManager = createGridLayoutManager(
            gridMetrics.spanCount,
            gridMetrics.outerMargin,
            gridMetrics.itemDivider
        )
    }

    private fun onClickCollectionItem(contentsNo: Int) = startEndActivity(contentsNo)

    private fun startEndActivity(contentsNo: Int) {
        startActivity(
            EndActivity.createActivityIntent(this, contentsNo)
        )
        // The "list" event goes out after the launch and only when ndsCode is present; item and
        // footer clicks share this path.
        val ndsCode = arguments.ndsCode
        if (ndsCode != null) {
            Analytics.sendEvent(ndsCode, "list")
        }
    }

    private fun onClickItemTopFixItem(contentsNo: Int) = startEndActivity(contentsNo)

    private fun renderUiStateOf(uiState: CollectionUiState.Content) {
        if (uiState.items.isNotEmpty()) {
            // An existing ContentAdapter at index 1 is reused. If there is none, the lazy instance
            // is inserted there. With no items it is removed, and ConcatAdapter.removeAdapter just
            // returns false when the adapter is absent.
            val contentAdapter = concatAdapter.adapters
                .getOrNull(1) as? ContentAdapter
                ?: contentAdapter.also { concatAdapter.addAdapter(1, it) }
            contentAdapter.submitItems(uiState.items)
        } else {
            concatAdapter.removeAdapter(contentAdapter)
        }

        // The result is true only while no FooterAdapter is attached, so the footer is appended
        // once at the end and later states just resubmit its contents.
        val isLastPage = concatAdapter.adapters.any {
            it is FooterAdapter
        }.not()
        if (isLastPage) concatAdapter.addAdapter(footerAdapter)
        footerAdapter.submitFooter(uiState.footer)
    }

    private val stateController by lazy { StateController(this) }

    private fun parseArguments(savedInstanceState: Bundle?) {
        // Only evaluated when saved state has no "arguments". A missing intent URI throws
        // IllegalArgumentException, which onCreate's runCatching catches.
        fun parseFromUri(): BridgeCollectionArgument =
            BridgeCollectionArgument.fromUri(getIntent().data ?: throw IllegalArgumentException("Invalid uri scheme"))

        arguments = savedInstanceState?.getParcelable("arguments") ?: parseFromUri()
    }

    private fun logScreenOnStart() {
        lifecycleScope.launch {
            // The block reruns on every return to STARTED, so an impression is logged each time
            // the screen comes back to the foreground, e.g. after returning from EndActivity.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                val ndsCode = arguments.ndsCode
                if (ndsCode != null) Analytics.logScreenImpression(ndsCode)
            }
        }
    }

    private fun observeUiState() {
        // flowWithLifecycle collects only while the activity is at least STARTED, and the latest
        // state is rendered again on each restart.
        viewModel.uiState.flowWithLifecycle(lifecycle)
            .onEach { uiState ->
                when (uiState) {
                    is CollectionUiState.Content -> {
                        renderUiStateOf(uiState)

                        binding.layoutNetworkError.root.isVisible = false
                        stateController.hideLoading()
                        binding.title.text = uiState.title
                    }
                    is CollectionUiState.Error -> {
                        // With more than one footer item the list stays and a network-error toast
                        // appears; otherwise the full error layout with its retry button is shown.
                        if (footerAdapter.itemCount > 1) {
                            ToastUtils.showNetworkError(this)
                        } else {
                            binding.layoutNetworkError.root.isVisible = true
                        }

                        stateController.hideLoading()
                    }
                    // Only this state shows the indicator; the Content and Error branches both
                    // hide it.
                    CollectionUiState.Loading -> {
                        stateController.showLoading()
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    companion object
}
