/*
 * SlotsView lays out a list of resolved slot ads and fires each slot's 1px impression trackers
 * once that slot's view becomes viewable. `initialize` must run first. It builds the
 * `SpanSlotGrid`, then fills either a `GridLayout` or a `RecyclerView`, depending on
 * `slotsType.isGridLayout`. It then starts a `ViewObserver` whose callback fires trackers and
 * stops observing once every tracked slot has fired. `onMeasure` reads the same grid to size the
 * children of whichever container was filled. `release` clears the adapter's list, destroys the
 * observer and drops the grid.
 */
package com.naver.gfpsdk.internal.provider.slots

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.GridLayout
import androidx.core.view.children
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.ads.util.ClickHandler
import com.naver.ads.util.DimensionUtils
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.NativeAdOptions
import com.naver.gfpsdk.internal.services.adcall.SlotsType
import com.naver.gfpsdk.internal.provider.AdRenderer
import com.naver.gfpsdk.internal.provider.raw.ResolvedAdForTemplate
import com.naver.gfpsdk.internal.provider.slots.recyclerview.AdRecyclerAdapter
import com.naver.gfpsdk.internal.provider.slots.recyclerview.GridItemDecoration
import com.naver.gfpsdk.internal.provider.slots.recyclerview.SpanSlotGrid
import com.naver.gfpsdk.internal.provider.slots.viewobserver.ViewGroupViewObserver
import com.naver.gfpsdk.internal.provider.slots.viewobserver.ViewGroupViewObserverContext
import compat.CompatView
import logging.Logger
import resources.R
import tracking.TrackingUtils
import visibility.ViewObserver

/**
 * Tracking resource key used both to fire a slot's impression and, in `isFired`, to check whether
 * that slot has already fired.
 */
private const val IMPRESSION_1PX_TRACKER_KEY = "slot_impression_1px"

internal class SlotsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    CompatView {

    /**
     * Both containers come from the inflated layout, but only one of them is filled by
     * `initialize`.
     */
    private val recyclerView: RecyclerView
    private val gridLayout: GridLayout

    /**
     * Null before `initialize` and after `release`; while null, `onMeasure` leaves children
     * untouched and only applies the width and height specs.
     */
    private var slotGrid: SpanSlotGrid? = null
    /**
     * Set only on the `RecyclerView` path, so `onMeasure` uses its presence to decide which
     * container to size.
     */
    private var adapter: AdRecyclerAdapter? = null
    /**
     * Kept in a field so the observer callbacks can stop it once all impressions have fired.
     */
    private var viewObserver: ViewObserver? = null
    /**
     * Kept for `onMeasure`, which falls back to `SlotsType.defaultRichMediaPaddingInDp` when this
     * is null.
     */
    private var richMediaPaddingInDp: Rect? = null
    /**
     * Maps the nth `GridLayout` child to the slot index that added it. For example, if slot 1 has
     * no grid template, only slots 0 and 2 are added, giving [0, 2], so child 1 belongs to slot 2.
     */
    private val gridSlotIndices = mutableListOf<Int>()

    init {
        inflate(context, R.layout.gfp__ad__slots_view, this)
        recyclerView = findViewById(R.id.recycler_view)
        gridLayout = findViewById(R.id.gfp_ad__ad_slot_grid_view)
    }

    /**
     * Sets up the grid, the container and the observer in that order; the observer is started
     * before it is stored in `viewObserver`.
     */
    internal fun initialize(
        slotsType: SlotsType,
        slots: List<ResolvedAdForTemplate>,
        clickHandler: ClickHandler,
        nativeAdOptions: NativeAdOptions,
        callback: AdRenderer.Callback
    ) {
        richMediaPaddingInDp = nativeAdOptions.richMediaPaddingInDp
        val slotGrid = SpanSlotGrid(context, slotsType, slots)
        this.slotGrid = slotGrid
        val observer = if (slotsType.isGridLayout) {
            initializeGridView(slotGrid, slots, clickHandler, nativeAdOptions, callback)
        } else {
            initializeRecyclerView(slotGrid, slots, clickHandler, nativeAdOptions, callback)
        }
        observer.startObserving()
        viewObserver = observer
    }

