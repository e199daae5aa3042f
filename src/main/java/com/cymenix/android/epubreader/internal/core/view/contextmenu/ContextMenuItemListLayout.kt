/*
 * Shows a row of tappable text items split into pages that fit the screen, with arrow buttons and
 * swipes to move between pages. setItems builds one TextView per item inside a horizontally
 * scrolling container, measures each one, and groups their indices into pages whose pixel widths,
 * arrows and dividers included, stay under a share of the display width. The layout's own width is
 * then set to the current page's width, so the menu shrinks or grows as pages change. Arrow clicks
 * and finished drags call moveToNextPage or moveToPreviousPage, which change currentPage and call
 * updateLayout to resize and smooth-scroll to that page's first item. During a drag, the width is
 * blended between the two pages' widths, and the page switches once the blend completes.
 */
package com.cymenix.android.epubreader.internal.core.view.contextmenu

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.cymenix.android.epubreader.R
import com.cymenix.android.epubreader.internal.library.extension.dpToPx
import kotlin.math.abs
import kotlin.math.sign

/**
 * Its children are, in order, leftArrow, scrollView and rightArrow; setTextColor and
 * setDividerColor rely on each arrow's own child order.
 */
internal class ContextMenuItemListLayout : LinearLayout {

    /**
     * Holds the label shown and the action run when its view is tapped; setItems keeps a reference
     * to each item for that view's click listener.
     */
    class MenuItem2(
        val text: String,
        val onClick: () -> Unit,
    ) {

        /**
         * Equality needs both the text and the onClick value to be equal; hashCode combines the
         * same two fields, so equal items hash alike.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MenuItem2) return false

            if (text != other.text) return false
            if (onClick != other.onClick) return false

            return true
        }

        override fun hashCode(): Int {
            var result = text.hashCode()
            result = 31 * result + onClick.hashCode()
            return result
        }

        override fun toString(): String {
            return "Item(text=$text, onClick=$onClick)"
        }
    }

    /**
     * Holds every item TextView and divider in one row. It wraps its content, so it can be far
     * wider than the scroll view, which gives each page an x offset to scroll to.
     */
    private val itemContainer: LinearLayout

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Runs before the scrollView initializer below, which adds itemContainer as its child; placing
     * this block after it would hand addView a null view.
     */
    init {
        itemContainer = LinearLayout(context).apply {
            this.orientation = HORIZONTAL
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    /**
     * Sits between the arrows; its overrides record where each gesture started and turn drags into
     * page changes.
     */
    private val scrollView = object : HorizontalScrollView(context) {
        private var lastScrollX = 0

        // Caps the fling speed at the view's width while keeping its direction; for example, -5000
        // with a width of 400 becomes -400.
        override fun fling(velocityX: Int) {
            val absVelocity = abs(velocityX).coerceAtMost(width)
            val signedVelocity = absVelocity * sign(velocityX.toDouble())
            super.fling(signedVelocity.toInt())
        }

        // A clickable item usually takes ACTION_DOWN itself, but the parent's intercept still sees
        // it, so the scroll position at the start of each gesture is recorded here.
        override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
            if (ev?.actionMasked == MotionEvent.ACTION_DOWN) {
                lastScrollX = scrollX
            }
            return super.onInterceptTouchEvent(ev)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(ev: MotionEvent?): Boolean {
            when (ev?.actionMasked) {
                // Forward example with page anchors at 0 and 450, widths 491 and 220, and scrollX
                // 150: progress is 150 / 450 * 1.5 = 0.5, so the width becomes 220 * 0.5 + 491 *
                // 0.5 = 355. The 1.5 factor makes the blend finish after two thirds of the
                // distance between anchors.
                MotionEvent.ACTION_MOVE -> {
                    // while dragging, blend the layout width toward the neighbouring page's width
                    if (lastScrollX < scrollX && currentPage != lastPage) {
                        val left = getPageAnchorView(currentPage).left
                        val right =
                            getPageAnchorView((currentPage + 1).coerceAtMost(lastPage)).left
                        val w1 = pageWidths[currentPage]
                        val w2 = pageWidths[(currentPage + 1).coerceAtMost(lastPage)]
                        val progress = (((scrollX - left).toFloat() / (right - left)) * 1.5f)
                            .coerceAtMost(1.0f)

                        val newWidth = (w2 * progress + w1 * (1.0 - progress)).toInt()

                        // Once the blend is complete, the page changes without scrolling because
                        // the finger already holds the position, and lastScrollX moves to scrollX
                        // so that direction and the release threshold are judged from here.
                        if (progress == 1.0f) {
                            moveToNextPage(withoutScroll = true)
                            lastScrollX = scrollX
                        }
                        // Assigning layoutParams again, rather than only mutating width, makes the
                        // view request a new layout with the blended width.
                        this@ContextMenuItemListLayout.layoutParams =
                            this@ContextMenuItemListLayout.layoutParams.apply {
                                width = newWidth
                            }
                    }

                    // Backward branch: right is the previous anchor, which lies left of the
                    // current one, so the numerator and the denominator are both negative while
                    // dragging back, and progress is again positive.
                    if (lastScrollX > scrollX && currentPage != 0) {
                        val left = getPageAnchorView(currentPage).left
                        val right =
                            getPageAnchorView((currentPage - 1).coerceAtLeast(0)).left
                        val w1 = pageWidths[currentPage]
                        val w2 = pageWidths[(currentPage - 1).coerceAtLeast(0)]
                        val progress = (((scrollX - left).toFloat() / (right - left)) * 1.5f)
                            .coerceAtMost(1.0f)
                        val newWidth = (w2 * progress + w1 * (1.0 - progress)).toInt()

                        if (progress == 1.0f) {
                            moveToPreviousPage(withoutScroll = true)
                            lastScrollX = scrollX
                        }

                        this@ContextMenuItemListLayout.layoutParams =
                            this@ContextMenuItemListLayout.layoutParams.apply {
                                width = newWidth
                            }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    // A release more than 10 px from where the gesture or the last page switch
                    // started turns the page and scrolls to its anchor; a shorter move restores
                    // the current page's width and snaps back to its anchor.
                    if (lastScrollX < scrollX - 10) {
                        moveToNextPage(withoutScroll = false)
                    } else if (lastScrollX > scrollX + 10) {
                        moveToPreviousPage(withoutScroll = false)
                    } else {
                        updateLayout()
                    }
                }
            }
            // The scroll view's own handling still runs, so dragging and flinging work as usual
            // alongside the resizing above.
            return super.onTouchEvent(ev)
        }

        // Weight 1 with zero width lets the scroll view take whatever width remains after the
        // arrows.
        init {
            layoutParams = LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT).apply {
                weight = 1.0f
            }
            isHorizontalScrollBarEnabled = false

            addView(itemContainer)
        }
    }

    // Read by the arrow initializers below, so these are declared above them.
    private var textColor = Color.WHITE

    private var dividerColor = Color.WHITE

    /**
     * Left arrow: the icon at child index 0, then a 1 px divider at index 1; the colour setters
     * reach them by these indices.
     */
    private val leftArrow = LinearLayout(context).apply {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        orientation = HORIZONTAL
        val iconView = ImageView(context).apply {
            layoutParams = LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER
                weight = 1.0f
            }
            setImageDrawable(ContextCompat.getDrawable(context, R.drawable.epub_ic_contextmenu_more02_dark))
        }
        gravity = Gravity.CENTER
        iconView.imageTintList = ColorStateList.valueOf(textColor)
        iconView.setPadding(8.dpToPx(iconView.context), 0, 8.dpToPx(iconView.context), 0)
        addView(iconView)

        val divider = View(context).apply {
            setBackgroundColor(dividerColor)
        }
        addView(divider, LayoutParams(1, LayoutParams.MATCH_PARENT))

        setOnClickListener(::onPreviousClick)
        // 0x3FFFFFFF: largest size a MeasureSpec can hold
        measure(
            MeasureSpec.makeMeasureSpec(1073741823, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )
        // It is measured once before being hidden, so its measuredWidth is ready for the page
        // width sums in setItems.
        visibility = View.GONE
    }

    /**
     * Mirrors the left arrow in reverse order: the divider at index 0 and the icon at index 1.
     */
    private val rightArrow = LinearLayout(context).apply {
        layoutParams = LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ).apply {
            gravity = Gravity.CENTER_VERTICAL
        }
        orientation = HORIZONTAL
        addView(
            View(context).apply {
                setBackgroundColor(dividerColor)
            },
            LayoutParams(1, LayoutParams.MATCH_PARENT),
        )
        addView(
            ImageView(context).apply {
                layoutParams = LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                ).apply {
                    gravity = Gravity.CENTER
                    weight = 1.0f
                }
                setImageDrawable(ContextCompat.getDrawable(context, R.drawable.epub_ic_contextmenu_more01_dark))
                setPadding(8.dpToPx(context), 0, 8.dpToPx(context), 0)
                scaleType = ImageView.ScaleType.CENTER
            }.also {
                // Inside also, this is still the arrow container, so this line sets the
                // container's gravity, while it is the icon.
                gravity = Gravity.CENTER
                it.imageTintList = ColorStateList.valueOf(textColor)
            }
        )

        measure(
            MeasureSpec.makeMeasureSpec(1073741823, MeasureSpec.AT_MOST),
            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
        )

        setOnClickListener(::onNextClick)
        visibility = View.GONE
    }

    /**
     * Holds one TextView per item, in item order; the indices in pageIndices point into this list.
     */
    private val itemViews = mutableListOf<View>()

    /**
     * Item indices grouped by page; every page holds at least one index, and pages follow item
     * order.
     */
    private val pageIndices = mutableListOf<MutableList<Int>>()

    /**
     * Pixel width of the whole menu for each page: its items, counted dividers and whichever
     * arrows that page shows.
     */
    private val pageWidths = mutableListOf<Int>()

    private var currentPage = 0

    /**
     * Index of the final page, set by setItems; the move methods keep currentPage within
     * 0..lastPage.
     */
    private var lastPage = 0

    init {
        orientation = HORIZONTAL
        addView(leftArrow)
        addView(scrollView)
        addView(rightArrow)
    }

    private fun onNextClick(view: View) {
        moveToNextPage(false)
    }

    private fun onPreviousClick(view: View) {
        moveToPreviousPage(false)
    }

    private fun setVisible(target: View, boolean: Boolean) {
        target.visibility = if (boolean) View.VISIBLE else View.GONE
    }

    /**
     * Returns early on the last page, so a click or drag past the end leaves the state unchanged.
     */
    private fun moveToNextPage(withoutScroll: Boolean) {
        if (currentPage == lastPage) return

        currentPage++
        updateLayout(withoutScroll)
    }

    private fun moveToPreviousPage(withoutScroll: Boolean) {
        if (currentPage == 0) return

        currentPage--
        updateLayout(withoutScroll)
    }

    /**
     * Arrows show only when there is a page on that side, and the width comes from pageWidths,
     * which already counts those arrows. The scroll is posted so that it runs after the pending
     * layout with the new width.
     */
    private fun updateLayout(withoutScroll: Boolean = false) {
        setVisible(leftArrow, currentPage != 0)
        setVisible(rightArrow, currentPage != lastPage)
        layoutParams = layoutParams.apply {
            width = pageWidths[currentPage]
        }
        if (withoutScroll) return

        post {
            scrollToPage()
        }
    }

    /**
     * A page's anchor is its first item; that view's left edge within itemContainer is the scroll
     * offset that brings the page into view.
     */
    private fun getPageAnchorView(page: Int): View {
        val index = pageIndices[page].first()
        return itemViews[index]
    }

    private fun scrollToPage() {
        scrollView.smoothScrollTo(getPageAnchorView(currentPage).left, 0)
    }

    /**
     * Example: if a 1080 px display is wider than 240 dp, the limit is 1080 * 0.67 = 723.6 px;
     * narrower displays get their width minus 16 dp.
     */
    private fun getMaxPageWidth(): Float {
        val windowManager =
            context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay

        val metrics = DisplayMetrics()
        display.getMetrics(metrics)

        val maxRawWidth = metrics.widthPixels

        return if (maxRawWidth > 240.dpToPx(context)) {
            maxRawWidth * 0.67f
        } else {
            maxRawWidth - 16.dpToPx(context).toFloat()
        }
    }

    /**
     * Only the arrow icons are retinted now; item TextViews take the stored colour at the next
     * setItems.
     */
    fun setTextColor(textColor: Int) {
        this.textColor = textColor
        (leftArrow.getChildAt(0) as ImageView).imageTintList = ColorStateList.valueOf(textColor)
        (rightArrow.getChildAt(1) as ImageView).imageTintList = ColorStateList.valueOf(textColor)
    }

    /**
     * Dividers already placed between items keep their colour until setItems rebuilds them.
     */
    fun setDividerColor(dividerColor: Int) {
        this.dividerColor = dividerColor
        leftArrow.getChildAt(1).setBackgroundColor(dividerColor)
        rightArrow.getChildAt(0).setBackgroundColor(dividerColor)
    }

    /**
     * Rebuilds all items and pages from scratch and shows page 0. At least one item is needed:
     * with none, pageWidths stays empty and the final width lookup throws
     * IndexOutOfBoundsException. The view's layoutParams must already be set, since the width is
     * written into them.
     */
    fun setItems(vararg items: MenuItem2) {
        setVisible(leftArrow, false)
        setVisible(rightArrow, false)

        itemContainer.removeAllViews()

        itemViews.clear()
        pageIndices.clear()
        pageWidths.clear()
        currentPage = 0
        scrollView.scrollTo(0, 0)

        items.forEachIndexed { index, item ->
            val textView = TextView(context).apply {
                text = item.text
                // The size is in dip, so it ignores the user's font scale.
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12.0F)
                setPadding(
                    16.dpToPx(context),
                    9.dpToPx(context),
                    16.dpToPx(context),
                    9.dpToPx(context)
                )
                setTextColor(textColor)
                gravity = Gravity.CENTER
                setOnClickListener {
                    onMenuItemClick(item)
                }
                itemContainer.addView(
                    this,
                    LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT
                    )
                )
            }

            // Measured right away so that its width can be placed on a page before any layout
            // pass.
            textView.measure(
                MeasureSpec.makeMeasureSpec(1073741823, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
            )
            itemViews.add(textView)

            val measuredWidth = textView.measuredWidth

            // no page yet counts as a full page, so the first item always opens one
            if ((pageWidths.lastOrNull() ?: 1073741823) + measuredWidth > getMaxPageWidth()) {
                // A new page starts at the width of both arrows, and the checks below remove any
                // arrow that page will not show. With 40 px arrows, a 603 px limit and items of
                // 200, 250 and 180, page 0 becomes 80 + 200 - 40 = 240, then 240 + 250 + 1 = 491.
                // The 180 item overflows, since 491 + 180 > 603, and opens page 1 at 80 + 180 - 40
                // = 220.
                pageIndices.add(mutableListOf())
                pageWidths.add(leftArrow.measuredWidth + rightArrow.measuredWidth)
            }
            pageIndices.last().add(index)
            pageWidths[pageWidths.lastIndex] = pageWidths[pageWidths.lastIndex] + measuredWidth

            // Item 0 always sits on page 0, where updateLayout hides the left arrow, and the last
            // item sits on the last page, where it hides the right arrow; a single-page menu loses
            // both.
            if (index == 0) {
                // 첫번째 요소인 경우 좌측 화살표 길이를 제거함
                pageWidths[pageWidths.lastIndex] =
                    pageWidths[pageWidths.lastIndex] - leftArrow.measuredWidth
            }

            if (index == items.lastIndex) {
                // 마지막 요소인 경우 우측 화살표 길이를 제거함
                pageWidths[pageWidths.lastIndex] =
                    pageWidths[pageWidths.lastIndex] - rightArrow.measuredWidth
            }

            if (index != items.lastIndex) {
                // divider
                View(context).apply {
                    setBackgroundColor(dividerColor)
                    itemContainer.addView(
                        this,
                        LayoutParams(
                            1, ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                    // The divider's 1 px is added only when the page already holds more than one
                    // item, so the divider after a page's first item is not counted.
                    if (pageIndices.lastOrNull()?.size != 1) {
                        pageWidths[pageWidths.lastIndex] = pageWidths[pageWidths.lastIndex] + 1
                    }
                }
            }
        }

        // currentPage is 0 here, so the right arrow appears exactly when there is more than one
        // page.
        lastPage = pageIndices.lastIndex
        if (currentPage != lastPage) {
            setVisible(rightArrow, true)
        }
        layoutParams = layoutParams.apply {
            width = pageWidths[currentPage]
        }
    }

    /**
     * Runs the item's action; the menu does not change page or hide itself.
     */
    private fun onMenuItemClick(item: MenuItem2) {
        item.onClick.invoke()
    }

}
