/*
 * Fills the available space with a one-item lazy column centered on both axes. The caller's top
 * and bottom padding, zero by default, becomes the list's content padding. The JvmName sets the
 * JVM class name for this file's top-level functions.
 */
@file:JvmName("RightContentsSearchEmptyScreen")

package com.naver.series.feature.locker.rental.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * 대여소 오른쪽 검색 결과에 보여줄 화면입니다
 */
@Composable
fun RightContentsSearchEmpty(
    modifier: Modifier = Modifier,
    topPadding: Dp = 0.dp,
    bottomPadding: Dp = 0.dp
) {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .then(modifier),
        contentPadding = PaddingValues(top = topPadding, bottom = bottomPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The single item's content is a lambda taken from RightContentsSearchEmptyKt rather than
        // written inline.
        item(content = RightContentsSearchEmptyKt.emptyStateLambda)
    }
}
