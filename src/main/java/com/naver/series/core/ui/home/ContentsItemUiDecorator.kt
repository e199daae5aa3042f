/*
 * Binds home content item fields to TextViews: remaining time-deal days, an author line with an
 * optional service prefix, and a ranking badge built from a style, a compound drawable and a
 * number. Rank drawables get explicit bounds before being attached.
 */
package com.naver.series.core.ui.home

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import com.naver.series.core.ui.R
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.ranking.RankBadge
import java.util.concurrent.TimeUnit
import kotlin.math.abs

fun Context.getRemainingDaysText(remainTime: Long?): String {
    // A null time counts as 0. toDays truncates, so anything under 24 hours gives 0 and the "close
    // today" text, while 36 hours gives 1.
    val remainDays = TimeUnit.MILLISECONDS.toDays(remainTime ?: 0)
    return if (remainDays == 0L) {
        this.getString(R.string.timedeal_close_today)
    } else {
        this.getString(R.string.timedeal_remain, remainDays)
    }
}

fun TextView.bindAuthorName(serviceType: ServiceType, isWebNovel: Boolean?, isWebtoon: Boolean?, displayAuthorName: String) {
    val mainStringBuilder = StringBuffer()
    when (serviceType) {
        ServiceType.NOVEL -> {
            // A null flag is treated like false, so no prefix is added.
            if (isWebNovel == true) {
                mainStringBuilder.append(context.getString(R.string.webnovel))
            }
        }
        ServiceType.COMIC -> {
            if (isWebtoon == true) {
                mainStringBuilder.append(context.getString(R.string.webtoon))
            }
        }
        else -> {}
    }
    // The middle dot is added only when a prefix exists, so a bare author name has no leading
    // separator.
    if (mainStringBuilder.isNotEmpty()) {
        mainStringBuilder.append(context.getString(R.string.middle_dot))
    }
    mainStringBuilder.append(displayAuthorName) // 저자
    text = mainStringBuilder.toString()
}

fun TextView.bindRankBadge(rankBadge: RankBadge?, totalRankDiff: Int) {
    // The branch order matters: a NEW badge wins over any rank difference. A difference of 0 shows
    // the neutral icon with the up style. A negative difference shows its absolute value, so -3
    // appears as "3" next to the down arrow.
    when {
        rankBadge == RankBadge.NEW -> {
            TextViewCompat.setTextAppearance(this, R.style.Text_Ranking_New)
            setCompoundDrawables(context.getRankDrawable(R.drawable.rank_new), null, null, null)
            text = ""
        }
        (totalRankDiff == 0) -> {
            TextViewCompat.setTextAppearance(this, R.style.Text_Ranking_Up)
            setCompoundDrawables(context.getRankDrawable(R.drawable.rank_none), null, null, null)
            text = ""
        }
        (totalRankDiff > 0) -> {
            TextViewCompat.setTextAppearance(this, R.style.Text_Ranking_Up)
            setCompoundDrawables(context.getRankDrawable(R.drawable.ic_arrow_rank_up), null, null, null)
            text = "${abs(totalRankDiff)}"
        }
        else -> {
            setCompoundDrawables(context.getRankDrawable(R.drawable.ic_arrow_rank_down), null, null, null)
            TextViewCompat.setTextAppearance(this, R.style.Text_Ranking_Down)
            text = "${abs(totalRankDiff)}"
        }
    }
}

/**
 * setCompoundDrawables draws a drawable only within the bounds it already has, so every rank icon
 * gets its bounds set here from its intrinsic size.
 */
private fun Context.getRankDrawable(@DrawableRes drawableRes: Int): Drawable? {
    val drawable = ContextCompat.getDrawable(this, drawableRes)
    val density = resources.displayMetrics.density
    drawable?.setBounds(
        0,
        when (drawableRes) {
            // For the down arrow the top edge starts one dp lower, truncated to whole pixels:
            // density 2.75 gives 2. The bottom stays at the intrinsic height.
            R.drawable.ic_arrow_rank_down -> density.toInt()
            else -> 0
        },
        drawable.intrinsicWidth,
        drawable.intrinsicHeight
    )
    return drawable
}

fun TextView.bindRemainTime(remainTime: Long?) {
    // A null or negative time hides the view, while 0 still shows it with the "close today" text.
    val isDisplayCloseDay = remainTime != null && remainTime >= 0
    visibility = if (isDisplayCloseDay) View.VISIBLE else View.GONE
    if (isDisplayCloseDay) {
        text = context.getRemainingDaysText(remainTime)
    }
}

/**
 * Works like bindAuthorName, but the prefix is the menu name and the caller supplies the
 * separator.
 */
fun TextView.bindServiceLabel(serviceType: ServiceType, displayAuthorName: String, separator: String) {
    val mainStringBuilder = StringBuilder()
    when (serviceType) {
        ServiceType.NOVEL -> {
            mainStringBuilder.append(context.getString(R.string.menu_novel))
        }
        ServiceType.COMIC -> {
            mainStringBuilder.append(context.getString(R.string.menu_comic))
        }
        else -> {}
    }
    if (mainStringBuilder.isNotEmpty()) {
        mainStringBuilder.append(separator)
    }
    mainStringBuilder.append(displayAuthorName) // 저자
    text = mainStringBuilder.toString()
}
