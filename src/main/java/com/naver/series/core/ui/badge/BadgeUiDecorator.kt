/*
 * Puts badges on title TextViews, thumbnail ImageViews and extra-badge TextViews. Title badge ids
 * become drawables, which are packed into one LayerDrawable laid out from the view's font metrics.
 * A CenterImageSpan shows that layer over a placeholder character prepended to the current text.
 * Thumbnail and extra badges use the first usable list entry and set visibility from how it maps.
 */
package com.naver.series.core.ui.badge

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.naver.series.core.ui.R
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.ExtraBadgeType
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.ThumbnailBadge
import com.naver.series.domain.model.contents.agerestriction.AgeRestrictionType
import com.naver.series.extension.dpToPx
import kotlin.math.abs
import kotlin.math.roundToInt

const val NONE_BADGE = 0

private fun Int.isNonZero() = this != NONE_BADGE

fun TextView.setTitleBadge(
    @Px badgeHeight: Float? = null,
    @Px topMargin: Float? = null,
    @DrawableRes vararg badgeResIds: Int?
) {
    val drawables = mutableListOf<Drawable>()
    // Null and NONE_BADGE ids are dropped, and ids whose lookup throws are skipped, keeping the
    // given order.
    badgeResIds
        .filterNotNull()
        .filter(Int::isNonZero)
        .forEach { resId ->
            runCatching { ContextCompat.getDrawable(context, resId) }.getOrNull()
                ?.also(drawables::add)
        }
    setTitleBadge(badgeHeight, topMargin, *drawables.toTypedArray())
}

@SuppressLint("SetTextI18n")
fun TextView.setTitleBadge(
    @Px badgeHeight: Float? = null,
    @Px topMargin: Float? = null,
    vararg badges: Drawable
) {
    val context = context
    val paint = paint
    val metrics = paint.fontMetrics

    val layeredBadge = createBadgeLayerDrawable(
        context = context,
        metrics = metrics,
        overrideHeight = badgeHeight,
        topMargin = topMargin,
        drawables = *badges
    )
    // Prepends to the current text, so the text must be reset before another call or a second
    // badge appears; with no badges the text stays as it was.
    text = prependIconSpan(layeredBadge, text, context)
}

fun TextView.setTitleAdultBadgeText(ageRestrictionType: AgeRestrictionType?, text: CharSequence) {
    this.text = text
    setTitleBadge(null, null, getAdultBadgeResourceId(ageRestrictionType))
}

fun ImageView.setSupportedThumbnailBadge(badgeList: List<ThumbnailBadge>?) {
    // Only the first non-null entry counts; a badge of another type maps to null and hides the
    // view.
    val badgeResource = badgeList?.firstOrNull { it != null }?.let { badge ->
        when (badge) {
            is PropertyBadge -> PropertyBadgeResource.fromPropertyBadge(badge)
            is RightBottomBadge -> RightBottomBadgeResource.fromRightBottomBadge(badge)
            is PromotionBadge -> PromotionBadgeResource.fromBadge(badge)
            else -> null
        }
    }
    // A NONE resource still counts as a mapping here, leaving the view shown with id NONE_BADGE.
    isVisible = badgeResource != null
    badgeResource?.apply {
        setImageResource(badgeResId)
    }
}

fun TextView.setSupportedExtraBadge(badgeList: List<ExtraBadge>?) {
    // Only the first badge with a non-null dataType is examined; an unsupported type hides the
    // view even if a later entry is supported.
    badgeList?.firstOrNull { it.dataType != null }?.also { badge ->
        when (badge.dataType) {
            ExtraBadgeType.BUNDLE_BARGAIN, ExtraBadgeType.BUNDLE_ALL_VOLUME_BOUND -> {
                applyBadgeText(this, badge.data.description, R.color.p03)
            }
            ExtraBadgeType.FREE_VOLUME -> {
                applyBadgeText(this, badge.data.description, R.color.p02)
            }
            else -> {
                isVisible = false
            }
        }
    } ?: run { isVisible = false }
}

private fun applyBadgeText(view: TextView, text: String, @ColorRes textColor: Int) {
    view.isVisible = true
    view.text = text
    view.setTextColor(ContextCompat.getColor(view.context, textColor))
}

private fun computeScaledWidth(drawable: Drawable?, targetHeight: Float): Int {
    if (drawable == null) return 0
    val originalWidth = drawable.intrinsicWidth
    val originalHeight = drawable.intrinsicHeight
    // Keeps the aspect ratio: a 60x30 drawable at height 45 scales by 1.5 to width 90.
    val scale = targetHeight / originalHeight
    return (originalWidth * scale).roundToInt()
}

@SuppressLint("UseCompatLoadingForDrawables")
private fun prependIconSpan(
    drawable: Drawable?,
    originText: CharSequence,
    context: Context
): CharSequence {
    if (drawable == null) return originText

    return SpannableStringBuilder(originText).apply {
        // The placeholder only carries the span, which draws the badge instead of its glyph.
        insert(0, "I")
        setSpan(
            CenterImageSpan(context, drawable, DynamicDrawableSpan.ALIGN_BOTTOM, false),
            0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

private fun createBadgeLayerDrawable(
    context: Context,
    metrics: Paint.FontMetrics,
    overrideHeight: Float?,
    topMargin: Float?,
    vararg drawables: Drawable?
): Drawable? {
    val badge = LayerDrawable(drawables.filterNotNull().toTypedArray())

    val size = badge.numberOfLayers
    if (size == 0) return null

    val rightInset = context.resources.getDimensionPixelSize(R.dimen.badge_icon_end_inset)
    // bottomInset holds the badge height: the caller's override or the default dimension.
    val bottomInset = overrideHeight ?: context.resources.getDimension(R.dimen.badge_icon_default_height)
    val betweenInset = context.resources.getDimensionPixelSize(R.dimen.badge_icon_between_inset)

    val widths = (0 until size).map { index ->
        computeScaledWidth(badge.getDrawable(index), bottomInset)
    }

    // Widths 40 and 30, a between inset of 4 and an end inset of 6 give 80, and the end inset
    // leaves a gap before the text.
    val totalWidth = widths.sum() + (betweenInset * (size - 1)) + rightInset

    val lineSpacing = abs(metrics.top - metrics.ascent)
    val extraSpace = (abs(metrics.ascent) - bottomInset) / 2f
    // Skips the gap between top and ascent, centers the badge in the ascent height, then adds
    // 1.5dp and the caller's margin.
    val topMargin = (lineSpacing + extraSpace + context.dpToPx(1.5f) + (topMargin ?: 0f)).roundToInt()

    var currentLeft = 0
    widths.forEachIndexed { index, width ->
        val right = totalWidth - (currentLeft + width)
        val bottom = (0 - topMargin)
        // In that example layer 0 spans 0 to 40 and layer 1 spans 44 to 74; a top inset of t with
        // a bottom inset of -t moves a layer down by t at full height.
        badge.setLayerInset(index, currentLeft, topMargin, right, bottom)
        currentLeft += width + betweenInset
    }
    badge.setBounds(0, 0, totalWidth, bottomInset.roundToInt())
    return badge
}
