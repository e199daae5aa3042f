/*
 * Hosts a context menu for a text selection and places it by hand next to the selected rectangles.
 * The menu view is created once and added hidden; showSelection stores the rectangles and shows
 * it, while clearSelection drops them and hides it. Each measure pass caps the menu to this view's
 * size. Each layout pass then picks whether the menu goes below, above or over the selection,
 * finds an anchor point, clamps the menu horizontally and tells the menu where its arrow should
 * point. Tapping the menu's button hides it and reports through onClearSelection.
 */
package com.cymenix.android.epubreader.internal.core.view.webview

import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.cymenix.android.epubreader.internal.core.view.ContextMenuDirection
import com.cymenix.android.epubreader.internal.core.view.ContextMenuStyle
import com.cymenix.android.epubreader.internal.core.view.ContextMenuView
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeSelectionChangeVO
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderContextMenuConfiguration
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderStyle
import com.cymenix.android.epubreader.internal.library.extension.dpToPx
import com.cymenix.android.epubreader.internal.library.extension.gone
import com.cymenix.android.epubreader.internal.library.extension.visible

internal class EPubReaderContextMenuWrapperView : RelativeLayout {
    /**
     * Created on first use, which is the addView call in init; this works because property
     * initializers run in declaration order before the init block.
     */
    private val contextMenuLazy = lazy {
        ContextMenuView(context).apply {
            setOnButtonClickListener(object : ContextMenuView.OnButtonClickListener {
                override fun onClick() {
                    this@EPubReaderContextMenuWrapperView.dispatchClearSelection()
                }
            })
        }
    }
    private val contextMenuView: ContextMenuView by contextMenuLazy

    /**
     * Keeps the menu at least this far from the left and right edges.
     */
    private val horizontalMargin: Int = 4.dpToPx(context)

    /**
     * Gap kept between the selection and the menu.
     */
    private val verticalMargin: Int = 8.dpToPx(context)
    /**
     * Null means no selection and no manual placement. When set, the list must be non-empty and
     * ordered top to bottom, since first() gives the selection's top and last() gives its bottom.
     */
    private var selectionRects: List<Rect>? = null

    /**
     * Called only after a tap on the menu button, not by a direct clearSelection call.
     */
    var onClearSelection: () -> Unit = {}

    var bridgeSelectionChange: BridgeSelectionChangeVO?
        get() = contextMenuView.bridgeSelectionChange
        set(value) {
            contextMenuView.bridgeSelectionChange = value
        }

    constructor(context: Context) : super(
        context,
    )

