/*
 * Shows a horizontally scrolling strip of tags built from items, with one of them selected. Each
 * measure pass rebuilds the tag views in layoutTags and places them with a ConstraintSet. When
 * toggled is false, all tags sit in one row. When toggled is true, a tag that would pass the width
 * limit starts a new row. The row count and total width decide whether toggleButton is shown.
 * Selection goes through selectTag, which updates selectedItem, restyles the items, notifies the
 * listener and triggers scrollToSelected.
 */
package com.braroto.oss.barista.tabs

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import co.vellezo.offerwall.R
import java.util.concurrent.atomic.AtomicInteger

class ANTagListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    companion object {
        private val idGenerator = AtomicInteger(1)

        fun generateId(): Int {
            return View.generateViewId()
        }
    }

    var onTagSelectedListener: OnANTagSelectedListener? = null
    var multiline: Boolean = true
    /**
     * Setting this rebuilds the tags at once. When true, rows may wrap and scrollToSelected does
     * nothing. When false, the single row keeps extra end margin.
     */
    var toggled: Boolean = false
        set(value) {
            field = value
            layoutTags()
        }

    var items = arrayListOf<ANTagItem>()
    /**
     * Every assignment, including the one in selectTag, schedules scrollToSelected. The setter
     * does not restyle any tag.
     */
    var selectedItem: ANTagItem? = null
        set(value) {
            field = value
            scrollToSelected()
        }

    var tabBarViews = arrayListOf<View>()
    val constraintLayout = ConstraintLayout(context)

    var wrapper: View?=null
    var toggleButton: ToggleButton?=null
    private val defaultTagWidth = 72
    val DEFAULT_GAP_TEXT_ICON = 8
    private val tagHeight = 48
    private val largeTagHeight = 56
    private val iconSize = 24
    var MIN_VERTICAL_MARGIN = 8
    private val horizontalSpacing = 16
    var GAP_BETWEEN_BUTTON = 4
    var rowViews = arrayListOf<ConstraintLayout>()
    var mOnScrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    val FIXED_WRAP_GUTTER_MIN = 16

    private val noSelection = -1

    init {
        addView(constraintLayout, FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    interface OnANTagSelectedListener {
        fun onTagSelected(tab: ANTagItem)
        fun onTagDeselected(tab: ANTagItem)
        fun onTagReselected(tab: ANTagItem)
    }

    fun attachListener(listener: OnANTagSelectedListener) {
        onTagSelectedListener = listener
    }

    private fun createTagView(tabName: String): View {
        val tag = View.inflate(context, R.layout.vellezo_ofw_tag_item, null)

        val txtName = tag.findViewById<TextView>(R.id.txt_name)
        txtName.text = tabName

        return tag
    }

    fun addItem(tabBarItem: ANTagItem) {
        items.add(tabBarItem)
    }

    fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    /**
     * Horizontal pixel offset computed in layoutTags and written to scrollX on every onLayout. It
     * stays -1 until a selected tag has been laid out.
     */
    var selectedIdPos = noSelection
    var rowCount: Int=0

    /**
     * Reads measuredWidth, so before the first measure pass rootWidth is 0.
     */
    fun layoutTags() {
        val rootWidth = this.measuredWidth

        constraintLayout.minWidth = this.measuredWidth

        // Each call discards and re-inflates every tag view with a new id. This replaces
        // ANTagItem.view, so older references to it go stale.
        constraintLayout.removeAllViews()

        val arrayView = arrayListOf<Int>()
        var wrapW = 0
        tabBarViews.clear()
        var idSelected=0
        items.forEach { tag ->
            val view = createTagView(tag.name)
            view.tag=tag.slug
            view.id= generateId()
            tag.view = view
            arrayView.add(view.id)

            constraintLayout.addView(view)
            tabBarViews.add(view)

            view.setOnClickListener {
               selectTag(tag)
            }
            if (selectedItem==tag){
                tag.select()
                idSelected = view.id
            }else {
                tag.deselect()
            }
        }
        val set = ConstraintSet()
        set.clone(constraintLayout)
        val vertMargin = dpToPx(MIN_VERTICAL_MARGIN)
        val rightMargin = dpToPx(horizontalSpacing)
        val gap = dpToPx(GAP_BETWEEN_BUTTON)

        var rows = 0
        var rowid = 0

        for (i in 0 until arrayView.size){
            set.setHorizontalChainStyle(arrayView[i], ConstraintSet.CHAIN_PACKED)
            set.setHorizontalBias(arrayView[i], 0.0f)
            // Measured unspecified to get the tag's natural width for the wrap test below.
            tabBarViews[i].measure(MeasureSpec.UNSPECIFIED, MeasureSpec.UNSPECIFIED)
            val w = tabBarViews[i].measuredWidth
            // the first row leaves room for the toggle button
            var wrapMax = if (rows == 1) {
                rootWidth-dpToPx(64)
            } else {
                rootWidth
            }

            // Uses the running width before this tag is added. If the first tag is 300px wide and
            // rightMargin is 48px, a selected second tag gives 348 - 48 = 300.
            if (arrayView[i] == idSelected) {
                selectedIdPos = wrapW - rightMargin
            }

            // With rootWidth 1080 at density 3, wrapMax on row 1 is 888. Tags 300px wide give 348,
            // then 660, and the third tag (660 + 300 > 888) starts row 2 only when toggled.
            if (i == 0 || (toggled && wrapW + w > wrapMax)) {
                // start a new row
                rows++
                wrapW = rightMargin
                if (i == 0) {
                    set.connect(arrayView[i], ConstraintSet.TOP, 0, ConstraintSet.TOP, vertMargin)
                } else {
                    // A wrapped row hangs below the first tag of the previous row, so rowid must
                    // point to that row's first view.
                    set.connect(arrayView[i], ConstraintSet.TOP, rowid, ConstraintSet.BOTTOM, gap)
                }
                set.connect(arrayView[i], ConstraintSet.START, 0, ConstraintSet.START, rightMargin)
                wrapW += w
                rowid=arrayView[i]
            } else {
                wrapW += w + gap
                set.connect(arrayView[i], ConstraintSet.TOP, rowid, ConstraintSet.TOP, 0)
                set.connect(arrayView[i], ConstraintSet.START, arrayView[i-1], ConstraintSet.END, gap)
            }

            // childCount equals the number of tags added above, so this matches only the last tag.
            // That tag closes the bottom and, when not toggled, the end of the chain.
            if(i == constraintLayout.childCount - 1){
                set.connect(arrayView[i], ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM, vertMargin)

                if (!toggled) {
                    val buttonMargin=dpToPx(40)
                    set.connect(arrayView[i], ConstraintSet.END, 0, ConstraintSet.END, rightMargin+buttonMargin)
                }
                wrapW += rightMargin
            }
        }

        rowCount = rows
        set.applyTo(constraintLayout)
        // The button is hidden only when everything fits in one row within the view's width.
        // Otherwise it is shown so the user can switch modes.
        if(rowCount<=1 && rootWidth>=wrapW) {
            if (toggleButton != null) toggleButton!!.visibility = GONE
        } else
            if (toggleButton != null) toggleButton!!.visibility = VISIBLE

        requestLayout()
    }
    fun clearItems(){
        items.clear()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Reapplied after every layout, so manual scrolling is reset whenever the view lays out
        // again.
        scrollX=selectedIdPos
    }

    /**
     * Work is posted so it runs after layout, when selectedView.x is valid. With force, or when
     * the tag lies left of the viewport, it scrolls so the tag sits horizontalSpacing from the
     * left edge. If its right edge passes the viewport minus 40dp, it scrolls just enough to
     * reveal it.
     */
    fun scrollToSelected(force: Boolean = false) {
        if (selectedItem == null) return

        val selectedView = selectedItem!!.view
        if (selectedView != null)
            post {
                if (isAttachedToWindow && measuredWidth != 0) {
                    val offset = selectedView.x.toInt()
                    if (!toggled) {
                        if (offset < scrollX || force) {
                            smoothScrollTo(
                                offset - dpToPx(horizontalSpacing),
                                0
                            )
                        } else if (selectedView.measuredWidth + offset + dpToPx(horizontalSpacing) >
                            scrollX + measuredWidth - dpToPx(40)
                        ) {
                            smoothScrollTo(
                                offset + selectedView.measuredWidth + dpToPx(
                                    horizontalSpacing) + dpToPx(40) - measuredWidth, 0)
                        } else {
                            smoothScrollTo(scrollX, 0)
                        }
                    }
                }
            }
    }

    fun selectTag(item: ANTagItem) {
        val oldSelection = selectedItem

        // Tapping the current tag only reports a reselection. State and styling stay the same.
        if (oldSelection == item) {
            oldSelection?.let { onTagSelectedListener?.onTagReselected(item) }
            return
        }
        // Assigned before the old item is deselected, so the scroll is already scheduled when the
        // listener callbacks run.
        selectedItem = item
        oldSelection?.deselect()
        oldSelection?.let { onTagSelectedListener?.onTagDeselected(it) }

        item.select()
        onTagSelectedListener?.onTagSelected(item)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Views are cleared before the first measure so stale tags do not affect it. The second
        // super.onMeasure sizes the scroll view around the rebuilt content.
        constraintLayout.removeAllViews()

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        layoutTags()
        // re-measure
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

}
