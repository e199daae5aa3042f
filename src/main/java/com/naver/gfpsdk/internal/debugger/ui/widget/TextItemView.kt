/*
 * Inflates a one-text layout into this frame and shows the given text through setText2. The item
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

internal class TextItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NasFrameLayout(context, attrs), ViewExtensions {

    /**
     * Looked up lazily, so the first access comes after init's inflation and finds the inflated
     * child.
     */
    private val textView: TextView by lazy {
        findViewById(R.id.gfp__ad__debugger_ad_logs_item_tv_text)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        LayoutInflater.from(context).inflate(
            R.layout.gfp__ad__debugger_ad_logs_item_text,
            this,
            true
        )
    }

    fun setText2(text2: CharSequence?) {
        textView.text = text2
    }
}
