/*
 * Builds the text area's title item from a contents model by combining the normalized title text
 * with the adult and extra badges from the sibling mapping extensions.
 */
package com.naver.series.common.ui.compose.component.contents.textarea.extension

import com.naver.series.common.ui.compose.component.contents.textarea.SeriesContentsTextAreaProperties.Item
import com.naver.series.domain.model.contents.Contents
import com.naver.series.extension.android.normalizeText

fun Contents.toContentsTextAreaTitle(): Item.Title {
    return Item.Title(
        annotatedString = title.normalizeText(),
        adultBadge = ageRestriction.toContentsTextAreaTitleAdultBadge(),
        extraBadge = stateBadge.toContentsTextAreaTitleExtraBadge()
    )
}
