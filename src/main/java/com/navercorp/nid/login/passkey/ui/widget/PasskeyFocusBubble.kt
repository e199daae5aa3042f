package com.navercorp.nid.login.passkey.ui.widget

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.navercorp.nid.login.R
import com.navercorp.nid.utils.DimensionUtil

/**
 * A speech bubble next to the passkey button that suggests logging in with the passkey, shown
 * when the id field takes focus and a passkey login has succeeded before. With showAbove it
 * points at the button from above, otherwise from below.
 */
class PasskeyFocusBubble(
    private val anchor: View,
    private val showAbove: Boolean = false,
) {
    private val popup: PopupWindow by lazy {
        val text = TextView(anchor.context).apply {
            setText(R.string.passkey_focus_bubble_text)
            setTextColor(0xFFFFFFFF.toInt())
            setBackgroundColor(0xE6303038.toInt())
            val padding = DimensionUtil.dpToPx(10f)
            setPadding(padding, padding / 2, padding, padding / 2)
        }
        PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false).apply {
            isOutsideTouchable = true
        }
    }

    /** Shows the bubble if the button is on screen; does nothing while it is already showing. */
    fun show() {
        if (popup.isShowing || anchor.windowToken == null || anchor.visibility != View.VISIBLE) return
        popup.contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val height = popup.contentView.measuredHeight
        val yOffset = if (showAbove) -(anchor.height + height) else 0
        popup.showAsDropDown(anchor, 0, yOffset, Gravity.CENTER_HORIZONTAL)
    }

    fun hide() {
        if (popup.isShowing) popup.dismiss()
    }
}