    constructor(context: Context, attrs: AttributeSet) : super(
        context,
        attrs,
    )

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
    )

    init {
        // Lets children draw outside this view's bounds and padding instead of being clipped.
        clipChildren = false
        clipToPadding = false

        addView(contextMenuView)

        // Stays hidden until showSelection is called.
        contextMenuView.gone()
    }

    /**
     * TOP and BOTTOM anchor at the horizontal centre of the first rectangle's top edge or of the
     * last rectangle's bottom edge; for a first rect spanning x 40 to 200 with top 100, the TOP
     * anchor is (120, 100).
     */
    private fun computeAnchorPoint(
        direction: ContextMenuDirection,
        rectList: List<Rect>,
    ): Point {
        return when (direction) {
            ContextMenuDirection.TOP -> {
                Point(rectList.first().centerX(), rectList.first().top)
            }

            ContextMenuDirection.BOTTOM -> {
                Point(rectList.last().centerX(), rectList.last().bottom)
            }

            // CENTER uses this view's horizontal middle; the selection is clamped to the view, so
            // with top -50, bottom 900 and height 800 the span is 0 to 800 and y is 400.
            ContextMenuDirection.CENTER -> {
                val selectionTop = rectList.first().top.coerceAtLeast(0)
                val selectionBottom = rectList.last().bottom.coerceAtMost(height)

                val screenCenterX = width / 2
                val screenCenterY = (selectionBottom - selectionTop) / 2

                Point(screenCenterX, screenCenterY)
            }
        }
    }

    /**
     * TOP puts the menu's bottom a vertical margin above the anchor, BOTTOM puts its top a margin
     * below, and CENTER puts its top at the anchor.
     */
    private fun computeMenuPosition(
        direction: ContextMenuDirection,
        anchorPosition: Point,
    ): Point {
        val y =
            when (direction) {
                ContextMenuDirection.TOP -> {
                    anchorPosition.y - contextMenuView.measuredHeight - verticalMargin
                }

                ContextMenuDirection.BOTTOM -> {
                    anchorPosition.y + verticalMargin
                }

                ContextMenuDirection.CENTER -> {
                    anchorPosition.y
                }
            }

        // Centred on the anchor and never left of the margin, then pushed left if it passes the
        // right margin. With width 1000, menu 400, margin 10 and anchor x 900, x starts at 700 and
        // right is 1100, so it shifts by -110 to 590. A menu wider than the view minus both
        // margins ends up left of the margin.
        val centerPosition =
            Point(
                (anchorPosition.x - contextMenuView.measuredWidth / 2).coerceAtLeast(
                    horizontalMargin,
                ),
                y,
            )

        val right = centerPosition.x + contextMenuView.measuredWidth

        if (right > width - horizontalMargin) {
            centerPosition.offset(width - right - horizontalMargin, 0)
        }

        return centerPosition
    }

    /**
     * Prefers below, then above, and otherwise over the selection; each side needs strictly more
     * free space than the menu height plus the margin. Height 1000, menu 120, margin 24 and
     * selection bottom 800 leave 200 > 144, so the result is BOTTOM. Reads the menu height set in
     * onMeasure.
     */
    private fun resolveMenuDirection(
        selectionTop: Int,
        selectionBottom: Int,
    ): ContextMenuDirection {
        val menuMeasuredHeight = contextMenuView.measuredHeight

        return when {
            height - selectionBottom > menuMeasuredHeight + verticalMargin -> {
                ContextMenuDirection.BOTTOM
            }

            selectionTop > menuMeasuredHeight + verticalMargin -> {
                ContextMenuDirection.TOP
            }

            else -> {
                ContextMenuDirection.CENTER
            }
        }
    }

    fun clearSelection() {
        selectionRects = null
        contextMenuView.gone()
    }

    /**
     * Only stores the rectangles; onLayout uses them to place the menu.
     */
    fun showSelection(selectionRectList: List<Rect>) {
        selectionRects = selectionRectList
        contextMenuView.visible()
    }

    private fun dispatchClearSelection() {
        clearSelection()
        onClearSelection()
    }

    override fun onLayout(
        changed: Boolean,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
    ) {
        // RelativeLayout places the menu first, and the manual layout below then overrides that
        // position.
        super.onLayout(changed, left, top, right, bottom)

        val rectList = selectionRects ?: return

        val selectionTop = rectList.first().top
        val selectionBottom = rectList.last().bottom

        val direction = resolveMenuDirection(selectionTop, selectionBottom)
        val anchorPosition = computeAnchorPoint(direction, rectList)
        val menuPosition = computeMenuPosition(direction, anchorPosition)

        // Difference between the anchor and the menu centre: zero when centred, positive when the
        // menu was pushed left. In the earlier example the centre is 790 and the offset is 110.
        val arrowOffset = anchorPosition.x - (menuPosition.x + (contextMenuView.measuredWidth / 2))

        contextMenuView.setAnchor(direction, arrowOffset)

        contextMenuView.layout(
            menuPosition.x,
            menuPosition.y,
            menuPosition.x + contextMenuView.measuredWidth,
            menuPosition.y + contextMenuView.measuredHeight,
        )
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
    ) {
        // Re-measures the menu after super, capped with AT_MOST at this view's own measured size,
        // so the sizes used in onLayout never exceed the wrapper.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        val width = MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.AT_MOST)
        val height = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.AT_MOST)

        contextMenuView.measure(width, height)
    }

    fun setContextMenuConfiguration(configuration: EPubReaderContextMenuConfiguration) {
        contextMenuView.configuration = configuration
    }

    fun setStyle(style: EPubReaderStyle) {
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        val menuStyle =
            ContextMenuStyle(
                contextMenuTextColor = Color.parseColor(style.theme.contextMenuTextColor),
                contextMenuDividerColor = Color.parseColor(style.theme.contextMenuDividerColor),
                contextMenuColor = Color.parseColor(style.theme.contextMenuColor),
            )
        contextMenuView.setStyle(menuStyle)
    }
}
