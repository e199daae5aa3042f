/*
 * Shows a paged grid of legend items below a header that switches the landing type, with a
 * floating button that toggles between novel and comic service types. onCreate resolves the
 * service and landing types from saved state, the deep link query or the extras, and builds the
 * LegendViewModel with them. It then places both adapters in one grid, attaches the paging scroll
 * detector and starts collecting the view model's flows. Those flows drive the header, labels,
 * item list, error layout and highlighting, while user actions go back to the view model and clear
 * the list before new pages arrive. onSaveInstanceState writes the current types under the same
 * keys read at startup.
 */
package com.naver.series.feature.legend

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SpreadGridLayoutManager
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.extension.setNetworkErrorRefreshButtonBinding
import com.naver.series.core.ui.recyclerview.GridLayoutCalculator
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.legend.LegendItem
import com.naver.series.domain.model.contents.legend.LegendLandingType
import com.naver.series.edgetoedge.addEdgeStripsWithColor
import com.naver.series.edgetoedge.defaultBarStyle
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.edgetoedge.applySystemBarInsets
import com.naver.series.extension.android.ui.removeItemAnimator
import com.naver.series.extension.android.ui.setOnThrottleClickListener
import com.naver.series.extension.android.getStringExtra2
import com.naver.series.extension.safeValueOf
import com.naver.series.feature.legend.adapter.LegendHeaderAdapter
import com.naver.series.feature.legend.adapter.LegendItemAdapter
import com.naver.series.feature.legend.databinding.LegendActivityBinding
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.paging.PagingItem
import com.naver.series.paging.PagingScrollDetector
import com.naver.series.paging.PagingState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

/**
 * Hilt fills the injected lateinit fields during super.onCreate, so they must not be read before
 * that call.
 */
@AndroidEntryPoint
class LegendActivity : Hilt_LegendActivity() {

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var legendViewModelFactory: LegendViewModel.LegendViewModelFactory

    @Inject
    lateinit var clientLogger: ClientLogger

