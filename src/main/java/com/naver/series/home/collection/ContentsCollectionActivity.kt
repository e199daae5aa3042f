/*
 * Shows one content collection, free serials or mini novels, as a grid built from a ConcatAdapter
 * of header, pinned top-fix list, optional sorting menu, content list and event-push footer.
 * onCreate resolves the collection and service type first, because the lazily created view model
 * and header adapter read them. It then wires the RecyclerView and subscribes to the view model's
 * UI state. Each Success state adds or removes child adapters and submits their data; scrolling to
 * the last item asks the view model for the next page.
 */
package com.naver.series.home.collection

import java.util.Locale
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SpreadGridLayoutManager
import androidx.window.layout.WindowMetricsCalculator
import com.naver.series.R
import com.naver.series.common.LoadingDialogManager
import com.naver.series.common.ui.dialog.OSNotificationSettings
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.core.ui.widget.extension.disableItemAnimation
import com.naver.series.common.widget.extension.isVisibleCompletely
import com.naver.series.common.widget.extension.setSpanPosition
import com.naver.series.databinding.ContentsCollectionActivityBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.AgeRestrictionType
import com.naver.series.end.EndActivity
import com.naver.series.extension.ceilToInt
import com.naver.series.extension.flowWithStarted
import com.naver.series.home.collection.CollectionType.FREE_SERIAL
import com.naver.series.home.collection.CollectionType.MINI_NOVEL
import com.naver.series.home.collection.adapter.CollectionEnableEventPushAdapter
import com.naver.series.home.collection.adapter.CollectionHeaderAdapter
import com.naver.series.home.collection.adapter.CollectionListAdapter
import com.naver.series.home.collection.adapter.CollectionSortingMenuAdapter
import com.naver.series.home.collection.adapter.TopFixCollectionAdapter
import com.naver.series.home.collection.ui.CollectionLayoutInfo
import com.naver.series.home.collection.uistate.ContentsCollectionSortingOption.NEW
import com.naver.series.home.collection.uistate.ContentsCollectionSortingOption.POPULARITY
import com.naver.series.home.collection.uistate.ContentsCollectionUiState
import com.naver.series.home.collection.viewmodel.ContentsCollectionViewModel
import com.naver.series.home.novel.event.EventPushDialogProcessViewModel
import com.naver.series.home.novel.event.addEventPushDialogProcessFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Removes underscores and lowercases the enum name, so MINI_NOVEL becomes "/mininovel";
 * restoreTypes compares deep-link paths against this value.
 */
internal fun CollectionType.toPathSegment(): String {
    return "/${name.replace("_", "").lowercase(Locale.ROOT)}"
}

private const val COLLECTION_TYPE_KEY = "COLLECTION_TYPE"
private const val SERVICE_TYPE_KEY = "SERVICE_TYPE"
/**
 * Index inside concatAdapter.adapters. Header is added first in initView, so the top-fix list is
 * inserted directly after it.
 */
private const val HEADER_ADAPTER_POSITION = 0
private const val TOP_FIX_LIST_ADAPTER_POSITION = 1
/**
 * Passed to the list adapter and compared against concatAdapter.getItemViewType. This only matches
 * because view types are not isolated.
 */
private const val COLLECTION_LIST_ITEM_VIEW_TYPE = 3

@AndroidEntryPoint
internal class ContentsCollectionActivity : Hilt_ContentsCollectionActivity() {

    companion object {

        fun newFreeSerialCollectionIntent(
            context: Context,
            serviceType: ServiceType
        ): Intent =
            createIntent(context, CollectionType.FREE_SERIAL, serviceType)

        fun newMiniNovelCollectionIntent(
            context: Context
        ): Intent = createIntent(context, CollectionType.MINI_NOVEL, ServiceType.NOVEL)

        private fun createIntent(
            context: Context,
            collectionType: CollectionType,
            serviceType: ServiceType
        ) =
            Intent(context, ContentsCollectionActivity::class.java).apply {
                putExtra(COLLECTION_TYPE_KEY, collectionType.name)
                putExtra(SERVICE_TYPE_KEY, serviceType.name)
            }
    }

