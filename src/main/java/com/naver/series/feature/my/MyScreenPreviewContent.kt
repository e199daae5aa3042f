package com.naver.series.feature.my

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import com.naver.series.common.ui.compose.component.cookie.CookieAutoChargeMenuRowState

// Sample content: My screen for a subscribed auto-charge user, all callbacks no-ops
internal val myScreenPreviewContent: @Composable () -> Unit = {
    MyScreen(
        "sample01 님",
        99,
        CookieAutoChargeMenuRowState.Subscribed(
            true,
            AnnotatedString("100개 미만 100개 충전"),
            "https://series.example/my/cookie/autoPass/home.series"
        ),
        null,
        true,
        true,
        true,
        false,
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {},
        {}
    )
}
