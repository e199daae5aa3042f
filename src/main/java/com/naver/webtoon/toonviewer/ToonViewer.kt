/*
 * A FrameLayout that inflates a recycler view and a scalable zoom layout into itself and exposes
 * them as one viewer. A single ToonSetting instance is shared by the adapter, the recycler, the
 * scalable layout, the cut tracker and every resource wrapper, so most setters here only write to
 * that object and the children read it. Item edits go to ToonAdapter, scroll queries and commands
 * go to the recycler, and zoom goes to the scalable layout. Attaching to a window starts
 * region-image handling and a coroutine that toggles the adapter's preload observer from
 * setting.stateFlow; detaching stops both. The lifecycle callbacks pause resources and sound.
 */
package com.naver.webtoon.toonviewer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.FloatRange
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.naver.webtoon.toonviewer.databinding.LayoutToonviewerBinding
import com.naver.webtoon.toonviewer.internal.ToonAdapter
import com.naver.webtoon.toonviewer.internal.ToonSetting
import com.naver.webtoon.toonviewer.internal.image.RegionImageEventHandler
import com.naver.webtoon.toonviewer.internal.listener.OnSingleTapListener
import com.naver.webtoon.toonviewer.internal.resource.ResourceWrapper
import com.naver.webtoon.toonviewer.internal.tracker.CutTrackerHandler
import com.naver.webtoon.toonviewer.internal.util.isFalse
import com.naver.webtoon.toonviewer.items.AlignmentType
import com.naver.webtoon.toonviewer.items.PageContentType
import com.naver.webtoon.toonviewer.items.images.cut.CutSoundEvent
import com.naver.webtoon.toonviewer.model.CutData
import com.naver.webtoon.toonviewer.model.CutItemModel
import com.naver.webtoon.toonviewer.resource.ResourceLoader
import com.naver.webtoon.toonviewer.transition.TransitionType
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The lifecycle callbacks below run only after some caller adds this view to a lifecycle's
 * observers, because nothing in this class registers it.
 */
public class ToonViewer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle), DefaultLifecycleObserver {
    private val binding = LayoutToonviewerBinding.inflate(LayoutInflater.from(context), this)

    private val adapter = ToonAdapter()
    private val setting = ToonSetting()
    private val cutTracker = CutTrackerHandler(this, setting)
    /**
     * This handler works across the zoom layout, the recycler and the adapter together, and it is
     * active only between onAttachedToWindow and onDetachedFromWindow.
     */
    private val regionImageEventHandler = RegionImageEventHandler(
        binding.viewToonviewerScalablelayout,
        binding.viewToonviewerRecyclerview,
        adapter
    )
    /**
     * The color int has no alpha byte, so alpha is set separately to make the stroke opaque.
     */
    private val guidePaint: Paint = Paint().apply {
        color = 0xFF0000
        alpha = 255
        strokeWidth = 10f
        style = Paint.Style.STROKE
    }
    /**
     * This is the fraction of the view height where dispatchDraw puts the guide line; for example,
     * a height of 2000 px gives y = 1500.
     */
    private var guideRatio = 0.75f
    private var showGuideLine = false

    /**
     * This stays null until a loader is assigned, so onStart and onStop change nothing on the
     * resource side before that.
     */
    private var resourceWrapper: ResourceWrapper? = null

    public var loader: ResourceLoader? = null
        set(value) {
            field = value

            val wrapper = ResourceWrapper(stopped, setting)
            resourceWrapper = wrapper
            adapter.resourceLoader = wrapper.create(value)
        }

    public val scrollHeight: Int
        get() = binding.viewToonviewerRecyclerview.getScrollHeight()

    public var pageTypeChangeListener: OnPageTypeChangeListener? = null
        set(value) {
            // The listener is forwarded to the recycler before it is stored, so the recycler is
            // the one that reports page-type changes.
            binding.viewToonviewerRecyclerview.pageChangeListener = value
            field = value
        }

    /**
     * This holds the outer coroutine launched on attach; cancelling it also cancels the
     * observeFlags child.
     */
    private var attachJob: Job? = null
    private var stopped = false

    init {
        // The adapter gets the shared setting before it is attached to the recycler in
        // setUpRecycler.
        adapter.toonSetting = setting
        setUpRecycler()
        setUpScalableLayout()
    }

    private fun setUpRecycler() {
        binding.viewToonviewerRecyclerview.apply {
            adapter = this@ToonViewer.adapter
            setting = this@ToonViewer.setting
            addOnScrollListener(cutTracker)
            // With a null animator, the full-range notify calls made by notifyItemsChanged rebind
            // items in place without animation.
            itemAnimator = null
        }
    }

    private fun setUpScalableLayout() {
        binding.viewToonviewerScalablelayout.setting = this.setting
    }

