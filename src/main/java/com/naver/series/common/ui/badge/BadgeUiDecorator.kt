/*
 * Decorates views with ranking, extra-info, thumbnail and adult badges. Ranking and extra badges
 * restyle a TextView directly, and thumbnail badges map the first domain badge to a drawable
 * resource. Text badges flow through setBadgeResources, setBadgeDrawables, createBadgeDrawable and
 * prependBadge. Together these lay the drawables side by side in one LayerDrawable sized from the
 * text's font metrics, then insert it before the text as a CenterImageSpan. The public entry
 * points all touch views and are marked for the UI thread.
 */
package com.naver.series.common.ui.badge

import android.content.Context
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.Px
import androidx.annotation.UiThread
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat

import com.naver.series.common.ui.R
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.ExtraBadgeType
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.ThumbnailBadge
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contents.ranking.RankBadge
import com.naver.series.extension.dpToPx

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * 순위 표기 설정, 랭킹 순위 변동 대해 표시
 *
 * @param rankBadge 순위 하위 badge type
 * @param totalRankDiff 순위 차이
 */
@UiThread
fun TextView.applyRankBadge(rankBadge: RankBadge?, totalRankDiff: Int) {
    // NEW is checked first, so a new entry shows the new icon whatever totalRankDiff is. The text
    // is cleared so that no number from an earlier call remains. For example, totalRankDiff = -3
    // falls to else and shows the down arrow with "3".
    when {
        rankBadge == RankBadge.NEW -> {
            TextViewCompat.setTextAppearance(this, R.style.Text_Ranking_New)
            setCompoundDrawables(context.getBoundedDrawable(R.drawable.rank_new), null, null, null)
            text = ""
        }

        totalRankDiff == 0 -> {
            TextViewCompat.setTextAppearance(this, R.style.Text_Ranking_Up)
            setCompoundDrawables(context.getBoundedDrawable(R.drawable.rank_none), null, null, null)
            text = ""
        }

        totalRankDiff > 0 -> {
            TextViewCompat.setTextAppearance(this, R.style.Text_Ranking_Up)
            setCompoundDrawables(
                context.getBoundedDrawable(R.drawable.ic_arrow_rank_up),
                null,
                null,
                null
            )
            text = abs(totalRankDiff).toString()
        }

        else -> {
            setCompoundDrawables(
                context.getBoundedDrawable(R.drawable.ic_arrow_rank_down),
                null,
                null,
                null
            )
            TextViewCompat.setTextAppearance(this, R.style.Text_Ranking_Down)
            text = abs(totalRankDiff).toString()
        }
    }
}

/**
 * 순위 설정, 랭킹 순위 변동 대해 표시
 *
 * @return 순위변동 drawable 객체 바운드 설정, 순위변동 아이콘 분기 처리.
 */
private fun Context.getBoundedDrawable(
    @DrawableRes drawableId: Int
): Drawable? = ContextCompat.getDrawable(this, drawableId)?.apply {
    // setCompoundDrawables draws with the bounds set here. Only the down arrow starts scale pixels
    // lower, e.g. 3 px at density 3.0, while its bottom stays at intrinsicHeight, so its box is
    // that much shorter.
    val scale = (resources.displayMetrics.density)
    setBounds(
        0,
        if (drawableId == R.drawable.ic_arrow_rank_down) scale.toInt() else 0,
        intrinsicWidth,
        intrinsicHeight
    )
}

@UiThread
fun TextView.applyExtraBadge(badgeList: List<ExtraBadge?>?) {
    // Only the first non-null badge that has a dataType is used. A null or empty list, or a type
    // not handled below, hides the view.
    val extraBadge = badgeList?.filterNotNull()?.find { it.dataType != null }
    when (extraBadge?.dataType) {
        ExtraBadgeType.BUNDLE_BARGAIN, ExtraBadgeType.BUNDLE_ALL_VOLUME_BOUND -> {
            showBadge(this, extraBadge.data.description, R.color.p03)
        }

        ExtraBadgeType.FREE_VOLUME -> {
            showBadge(this, extraBadge.data.description, R.color.p02)
        }

        else -> {
            visibility = View.GONE
        }
    }
}

@UiThread
private fun showBadge(itemView: TextView, description: String, @ColorRes colorRes: Int) {
    // Visibility is set back to VISIBLE so that a view hidden by an earlier applyExtraBadge call
    // shows again.
    itemView.visibility = View.VISIBLE
    itemView.text = description
    itemView.setTextColor(ContextCompat.getColor(itemView.context, colorRes))
}

@UiThread
fun ImageView.applyThumbnailBadge(badgeList: List<ThumbnailBadge?>?) {
    // Only the first non-null badge is considered, even if later entries are of a handled type. A
    // null result hides the image.
    val thumbnailBadge = when (val badge = badgeList?.filterNotNull()?.firstOrNull()) {
        is PropertyBadge -> PropertyBadgeResource.fromBadge(badge)
        is RightBottomBadge -> RightBottomBadgeResource.fromBadge(badge)
        is PromotionBadge -> PromotionBadgeResource.fromPromotionBadge(badge)
        else -> null
    }
    val imageResId = thumbnailBadge?.badgeResId
    visibility = if (imageResId != null) View.VISIBLE else View.GONE
    if (imageResId != null) {
        setImageResource(imageResId)
    }
}

