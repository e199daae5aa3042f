/*
 * Provides a horizontally scrolling tab strip that rebuilds all of its tab views inside one
 * ConstraintLayout child whenever the items, the selection or the measured size change. layoutTabs
 * inflates one view per item, styles the selected one differently, and joins the views into a
 * horizontal chain whose style and gaps depend on showType and the tab count. A tap goes through
 * selectTab, which sets selectedItem (and so rebuilds the tabs) before calling the listener.
 * onMeasure clears the children, measures, rebuilds with the new width and measures again, so the
 * tabs are sized from measuredWidth.
 */
package com.braroto.oss.barista.tabs

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager
import co.vellezo.offerwall.R
import java.util.concurrent.atomic.AtomicInteger

class ANTabBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : HorizontalScrollView(context, attrs, defStyleAttr) {

    companion object {
        private val nextViewId: AtomicInteger = AtomicInteger(1)

        /**
         * View.generateViewId gives a fresh id on each call, so every rebuild in layoutTabs
         * assigns new ids to its tab views.
         */
        fun newViewId(): Int {
            return View.generateViewId()
        }
    }


    /**
     * The scroll view's single child; all tab views are added here and are removed and recreated
     * on each layoutTabs call.
     */
    val constraintLayout = ConstraintLayout(context)
    /**
     * These spacing values are in dp and are converted with dpToPx during layout; at density 2.0,
     * 37 dp becomes 74 px.
     */
    var MIN_HORITONTAL_MARGIN = 15
    var MIN_VERTICAL_MARGIN = 0
    var GAP_BETWEEN_TAB_FOUR_OR_LESS = 37
    var GAP_BETWEEN_TAB_FIVE_OR_LESS = 27
    var GAP_BETWEEN_TAB_SIX_OR_MORE = 20

    // Layout mode: 0 spreads the tabs over the bar, 2 packs them together, anything else uses fixed gaps
    var showType = 0

    /**
     * The layout inflated for each tab; it must contain a TextView txt_name and, while
     * indicatorShown is true, a view_bottom_line view, because both lookups are used as non-null.
     */
    var customTabViewRedId = R.layout.vellezo_ofw_list_tab_item


    /**
     * The result is truncated toward zero, so 15 dp at density 1.5 gives 22 px, not 23.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * resources.displayMetrics.density).toInt()
    }

    private fun createTabView(tabName: String): View {
        val view = inflate(context, customTabViewRedId, null)
        val textView: TextView = view.findViewById(R.id.txt_name)
        textView.text = tabName

        return view
    }


    interface OnANTabSelectedListener {
        fun onTabReselected(tab: ANTabBarItem)
        fun onTabUnselected(tab: ANTabBarItem)
        fun onTabSelected(tab: ANTabBarItem)
    }


    /**
     * When false, the bottom line's visibility is never changed, so it keeps whatever the tab
     * layout declares.
     */
    var indicatorShown = true

    /**
     * Tabs appear in list order; direct edits show up only on the next layoutTabs call, for
     * example from onMeasure.
     */
    var items: ArrayList<ANTabBarItem> = ArrayList()

    /**
     * Every assignment rebuilds all tab views, so selectTab's listener calls run after the
     * highlight has already moved.
     */
    var selectedItem: ANTabBarItem? = null
        set(value) {
            field = value
            layoutTabs()
        }


    var onTabSelectedListener: OnANTabSelectedListener? = null


    fun attachTabSelectedListener(listener: OnANTabSelectedListener) {
        this.onTabSelectedListener = listener
    }

    /**
     * Affects only unselected tabs; the selected tab is always bold.
     */
    var selectedBold = false

    var viewPager: ViewPager? = null


    private fun onItemClicked(item: ANTabBarItem, view: View) {
        selectTab(item)
    }

    /**
     * Duplicates are allowed; indexOfItem then reports the first match.
     */
    fun addItem(tabBarItem: ANTabBarItem) {
        items.add(tabBarItem)
        layoutTabs()
    }


    /**
     * Compares with ==, so equals decides a match; returns -1 when the tab is absent.
     */
    fun indexOfItem(tab: ANTabBarItem): Int {
        var i = 0
        items.forEach {
            if (it == tab) {
                return i
            }
            i += 1
        }

        return -1
    }

