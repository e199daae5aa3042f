/*
 * Carries app bar settings as an immutable, stable value. A null title or color leaves it unset,
 * while content color, close icon and title alignment default to DEFAULT, ARROW and START.
 */
package com.naver.webtoon.comment.state

import androidx.compose.runtime.Stable
import androidx.compose.ui.graphics.Color
import com.naver.webtoon.comment.model.AppBarCloseIconType
import com.naver.webtoon.comment.model.AppBarContentColor
import com.naver.webtoon.comment.model.AppBarTitleAlign

@Stable
data class AppBarState(
    val appBarTitleName: String? = null,
    val appBarColor: Color? = null,
    val appBarContentColor: AppBarContentColor = AppBarContentColor.DEFAULT,
    val appBarCloseIconType: AppBarCloseIconType = AppBarCloseIconType.ARROW,
    val appBarTitleAlign: AppBarTitleAlign = AppBarTitleAlign.START
)
