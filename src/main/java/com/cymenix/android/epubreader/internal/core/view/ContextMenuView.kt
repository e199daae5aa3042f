/*
 * Shows a horizontally scrolling row of text buttons on a rounded background, with an anchor
 * drawable drawn on the top or bottom edge. Setting `configuration` rebuilds the buttons. Setting
 * `bridgeSelectionChange` shows or hides the delete button, and each button click passes that
 * selection to the item callback. `setAnchor` reserves padding for the anchor strip and insets the
 * background so that it covers only the buttons. `onDraw` centres the anchor, shifts it by the
 * offset and clamps it to the bounds computed in `onSizeChanged`. `setStyle` stores new colours
 * and rebuilds the buttons so that they pick those colours up.
 */
package com.cymenix.android.epubreader.internal.core.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RoundRectShape
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

import com.cymenix.android.epubreader.R
import com.cymenix.android.epubreader.external.model.EPubReaderContextMenuEventMetaData
import com.cymenix.android.epubreader.external.model.EPubReaderContextMenuFeature
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeSelectionChangeVO
import com.cymenix.android.epubreader.internal.data.model.vo.BridgeUpdateScrapDataVO
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderContextMenuConfiguration
import com.cymenix.android.epubreader.internal.delegate.model.EPubReaderContextMenuConfigurationItem
import com.cymenix.android.epubreader.internal.delegate.model.toExternalModel
import com.cymenix.android.epubreader.internal.library.extension.dpToPx
import com.cymenix.android.epubreader.internal.library.extension.dpToPxFloat
import com.cymenix.android.epubreader.internal.library.extension.gone
import com.cymenix.android.epubreader.internal.library.extension.visible

/**
 * 컨텍스트 메뉴 뷰
 *
 * 텍스트 선택 시 표시되는 컨텍스트 메뉴 UI를 담당한다.
 * [EPubReaderContextMenuConfiguration]을 기반으로 버튼을 동적으로 생성하며,
 * [ContextMenuDirection]에 따라 앵커 표시를 메뉴의 상단 또는 하단에 그린다.
 * - [BridgeSelectionChangeVO]에 따라 삭제 버튼의 표시 여부를 제어하며,
 *   버튼 클릭 시 콜백 및 [EPubReaderContextMenuEventMetaData]를 사용자에게 전달한다.
 * - 스타일에 따른 컨텍스트 메뉴 색상/텍스트 색상/구분선 색상 변경을 지원한다.
 *
 * 자세한 동작은 각 메서드·프로퍼티 KDoc 참고.
 *
 * @see EPubReaderContextMenuConfiguration
 * @see BridgeSelectionChangeVO
 * @see ContextMenuDirection
 */
internal class ContextMenuView : FrameLayout {
    /**
     * Holds one horizontal LinearLayout per configuration item. `buildMenuList` clears it and
     * fills it again.
     */
    private val buttonContainer: LinearLayout = LinearLayout(context)
    private var buttonClickListener: OnButtonClickListener? = null
    /**
     * Set by `buildMenuList` to the view of the item whose feature is DELETE, and shown or hidden
     * by the `bridgeSelectionChange` setter.
     */
    private var deleteButton: View? = null
    /**
     * The default matches the top padding set in init, so until `setAnchor` is called the anchor
     * sits on the top edge and is not flipped.
     */
    private var direction: ContextMenuDirection = ContextMenuDirection.BOTTOM
    /**
     * Pixels added to the centred anchor position before it is clamped in `onDraw`.
     */
    private var anchorOffsetX = 0

    private val anchorDrawable: Drawable? =
        ContextCompat.getDrawable(context, R.drawable.epub_shape_context_menu_anchor)
    /**
     * Without the drawable this is 0, so no padding is reserved for an anchor.
     */
    private val anchorHeight = anchorDrawable?.intrinsicHeight ?: 0
    private val anchorWidth = anchorDrawable?.intrinsicWidth ?: 0
    private val cornerRadius = 10.dpToPxFloat(context)
    private var anchorBounds: Rect = Rect()
    /**
     * Inset by `cornerRadius` on both sides in `onSizeChanged`, so the clamped anchor never sits
     * over a rounded corner.
     */
    private var contentBounds: Rect = Rect()

    private val backgroundShape = ShapeDrawable().apply {
        // The eight radii are x/y pairs for the four corners. Null inner arguments give a solid
        // rectangle.
        this.shape = RoundRectShape(FloatArray(8) { cornerRadius }, null, null)
        // The visible colour comes from the background tint set in `setContextMenuColor`, not from
        // this paint colour.
        this.paint.color = Color.BLACK
    }

