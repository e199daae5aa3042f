/*
 * A FrameLayout holding a recycler view and a grid layout supplied by subclasses. initialize picks
 * one from the slots type's options, Scroll for the recycler view and anything else for the grid,
 * then shows it and hides the other. Both paths bind slots through one AdRecyclerAdapter; on the
 * grid path, holders are created, bound and added as grid children by hand. initialize calls
 * release first, so it can run again, and ends by observing the chosen view group for slot
 * impressions.
 */
package com.naver.gfpsdk.internal.mediation.nda.slots

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.ads.util.ClickHandler
import com.naver.ads.visibility.ViewObserver
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.ResolvedTheme
import com.naver.gfpsdk.internal.SimpleEventReporter
import com.naver.gfpsdk.internal.mediation.nda.AdRenderer
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAd
import com.naver.gfpsdk.internal.mediation.nda.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview.AdRecyclerAdapter
import com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview.AutoTransitionPageIndicator
import com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview.SimplePageIndicator
import com.naver.gfpsdk.internal.mediation.nda.slots.recyclerview.SlotGridItemOffsetProvider
import com.naver.gfpsdk.internal.mediation.nda.slots.viewobserver.ViewGroupImpressionContext
import com.naver.gfpsdk.internal.mediation.nda.slots.viewobserver.ViewGroupViewObserver.addViewGroupImpressionContext
import com.naver.gfpsdk.internal.services.adcall.AdStyleSlotsType
import com.naver.gfpsdk.internal.services.adcall.Orientation
import com.naver.gfpsdk.internal.services.adcall.Scroll
import com.naver.gfpsdk.internal.services.adcall.WithAutoTransition
import com.naver.gfpsdk.internal.services.adcall.WithIndicator
import com.naver.gfpsdk.internal.services.adcall.WithPaging
import com.naver.gfpsdk.internal.util.ViewExtensions

/**
 * Shows the slot ads of a rich media ad: in the recycler view for scrolling slot types, otherwise in
 * the grid layout. Each slot's 1px impression trackers fire once it is visible.
 */
