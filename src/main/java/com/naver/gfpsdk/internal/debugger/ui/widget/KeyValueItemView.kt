/*
 * Shows one key and value pair by inflating a layout into itself. Callers fill it through
 * setKeyValue, which sets both texts, the value colour and the background colour. The child views
 * are looked up lazily on first use, which happens after init has inflated the layout.
 */
package com.naver.gfpsdk.internal.debugger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.util.ViewExtensions

internal class KeyValueItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NasFrameLayout(context, attrs), ViewExtensions {

    private val keyTextView: TextView by lazy {
        findViewById<TextView>(R.id.gfp__ad__debugger_ad_logs_item_tv_key)
    }

    private val valueTextView: TextView by lazy {
        findViewById<TextView>(R.id.gfp__ad__debugger_ad_logs_item_tv_value)
    }

    /**
     * Whatever child inflation placed first. Its background is the one tinted by setKeyValue.
     */
    private val contentContainer: View by lazy {
        getChildAt(0)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context)
            .inflate(R.layout.gfp__ad__debugger_ad_logs_item_key_value, this, true)
    }

    /**
     * Both colour arguments are resource IDs and are resolved again on each call. A null key or
     * value simply empties that text.
     */
    fun setKeyValue(
        key: CharSequence?,
        value: CharSequence?,
        @ColorRes valueColorRes: Int,
        @ColorRes backgroundColorRes: Int
    ) {
        keyTextView.text = key
        valueTextView.text = value
        valueTextView.setTextColor(getColorCompat(valueColorRes))
        contentContainer.setBackgroundColor(getColorCompat(backgroundColorRes))
    }
}
