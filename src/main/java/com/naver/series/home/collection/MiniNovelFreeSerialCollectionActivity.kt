/*
 * Shows a grid of collection titles, either mini novels or free serials, chosen from saved state,
 * a deep link or intent extras. Each Success state from the view model is rendered into one
 * ConcatAdapter that stacks a title image, an optional top-fixed list, a sort bar for mini novels,
 * the content grid and, for free serials, a footer. Scrolling to the last item asks the view model
 * for the next page, and item taps open EndActivity and send a click event. The grid's column
 * count is worked out from screen dimensions and resources, and only items of view type 3 take a
 * single cell.
 */
package com.naver.series.home.collection

import android.os.Bundle
import android.view.View

import androidx.activity.viewModels
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SpreadGridLayoutManager

import adapter.ContentAdapter
import adapter.FooterAdapter
import adapter.SortAdapter
import adapter.TitleAdapter
import adapter.TopFixAdapter
import com.naver.series.logging.Analytics

import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.end.EndActivity
import com.naver.series.extension.configureDefaults
import com.naver.series.extension.isPositionVisible
import com.naver.series.extension.setSpanSizes
import com.naver.series.extension.toIntValue
import com.naver.series.home.content.event.EventPushDialogProcessViewModel
import com.naver.series.home.content.event.requestEventPushDialog
import com.nhn.android.nbooks.R

import dagger.hilt.android.AndroidEntryPoint

import com.naver.series.databinding.ContentsCollectionActivityBinding

import grid.GridSpec

import javax.inject.Inject

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import loading.LoadingIndicator
import notification.NotificationSettings
import toast.Toasts
import uistate.CollectionUiState
import com.naver.series.comment.model.SortOrder
import viewmodel.CollectionViewModel

@AndroidEntryPoint
class MiniNovelFreeSerialCollectionActivity: Hilt_MiniNovelFreeSerialCollectionActivity() {

    /**
     * Keys for saved state and intent extras; ARG_SERVICE_TYPE is also read as a deep-link query
     * parameter.
     */
    companion object {
        private const val ARG_SERVICE_TYPE = "serviceType"
        private const val ARG_COLLECTION_TYPE = "COLLECTION_TYPE"
    }

    private var serviceType: ServiceType = ServiceType.NOVEL
    /**
     * Must be set by restoreState before viewModel, titleAdapter or initView are first used, since
     * each of them reads it.
     */
    private lateinit var collectionType: CollectionType
    private lateinit var binding: ContentsCollectionActivityBinding

    @Inject
    lateinit var assistedFactory: CollectionViewModel.Factory

    private val viewModel: CollectionViewModel by viewModels {
        CollectionViewModel.provideFactory(assistedFactory, collectionType, serviceType)
    }

    /**
     * With isolateViewTypes false, each child adapter's own view type numbers pass through, so the
     * span lookup in createGridLayoutManager can match type 3 directly and types must not clash
     * between adapters.
     */
    private val concatAdapter by lazy {
        ConcatAdapter(
            ConcatAdapter.Config
                .Builder()
                .setIsolateViewTypes(false)
                .build()
        )
    }

    private val pagingAdapter by lazy { LoadingIndicator(this) }

    private val titleAdapter by lazy {
        TitleAdapter(
            when (collectionType) {
                CollectionType.FREE_SERIAL -> R.drawable.img_pagetitle_seriesonly_free
                CollectionType.MINI_NOVEL -> R.drawable.img_pagetitle_mininovel
                else -> null
            }?.let { drawableRes ->
                ResourcesCompat.getDrawable(resources, drawableRes, theme)
            }
        )
    }
    private val listItemAdapter by lazy {
        TopFixAdapter(computeGridParams()) {
            onClickItemTopFixItem(it)
        }
    }

    private val sortAdapter by lazy {
        // Changes the order in the view model first, then logs a click event whose name depends on
        // the chosen order.
        SortAdapter { sortOrder ->
            viewModel.changeSortOrder(sortOrder)
            val clickSorting = when (sortOrder) {
                SortOrder.NEW -> "aliNew"
                SortOrder.POPULARITY -> "aliView"
            }
            Analytics.sendClickEvent(clickSorting)
        }
    }

    private val contentAdapter by lazy {
        ContentAdapter(
            { contentsNo ->
                onClickCollectionItem(contentsNo)
            },
            3
        )
    }

    private val footerAdapter by lazy {
        FooterAdapter {
            enableEventPush()
        }
    }

    private val eventPushViewModel by viewModels<EventPushDialogProcessViewModel>()

