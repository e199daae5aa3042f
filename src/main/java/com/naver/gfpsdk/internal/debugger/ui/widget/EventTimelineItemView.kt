/*
 * Shows a vertical timeline of events. The outer container is inflated from an XML layout, while
 * each row is built in code with a marker column (two line halves and a coloured dot) and a text
 * column (name and time). bindEvents clears the container and adds one row per TimelineEvent in
 * list order. Rows have a fixed height, and each row's top and bottom half-lines touch those of
 * its neighbours, so consecutive rows draw one continuous line that isLast cuts off below the
 * final dot.
 */
package com.naver.gfpsdk.internal.debugger.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.util.ViewExtensions

class EventTimelineItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : NasFrameLayout(context, attrs), ViewExtensions {

    /**
     * Lazy, so findViewById runs on first use in bindEvents, after init has inflated the layout
     * into this view.
     */
    private val container: LinearLayout by lazy {
        findViewById(R.id.gfp__ad__debugger_event_timeline_container)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        // attachToRoot true puts the inflated views directly under this view, where the container
        // lookup above searches.
        LayoutInflater.from(context).inflate(
            R.layout.gfp__ad__debugger_ad_logs_item_event_timeline,
            this,
            true
        )
    }

    /**
     * colorRes is a resource ID that is resolved when the row is built. isLast is supplied by the
     * caller; this view does not derive it from list position.
     */
    data class TimelineEvent(
        val name: String, val timeText: String, @ColorRes val colorRes: Int, val isLast: Boolean
    )

    /**
     * Clearing makes repeated calls replace the rows. An empty list leaves the container empty.
     */
    fun bindEvents(events: List<TimelineEvent>) {
        container.removeAllViews()
        events.forEach { event ->
            container.addView(createTimelineRow(event))
        }
    }

    // XML layout이 아닌 Kotlin으로 생성함.
    private fun createTimelineRow(event: TimelineEvent): View {
        // Each line half is rowHeight / 2 tall, so at 56dp two 28dp halves span the row and meet
        // at the dot's centre.
        val rowHeight = dpToPixelsCompat(56f)
        val dotSize = dpToPixelsCompat(12f)
        val lineWidth = dpToPixelsCompat(2f)

        val markerWidth = dpToPixelsCompat(24f)
        val textStartMargin = dpToPixelsCompat(16f)

        val lineColor = getColorCompat(R.color.gfp__ad__debugger_color_on_surface_variant)
        val titleColor = getColorCompat(R.color.gfp__ad__debugger_color_on_surface)

        return LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, rowHeight
            )
            gravity = Gravity.CENTER_VERTICAL

            val markerContainer = FrameLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(markerWidth, rowHeight)
            }

            // The top half is drawn on every row, the first included, so only the end below the
            // last dot is cut.
            val topLine = View(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    lineWidth, rowHeight / 2
                ).apply {
                    gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                }
                setBackgroundColor(lineColor)
            }

            val bottomLine = View(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    lineWidth, rowHeight / 2
                ).apply {
                    gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                }
                setBackgroundColor(lineColor)
                // Hides the segment below the last dot so the line stops there.
                if (event.isLast) {
                    visibility = View.INVISIBLE
                }
            }

            val dot = View(context).apply {
                layoutParams = FrameLayout.LayoutParams(
                    dotSize, dotSize
                ).apply {
                    gravity = Gravity.CENTER
                }
                background = GradientDrawable().apply {
                    shape = GradientDrawable.OVAL
                    setColor(getColorCompat(event.colorRes))
                }
            }

            // FrameLayout draws children in add order, so adding the dot last paints it over the
            // line halves.
            markerContainer.addView(topLine)
            markerContainer.addView(bottomLine)
            markerContainer.addView(dot)

            val textColumn = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                // Weight 1 takes the width left after the 24dp marker. maxLines 1 on both texts
                // keeps them inside the fixed row height.
                layoutParams = LinearLayout.LayoutParams(
                    0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f
                ).apply {
                    marginStart = textStartMargin
                }
                gravity = Gravity.CENTER_VERTICAL

                val title = TextView(context).apply {
                    text = event.name
                    setTextColor(titleColor)
                    textSize = 14f
                    maxLines = 1
                }

                val time = TextView(context).apply {
                    text = event.timeText
                    // The time reuses the line colour, which is the on-surface variant colour.
                    setTextColor(lineColor)
                    textSize = 12f
                    maxLines = 1
                }

                addView(title)
                addView(time)
            }

            addView(markerContainer)
            addView(textColumn)
        }
    }

    companion object
}
