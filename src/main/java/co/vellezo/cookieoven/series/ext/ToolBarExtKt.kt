/*
 * Manages the custom action bar of the cookie-oven screens. setCookieOvenToolbar inflates the
 * toolbar layout and installs it as the action bar's custom view. The Fragment helpers later find
 * views inside that custom view by id to change the title, toggle the my-page dot or anchor a
 * tooltip. Those helpers do nothing when the activity is not an AppCompatActivity or has no custom
 * view yet, so the toolbar must be set up first. Each setup call inflates a fresh layout that
 * replaces the previous one.
 */
package co.vellezo.cookieoven.series.ext

import android.content.res.Configuration
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import co.vellezo.R
import co.vellezo.cookieoven.series.utils.dpToPx
import co.vellezo.cookieoven.series.utils.setOnDebouncedClickListener
import co.vellezo.databinding.CookieovenLayoutToolbarBinding
import co.vellezo.offerwall.ui.base.BaseActivity
import co.vellezo.offerwall.utils.VellezoLogger
import co.vellezo.offerwall.utils.setWindowInsetsListener

/**
 * Shows the my-page dot when the count is positive and hides it when the count is zero or
 * negative; a dot that is already visible is left as it is.
 */
fun Fragment.updateMyPageDot(myPageDotSize: Int) {
    val toolbarView =
        (requireActivity() as? AppCompatActivity)?.supportActionBar?.customView
            ?: return
    val dotView =
        toolbarView.findViewById<AppCompatImageView>(R.id.cookie_oven_toolbar_my_page_dot)

    if (myPageDotSize <= 0) {
        dotView.isVisible = false
        return
    }

    if (dotView.isVisible) {
        return
    }

    dotView.isVisible = true
}

/**
 * Does nothing unless the hosting activity is a BaseActivity.
 */
internal fun Fragment.setupToolbar(
    title: String = "",
    myPageVisible: Boolean = true,
    helpVisible: Boolean = true,
    showSupport: (() -> Unit)? = null,
) {
    (requireActivity() as? BaseActivity)?.setCookieOvenToolbar(
        title = title,
        myPageVisible = myPageVisible,
        helpVisible = helpVisible,
        showSupport = showSupport,
    )
}

internal fun BaseActivity.setCookieOvenToolbar(
    title: String = "",
    myPageVisible: Boolean = true,
    helpVisible: Boolean = true,
    showSupport: (() -> Unit)? = null,
) {
    with(CookieovenLayoutToolbarBinding.inflate(layoutInflater)) {
        // Sets the top padding to the inset's top value so the contents sit below it, keeping the
        // other paddings.
        root.setWindowInsetsListener { insets ->
            root.setPadding(root.paddingStart, insets.top, root.paddingEnd, root.paddingBottom)
        }

        lblTitle.text = title

        cookieOvenBack.setOnClickListener {
            // The back button finishes the hosting activity rather than popping a fragment.
            finish()
        }

        cookieOvenToolbarHelp.apply {
            isVisible = helpVisible
            // Clicks are debounced; with no showSupport callback a tap does nothing.
            setOnDebouncedClickListener {
                showSupport?.invoke()
            }
        }

        cookieOvenMyPageLayout.apply {
            isVisible = myPageVisible
            setOnClickListener {
                openMyPage()
            }
        }

        // The layout fills the action bar.
        supportActionBar?.setCustomView(root, ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER))
    }
}

/**
 * Skips silently when there is no custom view or it has no lbl_title view.
 */
internal fun Fragment.setToolbarTitle(title: String) {
    (requireActivity() as? AppCompatActivity)?.supportActionBar?.customView
        ?.findViewById<TextView>(R.id.lbl_title)
        ?.text = title
}

internal fun Fragment.showMyPageTooltip(tooltipPopupWindow: PopupWindow) {
    // Returns early when the fragment is detached or its activity is gone or finishing, because
    // the popup needs a live window.
    if (!isAdded || activity == null || requireActivity().isFinishing || requireActivity().isDestroyed) {
        return
    }
    val actionBar = (requireActivity() as? AppCompatActivity)?.supportActionBar ?: return

    val toolbar = actionBar.customView ?: return
    val myPageLayout = toolbar.findViewById<View>(R.id.cookie_oven_my_page_layout)
    val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE

    // Posted so that the my-page layout has been laid out and has a real position and size before
    // the offsets are computed.
    myPageLayout.post {
        try {
            val location = IntArray(2)
            myPageLayout.getLocationInWindow(location)

            val xOffset = 21f.dpToPx()
            // Places the popup's top just below the bottom of the my-page layout in window
            // coordinates, raised by 4dp so the two overlap slightly.
            val yOffset = location[1] + myPageLayout.height - 4f.dpToPx().toInt()
            // With Gravity END, x is a distance from the right edge. In landscape it is derived
            // from the button's centre: with a toolbar width of 1000px, a centre at 800, a tooltip
            // half-width of 100, a left inset of 0 and 55dp at 1x density, 1000 − 900 + 0 − 55 =
            // 45px. Portrait uses a fixed 21dp.
            val finalXOffset = if (isLandscape) {
                val currentInsets = ViewCompat.getRootWindowInsets(toolbar)
                val topSystemInsets =
                    currentInsets?.getInsets(WindowInsetsCompat.Type.statusBars() or WindowInsetsCompat.Type.displayCutout())

                val leftInset = topSystemInsets?.left ?: 0
                val tooltipHalfWidth = tooltipPopupWindow.getContentView().width / 2f
                val myPageButtonCenterX = (myPageLayout.x + myPageLayout.width / 2f)
                (toolbar.width - (myPageButtonCenterX + tooltipHalfWidth) + leftInset - 55f.dpToPx()).toInt()
            } else {
                xOffset.toInt()
            }

            tooltipPopupWindow.showAtLocation(toolbar, Gravity.TOP or Gravity.END, finalXOffset, yOffset)
        } catch (e: Exception) {
            VellezoLogger.logError("tooltipPopupWindow error")
        }
    }
}
