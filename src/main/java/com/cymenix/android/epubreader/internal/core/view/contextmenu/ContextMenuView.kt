/*
 * Shows a selection context menu as a row of item buttons on a rounded, tinted background, with a
 * small anchor drawable pointing at the selected text. Assigning bridgeSelectionChange picks which
 * of the delete, highlight and memo items to show from the selection's overlapped scrap types,
 * then rebuilds the item row from configuration, so configuration has to be set first.
 * setDirection moves the strip reserved for the anchor to the top or bottom and installs the inset
 * background; onDraw draws the anchor in that strip, shifted by offset and clamped to boundsRect
 * from onSizeChanged. A tapped item first notifies the button listener, then receives a
 * SelectionInfo built from the current selection.
 */
package com.cymenix.android.epubreader.internal.core.view.contextmenu

import action.MenuItemType
import action.SelectionInfo
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeSelectionChangeVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeUpdateScrapDataVO
import config.MenuConfiguration
import config.ScrapDataMapper
import popup.Direction
import popup.MenuStyle
import res.Resources2
import util.DimensionUtils

/**
 * The context menu shown for a text selection.
 */
internal class ContextMenuView : FrameLayout {
    ////////////////////////////////////////////////////////////////////////////////////////////////
    // constructor
    ////////////////////////////////////////////////////////////////////////////////////////////////
    constructor(context: Context) : super(context)

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes)

    constructor(
        context: Context,
        attributes: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attributes, defStyleAttr)

    /**
     * The current selection.
     *
     * Setting a different non-null selection refilters the menu items.
     */
    var bridgeSelectionChange: BridgeSelectionChangeVO? = null
        set(value) {
            // Only a non-null value that is not equal to the stored one refilters; null or an
            // equal selection is just stored.
            if (value != null && field != value) {
                val overlappedTypes =
                    value.overlapped
                        ?.map { it.type }
                        ?.toSet()
                        ?: emptySet()

                // Example: overlapped [MEMO] gives delete shown and highlight hidden; no overlaps,
                // or only other types, gives the reverse.
                val isDeleteMenuShow =
                    overlappedTypes.contains(BridgeUpdateScrapDataVO.Type.HIGHLIGHT) ||
                        overlappedTypes.contains(BridgeUpdateScrapDataVO.Type.MEMO)

                // Delete and highlight are therefore never shown together.
                val isHighlightMenuShow = !isDeleteMenuShow

                // 선택된 range와 overlapped 되어있는 highlight가 2개 이상일 경우
                // Memo 메뉴를 숨긴다.
                val isMemoMenuShow =
                    if (!isHighlightMenuShow) {
                        // 선택된 range와 overlapped 된 highlight 가 없는 경우는 Memo 메뉴를 보여준다.
                        value.overlapped == null ||
                            value.overlapped
                                ?.filter {
                                    // In this branch at least one highlight or memo overlaps, so
                                    // memo is shown only when exactly one does; two highlights
                                    // hide it. Comparing with true turns a null count into false.
                                    it.type == BridgeUpdateScrapDataVO.Type.HIGHLIGHT || it.type == BridgeUpdateScrapDataVO.Type.MEMO
                                }?.size?.let { it < 2 } == true
                    } else {
                        true
                    }

                // With no configuration yet, the item row is left unchanged.
                configuration?.let {
                    filterAndSetItems(
                        configuration = it,
                        isDeleteMenuShow = isDeleteMenuShow,
                        isHighlightMenuShow = isHighlightMenuShow,
                        isMemoMenuShow = isMemoMenuShow,
                    )
                }
            }

            // Stored after filtering; the click handlers read this property when tapped, so they
            // see the newest selection.
            field = value
        }

    /**
     * Not observed: a later change takes effect only when a different selection arrives.
     */
    var configuration: MenuConfiguration? = null

    private var buttonClickListener: OnButtonClickListener? = null

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // functions
    ////////////////////////////////////////////////////////////////////////////////////////////////
    ////////////////////////////////////////////////////////////////
    // Init
    //
    private val itemListLayout = ContextMenuItemListLayout(context)

    /**
     * Without the drawable, anchor width and height fall back to 0, so no anchor strip is padded.
     */
    private val anchorDrawable = ContextCompat.getDrawable(context, Resources2.epub_shape_context_menu_anchor)
    private val anchorHeight = anchorDrawable?.intrinsicHeight ?: 0
    private val anchorWidth = anchorDrawable?.intrinsicWidth ?: 0
    /**
     * The same radius rounds the background and keeps the anchor off the curved corners in
     * onSizeChanged.
     */
    private val cornerRadius = DimensionUtils.dpToPx(10, context)

    /**
     * Reused on every draw so onDraw allocates no rectangles.
     */
    private val anchorRect = Rect()
    private val boundsRect = Rect()

    private val backgroundShape =
        ShapeDrawable().apply {
            // Eight values are the x and y radii of the four corners; no inner cutout.
            shape = RoundRectShape(FloatArray(8) { cornerRadius }, null, null)
            // The color seen on screen comes from the background tint set in setContextMenuColor.
            paint.color = Color.BLACK
        }

    /**
     * Horizontal shift of the anchor in pixels from the view's center.
     */
    private var offset = 0
    private var direction: Direction = Direction.BOTTOM
    private var menuColor: Int = Color.parseColor("#202020")

    init {
        // The item row has a fixed 34dp height and wraps its width.
        addView(
            itemListLayout,
            LayoutParams(LayoutParams.WRAP_CONTENT, DimensionUtils.dpToPxInt(34, context)),
        )
        setContextMenuColor(menuColor)
        // Matches the default BOTTOM direction: the anchor strip sits above the items.
        setPadding(0, anchorHeight, 0, 0)
        elevation = DimensionUtils.dpToPx(16, context)

        // Needed because FrameLayout otherwise skips onDraw, and the anchor would never be drawn.
        setWillNotDraw(false)
    }

    private fun setContextMenuColor(color: Int) {
        // Tinting the anchor with the same color makes it look joined to the box.
        backgroundTintList = ColorStateList.valueOf(color)
        anchorDrawable?.setTint(color)
    }

    private fun flipCanvasVertically(canvas: Canvas) {
        // Mirroring around the center makes an anchor drawn at the top strip land in the bottom
        // strip, pointing down.
        canvas.scale(1f, -1f, canvas.width / 2f, canvas.height / 2f)
    }

    fun setDirection(
        direction: Direction,
        offset: Int,
    ) {
        this.direction = direction
        this.offset = offset

        when (direction) {
            // TOP puts the anchor strip below the items.
            Direction.TOP -> setPadding(0, 0, 0, anchorHeight)
            else -> setPadding(0, anchorHeight, 0, 0)
        }
        // The rounded box is inset by the anchor padding so it covers only the item area; the
        // background is installed only here.
        background = InsetDrawable(backgroundShape, 0, paddingTop, 0, paddingBottom)
    }

    private fun filterAndSetItems(
        configuration: MenuConfiguration,
        isDeleteMenuShow: Boolean,
        isHighlightMenuShow: Boolean,
        isMemoMenuShow: Boolean,
    ) {
        // Items of any other type are always kept.
        val items =
            configuration.items
                .filterNot { it.type == MenuItemType.DELETE && !isDeleteMenuShow }
                .filterNot { it.type == MenuItemType.HIGHLIGHT && !isHighlightMenuShow }
                .filterNot { it.type == MenuItemType.MEMO && !isMemoMenuShow }
                .map { item ->
                    ContextMenuItemListLayout.MenuItem(text = item.text) {
                        // Called for every tap, even when the selection has no cfi.
                        buttonClickListener?.onClick()

                        bridgeSelectionChange?.let { bridgeSelectionChange ->
                            bridgeSelectionChange.cfi?.let {
                                val nbooksUri = bridgeSelectionChange.nbooksUri
                                val text = bridgeSelectionChange.text.orEmpty()

                                val overlapped =
                                    bridgeSelectionChange.overlapped
                                        ?.map(ScrapDataMapper::toScrapData)
                                        .orEmpty()

                                item.onClick?.invoke(
                                    SelectionInfo(
                                        cfi = it,
                                        nbooksUri = nbooksUri,
                                        selectedText = text,
                                        overlappedData = overlapped,
                                    ),
                                )
                            }
                        }
                    }
                }

        // Replaces the whole row with the filtered items.
        itemListLayout.setItems(*items.toTypedArray())
    }

    ////////////////////////////////////////////////////////////////
    // Draw
    //
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        if (canvas == null) {
            return
        }

        if (anchorDrawable != null) {
            canvas.save()

            if (direction == Direction.TOP) {
                flipCanvasVertically(canvas)
            }

            // Example: width 200, anchorWidth 20 gives 90..110; offset 100 moves it to 190..210,
            // and with a right bound of 190 it is pulled back to 170..190.
            val centerOffset = (width - anchorWidth) / 2
            anchorRect.set(centerOffset, 0, centerOffset + anchorWidth, anchorHeight)
            anchorRect.offset(offset, 0)

            // Left is clamped before right, so when the anchor is wider than the bounds the right
            // edge wins.
            if (anchorRect.left < boundsRect.left) {
                anchorRect.offsetTo(boundsRect.left, 0)
            }

            if (anchorRect.right > boundsRect.right) {
                anchorRect.offset(boundsRect.right - anchorRect.right, 0)
            }

            anchorDrawable.bounds = anchorRect
            anchorDrawable.draw(canvas)

            // Undoes the flip so the children drawn afterwards are not mirrored.
            canvas.restore()
        }
    }

    override fun onSizeChanged(
        w: Int,
        h: Int,
        oldw: Int,
        oldh: Int,
    ) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Example: w 200 and a 20px radius give bounds 20..180, keeping the anchor on the straight
        // part of the edge.
        boundsRect.set(cornerRadius.toInt(), 0, (w - cornerRadius).toInt(), h)
    }

    ////////////////////////////////////////////////////////////////
    // callback functions
    //
    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        buttonClickListener = listener
    }

    /**
     * Recolors the background, anchor, text and dividers at once.
     */
    fun setStyle(style: MenuStyle) {
        menuColor = style.menuColor
        setContextMenuColor(menuColor)
        itemListLayout.setTextColor(style.textColor)
        itemListLayout.setDividerColor(style.dividerColor)
    }

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // interfaces
    ////////////////////////////////////////////////////////////////
    // Callbacks
    //
    internal interface OnButtonClickListener {
        /**
         * Invoked before the tapped item's own action.
         */
        fun onClick()
    }

    companion object
}