// 성인 배지 표시
@UiThread
fun TextView.setAdultBadge(
    ageRestriction: AgeRestriction?,
    text: CharSequence,
) {
    // When no adult restriction applies the id is 0, which setBadgeResources filters out, leaving
    // the text without a badge.
    setBadgeResources(text, badgeResIds = *arrayOf(getAdultBadgeResId(ageRestriction)))
}

// drawable 배지 표시
@UiThread
fun TextView.setBadgeDrawables(
    badgeText: CharSequence?,
    badgeHeight: Float?,
    topMargin: Float?,
    vararg badges: Drawable?,
) {
    // The metrics are read at call time, so a later change to the text size or typeface does not
    // re-place the badge.
    val metrics = paint.fontMetrics
    val badgeDrawable = createBadgeDrawable(context, metrics, badgeHeight, topMargin, *badges)
    // A null badgeText becomes empty, so the result can be the badge span alone.
    text = badgeDrawable.prependBadge(badgeText ?: "", context)
}

// 리소스로 배지 표시
@UiThread
fun TextView.setBadgeResources(
    badgeText: CharSequence?,
    badgeHeight: Float? = null,
    topMargin: Float? = null,
    @DrawableRes vararg badgeResIds: Int?,
) {
    // Null and 0 ids are dropped, and runCatching swallows a failing drawable lookup, so a bad id
    // removes only its own badge instead of throwing.
    val drawables = badgeResIds.filterNotNull()
        .filter { it.isNonZero() }
        .mapNotNull { runCatching { ContextCompat.getDrawable(context, it) }.getOrNull() }

    setBadgeDrawables(badgeText, badgeHeight, topMargin, *drawables.toTypedArray())
}

@Px
private fun getScaledWidth(drawable: Drawable?, @Px targetHeight: Float): Int = drawable?.run {
    // Scaling keeps the aspect ratio at the target height; e.g. an 80×40 drawable at height 20
    // becomes 40 px wide. A null drawable counts as width 0.
    val scale = targetHeight / intrinsicHeight
    (intrinsicWidth * scale).roundToInt()
} ?: 0

private fun Int.isNonZero() = this != 0

private fun Drawable?.prependBadge(text: CharSequence, context: Context): CharSequence {
    val drawable = this ?: return text
    return SpannableStringBuilder(text).apply {
        // A one-character placeholder carries the span, and the span draws in its place. Because
        // the move flags stay false, vertical placement comes entirely from the insets set in
        // createBadgeDrawable.
        insert(0, "I")
        setSpan(CenterImageSpan(context, drawable, 0), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }
}

private fun createBadgeDrawable(
    context: Context,
    metrics: Paint.FontMetrics,
    badgeHeight: Float?,
    topMargin: Float?,
    vararg badges: Drawable?,
): Drawable? {
    // Null drawables are skipped. If none are left, the method returns null and prependBadge
    // returns the text unchanged.
    val badgeDrawable = LayerDrawable(badges.filterNotNull().toTypedArray())
    val layerDrawableCount = badgeDrawable.numberOfLayers
    if (layerDrawableCount == 0) {
        return null
    }
    val badgeIconEndInset =
        context.resources.getDimensionPixelSize(R.dimen.badge_icon_end_inset)
    val height = badgeHeight
        ?: context.resources.getDimension(R.dimen.badge_icon_default_height)
    val betweenInset =
        context.resources.getDimensionPixelSize(R.dimen.badge_icon_between_inset)

    // Every layer is scaled to the same height, so the widths differ only by aspect ratio.
    val scaledWidths = listOf(*Array(layerDrawableCount) { index ->
        getScaledWidth(badgeDrawable.getDrawable(index), height)
    })
    // For example, widths 40 and 30 with betweenInset 4 and endInset 6 give 40 + 30 + 4 + 6 = 80.
    val totalWidth = scaledWidths.sum() + (layerDrawableCount - 1) * betweenInset + badgeIconEndInset

    // textFontHeight is the gap between the font's top and its ascent. iconDefaultHeight is half
    // of the ascent minus the icon height, which centres the icon within the ascent. E.g. top -34,
    // ascent -30 and height 20 give 4 + 5 px before the extra 1.5 dp and topMargin.
    val textFontHeight = abs(metrics.top - metrics.ascent)
    val iconDefaultHeight = (abs(metrics.ascent) - height) / 2

    val additionalTopMargin = context.dpToPx(1.5f) + (topMargin ?: 0f)
    val finalTopMargin =
        (textFontHeight + iconDefaultHeight + additionalTopMargin).roundToInt()

    var start = 0
    scaledWidths.forEachIndexed { index, width ->
        val end = start + width
        val topMarginInset = finalTopMargin
        // Layers are placed left to right. In the 80 px example the first gets start 0 and end
        // inset 40; the second gets start 44 and end inset 6.
        val endMarginInset = totalWidth - end
        // Equal and opposite top and bottom insets move each layer down by finalTopMargin without
        // changing its height.
        val bottomMarginInset = -finalTopMargin
        badgeDrawable.setLayerInset(
            index,
            start,
            topMarginInset,
            endMarginInset,
            bottomMarginInset
        )
        start = end + betweenInset
    }

    // These bounds fix the span's size at totalWidth by the rounded badge height. The inset shift
    // only moves layers within them.
    badgeDrawable.setBounds(0, 0, totalWidth, height.roundToInt())
    return badgeDrawable
}