    /**
     * The call order matters: restoreState fills collectionType before initView, observeUiState
     * and logMiniNovelExposure read it or create the view model.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.contents_collection_activity)
        restoreState(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        initView()
        observeUiState()
        setupEventPush(savedInstanceState)
        logMiniNovelExposure()
    }

    /**
     * Saved state wins; with none, a deep-link path picks the type (mini novels always use NOVEL),
     * otherwise the intent extras do. A missing or unknown collection name makes valueOf throw or
     * return nothing, and the code falls back to FREE_SERIAL.
     */
    private fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            serviceType = ServiceType.from(savedInstanceState.getString(ARG_SERVICE_TYPE))
            collectionType = savedInstanceState.getString(ARG_COLLECTION_TYPE)?.let {
                try {
                    CollectionType.valueOf(it)
                } catch (e: Exception) {
                    null
                }
            } ?: CollectionType.FREE_SERIAL
        } else {
            intent.data?.let { uri ->
                when (uri.path) {
                    CollectionType.MINI_NOVEL.toPath() -> {
                        serviceType = ServiceType.NOVEL
                        collectionType = CollectionType.MINI_NOVEL
                    }

                    CollectionType.FREE_SERIAL.toPath() -> {
                        serviceType = ServiceType.from(uri.getQueryParameter(ARG_SERVICE_TYPE))
                        collectionType = CollectionType.FREE_SERIAL
                    }
                }
            } ?: run {
                serviceType = ServiceType.from(intent.getStringExtra(ARG_SERVICE_TYPE))
                collectionType = intent.getStringExtra(ARG_COLLECTION_TYPE)?.let {
                    try {
                        CollectionType.valueOf(it)
                    } catch (e: Exception) {
                        null
                    }
                } ?: CollectionType.FREE_SERIAL
            }
        }
    }

    private fun setupEventPush(savedInstanceState: Bundle?) {
        // Only on a fresh start, so the dialog is not requested again when the activity is
        // recreated.
        if (savedInstanceState == null) {
            requestEventPushDialog(this)
        }
    }

    private fun onRetryClick(view: View) {
        viewModel.retry()
    }

    private fun onClickCollectionItem(contentsNo: Int) {
        startEndActivity(contentsNo)
        Analytics.sendClickEvent("item")
    }

    private fun startEndActivity(contentsNo: Int) {
        startActivity(
            EndActivity
                .newIntent(
                    this,
                    contentsNo
                )
        )
    }

    private fun onClickItemTopFixItem(contentsNo: Int) {
        startEndActivity(contentsNo)
        Analytics.sendClickEvent("newItem")
    }

    /**
     * flowWithLifecycle collects only while the activity is at least STARTED, so states are not
     * rendered in the background.
     */
    private fun observeUiState() {
        viewModel.uiState
            .flowWithLifecycle(lifecycle)
            .onEach { uiState ->
                when (uiState) {
                    is CollectionUiState.Success -> {
                        renderUiState(uiState)

                        binding.layoutNetworkError.root.visibility = View.GONE
                        pagingAdapter.hide()
                    }

                    is CollectionUiState.Error -> {
                        // If the grid already holds items, a toast is shown and the list stays;
                        // otherwise the full-screen error layout with its retry button is shown.
                        if (contentAdapter.itemCount > 1) {
                            Toasts.showNetworkError(this)
                        } else {
                            binding.layoutNetworkError.root.visibility = View.VISIBLE
                        }

                        pagingAdapter.hide()
                    }

                    CollectionUiState.Loading -> {
                        pagingAdapter.show()
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    /**
     * Adapters are added lazily and checked for before adding, so each repeated Success state
     * updates the existing adapters instead of stacking copies.
     */
    private fun renderUiState(uiState: CollectionUiState.Success) {
        // viewModel topList
        if (uiState.topList.isEmpty().not()) {
            // Index 1 is the slot just after the title adapter added at 0 in initView; if another
            // adapter sits there, listItemAdapter is inserted there.
            val topFixAdapter = concatAdapter.adapters
                .getOrNull(1)
                .let { it as? TopFixAdapter }
                ?: listItemAdapter
                    .also { concatAdapter.addAdapter(1, it) }
            topFixAdapter.setItems(uiState.topList)
        } else {
            concatAdapter.removeAdapter(listItemAdapter)
        }

        // viewModel sort
        if (collectionType == CollectionType.MINI_NOVEL) {
            if (!concatAdapter.adapters.any { it is SortAdapter }) {
                concatAdapter.addAdapter(sortAdapter)
            }

            // An unknown or missing sort string falls back to NEW, so the sort bar always shows an
            // order.
            val order = uiState.sort?.let { sort ->
                try {
                    SortOrder.valueOf(sort)
                } catch (e: Exception) {
                    null
                }
            } ?: SortOrder.NEW
            sortAdapter.setSortOrder(order)
        }

        // viewModel contentList
        if (!concatAdapter.adapters.any { it is ContentAdapter }) {
            concatAdapter.addAdapter(contentAdapter)
        }

        contentAdapter.submitItems(uiState.contentList)

        // The footer is added only once paging is finished for free serials, so it appears after
        // the last page.
        if (collectionType == CollectionType.FREE_SERIAL && !uiState.hasNext) {
            concatAdapter.addAdapter(footerAdapter)
        }
    }

    private fun initView() {
        binding.titleView.setText(
            when (collectionType) {
                CollectionType.FREE_SERIAL -> R.string.freeserial_activity_title
                CollectionType.MINI_NOVEL -> R.string.mininovel_activity_title
            }
        )
        binding.recyclerview.also { view: RecyclerView ->
            concatAdapter.addAdapter(0, titleAdapter)
            view.adapter = concatAdapter

            // Requests the next page once the last item is visible
            view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    val isLastItem = concatAdapter.itemCount.minus(1).let {
                        val layoutManager = binding.recyclerview.layoutManager as GridLayoutManager
                        layoutManager.isPositionVisible(it)
                    }.not()

                    if (isLastItem) {
                        return
                    }

                    lifecycleScope.launch {
                        (viewModel.uiState.first() as? CollectionUiState.Success)
                            ?.takeIf { !it.isLoading && it.hasNext }
                            ?.run { viewModel.loadMore() }
                    }
                }
            })

            view.configureDefaults()
        }
        binding.layoutNetworkError.retryButton.setOnClickListener {
            onRetryClick(it)
        }
        // Set after the adapter so the span lookup reads view types from the same concatAdapter.
        computeGridParams().let {
            binding.recyclerview.layoutManager =
                createGridLayoutManager(it.columnCount, it.sideMargin, it.dividerSize)
        }
    }

    /**
     * Example: with a width of 1080, offset 40, spacing 20 and max item width 300, containerWidth
     * is 1080 - 80 + 20 = 1020 and the ratio is 1020 / 320 = 3.19. toIntValue turns that into an
     * integer and coerceAtLeast keeps it at 3 or more.
     */
    private fun computeGridParams(): GridSpec = with(resources) {
        val offset = getDimensionPixelOffset(
            R.dimen.default_grid_outer_margin
        )
        val spacing = getDimensionPixelSize(
            R.dimen.default_grid_item_divider
        )
        val maxGridItemWidth = getDimensionPixelSize(R.dimen.max_grid_item_width)
        // Spacing is added back once because n columns have only n - 1 gaps, which makes each
        // column exactly maxGridItemWidth + spacing wide.
        val containerWidth = t1.i_2.a_6
            .a()
            .a(this@MiniNovelFreeSerialCollectionActivity)
            .a()
            .width()
            .toFloat() - (offset * 2) + spacing
        val columnCount = (containerWidth / (maxGridItemWidth + spacing))
            .toIntValue().coerceAtLeast(3)

        GridSpec(offset, spacing, columnCount)
    }

    /**
     * Items of view type 3 fill one column and every other type spans the whole row, so titles,
     * lists, sort bar and footer each take a full row.
     */
    private fun createGridLayoutManager(columnCount: Int, offset: Int, spacing: Int):
        SpreadGridLayoutManager =
            SpreadGridLayoutManager(
                this,
                columnCount,
                offset,
                spacing
            ).also { layoutManager ->
                layoutManager.setSpanSizes { position ->
                    when (concatAdapter.getItemViewType(position)) {
                        3 -> 1
                        else -> columnCount
                    }
                }
            }

    /**
     * The names saved here are read back by restoreState through ServiceType.from and
     * CollectionType.valueOf.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.run {
            outState.putString(ARG_SERVICE_TYPE, serviceType.name)
            outState.putString(ARG_COLLECTION_TYPE, collectionType.name)
        }
    }

    private fun logMiniNovelExposure() {
        if (collectionType == CollectionType.MINI_NOVEL) {
            lifecycleScope.launch {
                // The screen event is sent each time the activity reaches STARTED, for example
                // again after returning from EndActivity, and only for mini novels.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    Analytics.sendScreenEvent("miniNovelList")
                }
            }
        }
    }

    /**
     * Passes the current notification setting, read when the footer is tapped, to the event push
     * view model.
     */
    private fun enableEventPush() {
        val enable = NotificationSettings.isEnabled(this)
        eventPushViewModel.updateEventPushEnabled(enable)
    }
}