    /**
     * Returns null instead of throwing for out-of-range positions such as -1 or items.size.
     */
    fun getItemAt(position: Int): ANTabBarItem? {
        if (position < 0 || position >= items.size)
            return null

        return items[position]
    }

    fun hasMultipleItems(): Boolean {
        return items.size > 1
    }

    fun layoutTabs() {
        // With zero or one item the bar is GONE, but the tab views are still built below.
        visibility = if (hasMultipleItems()) View.VISIBLE else View.GONE


        // measuredWidth is 0 before the first measure pass, so minWidth and the equal-width split
        // stay 0 until onMeasure runs.
        var maxWidth = measuredWidth
        constraintLayout.minWidth = maxWidth
        constraintLayout.removeAllViews()

        val anchor = View(context)
        anchor.id = newViewId()
        anchor.setBackgroundColor(0xFFFF0000.toInt())
        val anchorConstraints = ConstraintSet()
        anchorConstraints.clone(constraintLayout)
        anchorConstraints.constrainWidth(anchor.id, 1)
        anchorConstraints.connect(anchor.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        anchorConstraints.connect(anchor.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        anchorConstraints.connect(anchor.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)

        val tabItemIds = ArrayList<Int>()

        for (item in items) {
            val tabItemView = createTabView(item.name)
            // The item's tag is copied so callers can find a tab view by tag.
            tabItemView.tag = item.tag
            tabItemView.id = newViewId()
            tabItemIds.add(tabItemView.id)

            constraintLayout.addView(tabItemView)
            tabItemView.setOnClickListener { view ->
                onItemClicked(item, view)
            }

            // With selectedItem null, every tab takes the unselected branch.
            if (item == selectedItem) {
                val textView: TextView = tabItemView.findViewById(R.id.txt_name)
                textView.setTypeface(null, Typeface.BOLD)
                textView.setTextColor(textView.resources.getColor(R.color.colorVellezoTabButtonEnabledTextColor))
                if (indicatorShown) {
                    val bottomIndicator: View = tabItemView.findViewById(R.id.view_bottom_line)
                    bottomIndicator.visibility = View.VISIBLE
                }
                // Selected and unselected tabs get different content descriptions, so screen
                // readers can tell which tab is selected.
                tabItemView.contentDescription = "선택됨 ${item.name} 탭"
            } else {
                val textView: TextView = tabItemView.findViewById(R.id.txt_name)

                if (selectedBold) {
                    textView.setTypeface(null, Typeface.BOLD)
                } else {
                    textView.setTypeface(null, Typeface.NORMAL)
                }

                textView.setTextColor(textView.resources.getColor(R.color.colorVellezoTabButtonDisabledTextColor))

                if (indicatorShown) {
                    val bottomIndicator: View = tabItemView.findViewById(R.id.view_bottom_line)
                    bottomIndicator.visibility = View.INVISIBLE
                }
                tabItemView.contentDescription = "${item.name} 탭"
            }
        }



        val constraints = ConstraintSet()
        // Cloned after all tab views are added, so the set holds their current layout before the
        // chain is wired.
        constraints.clone(constraintLayout)

        val minHeight: Int = dpToPx(MIN_VERTICAL_MARGIN)
        var horizontalMargin = dpToPx(MIN_HORITONTAL_MARGIN)

        // With showType 0, one or two tabs each get minimumWidth maxWidth/size (1080 px over 2
        // tabs gives 540 each) and no edge margin; 3–4 tabs are packed with 37 dp gaps, 5 with 27
        // dp, 6 or more with 20 dp. showType 2 uses spread-inside with no gap; any other value is
        // packed with 20 dp gaps.
        for (i in 0 until tabItemIds.size) {
            var margin = 0

            if (showType == 0) {
                if (tabItemIds.size <= 2) {
                    constraintLayout.getViewById(tabItemIds[i]).minimumWidth = maxWidth / tabItemIds.size
                    // This overwrites horizontalMargin for the rest of the loop; the tab count
                    // does not change, so every iteration takes this branch anyway.
                    horizontalMargin = 0
                } else if (tabItemIds.size <= 4) {
                    // ConstraintLayout reads the chain style from the chain's head, so it is set
                    // on each tab.
                    constraints.setHorizontalChainStyle(tabItemIds[i], ConstraintSet.CHAIN_PACKED)
                    margin = dpToPx(GAP_BETWEEN_TAB_FOUR_OR_LESS)
                } else if (tabItemIds.size <= 5) {
                    constraints.setHorizontalChainStyle(tabItemIds[i], ConstraintSet.CHAIN_PACKED)
                    margin = dpToPx(GAP_BETWEEN_TAB_FIVE_OR_LESS)
                } else {
                    constraints.setHorizontalChainStyle(tabItemIds[i], ConstraintSet.CHAIN_PACKED)
                    constraints.setHorizontalWeight(tabItemIds[i], 0f)
                    margin = dpToPx(GAP_BETWEEN_TAB_SIX_OR_MORE)
                }
            } else if (showType == 2) {
                constraints.setHorizontalChainStyle(tabItemIds[i], ConstraintSet.CHAIN_SPREAD_INSIDE)
                margin = 0
            } else {
                constraints.setHorizontalChainStyle(tabItemIds[i], ConstraintSet.CHAIN_PACKED)
                constraints.setHorizontalWeight(tabItemIds[i], 0f)
                margin = dpToPx(GAP_BETWEEN_TAB_SIX_OR_MORE)
            }


            // Tying both top and bottom to the parent centers each tab vertically.
            constraints.connect(tabItemIds[i], ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
            constraints.connect(tabItemIds[i], ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)

            // The first tab starts at the parent's start; each later tab is linked both ways to
            // the previous one, which forms the chain, and the last tab also ends at the parent's
            // end. A single tab takes only the first branch, so no chain is formed.
            if (i == 0) {
                constraints.connect(tabItemIds[i], ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, horizontalMargin)
            } else if (i == constraintLayout.childCount - 1) {
                constraints.connect(tabItemIds[i - 1], ConstraintSet.END, tabItemIds[i], ConstraintSet.START, 0)
                constraints.connect(tabItemIds[i], ConstraintSet.START, tabItemIds[i - 1], ConstraintSet.END, margin)
                constraints.connect(tabItemIds[i], ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, horizontalMargin)
            } else {
                constraints.connect(tabItemIds[i - 1], ConstraintSet.END, tabItemIds[i], ConstraintSet.START, 0)
                constraints.connect(tabItemIds[i], ConstraintSet.START, tabItemIds[i - 1], ConstraintSet.END, margin)
            }
        }


        constraints.applyTo(constraintLayout)
    }

    /**
     * Only the list is cleared; the tab views stay until the next layoutTabs call.
     */
    fun clearItems() {
        items.clear()
    }

    /**
     * Choosing the current tab again calls only onTabReselected, and only when a tab was already
     * selected. Choosing a new tab sets selectedItem first, then calls onTabUnselected for the
     * previous tab (if any), then onTabSelected.
     */
    fun selectTab(tab: ANTabBarItem) {
        val previous = selectedItem

        if (previous == tab) {
            if (previous != null) {
                onTabSelectedListener?.onTabReselected(tab)
            }
        } else {
            selectedItem = tab


            if (previous != null) {
                onTabSelectedListener?.onTabUnselected(previous)
            }
            onTabSelectedListener?.onTabSelected(tab)
        }
    }

    fun attachViewPager(viewPager: ViewPager, autoRefresh: Boolean = true, implicitSetup: Boolean = false) {
        this.viewPager = viewPager
    }

    init {

        setBackgroundColor(resources.getColor(R.color.colorVellezoTabBarBackground))
        // Wrap-content width lets the ConstraintLayout grow wider than the bar so the tabs can
        // scroll.
        val params = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(constraintLayout, params)
    }

    /**
     * The first super call sets measuredWidth, layoutTabs rebuilds the tabs using it, and the
     * second call measures the rebuilt children.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        constraintLayout.removeAllViews()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        layoutTabs()
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }
}