    /**
     * Inflated on first access, which is the setContentView call in onCreate; every later access
     * returns that same binding.
     */
    private val binding : LegendActivityBinding by lazy {
        LegendActivityBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in onCreate before initView and subscribeUiState, both of which read it, so those
     * calls must stay after the assignment.
     */
    private lateinit var viewModel: LegendViewModel

    private lateinit var headerAdapter : LegendHeaderAdapter

    private lateinit var itemAdapter : LegendItemAdapter

    // Saved state first, then the deep link query, then the intent extras.
    private fun bundleOrIntentArgument(
        bundle: Bundle?,
        key: String
    ): String? {
        // When the intent carries a data Uri, only its query parameter is read; a missing
        // parameter returns null and the extras are not consulted.
        return bundle?.getString(key) ?: when {
            intent?.data != null -> {
                intent.data?.getQueryParameter(key)
            }
            else -> {
                getStringExtra2(null, key)
            }
        }
    }

    /**
     * NotInitialized and Loading leave the current list untouched, so items stay on screen while a
     * page loads.
     */
    private fun showPagingState(data:PagingState<PagingItem<LegendItem>>){
        when(data){
            is PagingState.NotInitialized -> {

            }
            is PagingState.Loading -> {

            }
            is PagingState.Empty -> {
                // Empty clears the grid and hides the error layout; no separate empty view is
                // shown here.
                itemAdapter.submitList(emptyList())
                showErrorLayout(false)
            }
            is PagingState.Loaded -> {
                itemAdapter.submitList(data.list)
                showErrorLayout(false)
            }
            is PagingState.Complete -> {
                itemAdapter.submitList(data.list)
                showErrorLayout(false)
            }
            is PagingState.Error -> {
                Timber.e(data.exception)
                // itemCount counts only the item adapter, not the header, so a failure after some
                // pages have loaded keeps them visible and hides the error layout.
                if(itemAdapter.itemCount == 0){
                    showErrorLayout(true)
                }
            }
        }

    }

    private fun attachScrollDetector(recyclerView: RecyclerView){
        recyclerView.addOnScrollListener(PagingScrollDetector(itemAdapter,viewModel))
    }

    private fun subscribeUiState(){
        // flowWithLifecycle stops collecting below STARTED and restarts on return, and launchIn
        // ties each job to the activity's lifecycleScope.
        viewModel.landingType.flowWithLifecycle(lifecycle).onEach{
            headerAdapter.setLandingType(it)
        }.launchIn(lifecycleScope)

        viewModel.serviceType.flowWithLifecycle(lifecycle).onEach {
            headerAdapter.setServiceType(it)

            // NOVEL gets the novels title; every other service type gets the comics title.
            binding.toolbarTitle.setText(
                when(it){
                    ServiceType.NOVEL -> R.string.legend_novels_toolbar_title
                    else -> R.string.legend_comics_toolbar_title
                }
            )

            // The label names the type the button will switch to, matching the toggle in initView:
            // NOVEL shows the comic label.
            binding.textviewFloatingButtonServiceType.setText(
                when(it){
                    ServiceType.NOVEL -> R.string.service_type_comic
                    else -> R.string.service_type_novel
                }
            )


        }.launchIn(lifecycleScope)

        viewModel.stateFlow.flowWithLifecycle(lifecycle).onEach {
            showPagingState(it)
        }.launchIn(lifecycleScope)

        viewModel.termsAgreement.flowWithLifecycle(lifecycle).onEach {
            // The termsAgreement value turns item highlighting on or off in the item adapter.
            itemAdapter.setHighlightEnabled(it)
        }.launchIn(lifecycleScope)
    }

    /**
     * The error layout and the floating button are never visible together.
     */
    private fun showErrorLayout(isShow: Boolean){
        binding.layoutNetworkError.root.apply {
            visibility = if(isShow) View.VISIBLE else View.GONE
        }
        binding.floatingButton.apply {
            visibility = if(isShow) View.GONE else View.VISIBLE
        }
    }

    private fun initView() {
        // Clearing the list right after the landing change keeps items from the old sort off
        // screen until new pages arrive. The when has no else branch, so a new LegendLandingType
        // constant needs a sort_name mapping here before this compiles.
        headerAdapter = LegendHeaderAdapter() {
            viewModel.updateLandingType(it)
            itemAdapter.submitList(emptyList())
            clientLogger.onClick(
                null,
                "CONTENTS_LIST",
                "SORT",
                mapOf(
                    "sort_name" to when(it) {
                        LegendLandingType.DOWNLOAD -> "DOWNLOAD"
                        LegendLandingType.AI -> "RECOMMENDATION"
                    }
                )
            )
        }
        // The first lambda logs impressions, and the trailing lambda handles clicks.
        itemAdapter = LegendItemAdapter({
            clientLogger.onImpression(
                null,
                "CONTENTS_LIST",
                "ITEM",
                mapOf(
                    "content_type" to it.serviceType.name,
                    "title_no" to it.totalCount.toString()
                )
            )
        }) {
            clientLogger.onClick(
                areaName = "CONTENTS_LIST",
                elementName = "ITEM",
                integrationLogList = null,
                properties = mapOf(
                    "content_type" to it.serviceType.name,
                    "title_no" to it.totalCount.toString()
                )
            )
            // The item's totalCount is sent as the contentsNo extra, the same value logged as
            // title_no above.
            navigator.getIntent(this@LegendActivity, IntentProvider.UniqueName.CONTENTS_HOME).apply {
                putExtra("contentsNo", it.totalCount)
            }.let(::startActivity)
        }
        binding.recyclerView.apply {
            // The header comes first so it holds adapter position 0, which the span lookup below
            // relies on; reordering the adapters would break that.
            val concatAdapter = ConcatAdapter(headerAdapter, itemAdapter)
            adapter = concatAdapter
            removeItemAnimator()
            // The outer margin, divider size and maximum item width go in, and the span count,
            // outer margin and divider size for the layout manager come out.
            val gridMarginInfo = GridLayoutCalculator.getLayoutInfo(
                this@LegendActivity,
                resources.getDimensionPixelOffset(R.dimen.default_grid_outer_margin),
                resources.getDimensionPixelSize(R.dimen.default_grid_item_divider),
                resources.getDimensionPixelSize(R.dimen.max_grid_item_width)
            )
            val glm = SpreadGridLayoutManager(
                this@LegendActivity,
                gridMarginInfo.spanCount,
                gridMarginInfo.outerMargin,
                gridMarginInfo.dividerSize
            )
            // The header spans the whole row.
            glm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (position == 0) {
                        // With a span count of 3, the header takes all 3 spans and each item takes
                        // 1, so positions 1 to 3 form the first item row.
                        return glm.spanCount
                    }
                    return 1
                }
            }
            layoutManager = glm
        }
        // NOVEL switches to COMIC and any other type switches to NOVEL. The grid then scrolls to
        // the top and clears, so the new type starts on an empty list.
        binding.floatingButton.setOnThrottleClickListener(lifecycleScope) {
            viewModel.updateServiceType(
                when (viewModel.serviceType.value) {
                    ServiceType.NOVEL -> ServiceType.COMIC
                    else -> ServiceType.NOVEL
                }
            )
            clientLogger.onClick(areaName = "FLOATING_BUTTON", elementName = "ITEM", integrationLogList = null)
            binding.recyclerView.scrollToPosition(0)
            itemAdapter.submitList(emptyList())
        }
        binding.layoutNetworkError.setNetworkErrorRefreshButtonBinding {
            // Triggered from the error layout, which is shown only when an error leaves the list
            // empty.
            viewModel.refresh()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is turned on before the content is set, and the root view then takes the
        // system bar insets.
        enableEdgeToEdgeWithStyle(defaultBarStyle)
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        binding.root.addEdgeStripsWithColor(
            ResourcesCompat.getColor(resources, R.color.b09, theme)
        )
        setSupportActionBar(binding.toolbarHome)
        // safeValueOf needs the exact, case-sensitive constant name. Any other string or a missing
        // value falls back to NOVEL.
        val serviceType: ServiceType = safeValueOf(bundleOrIntentArgument(savedInstanceState, "serviceType"), ServiceType.NOVEL)
        // Same rule as serviceType: an unknown or missing name falls back to DOWNLOAD.
        val landingType: LegendLandingType = safeValueOf(bundleOrIntentArgument(savedInstanceState, "landing"), LegendLandingType.DOWNLOAD)
        // ViewModelProvider reuses an existing view model after a configuration change, so the
        // types passed to the factory only take effect when the view model is first created.
        viewModel = ViewModelProvider(
            this,
            LegendViewModel.provideFactory(legendViewModelFactory, serviceType, landingType)
        )[LegendViewModel::class.java]
        initView()
        binding.recyclerView.apply {
            // Must run after initView, because the detector takes itemAdapter, which initView
            // assigns.
            attachScrollDetector(this)
        }
        subscribeUiState()
    }

    override fun onResume() {
        super.onResume()
        // Logged on every resume, including the return from a contents screen.
        clientLogger.onPageView("BRIDGE_LEGEND", null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys match the ones read in onCreate, and the enum names are restored there
        // through safeValueOf.
        outState.putString("serviceType", viewModel.serviceType.value.name)
        outState.putString("landing", viewModel.landingType.value.name)
    }
}
