/*
 * Shows a list of cuts either as one continuous vertical scroll or as snapped pages, and swaps
 * layout managers and the snap helper when the toon type changes. One scroll listener forwards
 * deltas to the registered ScrollEvent observers and to each visible CutViewHolder. When scrolling
 * stops, it works out the snapped page again so that the old holder gets onPostBind and the new
 * one gets onPreBind. Touch handling in page mode decides whether a drag is left to the children
 * or treated as horizontal movement, which it sends on as a nested scroll. Item indexes, group
 * indexes and pixel offsets are translated through ToonAdapter, and pendingScroll holds back page
 * updates while a type switch regroups items.
 */
package com.naver.webtoon.toonviewer.internal

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.naver.webtoon.toonviewer.CutViewHolder
import com.naver.webtoon.toonviewer.OnPageTypeChangeListener
import com.naver.webtoon.toonviewer.ScrollEvent
import com.naver.webtoon.toonviewer.ToonType
import com.naver.webtoon.toonviewer.internal.transition.MotionDirection
import com.naver.webtoon.toonviewer.internal.transition.Transition
import com.naver.webtoon.toonviewer.internal.util.awaitLayout
import com.naver.webtoon.toonviewer.internal.util.getLifecycleScope
import com.naver.webtoon.toonviewer.internal.util.isTrue
import com.naver.webtoon.toonviewer.transition.TransitionType
import kotlin.math.abs
import kotlin.math.atan
import kotlin.math.min
import kotlinx.coroutines.launch

/**
 * The suppression covers computeGroupIndex, which calls notifyDataSetChanged after the adapter
 * regroups its items.
 */