    @ColorInt private var backgroundColor: Int = Color.parseColor("#202020")

    @ColorInt private var textColor: Int = Color.WHITE

    @ColorInt private var dividerColor: Int = Color.WHITE

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    init {
        buttonContainer.apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        }
        val scrollView = HorizontalScrollView(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            isHorizontalScrollBarEnabled = false
            addView(buttonContainer)
        }
        addView(scrollView)
        // No background exists yet. The tint list is kept and applies once `setAnchor` assigns the
        // inset background. The anchor drawable is tinted right away.
        setContextMenuColor(backgroundColor)
        setPadding(0, anchorHeight, 0, 0)
        elevation = 16.dpToPxFloat(context)
        // FrameLayout skips `onDraw` by default, and the anchor would never be drawn without this
        // call.
        setWillNotDraw(false)
    }

    /**
     * 컨텍스트 메뉴 설정이 변경될 때 메뉴를 다시 빌드한다.
     */
    var configuration: EPubReaderContextMenuConfiguration? = null
        set(value) {
            // The menu is rebuilt only for a non-null value that differs by equals. Assigning null
            // stores null but leaves the current buttons in place.
            if (value != null && value != field) {
                buildMenuList(value)
            }
            field = value
        }

    /**
     * 선택 영역 정보가 변경될 때, 겹친 항목 중 북마크가 아닌 항목이 있으면 삭제 버튼을 표시하고 없으면 숨긴다.
     */
    var bridgeSelectionChange: BridgeSelectionChangeVO? = null
        set(value) {
            // A null overlapped list, or one holding only bookmarks, hides the delete button. A
            // single non-bookmark scrap shows it.
            if (value != null && value != field) {
                val hasNonBookmark = value.overlapped?.any {
                    it.type != BridgeUpdateScrapDataVO.Type.BOOKMARK
                } ?: false
                if (hasNonBookmark) {
                    deleteButton?.visible()
                } else {
                    deleteButton?.gone()
                }
            }
            field = value
        }

    /**
     * [EPubReaderContextMenuConfiguration] 기반으로 메뉴 버튼 레이아웃을 다시 구성한다.
     */
    private fun buildMenuList(configuration: EPubReaderContextMenuConfiguration) {
        // Old buttons and dividers are dropped before the views are rebuilt with the current
        // colours.
        buttonContainer.removeAllViews()

        val configItemList = configuration.list

        configItemList.forEachIndexed { index, item: EPubReaderContextMenuConfigurationItem ->
            val replacedView = createMenuItem(index, item.name) {
                // The listener fires on every click, even when there is no selection or no cfi.
                buttonClickListener?.onClick()
                bridgeSelectionChange?.let {
                    val cfiValue = it.cfi
                    // The item callback runs only when the selection has a cfi. A null text
                    // becomes "", and a null overlapped list becomes an empty scraps list.
                    if (cfiValue != null) {
                        item.onClick?.invoke(
                            EPubReaderContextMenuEventMetaData(
                                cfi = cfiValue,
                                nbooksUri = it.nbooksUri,
                                text = it.text.orEmpty(),
                                scraps =
                                    it.overlapped?.map {
                                        overlappedItem -> overlappedItem.toExternalModel()
                                    }.orEmpty(),
                            ),
                        )
                    }
                }
            }

            // The visibility is applied here because the selection setter reacts only to changed
            // values. With no selection yet, the delete button stays visible.
            if (item.feature == EPubReaderContextMenuFeature.DELETE) {
                deleteButton = replacedView
                bridgeSelectionChange?.let { selection ->
                    val hasNonBookmark = selection.overlapped?.any {
                        it.type != BridgeUpdateScrapDataVO.Type.BOOKMARK
                    } ?: false
                    if (!hasNonBookmark) {
                        replacedView.gone()
                    }
                }
            }
        }
    }

    /**
     * 개별 메뉴 버튼 아이템 뷰를 생성해 [buttonContainer]에 추가한다.
     */
    private fun createMenuItem(index: Int, title: String, onClick: () -> Unit): View {
        return LinearLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
            orientation = LinearLayout.HORIZONTAL

            // A divider goes before each item except the first, so n items get n - 1 dividers of
            // 0.5dp in the current divider colour.
            if (index > 0) {
                addView(
                    View(context).apply {
                        layoutParams = LayoutParams(0.5f.dpToPx(context), LayoutParams.MATCH_PARENT)
                        setBackgroundColor(dividerColor)
                    },
                )
            }

            addView(
                TextView(context).apply {
                    text = title
                    textSize = 12f
                    setPadding(16.dpToPx(context), 9.dpToPx(context), 16.dpToPx(context), 9.dpToPx(context))
                    setTextColor(textColor)
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT,
                    )
                    // A borderless ripple from the theme gives touch feedback without a solid
                    // background.
                    applyRippleBackground(this)
                    setOnClickListener { onClick() }
                },
            )
            // Adding to the container happens here as a side effect. The returned view is the same
            // one, which `buildMenuList` keeps as `deleteButton`.
            buttonContainer.addView(this)
        }
    }

    private fun applyRippleBackground(view: View) {
        val typedValue = TypedValue()
        val theme = view.context.theme
        theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, typedValue, true)
        view.setBackgroundResource(typedValue.resourceId)
    }

    /**
     * 캔버스를 중심 기준으로 세로 반전한다.
     */
    private fun flipVertically(canvas: Canvas) {
        // The flip is about the canvas centre, so an anchor laid out at y 0..anchorHeight ends up
        // on the bottom edge while its X position is unchanged.
        canvas.scale(1f, -1f, canvas.width / 2f, canvas.height / 2f)
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        if (anchorDrawable != null) {
            canvas.save()
            if (direction == ContextMenuDirection.TOP) {
                flipVertically(canvas)
            }

            // Example: width 300, anchorWidth 20 and cornerRadius 10 give centerX 140. With offset
            // 200 the bounds are 340..360. The right edge passes contentBounds.right 290, so they
            // shift by -70 to 270..290.
            val centerX: Int = (width - anchorWidth) / 2
            anchorBounds.set(centerX, 0, centerX + anchorWidth, anchorHeight)
            anchorBounds.offset(anchorOffsetX, 0)
            // The left clamp is checked first. With offset -200 the left edge is -60 and is moved
            // to contentBounds.left.
            if (anchorBounds.left < contentBounds.left) {
                anchorBounds.offsetTo(contentBounds.left, 0)
            }
            if (anchorBounds.right > contentBounds.right) {
                anchorBounds.offset(contentBounds.right - anchorBounds.right, 0)
            }
            anchorDrawable.bounds = anchorBounds
            anchorDrawable.draw(canvas)
            canvas.restore()
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // These bounds change only on resize. Until the first layout they stay empty, and the
        // clamping uses zeros.
        contentBounds.set(cornerRadius.toInt(), 0, (w - cornerRadius).toInt(), h)
    }

    /**
     * 컨텍스트 메뉴 방향과 앵커 X 오프셋을 설정한다.
     *
     * [direction]에 따라 상단/하단 패딩을 재설정하고 배경 [Drawable]을 적용한다.
     */
    fun setAnchor(direction: ContextMenuDirection, offsetX: Int) {
        this.direction = direction
        anchorOffsetX = offsetX
        when (direction) {
            // A TOP menu points down, so the anchor strip is reserved as bottom padding and drawn
            // flipped.
            ContextMenuDirection.TOP -> setPadding(0, 0, 0, anchorHeight)
            else -> setPadding(0, anchorHeight, 0, 0)
        }
        // This must run after `setPadding`, because the inset reads the new padding. The rounded
        // shape then fills only the button area, while the anchor strip stays free for the
        // drawable.
        background = InsetDrawable(backgroundShape, 0, paddingTop, 0, paddingBottom)
    }

    fun setOnButtonClickListener(listener: OnButtonClickListener) {
        buttonClickListener = listener
    }

    /**
     * [ContextMenuStyle]을 반영하여
     * 컨텍스트 메뉴의 배경색, 텍스트 색상, 구분선 색상을 갱신한다.
     */
    fun setStyle(style: ContextMenuStyle) {
        backgroundColor = style.contextMenuColor
        textColor = style.contextMenuTextColor
        dividerColor = style.contextMenuDividerColor
        // Text and divider colours are read only when items are created, so the menu is rebuilt
        // when a configuration exists.
        setContextMenuColor(backgroundColor)
        configuration?.let {
            buildMenuList(it)
        }
    }

    private fun setContextMenuColor(@ColorInt color: Int) {
        backgroundTintList = ColorStateList.valueOf(color)
        // The anchor gets the same colour as the background tint so that the two look like one
        // shape.
        anchorDrawable?.setTint(color)
    }

    /**
     * Called before the item's own callback on every button click.
     */
    interface OnButtonClickListener {
        fun onClick()
    }

    companion object
}