    private fun initializeGridView(
        slotGrid: SpanSlotGrid,
        slots: List<ResolvedAdForTemplate>,
        clickHandler: ClickHandler,
        nativeAdOptions: NativeAdOptions,
        callback: AdRenderer.Callback
    ) : ViewObserver {
        // Each slot's layout is inflated unattached as a `GfpNativeAdView`. It is bound, given
        // grid layout params and added only when its template yields a grid template; otherwise
        // the slot is just logged and skipped.
        for ((i, slot) in slots.withIndex()) {
            val slotGridTemplate = slot.slotNativeTemplate.getSlotGridTemplate?.invoke(gridLayout.context)
            val adView = LayoutInflater.from(gridLayout.context)
                .inflate(slot.slotNativeTemplate.layoutId, gridLayout, false) as GfpNativeAdView
            if (slotGridTemplate != null) {
                slotGridTemplate.bindingAndRenderingView(adView, nativeAdOptions, callback, slot, clickHandler, i)
                // Layout params depend on the slot index, the rich media padding and the shared
                // grid, so each slot gets its own cell.
                val layoutParams = slotGridTemplate.getGridLayoutParams(context, i, nativeAdOptions.richMediaPaddingInDp, slotGrid)
                gridLayout.addView(adView, layoutParams)
                gridSlotIndices.add(i)
            } else {
                Logger.i("SlotsView", "Can't add a view in GridLayout (Template: ${slot.slotNativeTemplate})")
            }
        }
        // Fires the 1px impression of every viewable slot and stops observing once all slots have fired.
        return ViewGroupViewObserver.addViewGroupObserverContext(
            gridLayout,
            ViewGroupViewObserverContext { _, newEntry ->
                for ((i, entry) in newEntry.itemObserverEntries.withIndex()) {
                    if (entry.isViewable) {
                        // Each entry maps to the slot that added its child, since slots without a
                        // grid template add none.
                        slots[gridSlotIndices[i]].getResolvedTrackingResource(IMPRESSION_1PX_TRACKER_KEY)
                            ?.trackers
                            ?.also { TrackingUtils.fireTrackers(it) }
                    }
                }
                // `isFired` gives null for slots without this tracker, and `mapNotNull` drops
                // them, so only tracked slots decide when to stop. Because `all` on an empty list
                // is true, observing stops at the first callback when no slot has the tracker.
                slots.mapNotNull { it.isFired() }
                    .all { it }
                    .takeIf { it }
                    ?.run { viewObserver?.stopObserving() }
            })
    }