@SuppressLint("NotifyDataSetChanged")
class ToonRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = androidx.recyclerview.R.attr.recyclerViewStyle
) : RecyclerView(context, attrs, defStyle) {
    /**
     * currentToonType is read from this setting's pageState, so while it is null scrollToPosition
     * throws and getCurrentItemIndex returns -1.
     */
    var setting: ToonSetting? = null

    /**
     * Non-null only in page mode; every page-index lookup goes through findSnapView on it, so
     * those lookups yield -1 in scroll mode.
     */
    private var pagerSnapHelper: PagerSnapHelper? = null
    var pageChangeListener: OnPageTypeChangeListener? = null
    /**
     * Set by every onScrolled and cleared at idle, so the bottom-edge callback fires only if
     * something actually moved since the last idle.
     */
    private var hasScrolled: Boolean = false
    /**
     * The holder that last received onPreBind; it gets onPostBind when the snapped page changes.
     */
    private var currentCutHolder: CutViewHolder<*>? = null
    /**
     * Adapter position of the last snapped page, -1 at first; compared in updatePageIndex and
     * reused to restore the page after a configuration change.
     */
    private var lastPageIndex: Int = -1

    var scrollEvent = arrayListOf<ScrollEvent>()

    /**
     * True from the moment a type switch regroups items until the coroutine in setToonType has
     * scrolled and laid out.
     */
    private var pendingScroll = false
    private var activePointerId : Int = 0
    private var initialTouchX : Int = 0
    /**
     * Baseline for the horizontal delta in onTouchEvent, separate from initialTouchX so it can be
     * moved once the slop is crossed.
     */
    private var lastTouchX : Int = 0
    private var initialTouchY = 0f
    private var touchState = 0
    /**
     * Lazy so that the view configuration is read from the view's own context only when it is
     * first needed.
     */
    private val touchSlop by lazy {
        ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Starts as a Slide transition; setTransitionType replaces it, and it sees every touch through
     * dispatchTouchEvent.
     */
    private var transition: Transition = Transition.create(TransitionType.Slide)

    private val currentToonType: ToonType?
        get() = setting?.pageState?.value

    /**
     * Returns 0..90 degrees from the horizontal. With no horizontal movement it returns 90 (0 when
     * there is no movement at all), so a purely vertical drag can pass the 50° check.
     */
    private fun calculateSwipeAngle(sX: Float, sY:Float, eX: Float, eY: Float): Double {
        var rVal = 0.0
        val x = Math.abs(eX - sX)
        val y = Math.abs(eY - sY)

        if (x != 0f) {
            // For example, dx 10 and dy 10 give atan(1) = 45°, below the 50° threshold, while dx
            // 10 and dy 20 give about 63.4°, above it.
            rVal = Math.toDegrees(atan(y.toDouble() / x))
        } else if (y != 0f) {
            rVal = 90.0
        }

        return rVal
    }


    /**
     * Attached and detached with the window, and also called directly through dispatchScrollState
     * and dispatchScrolled.
     */
    private val scrollListener: OnScrollListener = object : OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // The page index is updated first, so onPageSelected reaches the listener before
            // onPageStateChanged.
            updatePageIndex(newState)
            pageChangeListener?.onPageStateChanged(newState)

            if (newState == SCROLL_STATE_IDLE) {
                // Read before hasScrolled is reset, and it needs the list to be unable to scroll
                // further down.
                val onScrollStart = !recyclerView.canScrollVertically(1) && hasScrolled
                hasScrolled = false
                // Edge callbacks are only sent outside page mode; when the offset is at or below 0
                // the first branch wins even if the bottom is also reached.
                if (currentToonType !is ToonType.Page) {
                    when {
                        computeVerticalScrollOffset() <= 0 -> {
                            scrollEvent.forEach { it.onScrollEnd() }
                        }
                        onScrollStart -> {
                            scrollEvent.forEach { it.onScrollStart() }
                        }
                    }
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            hasScrolled = true
            scrollEvent.forEach { it.onScrolled(dx, dy) }
            // Cut holders receive the same dx and dy after the ScrollEvent observers.
            dispatchCutScroll(dx, dy, recyclerView)
        }
    }

    /**
     * scrollToPosition uses this to report an idle state after a jump that never changes the real
     * scroll state.
     */
    fun dispatchScrollState(scrollState: Int) {
        scrollListener.onScrollStateChanged(this, scrollState)
    }

    fun dispatchScrolled(dx: Int, dy: Int) {
        scrollListener.onScrolled(this, dx, dy)
    }

    private fun dispatchCutScroll(dx: Int, dy: Int, dispatcher: RecyclerView) {
        // Children whose holder is not a CutViewHolder are skipped by the safe cast.
        for (index in 0 until childCount) {
            ((getChildViewHolder(getChildAt(index))) as? CutViewHolder<*>)?.onScrolled(
                dx,
                dy,
                dispatcher
            )
        }
    }

    /**
     * Ignoring DRAGGING means the page only changes once a gesture settles or goes idle, not while
     * the finger is still moving.
     */
    fun updatePageIndex(newState: Int) {
        if (newState == SCROLL_STATE_DRAGGING)
            return

        val index = getCurrentItemIndexOfPageType()
        if (lastPageIndex != index) {
            // The old holder gets onPostBind before the new one gets onPreBind, and lastPageIndex
            // is updated only after both calls.
            clearCurrentCutHolder()
            updateCurrentCutHolder()
            lastPageIndex = index
        }
    }

    private fun updateCurrentCutHolder() {
        val snapView = pagerSnapHelper?.findSnapView(layoutManager) ?: return
        currentCutHolder = (getChildViewHolder(snapView) as? CutViewHolder<*>)?.also { newHolder ->
            newHolder.onPreBind(this)
            pageChangeListener?.onPageSelected(newHolder.bindingAdapterPosition)
        }
    }

    private fun clearCurrentCutHolder() {
        currentCutHolder?.onPostBind(this)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and removing on detach keeps a detached view from receiving scroll
        // callbacks.
        addOnScrollListener(scrollListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnScrollListener(scrollListener)
    }

    /**
     * Each adapter passed in gets its own observer before super.setAdapter.
     */
    override fun setAdapter(adapter: Adapter<*>?) {
        adapter?.run {
            registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() {
                    super.onChanged()
                    // Posted so the page index is read after the current message instead of inside
                    // the change notification; nothing runs while the view has no handler.
                    handler?.post {
                        // During a type switch the coroutine in setToonType scrolls to the target
                        // itself, so the page update is skipped here.
                        if (isPendingScroll().not()) {
                            updatePageIndex(SCROLL_STATE_IDLE)
                        }
                    }
                }
            })
        }

        super.setAdapter(adapter)
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // In page mode the view scrolls back to the last snapped page after a configuration
        // change, unless a type switch is still in progress.
        if (pendingScroll.not() && currentToonType is ToonType.Page) {
            scrollToPosition(lastPageIndex)
        }
    }

    /**
     * True only when the touched child's adapter position is valid and its view type matches one
     * of the two checked values.
     */
    private fun isTouchOnPageItem(e: MotionEvent): Boolean {
        val view = findChildViewUnder(e.x, e.y) ?: return false
        val position = getChildAdapterPosition(view)
        val itemCount = adapter?.itemCount ?: 0
        if (position != NO_POSITION && position < itemCount) {
            val viewType = adapter?.getItemViewType(position)
            return viewType == 16777216 || viewType == android.R.raw.loaderror
        }
        return false
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {

        val action = e.actionMasked
        val actionIndex = e.actionIndex

        try {
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    // A new pointer takes over as the active one and resets the baselines, just as
                    // ACTION_DOWN does.
                    activePointerId = e.getPointerId(actionIndex)
                    initialTouchX = (e.getX(actionIndex) + 0.5f).toInt()
                    lastTouchX = initialTouchX
                    initialTouchY = e.getY(actionIndex)
                    touchState = TOUCH_STATE_NONE
                }
                MotionEvent.ACTION_POINTER_DOWN -> {
                    activePointerId = e.getPointerId(actionIndex)
                    initialTouchX = (e.getX(actionIndex) + 0.5f).toInt()
                    lastTouchX = initialTouchX
                    initialTouchY = e.getY(actionIndex)
                    touchState = TOUCH_STATE_NONE
                }
                MotionEvent.ACTION_MOVE -> {
                    val index = e.findPointerIndex(activePointerId)
                    // If the active pointer is no longer in the event, the gesture is not
                    // intercepted.
                    if (index < 0) {
                        return false;
                    }

                    // slide 모드에서 슬라이드 동작과 스크롤 동작 중 어떤 것을 수행할지 결정하기 위한 구분동작
                    if (currentToonType is ToonType.Page && isTouchOnPageItem(e)) {
                        val initY = initialTouchY - e.getY(index)
                        val angle = calculateSwipeAngle(initialTouchX.toFloat(), initialTouchY, e.getX(index), e.getY(index))

                        // On a page item, a vertical move beyond the slop at a steeper angle than
                        // 50° returns false, so the gesture is left to the children.
                        if (abs(initY) > touchSlop && angle > 50.0) {
                            return false
                        }
                    }

                    val x = (e.getX(index) + 0.5f).toInt()

                    if (touchState != TOUCH_STATE_SCROLLING) {
                        val dx = x - initialTouchX
                        if (abs(dx) > touchSlop) {
                            // The baseline is placed exactly one slop past the start, so the first
                            // delta leaves out the slop. For example, start 100, slop 8 and x 112
                            // give a lastTouchX of 108.
                            lastTouchX = initialTouchX + touchSlop * if (dx < 0) -1 else 1
                            touchState = TOUCH_STATE_SCROLLING
                        }
                    }
                }
                MotionEvent.ACTION_UP -> {
                    touchState = TOUCH_STATE_NONE
                }
                MotionEvent.ACTION_CANCEL -> {
                    touchState = TOUCH_STATE_NONE
                }
            }
            // An IllegalArgumentException thrown while reading pointers or in super is swallowed,
            // and the event is then not intercepted.
            return super.onInterceptTouchEvent(e)
        } catch (e: IllegalArgumentException) {
            return false
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                val index = event.findPointerIndex(activePointerId)
                if (index < 0) {
                    return false;
                }

                val x = (event.getX(index) + 0.5f).toInt()
                // 예: 이동이 6만큼 증가하면 dx는 6=lastTouchX-x가 되어 스크롤 동작시 6만큼 증가하게 된다.
                val dx = lastTouchX - x

                // The horizontal delta is offered to nested-scroll parents as unconsumed, and the
                // vertical delta is always 0.
                dispatchNestedScroll(0, 0, dx, 0, null)
                lastTouchX = x
            }

            MotionEvent.ACTION_UP -> {
                touchState = TOUCH_STATE_NONE
            }
            MotionEvent.ACTION_CANCEL -> {
                touchState = TOUCH_STATE_NONE
            }
        }

        try {
            return super.onTouchEvent(event);
        }
        catch (e: IllegalArgumentException) {
            return false
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // The transition sees each event before the normal dispatch and cannot stop it.
        transition.handleTouch(this, ev)
        return super.dispatchTouchEvent(ev)
    }

    private fun computeTargetIndex(newToonType: ToonType): Int {
        // -1 means no scroll is needed afterwards: the adapter is empty or the type is unchanged.
        return if ((adapter?.itemCount ?: 0) == 0 || currentToonType == newToonType) {
            -1
        } else {
            val newGroup = (newToonType as? ToonType.Page)?.enableGroupItem ?: false
            if (newGroup != isGroupEnabled()) {
                // Set before the regroup so that the posted onChanged handler skips its page
                // update.
                pendingScroll = true
                computeGroupIndex(newGroup)
            } else {
                getCurrentItemIndex()
            }
        }
    }

    private fun computeGroupIndex(newGroup: Boolean): Int {
        val adapter = adapter as? ToonAdapter ?: return -1
        // The adapter regroups around the current index and returns where that content sits in the
        // new grouping.
        val targetIndex = adapter.updateGroupItems(newGroup, getCurrentItemIndex(), NO_OP)
        adapter.notifyDataSetChanged()
        return targetIndex
    }

    fun isPendingScroll(): Boolean {
        return pendingScroll
    }

    fun isTransitionRunning(): Boolean {
        return transition.isRunning()
    }

    fun isScrolling(): Boolean {
        return scrollState != SCROLL_STATE_IDLE || isTransitionRunning()
    }

    fun setToonType(newToonType: ToonType) {
        // Computed before pageState changes, because it compares against the old type and reads
        // the current index under the old layout.
        val targetIndex = computeTargetIndex(newToonType)
        setting?.pageState?.value = newToonType
        when (setting?.pageState?.value) {
            ToonType.Scroll -> transition.finish(this)
            else -> setting?.transitionType?.let( ::setTransitionType )
        }

        // The old snap helper is always detached; a new one is created only for page mode.
        pagerSnapHelper?.attachToRecyclerView(null)

        val newLayoutManager = if (newToonType == ToonType.Scroll)  {
            pagerSnapHelper = null
            ExtraLayoutManager(context)
        } else {
            pagerSnapHelper = PagerSnapHelper().apply {
                attachToRecyclerView(this@ToonRecyclerView)
            }
            PageLayoutManager(this)
        }

        layoutManager = newLayoutManager

        if (targetIndex != -1) {
            // Waits for adapter updates, scrolls, waits for layout, then clears the flag.
            // invokeOnCompletion also clears it on cancellation, and the run branch clears it when
            // there is no lifecycle scope.
            getLifecycleScope()?.launch {
                (adapter as? ToonAdapter)?.awaitItemUpdateFinish()
                scrollToIndex(targetIndex)
                awaitLayout()
                pendingScroll = false
            }?.invokeOnCompletion { pendingScroll = false } ?: run { pendingScroll = false }
        } else {
            pendingScroll = false
        }
    }

    private fun isGroupEnabled(): Boolean {
        return setting?.isPageActive.isTrue()
    }

    /**
     * In scroll mode the item index becomes a pixel offset (the height of the items before it),
     * which scrollToPosition then treats as an offset.
     */
    fun scrollToIndex(itemIndex: Int) {
        scrollToPosition(
            when (currentToonType) {
                ToonType.Scroll -> toScrollPosition(itemIndex)
                else -> itemIndex
            }
        )
    }

    fun scrollToItemIndex(itemIndex: Int) {
        // Turns a plain item index into an adapter index: the group index when grouping is on,
        // otherwise the same value. A missing type throws.
        val adapterIndex = if (currentToonType == ToonType.Scroll) itemIndex else {
            if (currentToonType is ToonType.Page) {
                val enableGroupItem = (currentToonType as? ToonType.Page)?.enableGroupItem ?: false
                if (enableGroupItem) (adapter as? ToonAdapter)?.getGroupIndexOfItem(itemIndex) ?: -1
                else itemIndex
            } else throw IllegalArgumentException("toonType이 설정되지 않았습니다")
        }
        scrollToIndex(adapterIndex)
    }

    private fun toScrollPosition(itemIndex: Int): Int {
        return (adapter as? ToonAdapter)?.getHeightBefore(itemIndex) ?: -1
    }

    /**
     * In scroll mode the argument is a pixel offset, not an adapter position.
     */
    override fun scrollToPosition(position: Int) {
        stopScroll()
        when (currentToonType) {
            ToonType.Scroll -> scrollToOffset(position)
            is ToonType.Page -> scrollLinearToPosition(position)
            null -> throw IllegalArgumentException("toonType이 설정되지 않았습니다")
        }
        // A jump does not leave the idle state, so an idle dispatch is posted to refresh the page
        // index and the edge callbacks.
        if (this.scrollState == SCROLL_STATE_IDLE) {
            handler?.post { dispatchScrollState(SCROLL_STATE_IDLE) }
        }
    }

    private fun scrollLinearToPosition(position: Int) {
        (layoutManager as? LinearLayoutManager)?.scrollToPosition(position)
    }

    private fun scrollToOffset(offset: Int) {
        (adapter as? ToonAdapter)?.let { adapter ->
            val targetPosition = min(adapter.getItemIndexAtOffset(offset), adapter.itemCount - 1)
            // For item heights 100 and 200 and an offset of 250, the target is item 1 with 150
            // left, so item 1's top is placed 150 px above the edge.
            val remainScroll = offset - adapter.getHeightBefore(targetPosition)
            (layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(targetPosition, -remainScroll)
        }
    }

    /**
     * Maps the current adapter index back to a plain item index when grouping is on.
     */
    fun getCurrentDefaultItemIndex(): Int {
        val indexOfItem = getCurrentItemIndex()

        return if (isGroupEnabled()) {
            (adapter as? ToonAdapter)?.getItemIndexForGroup(indexOfItem) ?: -1
        } else {
            indexOfItem
        }
    }

    fun getCurrentItemIndex(): Int {
        val toonType = currentToonType
        return when {
            toonType == ToonType.Scroll -> getCurrentItemIndexOfScrollType()
            toonType is ToonType.Page -> getCurrentItemIndexOfPageType()
            else -> -1
        }
    }

    //현재 화면의 아이탬의 인덱스, 탬프레이트 타입 페이지 일시
    private fun getCurrentItemIndexOfPageType(): Int {
        return pagerSnapHelper?.findSnapView(layoutManager)
            ?.let(::getChildViewHolder)?.bindingAdapterPosition ?: -1
    }

    //현재 화면의 아이탬의 인덱스, 탬프레이트 타입 스크롤 일시
    private fun getCurrentItemIndexOfScrollType(): Int {
        return (adapter as? ToonAdapter)?.getItemIndexAtOffset(getScrollOffset()) ?: -1
    }

    fun getScrollOffset(): Int {
        // Returns 0 with no children or when the adapter is not a ToonAdapter.
        if (childCount < 1) {
            return 0
        }

        return ((adapter as? ToonAdapter)?.let { adapter ->
            val firstItemPosition = getChildAdapterPosition(getChildAt(0))
            val firstItemIndex = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            val baseHeight = adapter.getHeightBefore(firstItemIndex)
            // Converts the adapter position to a child index by subtracting the first child's
            // position.
            val currentItemHeight = getChildAt(firstItemIndex - firstItemPosition)
            val firstItemOffset = if (currentItemHeight != null) currentItemHeight.top else 0
            // With a height before the item of 300 and a view top of -40, the offset is 340.
            baseHeight - firstItemOffset
        }) ?: return 0
    }

    /**
     * The fraction of the total adapter height scrolled past, using the same offset as
     * getScrollOffset.
     */
    fun getRelativeScrollPosition(): Float = getScrollOffset().toFloat() / getScrollHeight()

    fun getScrollHeight(): Int {
        return (adapter as? ToonAdapter)?.totalHeight ?: 0
    }

    fun slideLeft() {
        // Both slide directions start the transition from the current adapter index.
        transition.start(this, getCurrentItemIndex(), MotionDirection.Left)
    }

    fun slideRight() {
        transition.start(this, getCurrentItemIndex(), MotionDirection.Right)
    }

    fun setTransitionType(transitionType: TransitionType) {
        // The old transition is finished before it is replaced, and the new one is cancelled right
        // after it is created.
        transition.finish(this)
        transition = Transition.create(transitionType)
        transition.cancel(this)
    }

    companion object {

        /**
         * Passed to updateGroupItems as its callback argument.
         */
        private val NO_OP: () -> Unit = {}

        private const val TOUCH_STATE_NONE = 0;
        private const val TOUCH_STATE_SCROLLING = 1;
    }
}
