package com.naver.gfpsdk.internal.mediation.nda.nativead

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.naver.ads.ui.NasTextView
import com.naver.gfpsdk.internal.util.ViewExtensions
import com.naver.gfpsdk.mediation.nda.R

/**
 * A view that displays a single shopping coupon item.
 *
 * This view renders coupon text over a background drawable resource,
 * with vertical center gravity and fixed horizontal paddings.
 *
 * @constructor Creates a new [ShoppingCouponItemView] with the given [context].
 *
 * @see setText to update the displayed coupon text
 */
internal class ShoppingCouponItemView(context: Context) : LinearLayout(context),
    ViewExtensions {

    private val textView: NasTextView

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundResource(R.drawable.gfp__ad__image_renderer_overlay_coupon_bg)
        // Vertical padding is zero; the height comes from the container's itemHeightPx, and
        // CENTER_VERTICAL centres the text in it.
        dpToPixelsCompat(HORIZONTAL_PADDING_IN_DP).also { setPadding(it, 0, it, 0) }

        // attachToRoot is true, so the inflated views become children of this layout. The text id
        // must exist in that layout.
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__image_renderer_overlay_coupon_item, this, true)
        textView = findViewById(R.id.gfp__ad__image_renderer_overlay_coupon_text)
    }

    /**
     * Updates the displayed coupon text.
     *
     * @param text The text to display in the coupon view.
     */
    fun setText(text: String) {
        textView.text = text
    }

    companion object {
        private const val HORIZONTAL_PADDING_IN_DP: Float = 8f
    }
}
