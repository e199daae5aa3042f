/*
 * Turns a ViewCount into display text. It picks a unit with toViewUnit, takes that unit's text for
 * the current locale, and wraps that text in the string resource that matches the unit kind.
 */
package com.naver.webtoon.comment.presenter.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.intl.Locale

import com.naver.webtoon.comment.domain.entity.ViewCount
import com.naver.webtoon.comment.presenter.R

@Composable
fun ViewCount.toViewString(): String {
    val unit = toViewUnit()
    val unitString = when (Locale.current.language) {
        "ko" -> unit.kr
        else -> unit.en
    }
    // A None unit returns its text as it is, without a resource wrapper.
    return when (unit) {
        is ViewCount.ViewUnit.Billion -> stringResource(R.string.commentsdk_comment_view_count_billion, unitString)
        is ViewCount.ViewUnit.HundredMillion -> stringResource(
            R.string.commentsdk_comment_view_count_hundred_million,
            unitString
        )

        is ViewCount.ViewUnit.Million -> stringResource(R.string.commentsdk_comment_view_count_million, unitString)
        is ViewCount.ViewUnit.None -> unitString
    }
}