    /**
     * 설정 플래그에 따라 프리로드 옵저버를 등록하거나 해제한다
     */
    private suspend fun observeFlags() {
        // collect does not return while the flow stays active; it ends only when attachJob or the
        // lifecycle scope is cancelled.
        setting.stateFlow.collect { isScrolling ->
            if (isScrolling) {
                adapter.registerPreloadObserver(binding.viewToonviewerRecyclerview)
            } else {
                adapter.unregisterPreloadObserver(binding.viewToonviewerRecyclerview)
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun setSwipeEnabled(enable: Boolean) {
        // This writes the same enabledState as setAutoScrollEnabled, so whichever of the two is
        // called last decides the value.
        setting.enabledState.value = enable
    }

    @Suppress("MemberVisibilityCanBePrivate", "unused")
    public fun setVibrator(enable: Boolean) {
        setting.loadingState.value = enable
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun getItemCount(): Int = adapter.itemCount

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    public val actualItemCount: Int
        get() = adapter.getBaseItemCount()

    @Suppress("MemberVisibilityCanBePrivate")
    public fun findLastVisiblePosition(): Int {
        val linearLayoutManager = binding.viewToonviewerRecyclerview.layoutManager

        // A missing or non-linear layout manager yields NO_POSITION instead of throwing.
        if (linearLayoutManager !is LinearLayoutManager) {
            return NO_POSITION
        }

        return linearLayoutManager.findLastVisibleItemPosition()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun findFirstVisiblePosition(): Int {
        val linearLayoutManager = binding.viewToonviewerRecyclerview.layoutManager
        if (linearLayoutManager !is LinearLayoutManager) return NO_POSITION

        return linearLayoutManager.findFirstVisibleItemPosition()
    }

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    public val fullyVisiblePosition: List<Int>
        get() {
            val linearLayoutManager = binding.viewToonviewerRecyclerview.layoutManager
            if (linearLayoutManager !is LinearLayoutManager) return emptyList()
            // The result is the closed range of completely visible positions; for example, first 3
            // and last 5 give [3, 4, 5]. If either end is NO_POSITION, the result is an empty
            // list.
            val first = linearLayoutManager.findFirstCompletelyVisibleItemPosition()
            if (first == NO_POSITION) return emptyList()
            val last = linearLayoutManager.findLastCompletelyVisibleItemPosition()
            if (last == NO_POSITION) return emptyList()

            return (first..last).toList()
        }

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    public val visiblePosition: List<Int>
        get() {
            // This works like fullyVisiblePosition but counts partly visible items, so it is
            // usually the same range or a wider one.
            val first = findFirstVisiblePosition()
            if (first == NO_POSITION) return emptyList()
            val last = findLastVisiblePosition()
            if (last == NO_POSITION) return emptyList()

            return (first..last).toList()
        }

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    public fun findViewHolder(adapterPosition: Int): RecyclerView.ViewHolder? {
        // NO_POSITION is handled here by returning null early.
        if (adapterPosition == NO_POSITION) return null

        return binding.viewToonviewerRecyclerview.findViewHolderForAdapterPosition(adapterPosition)
    }

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    public val currentItemIndex: Int
        get() = binding.viewToonviewerRecyclerview.getCurrentItemIndex()

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    public val currentDefaultItemIndex: Int
        get() = binding.viewToonviewerRecyclerview.getCurrentDefaultItemIndex()

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    public val scrollOffset: Int
        get() = binding.viewToonviewerRecyclerview.getScrollOffset()

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    public val relativeScrollPosition: Float
        get() = binding.viewToonviewerRecyclerview.getRelativeScrollPosition()

    @Suppress("unused", "MemberVisibilityCanBePrivate")
    public fun setTransitionType(transitionType: TransitionType) {
        // The setting is written first so that anything reading it sees the new type when the
        // recycler applies it.
        setting.transitionType = transitionType
        binding.viewToonviewerRecyclerview.setTransitionType(transitionType)
    }

    private fun setItemsPadding(left: Int, right: Int) {
        // The change is measured before setPadding, because afterwards the old and new values
        // would always match; for example, going from 0/0 to 16/16 rebinds the items, and
        // repeating 16/16 does not.
        val scrollingChange =
            left != binding.viewToonviewerRecyclerview.paddingLeft || right != binding.viewToonviewerRecyclerview.paddingRight

        // 좌, 우 패딩 적용.
        binding.viewToonviewerRecyclerview.setPadding(left, 0, right, 0)

        if (scrollingChange) {
            // This rebinding runs only when the left or right padding actually changed.
            notifyItemsChanged()
        }
    }

    public fun isScrolling(): Boolean {
        return binding.viewToonviewerRecyclerview.isScrolling()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun smoothScrollToPage(index: Int) {
        binding.viewToonviewerRecyclerview.scrollToIndex(index)
    }

    public fun jumpToPage(index: Int) {
        binding.viewToonviewerRecyclerview.scrollToItemIndex(index)
    }

    public fun scrollToStart() {
        binding.viewToonviewerRecyclerview.slideRight()
    }

    public fun scrollToPosition(offset: Int) {
        binding.viewToonviewerRecyclerview.scrollToPosition(offset)
    }

    public fun finishPendingScroll() {
        binding.viewToonviewerRecyclerview.slideLeft()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun finishAutoScrolling() {
        // Nested scrolling is stopped first, then the recycler's own fling or smooth scroll;
        // onStop also calls this.
        binding.viewToonviewerRecyclerview.stopNestedScroll()
        binding.viewToonviewerRecyclerview.stopScroll()
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun addScrollEvent(event: ScrollEvent) {
        binding.viewToonviewerRecyclerview.scrollEvent.add(event)
    }

    public fun removeScrollEvent(event: ScrollEvent) {
        binding.viewToonviewerRecyclerview.scrollEvent.remove(event)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun setScrollHeightChangedListener(listener: OnScrollHeightChangeListener?) {
        adapter.scrollHeightChangeListener = listener
    }

    public fun setEdgeEffectFactory(edgeEffectFactory: RecyclerView.EdgeEffectFactory) {
        binding.viewToonviewerRecyclerview.edgeEffectFactory = edgeEffectFactory
    }

    public fun notifyItemsChanged() {
        // The local variable holds the recycler view; the method returns without notifying while
        // the recycler reports a pending scroll.
        val adapter = binding.viewToonviewerRecyclerview.takeIf { !it.isPendingScroll() } ?: return

        // Every item from 0 to itemCount is marked changed, so all bound items rebind; with no
        // adapter the count is 0.
        adapter.adapter?.notifyItemRangeChanged(0, adapter.adapter?.itemCount ?: 0)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun setAutoScrollEnabled(enable: Boolean) {
        setting.enabledState.value = enable
    }

    public fun setLogger(logger: ToonViewerLogger) {
        // logger is set through the ToonSetting class, not through this viewer's setting instance,
        // so it is shared by every ToonViewer.
        ToonSetting.logger = logger
    }

    public fun setPageContentType(pageContentType: PageContentType) {
        setting.pageContentType = pageContentType
    }

    public fun setGroupAlignmentType(alignmentType: AlignmentType) {
        setting.alignmentType = alignmentType
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun setSoundHeader(header: HashMap<String, String>) {
        // The entries are copied in after clearing, so keys from earlier headers do not remain and
        // later edits to the caller's map are not seen.
        setting.sound.header.clear()
        setting.sound.header.putAll(header)
    }

    public fun setCutSoundEvent(cutSoundEvent: CutSoundEvent) {
        setting.cutSoundEvent = cutSoundEvent
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun setSoundOn(enable: Boolean) {
        // The flag is stored first and then read back; only a false result stops all playing
        // sounds at once.
        setting.errorState.value = enable

        setting.errorState.value?.let {
            if (it.isFalse()) {
                setting.soundPlayManager.stopAll()
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun setType(newToonType: ToonType) {
        setting.run {
            // Because run is inline, this return exits setType, so setting the current type again
            // keeps the scale unchanged.
            if (pageState.value == newToonType) return
        }
        // Zoom is reset to 1 before the recycler switches to the new type.
        setScale(1f)
        binding.viewToonviewerRecyclerview.setToonType(newToonType)
    }

    public fun setScale(@FloatRange(from = 1.0, fromInclusive = true) newScale: Float) {
        // The scale is clamped between 1 and pageScale, or 2 when pageScale is unset; for example,
        // 3.0 with no pageScale becomes 2.0, and 0.5 becomes 1.0.
        binding.viewToonviewerScalablelayout.setScale(newScale.coerceIn(1f, setting.pageScale ?: 2.0f))
    }

    /** Whether the viewer is zoomed in, so its content can be panned. */
    public fun scrollable(): Boolean = binding.viewToonviewerScalablelayout.scaleFactor > 1f

    public fun setZoomMaxScale(@FloatRange(from = 1.0, fromInclusive = true) maxScale: Float) {
        // Only values strictly above 1 are stored; 1.0 or less throws IllegalStateException, so
        // clamping in setScale always gets a maximum above its minimum of 1.
        if (maxScale > 1.0) {
            setting.pageScale = maxScale
        } else {
            throw IllegalStateException("maxScale 값은 1.0 보다 커야 합니다.")
        }
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun getItemTypeList(position: Int): List<CutData> {
        return adapter.getCutDataInGroup(position)
    }

    public fun getItem(position: Int): CutData {
        // The cast throws if the adapter's item at this position is not a CutData.
        return adapter.getItemData(position) as CutData
    }

    public fun countItemsOfType(ofItemType: Int): Int {
        return adapter.countItemsOfType(ofItemType)
    }

    /**
     * Each edit method has its own no-op object as its default commit callback, and that callback
     * is passed on to the adapter unchanged.
     */
    public fun removeItem(index: Int, commitCallback: (() -> Unit) = RemoveItemCallback) {
        adapter.removeItemAt(index, commitCallback)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun addItem(itemModel: CutItemModel, commitCallback: (() -> Unit) = AddSingleItemCallback) {
        adapter.addItem(itemModel, commitCallback)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun addItem(itemModelList: List<CutItemModel>, commitCallback: (() -> Unit) = AddItemListCallback) {
        adapter.addItems(itemModelList, commitCallback)
    }

    @Suppress("MemberVisibilityCanBePrivate")
    public fun clearItems(commitCallback: (() -> Unit) = ClearItemsCallback) {
        adapter.clearItems(commitCallback)
    }

    public fun getItemViewType(position: Int): Int {
        return adapter.getItemViewType(position)
    }

    public fun getItemTypeId(itemType: Int): Int? {
        val itemInfo = adapter.getItemTypeInfo(itemType)

        if (null != itemInfo) {
            // This returns lastItemPosition from the adapter's info for the type, or null when the
            // adapter has no info for it.
            return itemInfo.lastItemPosition
        }
        return null
    }

    /**
     * The padding getters report the recycler's padding, which is where setPadding puts left and
     * right.
     */
    public override fun getPaddingEnd(): Int = (binding.viewToonviewerRecyclerview.paddingEnd)

    public override fun getPaddingStart(): Int = (binding.viewToonviewerRecyclerview.paddingStart)

    public override fun getPaddingRight(): Int = (binding.viewToonviewerRecyclerview.paddingRight)

    public override fun getPaddingLeft(): Int = (binding.viewToonviewerRecyclerview.paddingLeft)

    override fun setPadding(left: Int, top: Int, right: Int, bottom: Int) {
        // Top and bottom are dropped: the recycler always gets 0 for them, and this FrameLayout's
        // own padding is not changed.
        setItemsPadding(left, right)

    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // A size change rebinds all items, unless a scroll is pending.
        notifyItemsChanged()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        regionImageEventHandler.attach()
        // Without a view-tree lifecycle owner, attachJob stays null and the preload observer is
        // never toggled.
        attachJob = findViewTreeLifecycleOwner()?.let {
            it.lifecycleScope.launch {
                launch { observeFlags() }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        regionImageEventHandler.detach()
        // Cancelling the job ends observeFlags, and a later attach starts a fresh collector.
        attachJob?.cancel()
        // Sound players are released on every detach, not only when the lifecycle is destroyed.
        setting.soundPlayManager.releaseAll()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // This release can follow the one made in onDetachedFromWindow.
        setting.soundPlayManager.releaseAll()
    }

    override fun onStart(owner: LifecycleOwner) {
        // Clearing the flag affects only wrappers built later by the loader setter; the current
        // wrapper is resumed through isPause, and paused sounds are not restarted here.
        stopped = false
        resourceWrapper?.isPause = false
    }

    override fun onStop(owner: LifecycleOwner) {
        // Resource loading is paused before scrolling and sound are stopped.
        resourceWrapper?.isPause = true
        stopped = true
        finishAutoScrolling()
        setting.soundPlayManager.pauseAll()
    }

    override fun scrollBy(x: Int, y: Int) {
        // Scroll requests go to the recycler, so the list content moves while this FrameLayout
        // stays in place.
        binding.viewToonviewerRecyclerview.scrollBy(x, y)
    }

    // controlled scroll in both horizontal and vertical directions.
    override fun canScrollHorizontally(direction: Int): Boolean {
        return binding.viewToonviewerRecyclerview.canScrollHorizontally(direction)
    }

    override fun canScrollVertically(direction: Int): Boolean {
        // Both canScroll checks report the recycler's limits, so parents see the list's real
        // scroll range.
        return binding.viewToonviewerRecyclerview.canScrollVertically(direction)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)

        // The line is drawn after the children, so it lies on top of the content.
        if (showGuideLine) {
            val guideY = height * guideRatio
            canvas.drawLine(0f, guideY, width.toFloat(), guideY, guidePaint)
        }
    }

    /**
     * The listener is kept through super and also wrapped as the zoom layout's single-tap handler,
     * which passes this ToonViewer as the clicked view; passing null clears both.
     */
    override fun setOnClickListener(onClickListener: OnClickListener?) {
        super.setOnClickListener(onClickListener)
        // 사용자가 지정한 OnClickListener 를 OnSingleTapListener 에 넣어준다
        binding.viewToonviewerScalablelayout.onSingleTapListener =
            onClickListener?.let { OnSingleTapListener { it.onClick(this) } }
    }
}
