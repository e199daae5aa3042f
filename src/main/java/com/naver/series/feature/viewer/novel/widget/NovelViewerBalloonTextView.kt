package com.naver.series.feature.viewer.novel.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Balloon label over the viewer's progress bar (reading percentage); [showAt] moves it above the
 * given x position of its parent and keeps it inside the parent's bounds.
 */
class NovelViewerBalloonTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun showAt(text: CharSequence, centerX: Float) {
        this.text = text
        visibility = VISIBLE
        val parentWidth = (parent as? android.view.View)?.width ?: 0
        val width = if (width > 0) width else paint.measureText(text.toString()).toInt() + paddingLeft + paddingRight
        translationX = (centerX - width / 2f).coerceIn(0f, (parentWidth - width).coerceAtLeast(0).toFloat())
    }

    fun hide() {
        visibility = GONE
    }
}