    @Inject
    lateinit var assistedFactory: ContentsCollectionViewModel.AssistedFactory

    private val loadingDialogManager: LoadingDialogManager by lazy {
        LoadingDialogManager(this)
    }

    private lateinit var binding: ContentsCollectionActivityBinding

    private lateinit var collectionType: CollectionType

    /**
     * The factory reads collectionType and serviceType when the model is first accessed, so this
     * must not happen before restoreTypes has run.
     */
    internal val viewModel: ContentsCollectionViewModel by viewModels {
        ContentsCollectionViewModel.provideFactory(
            assistedFactory,
            collectionType,
            serviceType
        )
    }

    private val concatAdapter: ConcatAdapter by lazy {
        // Isolation is off, so child adapters share one view-type space and getItemViewType
        // returns each adapter's own value unchanged.
        ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build())
    }

    private val headerAdapter by lazy {
        CollectionHeaderAdapter(collectionType)
    }

    private val topFixAdapter: TopFixCollectionAdapter by lazy {
        // createLayoutInfo runs once, on first access, so the top-fix list keeps the column count
        // of the window at that moment.
        TopFixCollectionAdapter(createLayoutInfo(), ::onClickItemTopFixItem)
    }

    private val sortingMenuAdapter: CollectionSortingMenuAdapter by lazy {
        CollectionSortingMenuAdapter {
            viewModel.setSortingOption(it)
            NdsApp.eventOnCurrentScreen(
                when (it) {
                    POPULARITY -> "aliView"
                    NEW -> "aliNew"
                }
            )
        }
    }

    private val contentsListAdapter: CollectionListAdapter by lazy {
        CollectionListAdapter(
            ::onClickCollectionItem,
            COLLECTION_LIST_ITEM_VIEW_TYPE,
        )
    }

    private val enableEventPushAdapter by lazy {
        CollectionEnableEventPushAdapter(::enableEventPush)
    }

    private var serviceType: ServiceType = ServiceType.NOVEL

    private val eventPushDialogProcessViewModel: EventPushDialogProcessViewModel by viewModels()

    /**
     * Rebuilds adapter membership from the state. Adapters are appended in the order sorting menu,
     * list, event-push footer, so that order is their display order after the header and top-fix
     * list.
     */
    private fun renderSuccess(uiState: ContentsCollectionUiState.Success) {

        // top fix list
        if (uiState.topFixContentsList.isNotEmpty()) {
            // Reuses the adapter already sitting at index 1 if it is a TopFixCollectionAdapter;
            // otherwise inserts the shared instance there.
            val adapter =
                concatAdapter.adapters.getOrNull(TOP_FIX_LIST_ADAPTER_POSITION) as? TopFixCollectionAdapter
                    ?: run {
                        concatAdapter.addAdapter(TOP_FIX_LIST_ADAPTER_POSITION, topFixAdapter)
                        topFixAdapter
                    }
            adapter.setTopFixContentsList(uiState.topFixContentsList)
        } else {
            // An empty pinned list takes the whole section out rather than leaving an empty
            // adapter in place.
            concatAdapter.removeAdapter(topFixAdapter)
        }

        // sorting menu extra
        if (collectionType == CollectionType.MINI_NOVEL) {
            concatAdapter.addAdapterIfNeverExists(sortingMenuAdapter)
            sortingMenuAdapter.setSortingOption(uiState.sortingOption)
        }

        // list
        concatAdapter.addAdapterIfNeverExists(contentsListAdapter)
        contentsListAdapter.submitList(uiState.contentsList)

        // event push
        if (collectionType == CollectionType.FREE_SERIAL && !uiState.hasMore) {
            concatAdapter.addAdapter(enableEventPushAdapter)
        }
    }

    private fun registerNdsSiteLogger() {
        if (collectionType == CollectionType.MINI_NOVEL) {
            lifecycleScope.launch {
                // Logs the site each time the screen returns to STARTED, not just once per
                // creation.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    NdsApp.site("miniNovelList")
                }
            }
        }
    }

    private fun subscribeUiState() {
        with(viewModel) {
            // Collection is tied to the lifecycle through flowWithStarted. Success and Failed both
            // dismiss the loading dialog, so a dialog shown for Loading closes whichever way the
            // load ends.
            contentsCollectionUiState.flowWithStarted(lifecycle)
                .onEach { state ->
                    when (state) {
                        is ContentsCollectionUiState.Success -> {
                            renderSuccess(state)
                            binding.layoutNetworkError.root.isVisible = false
                            loadingDialogManager.dismiss()
                        }
                        is ContentsCollectionUiState.Failed -> {
                            binding.layoutNetworkError.root.isVisible = true
                            loadingDialogManager.dismiss()
                        }
                        ContentsCollectionUiState.Loading -> {
                            loadingDialogManager.show()
                        }
                    }
                }.launchIn(lifecycleScope)
        }
    }

    /**
     * Computes margins, divider size and column count from the current window width.
     */
    private fun createLayoutInfo(): CollectionLayoutInfo {
        val outerMargin = resources.getDimensionPixelOffset(R.dimen.default_grid_outer_margin)
        val dividerSize = resources.getDimensionPixelSize(R.dimen.default_grid_item_divider)
        val maxWidth = resources.getDimensionPixelSize(R.dimen.max_grid_item_width)

        val bounds =
            WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(this).bounds

        // For n columns of maxWidth with n - 1 dividers to fit, n*(maxWidth+divider) - divider <=
        // width - 2*margin. That is why the divider is added to both sides. With width 1080,
        // margin 20, divider 10 and maxWidth 300, the ratio is 1050 / 310 ≈ 3.39 before ceilToInt.
        // coerceAtLeast keeps the result at no fewer than 3 columns.
        val spanCount =
            ((bounds.width() - outerMargin * 2 + dividerSize) / (maxWidth + dividerSize).toFloat())
                .ceilToInt().coerceAtLeast(3)

        return CollectionLayoutInfo(
            outerMargin,
            dividerSize,
            spanCount
        )
    }

    private fun initView() {

        val titleResId = when (collectionType) {
            FREE_SERIAL -> R.string.freeserial_activity_title
            MINI_NOVEL -> R.string.mininovel_activity_title
        }
        binding.titleToolbar.setText(titleResId)

        binding.recyclerview.run {
            // The header goes in at index 0 before any state arrives. This gives
            // TOP_FIX_LIST_ADAPTER_POSITION its meaning.
            adapter = concatAdapter.apply {
                addAdapter(
                    HEADER_ADAPTER_POSITION,
                    headerAdapter
                )
            }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Checks whether the last item across all child adapters is fully visible. The
                    // layout manager is read at scroll time, after it has been assigned below.
                    concatAdapter.itemCount.minus(1).run {
                        with(binding.recyclerview.layoutManager as GridLayoutManager) {
                            if (!isVisibleCompletely(this, this@run)) {
                                return
                            }
                        }
                    }
                    // Reads the current state once. Paging continues only for a Success that is
                    // not already loading and still has more, which prevents overlapping loadMore
                    // calls while scrolling.
                    lifecycleScope.launchWhenStarted {
                        val uiState =
                            viewModel.contentsCollectionUiState.first() as? ContentsCollectionUiState.Success
                                ?: return@launchWhenStarted
                        if (!uiState.moreLoading && uiState.hasMore) {
                            viewModel.loadMore()
                        }
                    }
                }
            })

            disableItemAnimation()
        }

        binding.run {
            layoutNetworkError.run {
                refreshBtn.setOnClickListener {
                    onRefreshClicked()
                }
            }
        }

        // The layout manager is created last, after the adapter, and receives outerMargin as its
        // end offset.
        binding.recyclerview.layoutManager = createLayoutInfo().run {
            createLayoutManager(spanCount, outerMargin, dividerSize)
        }
    }

    private fun createLayoutManager(
        spanCount: Int,
        offsetEnd: Int,
        spaceSize: Int
    ): SpreadGridLayoutManager {
        val layoutManager = SpreadGridLayoutManager(
            this,
            spanCount,
            offsetEnd,
            spaceSize
        )

        // Content items take one span each; header, top-fix, sorting and footer rows span the full
        // width.
        layoutManager.setSpanPosition {
            if (concatAdapter.getItemViewType(it) == COLLECTION_LIST_ITEM_VIEW_TYPE) {
                1
            } else {
                spanCount
            }
        }

        return layoutManager
    }

    // Adds the adapter only when no adapter of the same type is present yet
    private inline fun <reified T : RecyclerView.Adapter<*>> ConcatAdapter.addAdapterIfNeverExists(
        adapter: T
    ) {
        if (adapters.none { it is T }) {
            this.addAdapter(adapter)
        }
    }

    internal fun enableEventPush() {
        // Passes whether the system currently allows notifications for this app, so the event-push
        // flow can react to that setting.
        val isEnablePush = OSNotificationSettings.isEnablePushFromSystem(this)
        eventPushDialogProcessViewModel.enableEventPush(isEnablePush)
    }

    private fun addEventPushDialogFragment(savedInstanceState: Bundle?) {
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would create a second copy.
        if (savedInstanceState == null) {
            addEventPushDialogProcessFragment()
        }
    }

    /**
     * Resolution order is saved state first, then a deep link whose path is "/mininovel", then
     * intent extras. A missing or unknown collection name makes valueOf or !! throw, and both
     * cases fall back to FREE_SERIAL.
     */
    private fun restoreTypes(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            serviceType =
                ServiceType.getType(savedInstanceState.getString(SERVICE_TYPE_KEY))
            collectionType = try {
                CollectionType.valueOf(savedInstanceState.getString(COLLECTION_TYPE_KEY)!!)
            } catch (e: Exception) {
                FREE_SERIAL
            }
            return
        }

        intent.data?.let {
            if (it.path == MINI_NOVEL.toPathSegment()) {
                serviceType = ServiceType.NOVEL
                collectionType = MINI_NOVEL
                return
            }
        }

        serviceType =
            ServiceType.getType(intent.getStringExtra(SERVICE_TYPE_KEY))
        collectionType = try {
            CollectionType.valueOf(intent.getStringExtra(COLLECTION_TYPE_KEY)!!)
        } catch (e: Exception) {
            FREE_SERIAL
        }
    }

    private fun onRefreshClicked() {
        viewModel.reload()
    }

    /**
     * Opens the detail screen and logs the tap. ageRestrictionType is forwarded but not used by
     * startEndActivity.
     */
    internal fun onClickCollectionItem(contentsNo: Int, ageRestrictionType: AgeRestrictionType?) {
        startEndActivity(contentsNo, ageRestrictionType)
        NdsApp.eventOnCurrentScreen("item")
    }

    private fun startEndActivity(contentsNo: Int, ageRestrictionType: AgeRestrictionType?) {
        val intent = EndActivity.createActivityIntent(
            this,
            contentsNo
        )
        startActivity(intent)
    }

    internal fun onClickItemTopFixItem(contentsNo: Int, ageRestrictionType: AgeRestrictionType?) {
        startEndActivity(contentsNo, ageRestrictionType)
        NdsApp.eventOnCurrentScreen("newItem")
    }

    /**
     * restoreTypes must precede initView and subscribeUiState, which touch collectionType and the
     * view model. binding must be set before either of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.contents_collection_activity)
        restoreTypes(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        initView()
        subscribeUiState()
        addEventPushDialogFragment(savedInstanceState)
        registerNdsSiteLogger()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Uses the same keys as the intent extras, so restoreTypes can read the values back on
        // recreation.
        outState.putString(SERVICE_TYPE_KEY, serviceType.name)
        outState.putString(COLLECTION_TYPE_KEY, collectionType.name)
    }
}