    private fun initializeRecyclerView(
        slotGrid: SpanSlotGrid,
        slots: List<ResolvedAdForTemplate>,
        clickHandler: ClickHandler,
        nativeAdOptions: NativeAdOptions,
        callback: AdRenderer.Callback
    ) : ViewObserver {
        // The padding is converted from dp to pixels, and turning off clip-to-padding lets items
        // draw within that padded area.
        recyclerView.setClipToPadding(false)
        val padding = nativeAdOptions.richMediaPaddingInDp
        recyclerView.setPadding(
            DimensionUtils.dpToPixels(context, padding.left),
            DimensionUtils.dpToPixels(context, padding.top),
            DimensionUtils.dpToPixels(context, padding.right),
            DimensionUtils.dpToPixels(context, padding.bottom)
        )

        // Span count and orientation come from the grid; the layout is not reversed.
        val layoutManager = GridLayoutManager(
            context, slotGrid.spanCount, slotGrid.recyclerViewOrientation, false
        )
        // Each adapter position's span size is taken from the grid, so wide slots can span several
        // columns or rows.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return slotGrid.getSpanSize(position)
            }
        })
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.addItemDecoration(GridItemDecoration(slotGrid))

        // Fires the 1px impression of every visible item and stops observing once all slots have fired.
        return ViewGroupViewObserver.addRecyclerViewObserverContext(
            recyclerView,
            ViewGroupViewObserverContext { _, newEntry ->
                newEntry.findVisibleItemPositions().forEach {
                    // Visible positions index straight into `slots` because the adapter is given
                    // this same list below.
                    slots[it].getResolvedTrackingResource(IMPRESSION_1PX_TRACKER_KEY)
                        ?.trackers
                        ?.also { TrackingUtils.fireTrackers(it) }
                }
                slots.mapNotNull { it.isFired() }
                    .all { it }
                    .takeIf { it }
                    ?.run { viewObserver?.stopObserving() }
            }).also {
            // The adapter is created and handed the slots only after the observer context has been
            // registered on the `RecyclerView`.
            adapter = AdRecyclerAdapter(clickHandler, nativeAdOptions, slotGrid, callback)
            recyclerView.setAdapter(adapter)
            adapter?.submitList(slots)
        }
    }

    /**
     * Returns true when every tracker under the key has been requested (including an empty list),
     * false if any has not, and null when the slot has no such resource or trackers.
     */
    private fun ResolvedAdForTemplate.isFired(): Boolean? =
        getResolvedTrackingResource(IMPRESSION_1PX_TRACKER_KEY)?.trackers?.run {
            all { it.isRequested }
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        // An `AT_MOST` or `EXACTLY` width is used as given; an unspecified width falls back to the
        // screen width.
        val widthActualPx = when (widthMode) {
            MeasureSpec.AT_MOST,
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(widthMeasureSpec)
            MeasureSpec.UNSPECIFIED -> getScreenWidthInPixelsCompat()
            else -> getScreenWidthInPixelsCompat()
        }
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // Only an `EXACTLY` height is honoured; -1 marks the height as unknown for the size
        // calculation and the final spec.
        val heightActualPx = when (heightMode) {
            MeasureSpec.EXACTLY -> MeasureSpec.getSize(heightMeasureSpec)
            MeasureSpec.AT_MOST,
            MeasureSpec.UNSPECIFIED -> -1
            else -> -1
        }

        var maxHeightPx = -1
        val slotGrid = this.slotGrid
        if (slotGrid != null) {
            // A non-null adapter means the `RecyclerView` path was taken.
            val parent = if (adapter != null) recyclerView else gridLayout
            maxHeightPx = slotGrid.getExpectedParentHeight(widthActualPx, parent)
            // Expected sizes are indexed by slot position and account for the width, the known or
            // expected height, and the padding.
            val expectedSizes = slotGrid.calculateExpectedSizes(
                widthActualPx,
                heightActualPx,
                maxHeightPx,
                richMediaPaddingInDp ?: SlotsType.defaultRichMediaPaddingInDp
            )
            val recyclerViewLayoutManager = (parent as? RecyclerView)?.layoutManager
            if (recyclerViewLayoutManager is GridLayoutManager) {
                // Only the attached children are resized, each taking the size at its adapter position.
                val itemCount = recyclerViewLayoutManager.childCount
                for (i in 0 until itemCount) {
                    val childView = recyclerViewLayoutManager.getChildAt(i)
                    if (childView != null) {
                        // `getPosition` gives the child's adapter position, which equals its slot
                        // index, so detached positions are simply not resized.
                        val size = expectedSizes[recyclerViewLayoutManager.getPosition(childView)]
                        childView.layoutParams.apply {
                            width = size.width.toInt()
                            height = size.height.toInt()
                        }
                    }
                }
            } else {
                // Each grid child takes the expected size of the slot that added it.
                parent.children.forEachIndexed { index, view ->
                    val size = expectedSizes[gridSlotIndices[index]]
                    view.layoutParams.apply {
                        width = size.width.toInt()
                        height = size.height.toInt()
                    }
                }
            }
        }
        // The width is always passed on as `EXACTLY`, whatever mode came in.
        val widthMeasureSpecExact = MeasureSpec.makeMeasureSpec(widthActualPx, MeasureSpec.EXACTLY)
        // The height follows this precedence: an exact parent height, else the grid's expected
        // height, else the original spec. For example, `AT_MOST` 500 with an expected height of
        // 600 becomes `EXACTLY` 600, since `AT_MOST` was mapped to -1.
        val heightMeasureSpecPx = if (heightActualPx > 0) {
            MeasureSpec.makeMeasureSpec(heightActualPx, MeasureSpec.EXACTLY)
        } else if (maxHeightPx > 0) {
            MeasureSpec.makeMeasureSpec(maxHeightPx, MeasureSpec.EXACTLY)
        } else {
            heightMeasureSpec
        }
        super.onMeasure(widthMeasureSpecExact, heightMeasureSpecPx)
    }

    /**
     * Emptying the adapter, destroying the observer and clearing the grid means `onMeasure` no
     * longer resizes children; views already added to the `GridLayout` and `gridSlotIndices` are
     * kept.
     */
    internal fun release() {
        adapter?.submitList(null)
        viewObserver?.destroy()
        viewObserver = null
        slotGrid = null
    }
}
