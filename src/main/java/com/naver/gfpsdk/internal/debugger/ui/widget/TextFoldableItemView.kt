/*
 * Shows one or two lines of text and an optional folded block of extra text, which a tap on the
 * item expands or collapses. bind fills the texts and decides whether the second line, the toggle
 * arrow and the copy button are shown. setExpanded acts only while the arrow is visible, so items
 * without extra text never open. The extra text scrolls on its own, even inside a scrolling
 * parent.
 */
package com.naver.gfpsdk.internal.debugger.ui.widget

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.naver.ads.ui.NasFrameLayout
import com.naver.gfpsdk.R
import com.naver.gfpsdk.internal.debugger.utils.ServiceUtils
import com.naver.gfpsdk.internal.util.ViewExtensions

internal class TextFoldableItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : NasFrameLayout(context, attrs), ViewExtensions {

    private val text1textView: TextView by lazy {
        findViewById(R.id.gfp__ad__debugger_ad_logs_item_tv_text1)
    }

    private val text2textView: TextView by lazy {
        findViewById(R.id.gfp__ad__debugger_ad_logs_item_tv_text2)
    }

    private val copyButton: ImageView by lazy {
        findViewById(R.id.gfp__ad__debugger_ad_logs_item_btn_copy)
    }

    private val moreButton: ImageView by lazy {
        findViewById(R.id.gfp__ad__debugger_ad_logs_item_toggle_more)
    }

    private val moreTextView: TextView by lazy {
        findViewById(R.id.gfp__ad__debugger_ad_logs_item_tv_more)
    }

    init {
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        LayoutInflater.from(context).inflate(
            R.layout.gfp__ad__debugger_ad_logs_item_text_foldable,
            this,
            true
        )

        setOnClickListener {
            // 클릭 시 펼쳐보기 상태 토글
            setExpanded(!this.moreTextView.isVisible)
        }

        moreTextView.movementMethod = ScrollingMovementMethod.getInstance()
        // Returning false leaves the event to the text view's own handling, so its scrolling
        // movement method still runs.
        moreTextView.setOnTouchListener { v, _ ->
            // 부모 뷰가 터치 이벤트를 가로채지 않도록 하여 스크롤할 수 있도록
            v.parent.requestDisallowInterceptTouchEvent(true)
            false
        }
    }

    private fun setExpanded(expanded: Boolean) {
        // When bind has hidden the arrow because moreText is null or empty, taps change nothing.
        if (moreButton.isVisible) {
            moreTextView.isVisible = expanded
            if (moreTextView.isVisible) {
                moreButton.setImageResource(R.drawable.gfp__ad__debugger_arrow_up)
            } else {
                moreButton.setImageResource(R.drawable.gfp__ad__debugger_arrow_down)
            }
        }
    }

    fun bind(
        text1: CharSequence?,
        text2: CharSequence?,
        moreText: CharSequence?,
        isCopyButtonVisible: Boolean,
    ) {
        text1textView.text = text1

        text2textView.text = text2
        text2textView.isVisible = !text2.isNullOrEmpty()

        moreButton.isVisible = !moreText.isNullOrEmpty()

        // The copy button appears only when there is extra text and the caller asks for it.
        copyButton.isVisible = !moreText.isNullOrEmpty() && isCopyButtonVisible

        // Hides the extra text when there is none. When there is extra text, the previous expanded
        // state is kept across bind calls.
        if (moreButton.isGone) {
            moreTextView.isGone = true
        }
        moreTextView.text = moreText
        copyButton.setOnClickListener {
            ServiceUtils.copyToClipboard(context, moreText)
        }
    }
}
