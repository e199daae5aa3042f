/*
 * Builds, entirely in code, a centered full-frame error page: an icon, a bold title, a message
 * line and a Reload button, stacked in a vertical LinearLayout. Both constructors call
 * buildContent, which reads the current orientation once to choose the icon size and top margins.
 * It then keeps a reference to the button so callers can attach a reload action later through
 * setReloadOnClickListener.
 */
package com.telribex.notice.errorview

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telribex.notice.util.UiUtils

internal class WebViewErrorView : FrameLayout {
    /**
     * Assigned at the end of buildContent, which each constructor runs, so it is non-null once
     * construction finishes.
     */
    private var reloadButton: Button? = null

    constructor(context: Context) : super(context, null) {
        buildContent(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        buildContent(context)
    }

    private fun buildContent(context: Context) {
        // Error page layout sizing specs per orientation (dp).
        var iconWidthDp = 0.0; var iconHeightDp = 0.0; var titleMarginTopDp = 0.0; var buttonMarginTopDp = 0.0
        // Orientation is checked only here, when the view is built, so the sizes stay fixed
        // afterwards. Landscape uses a smaller icon (18.669 by 66.269 dp against 26.67 by 94.67
        // dp) and tighter title and button margins.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            iconWidthDp = 18.669; iconHeightDp = 66.26899999999999; titleMarginTopDp = 28.0; buttonMarginTopDp = 12.0
        } else {
            iconWidthDp = 26.67; iconHeightDp = 94.67; titleMarginTopDp = 33.33; buttonMarginTopDp = 20.0
        }
        setBackgroundColor(-1710619)
        // The whole column sits in the middle of the frame.
        val fl = LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
        // Children are centered and stacked top to bottom in the order they are added below: icon,
        // title, message, button.
        val content = LinearLayout(context)
        content.gravity = Gravity.CENTER
        content.orientation = LinearLayout.VERTICAL
        val icon = ImageView(context)
        icon.setImageDrawable(NoticeImages.loadImage(context, "images/retry_icon.png"))
        icon.scaleType = ImageView.ScaleType.FIT_CENTER
        // The orientation-specific dp sizes are converted to pixels, so the icon scales with
        // screen density.
        content.addView(icon, LinearLayout.LayoutParams(UiUtils.dpToPx(context, iconWidthDp), UiUtils.dpToPx(context, iconHeightDp)))
        val title = TextView(context).also {
            it.text = "Sorry!"
            it.textSize = 18f
            it.setTextColor(-12895168)
            it.setTypeface(null, Typeface.BOLD)
        }
        val titleLp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Each top margin sets the gap between an item and the one above it.
        titleLp.setMargins(0, UiUtils.dpToPx(context, titleMarginTopDp), 0, 0)
        content.addView(title, titleLp)
        val message = TextView(context).also {
            it.text = "The page can not be displayed."
            it.textSize = 14f
            it.setTextColor(-12895168)
        }
        val messageLp = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        messageLp.setMargins(0, UiUtils.dpToPx(context, 10.67), 0, 0)
        content.addView(message, messageLp)
        val button = Button(context).also {
            it.text = "Reload"
            it.textSize = 14f
            it.setTypeface(null, Typeface.BOLD)
            it.setTextColor(-1)
        }
        // The button has the same fixed size of 133.33 by 40.67 dp in both orientations; only its
        // top margin changes with orientation.
        val buttonLp = LinearLayout.LayoutParams(UiUtils.dpToPx(context, 133.33), UiUtils.dpToPx(context, 40.67))
        buttonLp.setMargins(0, UiUtils.dpToPx(context, buttonMarginTopDp), 0, 0)
        // setBackgroundDrawable is deprecated, hence the suppression. The ButtonSelector shows the
        // pressed nine-patch while the button is held and the normal one otherwise.
        @Suppress("DEPRECATION")
        button.setBackgroundDrawable(ButtonSelector(context, "images/btn_retry_normal.9.png", "images/btn_retry_pressed.9.png"))
        content.addView(button, buttonLp)
        // The LayoutParams in fl use gravity CENTER, so the column is centered both horizontally
        // and vertically in the frame.
        addView(content, fl)
        reloadButton = button
    }

    fun setReloadOnClickListener(listener: OnClickListener?) {
        // The ?. only satisfies the nullable field type; by the time this can be called,
        // buildContent has already assigned the button.
        reloadButton?.setOnClickListener(listener)
    }
}
