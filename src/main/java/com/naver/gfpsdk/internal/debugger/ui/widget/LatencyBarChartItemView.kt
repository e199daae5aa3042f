/*
 * Draws a horizontal bar chart of latencies, with one row for each LatencyBarData entry. setBars
 * clears the container and scales every bar against the largest latency in the list. createBarRow
 * builds each row from a name column, a bar and a millisecond label. updateBarWidth sets the final
 * bar width once the bar container has a measured width. The bar colour marks errors first, then
 * the last entry, then all other entries.
 */
package com.naver.gfpsdk.internal.debugger.ui.widget

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.util.ViewExtensions

/**
 * 레이턴시 바 차트 항목 뷰 위젯
 */
class LatencyBarChartItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NasFrameLayout(context, attrs), ViewExtensions {

    companion object

    /**
     * Holds one chart row. adapterName and latencyMillis fill the row's two text columns, and
     * latencyMillis also sets the bar length relative to the largest value in the list.
     */
    data class LatencyBarData(
        val adapterName: String,
        val latencyMillis: Long,
        val isError: Boolean,
        val isLast: Boolean,
    )

    private val container: LinearLayout by lazy {
        findViewById(R.id.gfp__ad__debugger_latency_bar_chart_container)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        LayoutInflater.from(context).inflate(
            R.layout.gfp__ad__debugger_ad_logs_item_latency_bar_chart,
            this,
            true
        )
    }

    /**
     * Replaces every existing row, so calling this with an empty list leaves the chart empty.
     */
    fun setBars(bars: List<LatencyBarData>) {
        container.removeAllViews()
        if (bars.isEmpty()) return

        // coerceAtLeast(1) keeps the divisor above zero, so a list whose latencies are all 0 gives
        // ratios of 0 rather than NaN. For example, latencies 50 and 200 give a max of 200 and
        // ratios of 0.25 and 1.0.
        val maxLatency = bars.maxOf { it.latencyMillis }.coerceAtLeast(1L)

        for (bar in bars) {
            val barView = createBarRow(bar, maxLatency)
            container.addView(barView)
        }
    }

    private fun createBarRow(bar: LatencyBarData, maxLatency: Long): View {
        val rowHeight = dpToPixelsCompat(40f)
        val barHeight = dpToPixelsCompat(14f)
        val nameWidth = dpToPixelsCompat(100f)
        val latencyWidth = dpToPixelsCompat(60f)
        val barMargin = dpToPixelsCompat(6f)
        val minBarWidth = dpToPixelsCompat(4f)
        val barRadius = dpToPixelsAsFloatCompat(8f)

        val onSurfaceColor = getColorCompat(R.color.gfp__ad__debugger_color_on_surface)
        val onSurfaceVariantColor = getColorCompat(R.color.gfp__ad__debugger_color_on_surface_variant)
        // The error colour outranks the last-entry colour, so a bar that is both gets the error
        // colour.
        val barColor = getColorCompat(
            when {
                bar.isError -> R.color.gfp__ad__debugger_color_error
                bar.isLast -> R.color.gfp__ad__debugger_color_pass
                else -> R.color.gfp__ad__debugger_color_text_gray
            }
        )

        val rowLayout = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, rowHeight
            )
            gravity = Gravity.CENTER_VERTICAL
        }

        // 어댑터 이름 TextView
        val nameView = TextView(context).apply {
            text = bar.adapterName
            setTextColor(onSurfaceColor)
            textSize = 12f
            maxLines = 1
            ellipsize = TextUtils.TruncateAt.END
            layoutParams = LinearLayout.LayoutParams(nameWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.CENTER_VERTICAL
        }

        // 바 컨테이너 (wraps bar)
        val barContainer = LinearLayout(context).apply {
            // Zero width with weight 1 lets the bar container take whatever space remains between
            // the fixed-width name and latency columns.
            val params = LinearLayout.LayoutParams(
                0, ViewGroup.LayoutParams.MATCH_PARENT, 1f
            )
            params.marginStart = barMargin
            params.marginEnd = barMargin
            layoutParams = params
            gravity = Gravity.CENTER_VERTICAL
        }

        // 실제 바 (fillAmount 기반 width)
        val barDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = barRadius
            setColor(barColor)
        }
        val barView = View(context).apply {
            background = barDrawable
            // Starts at the minimum width, because the real width depends on the container's
            // measured size.
            layoutParams = LinearLayout.LayoutParams(minBarWidth, barHeight)
        }

        // 바의 width 비율 설정 (0~1)
        val ratio = bar.latencyMillis.toFloat() / maxLatency
        // Posted so the container width is read later, after the row has been attached and
        // measured. Reading it here would give 0 and leave every bar at the minimum width.
        barContainer.post {
            updateBarWidth(barContainer, ratio, minBarWidth, barView, barHeight)
        }

        barContainer.addView(barView)

        // 레이턴시 수치 TextView
        val latencyView = TextView(context).apply {
            text = context.getString(
                R.string.gfp__ad__debugger_latency_ms_format,
                bar.latencyMillis
            )
            setTextColor(onSurfaceVariantColor)
            textSize = 12f
            maxLines = 1
            layoutParams = LinearLayout.LayoutParams(latencyWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            gravity = Gravity.END or Gravity.CENTER_VERTICAL
        }

        rowLayout.addView(nameView)
        rowLayout.addView(barContainer)
        rowLayout.addView(latencyView)

        return rowLayout
    }

    private fun updateBarWidth(
        barContainer: LinearLayout,
        fillAmount: Float,
        minBarWidth: Int,
        barView: View,
        barHeight: Int
    ) {
        // 컨테이너 너비에 비율을 곱한 값으로 바 너비를 정하되 최소 너비는 보장함
        val containerWidth = barContainer.width
        // For example, a 200px container with ratio 0.25 gives 50px. A ratio of 0 gives 0, which
        // is raised to minBarWidth so every bar stays visible.
        val targetWidth = (containerWidth * fillAmount).toInt().coerceAtLeast(minBarWidth)
        // Assigning new layout params makes the bar lay out again at its new width.
        barView.layoutParams = LinearLayout.LayoutParams(targetWidth, barHeight)
    }

}
