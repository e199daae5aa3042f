/*
 * TextView helpers that measure the horizontal room left after the text, build bulleted paragraphs
 * from strings, wrap left and right compound drawables in vertical insets given in dp or px, and
 * set HTML text from a string resource.
 */
package com.naver.series.extension.android.ui

import android.graphics.drawable.Drawable
import android.graphics.drawable.InsetDrawable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.text.HtmlCompat

import com.naver.series.extension.android.dpToPixels
import com.naver.series.extension.android.dpToPx
import com.naver.series.extension.android.toSpanned

fun TextView.calcRemainingWidth(text: String = this.text.toString()): Float {
    val padding = paddingLeft + paddingRight + compoundDrawablePadding
    val originDrawableWidth = compoundDrawables.firstOrNull()?.intrinsicWidth ?: 0
    val textBounds = paint.measureText(text)
    val originMargin = (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0
    // Subtracts from the view's right edge the text width, the horizontal and drawable padding,
    // the left margin and the left drawable's width (0 when absent); e.g. 300 − 120 − 20 − 10 − 24
    // = 126.
    return (right - textBounds - padding - originMargin - originDrawableWidth)
}

fun TextView.setBulletText(
    bulletTextList: List<String>?,
    paragraphLineSpaceDP: Float?,
    bulletRadius: Int?,
    gapWidth: Int?,
) {
    // A null list leaves the current text as it is; an empty list clears it.
    if (bulletTextList == null) return

    // Converted once and truncated to whole pixels; null means no line-space span is added.
    val lineSpace = paragraphLineSpaceDP?.let { it.dpToPx().toInt() }
    text = bulletTextList.joinTo(
        buffer = Editable.Factory.getInstance().newEditable(""),
        separator = "\n",
        transform = {
            SpannableString.valueOf(it.toSpanned()).apply {
                // Each span covers one item only, so every line gets its own spacing and bullet;
                // bullet radius and gap default to 2 and 4 when null.
                lineSpace?.let { setSpan(LineSpaceSpan(it), 0, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) }
                setSpan(
                    ImprovedBulletSpan(bulletRadius ?: 2, gapWidth ?: 4),
                    0,
                    length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        },
    )
}

/**
 * 새로운 [Drawable] 객체로 밖에서 들어온 왼쪽 또는 오른쪽 [Drawable] 객체를 감싸고
 * 감싸진 [Drawable] 객체의 위와 아래에 각각 지정된 dp 만큼의 insets를 추가합니다.
 */
fun TextView.setDrawablesWithDpInsets(
    drawableStart: Drawable? = null,
    drawableEnd: Drawable? = null,
    insetTopDp: Float? = 0f,
    insetBottomDp: Float? = 0f
) {
    // Only top and bottom are inset, so the drawable keeps its width; both drawables get the same
    // insets.
    val startDrawable = drawableStart?.let {
        InsetDrawable(it, 0, context.dpToPixels(insetTopDp), 0, context.dpToPixels(insetBottomDp))
    }
    val endDrawable = drawableEnd?.let {
        InsetDrawable(it, 0, context.dpToPixels(insetTopDp), 0, context.dpToPixels(insetBottomDp))
    }
    // Top and bottom compound drawables are cleared, and a null argument removes that side's
    // drawable.
    setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, endDrawable, null)
}

fun TextView.setDrawablesWithPxInsets(leftDrawable: Drawable?, rightDrawable: Drawable?, insetTop: Int, insetBottom: Int) {
    val startDrawable = leftDrawable?.let { InsetDrawable(it, 0, insetTop, 0, insetBottom) }
    val endDrawable = rightDrawable?.let { InsetDrawable(it, 0, insetTop, 0, insetBottom) }

    setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, endDrawable, null)
}

fun TextView.setHtmlText(@StringRes htmlResId: Int) {
    // Flag 0 is the legacy HTML mode.
    text = HtmlCompat.fromHtml(context.getString(htmlResId), 0)
}
