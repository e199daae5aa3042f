/*
 * Renders DestinyBottomSheetOnboardingContent in dark and light previews at 360 dp, on a Column
 * with the b12 background. The content receives a nickname, a genre-preference list and four
 * callbacks. In these previews the list is empty and none of the callbacks does anything.
 */
package com.naver.series.common.ui.compose.component.bottomsheet.destiny

import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.naver.series.common.ui.compose.theme.localSeriesColor
import com.naver.series.domain.model.common.DestinyPreferGenreTypeList
import kotlinx.collections.immutable.persistentListOf

/**
 * The dark and light variants share the group and width, and differ only in uiMode.
 */
@Preview(
    name = "03 / dark",
    group = "Onboarding Content",
    widthDp = 360,
    uiMode = Configuration.UI_MODE_NIGHT_YES,
)
@Preview(
    name = "03 / light",
    group = "Onboarding Content",
    widthDp = 360,
    uiMode = Configuration.UI_MODE_NIGHT_NO,
)
@Composable
private fun OnboardingContent() {
    Column(modifier = Modifier.background(color = localSeriesColor.current.b12)) {
        DestinyBottomSheetOnboardingContent(
            "닉네임",
            DestinyPreferGenreTypeList(persistentListOf(), persistentListOf()),
            onSubscribe = null,
            onClose = null,
            onServiceTypeChange = {},
            onPreferGenreChange = {},
        )
    }
}
