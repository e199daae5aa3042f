@file:JvmName("HighlightBindingAdapterKt")

package com.naver.series.common.databinding

import android.widget.TextView
import com.naver.series.common.R
import com.naver.series.core.ui.widget.HighlightTextView
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge

/**
 * Sets [text]; on a HighlightTextView the matches of [highlight] are marked with its highlight
 * style. Other TextViews only get the text.
 */
fun TextView.setHighlightTextView(highlight: String?, text: CharSequence?) {
    if (this is HighlightTextView) {
        setHighlightAndEntireText(highlight, text)
    } else {
        setText(text)
    }
}

/**
 * The title with its adult and state badges in front (as setItemBadgeText), with the matches of
 * [highlight] marked on a HighlightTextView.
 */
fun TextView.setHighlightTextView(
    stateBadge: StateBadge?,
    isAdult: Boolean?,
    highlight: String?,
    text: CharSequence?,
    badgeHeight: Float?,
    topMargin: Float?
) {
    if (this is HighlightTextView) {
        // Taken by the next setText, which the badge binding below does.
        setOnlyHighlightTextSet(highlight ?: "")
    }
    setItemBadgeText(text, isAdult, stateBadge, badgeHeight, topMargin)
}

fun TextView.setHighlightTextView(
    stateBadge: StateBadge?,
    ageRestrictionType: AgeRestrictionTypeEntity?,
    highlight: String?,
    text: CharSequence?,
    badgeHeight: Float?,
    topMargin: Float?
) {
    if (this is HighlightTextView) {
        setOnlyHighlightTextSet(highlight ?: "")
    }
    setItemBadgeText(text, ageRestrictionType, stateBadge, badgeHeight, topMargin)
}

/**
 * The author line of a search result: a type prefix (the novel or comic label when [searchCategory]
 * is null or ALL; otherwise the web novel or webtoon label for such contents), the author and the
 * publisher, joined with the middle dot and with the matches of [highlight] marked. A null item
 * leaves the view as it is.
 */
fun com.naver.series.common.widget.HighlightTextView.setAuthorAndContentsTypeAndPublisher(
    contents: ContentsVO?,
    searchCategory: ServiceType?,
    highlight: String?
) {
    contents ?: return
    val isNovel = contents.serviceType.equals(ServiceType.NOVEL.name, ignoreCase = true)
    val isComic = contents.serviceType.equals(ServiceType.COMIC.name, ignoreCase = true)
    val prefix = if (searchCategory == null || searchCategory == ServiceType.ALL) {
        when {
            isNovel -> context.getString(R.string.service_type_novel)
            isComic -> context.getString(R.string.service_type_comic)
            else -> null
        }
    } else {
        when {
            isNovel && contents.webNovel -> context.getString(R.string.webnovel)
            isComic && contents.webtoon -> context.getString(R.string.webtoon)
            else -> null
        }
    }
    val text = listOf(prefix, contents.displayAuthorName, contents.displayPublishCompanyName)
        .filterNot { it.isNullOrEmpty() }
        .joinToString(context.getString(R.string.middle_dot))
    setHighlightAndEntireText(highlight, text)
}