abstract class BaseSlotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    protected val resolvedTheme: ResolvedTheme = ResolvedTheme.SYSTEM,
) : FrameLayout(context, attrs, defStyleAttr), ViewExtensions {

    abstract val recyclerView: SlotRecyclerView
    abstract val gridLayout: GridLayout

    /**
     * Set only by initialize.
     */
    var slotGrid: SpanSlotGrid? = null
        private set

    protected var adapter: AdRecyclerAdapter? = null
        private set

    private var viewObserver: ViewObserver? = null

    /**
     * Subclasses may override this; the default builds the grid on the view group that matches the
     * Scroll check.
     */
    open fun getSpanSlotGrid(slotsType: AdStyleSlotsType, slots: List<ResolvedAdForTemplate>): SpanSlotGrid =
        SpanSlotGrid(if (slotsType.renderingOptions is Scroll) recyclerView else gridLayout, slotsType, slots)

    fun initialize(
        slotsType: AdStyleSlotsType,
        resolvedAd: ResolvedAd,
        clickHandler: ClickHandler,
        nativeAdOptions: GfpNativeAdOptions,
        callback: AdRenderer.Callback,
        adCallId: String?,
    ) {
        // Clearing first keeps a repeated initialize from stacking observers, decorations, snap
        // helpers or grid children.
        release()
        val slots = resolvedAd.slots
        val grid = getSpanSlotGrid(slotsType, slots)
        slotGrid = grid
        // Created on both paths, because the grid path also binds through this adapter.
        val recyclerAdapter = AdRecyclerAdapter(clickHandler, nativeAdOptions, grid, callback, adCallId)
        adapter = recyclerAdapter
        val options = slotsType.renderingOptions
        // The value of the if/else is the ViewObserver returned by addViewGroupImpressionContext,
        // and .also starts observing it at once.
        viewObserver = if (options is Scroll) {
            gridLayout.visibility = View.GONE
            recyclerView.visibility = View.VISIBLE
            // Span count and orientation come from the options, and the layout is never reversed.
            recyclerView.layoutManager = GridLayoutManager(
                context,
                options.spanCount,
                if (options.orientation == Orientation.HORIZONTAL) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL,
                false
            ).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    // Uses the same span function as the grid path, so a slot takes the same share
                    // of the row in either layout.
                    override fun getSpanSize(position: Int): Int = options.getSpanSize(position)
                }
            }
            recyclerView.addItemDecoration(SlotGridItemOffsetProvider(grid))
            // The when picks only one indicator: options that are both WithIndicator and
            // WithAutoTransition get only the SimplePageIndicator.
            when (options) {
                is WithIndicator -> recyclerView.addItemDecoration(
                    SimplePageIndicator(resolvedTheme, options.indicatorVerticalPosition)
                )
                is WithAutoTransition -> recyclerView.addItemDecoration(AutoTransitionPageIndicator(context))
                else -> Unit
            }
            // release finds this helper again through onFlingListener and detaches it.
            if (options is WithPaging) PagerSnapHelper().attachToRecyclerView(recyclerView)
            recyclerView.adapter = recyclerAdapter
            recyclerAdapter.submitList(slots)
            recyclerView.addViewGroupImpressionContext(impressionContext(slots))
        } else {
            recyclerView.visibility = View.GONE
            gridLayout.visibility = View.VISIBLE
            gridLayout.columnCount = options.spanCount
            // The list is submitted before binding, because bindViewHolder below binds by
            // position.
            recyclerAdapter.submitList(slots)
            slots.forEachIndexed { position, slot ->
                val holder = recyclerAdapter.createViewHolder(gridLayout, slot.slotNativeTemplate.viewType)
                recyclerAdapter.bindViewHolder(holder, position)
                // Rows are left UNDEFINED so GridLayout places children in order. A width of 0
                // with weight 1 makes columns share the width by span; for example, with spanCount
                // 2, a slot of span 2 fills a whole row.
                gridLayout.addView(
                    holder.itemView,
                    GridLayout.LayoutParams(
                        GridLayout.spec(GridLayout.UNDEFINED),
                        GridLayout.spec(GridLayout.UNDEFINED, options.getSpanSize(position), 1f)
                    ).apply { width = 0 }
                )
            }
            gridLayout.addViewGroupImpressionContext(impressionContext(slots))
        }.also { it.observe() }
    }

    /**
     * Each visible position maps to the slot at the same index; out-of-range positions and slots
     * without the tracker are skipped. With 0 ms and 1 px, a single visible pixel counts at once.
     */
    private fun impressionContext(slots: List<ResolvedAdForTemplate>) = ViewGroupImpressionContext(
        { _, entry ->
            entry.findVisibleItemPositions().forEach { position ->
                slots.getOrNull(position)
                    ?.getResolvedTrackingResource(IMPRESSION_1PX_TRACKER_KEY)
                    ?.let { SimpleEventReporter.track(it.trackers) }
            }
        },
        childViewCount = slots.size,
        visibilityTimeMillis = 0L,
        visibilityPx = 1,
    )

    /** Stops observing and drops the slot views. */
    open fun release() {
        // The observer is stopped before the adapter, snap helper, decorations and grid children
        // are removed.
        viewObserver?.release()
        viewObserver = null
        recyclerView.adapter = null
        (recyclerView.onFlingListener as? PagerSnapHelper)?.attachToRecyclerView(null)
        // Removes every decoration from index 0 until none remain, including any a subclass added.
        while (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
        gridLayout.removeAllViews()
    }

    /**
     * Lets callers build a subclass with a resolved theme.
     */
    interface Factory {
        fun create(context: Context, resolvedTheme: ResolvedTheme): BaseSlotsView
    }

    private companion object {
        /**
         * Key of each slot's 1px impression tracking resource.
         */
        const val IMPRESSION_1PX_TRACKER_KEY = "slot_impression_1px"
    }
}
