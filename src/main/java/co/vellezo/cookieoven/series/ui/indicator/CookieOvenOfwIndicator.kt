/*
 * A dialog fragment that shows only the indicator layout, over a transparent window background.
 * newInstance simply constructs it, with no arguments.
 */
package co.vellezo.cookieoven.series.ui.indicator

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import co.vellezo.R

/**
 * Loading indicator shown as a dialog over the screen; it cannot be cancelled by the user.
 */
class CookieOvenOfwIndicator : DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses and taps outside do not dismiss it, so it must be dismissed from code.
        isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clearing the window background leaves only the layout's own content visible over the
        // screen.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.cookie_oven_ofw_indicator, container, false)
    }

    companion object {
        fun newInstance(): CookieOvenOfwIndicator = CookieOvenOfwIndicator()
    }
}
