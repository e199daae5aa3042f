package com.naver.series.feature.contents.home.single.info

import androidx.compose.runtime.Composable

import com.naver.series.domain.model.contentshome.ContentsHome

// Renders ContentsFullNotices with fixed sample notices.
internal val contentsFullNoticesSample: @Composable () -> Unit = {
    ContentsFullNotices(
        listOf(
            ContentsHome.Notice("연재주기 변경 공지", "안녕하세요", 0L, 0L),
            ContentsHome.Notice("서비스 점검 안내", null, 0L, 0L),
            ContentsHome.Notice("연재 종료 안내", null, 0L, 0L)
        )
    )
}
