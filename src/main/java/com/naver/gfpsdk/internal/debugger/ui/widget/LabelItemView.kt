/*
 * Inflates a one-label layout into this frame and shows the given text through setLabel. The item
 * spans its parent's width and wraps its content height.
 */
package com.naver.gfpsdk.internal.debugger.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.util.ViewExtensions

internal class LabelItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NasFrameLayout(context, attrs), ViewExtensions {

    /**
     * Looked up lazily, so the first access happens after init has inflated the layout and the
     * lookup finds the inflated child.
     */
    private val labelTextView: TextView by lazy {
        findViewById(R.id.gfp__ad__debugger_ad_logs_item_tv_label)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        LayoutInflater.from(context).inflate(
            R.layout.gfp__ad__debugger_ad_logs_item_label,
            this,
            true
        )
    }

    fun setLabel(label: CharSequence?) {
        labelTextView.text = label
    }
}
