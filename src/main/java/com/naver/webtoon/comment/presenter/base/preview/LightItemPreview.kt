/*
 * Declares an annotation that renders a composable preview in day mode, with no system UI frame.
 */
package com.naver.webtoon.comment.presenter.base.preview

import android.content.res.Configuration
import androidx.compose.ui.tooling.preview.Preview

@Preview(
    name = "Light Mode",
    showSystemUi = false,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
annotation class LightItemPreview
