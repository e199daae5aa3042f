package com.naver.series.feature.contents.home.single.info

import androidx.compose.runtime.Composable

// Renders ContentsIntroduction with fixed sample author, publisher and age rating.
internal val contentsIntroductionSample: @Composable () -> Unit = {
    ContentsIntroduction("홍길동 저", "예시출판사", "전체이용가")
}
