/*
 * Builds a collapsible event checklist card entirely in code: a header row with a title, a
 * fired-event count and an arrow, above a details list grouped by category. All views are created
 * once in init. bindCategories fills the count, rebuilds the details from ChecklistCategory and
 * ChecklistEvent data, and then resets to collapsed. Tapping the header flips isExpanded, and
 * updateExpandedState keeps the details visibility and the arrow icon in step with it. isExpanded
 * is the only mutable state shared by the bind path and the click path.
 */
package com.naver.gfpsdk.internal.debugger.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.ui.widget.GfpAdDebuggerListViewAdapter.ChecklistCategory
import com.naver.gfpsdk.internal.debugger.ui.widget.GfpAdDebuggerListViewAdapter.ChecklistEvent
import com.naver.gfpsdk.internal.util.ViewExtensions

class EventChecklistItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : NasFrameLayout(context, attrs), ViewExtensions {

    /**
     * Starts false to match init, which hides detailsContainer and shows the chevron-right icon.
     */
    private var isExpanded = false

    private val rootLayout: LinearLayout
    private val headerRow: LinearLayout
    private val titleView: TextView
    private val countView: TextView
    private val arrowView: ImageView
    private val detailsContainer: LinearLayout

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // Root padding is 16dp left and right, 8dp top and 4dp bottom; the header adds its own 8dp
        // above and below.
        val padding = dpToPixelsCompat(16f)
        val smallPadding = dpToPixelsCompat(8f)
        val extraSmallPadding = dpToPixelsCompat(4f)

        rootLayout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(padding, smallPadding, padding, extraSmallPadding)
        }

        headerRow = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // A 48dp minimum keeps the tap target at least that tall whatever the text size.
            minimumHeight = dpToPixelsCompat(48f)
            gravity = Gravity.CENTER_VERTICAL
            setPadding(0, smallPadding, 0, smallPadding)
            // 클릭 가능
            isClickable = true
            isFocusable = true
            // The listener reaches detailsContainer and arrowView, which are assigned later in
            // init; this works because a click can only arrive after construction has finished.
            setOnClickListener { toggleExpanded() }
        }

        titleView = TextView(context).apply {
            // Width 0 with weight 1 lets the title take all the space the count and arrow leave,
            // which pushes those two to the end of the row.
            layoutParams = LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
            )
            textSize = 16f
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(getColorCompat(R.color.gfp__ad__debugger_color_on_surface))
        }

        countView = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginEnd = dpToPixelsCompat(8f)
            }
            textSize = 13f
            setTextColor(getColorCompat(R.color.gfp__ad__debugger_color_on_surface_variant))
        }

        val iconSize = dpToPixelsCompat(18f)
        arrowView = ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                iconSize, iconSize
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            setImageResource(R.drawable.gfp__ad__debugger_ic_chevron_right)
            imageTintList = ColorStateList.valueOf(
                getColorCompat(R.color.gfp__ad__debugger_color_on_surface_variant)
            )
        }

        // The order of addView sets the left-to-right order: title, count, arrow.
        headerRow.addView(titleView)
        headerRow.addView(countView)
        headerRow.addView(arrowView)

        detailsContainer = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Hidden until expanded; only updateExpandedState changes this afterwards.
            visibility = View.GONE
        }

        // In the vertical root, the header stays on top and the details open below it.
        rootLayout.addView(headerRow)
        rootLayout.addView(detailsContainer)

        addView(rootLayout)
    }

    private fun toggleExpanded() {
        isExpanded = !isExpanded
        updateExpandedState()
    }

    /**
     * Single place that maps isExpanded onto the visuals. Both toggleExpanded and bindCategories
     * call it, so the details visibility and the arrow icon cannot disagree.
     */
    private fun updateExpandedState() {
        detailsContainer.visibility = if (isExpanded) View.VISIBLE else View.GONE
        arrowView.setImageResource(
            if (isExpanded) R.drawable.gfp__ad__debugger_arrow_down
            else R.drawable.gfp__ad__debugger_ic_chevron_right
        )
    }

    /**
     * Counts fired events across every category. For example, categories holding [fired, not
     * fired] and [fired] give totalFired 2. An empty list gives 0 and an empty details area. The
     * same event object listed twice is counted twice.
     */
    fun bindCategories(categories: List<ChecklistCategory>) {
        val totalFired = categories.flatMap {
            it.events
        }.count {
            it.isFired
        }

        // The title is a fixed resource string and does not depend on the categories.
        titleView.text = context.getString(
            R.string.gfp__ad__debugger_ad_log_tab_event_checklist
        )

        countView.text = context.getString(
            R.string.gfp__ad__debugger_ad_log_tab_event_checklist_fired_count,
            totalFired
        )

        // Clearing first makes repeated binds replace the previous rows instead of appending to
        // them.
        detailsContainer.removeAllViews()

        categories.forEach { category ->
            detailsContainer.addView(createCategoryView(category))
        }

        // 초기 상태는 접힌 상태
        isExpanded = false
        updateExpandedState()
    }

    /**
     * One vertical block per category: a bold caption, then one row per event in list order. The
     * caption's 12dp top padding separates it from the block above.
     */
    private fun createCategoryView(category: ChecklistCategory): View = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val categoryTitle = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            setPadding(0, dpToPixelsCompat(12f), 0, 0)
            text = category.name
            textSize = 12f
            setTypeface(typeface, Typeface.BOLD)
            setTextColor(getColorCompat(R.color.gfp__ad__debugger_color_on_surface_variant))
        }

        addView(categoryTitle)

        category.events.forEach { event ->
            addView(createEventRow(event))
        }
    }

    /**
     * Each row is mark, code and description. isFired alone decides the glyph and both text
     * colours.
     */
    private fun createEventRow(event: ChecklistEvent): View = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )
        minimumHeight = dpToPixelsCompat(36f)
        gravity = Gravity.CENTER_VERTICAL

        val markSize = dpToPixelsCompat(20f)
        // A fixed 20dp square with a centred glyph keeps the mark column the same width whichever
        // glyph is shown.
        val mark = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                markSize, markSize
            ).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
            gravity = Gravity.CENTER
            textSize = 13f

            // A fired event shows a check in the pass colour; an unfired one shows a cross in the
            // error colour.
            if (event.isFired) {
                text = "✓"
                setTextColor(getColorCompat(R.color.gfp__ad__debugger_color_pass))
            } else {
                text = "×"
                setTextColor(getColorCompat(R.color.gfp__ad__debugger_color_error))
            }
        }

        val code = TextView(context).apply {
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                marginStart = dpToPixelsCompat(8f)
            }
            text = event.code
            textSize = 13f
            // Fired events use the stronger on-surface colour, and unfired ones use the variant
            // colour; the description follows the same rule.
            setTextColor(
                if (event.isFired) getColorCompat(R.color.gfp__ad__debugger_color_on_surface)
                else getColorCompat(R.color.gfp__ad__debugger_color_on_surface_variant)
            )
        }

        val description = TextView(context).apply {
            // Weight 1 gives the description whatever width the mark and code leave, so long text
            // wraps inside the row.
            layoutParams = LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
            ).apply {
                marginStart = dpToPixelsCompat(12f)
            }
            text = event.description
            textSize = 13f
            setTextColor(
                if (event.isFired) getColorCompat(R.color.gfp__ad__debugger_color_on_surface)
                else getColorCompat(R.color.gfp__ad__debugger_color_on_surface_variant)
            )
        }

        addView(mark)
        addView(code)
        addView(description)
    }

    companion object
}
