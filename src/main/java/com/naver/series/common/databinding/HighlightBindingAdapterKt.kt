@file:JvmName("HighlightBindingAdapterKt")

package com.naver.series.common.databinding

import android.widget.TextView
import com.naver.series.core.ui.widget.HighlightTextView
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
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
