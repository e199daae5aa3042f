/*
 * Renders a notice as a tappable header that expands in place to show the notice body and an
 * optional more link. A single saveable expanded flag is passed to the header, which flips it on
 * click, and the same flag decides whether the details section is composed at all.
 */
package com.naver.series.feature.contents.home.single.ui.notice

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.naver.series.domain.model.contentshome.ContentsHome

@Composable
internal fun ContentsNotice(properties: ContentsNoticeProperties) {
    val notice = properties.notice

    // rememberSaveable keeps the flag across configuration changes, and a newly composed notice
    // starts collapsed.
    val expanded = rememberSaveable {
        mutableStateOf(false)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        ContentsDefaultNotice(
            ContentsDefaultNoticeProperties(
                firstNotice = notice,
                hasMoreNotices = properties.hasMoreNotices,
                showNoticeDetails = expanded,
                onClickNotice = { expanded.value = expanded.value.not() },
            )
        )

        // The details and the 3dp gap are composed only while expanded, so collapsing removes them
        // from the layout rather than just hiding them.
        if (expanded.value) {
            Spacer(modifier = Modifier.size(3.dp))

            ContentsNoticeDetails(
                ContentsNoticeDetailsProperties(
                    firstNoticeContent = notice.content,
                    hasMoreNotices = properties.hasMoreNotices,
                    onClickNoticeMore = properties.onClickNoticeMore,
                )
            )
        }
    }
}

/**
 * Builds a composable lambda for previews with both dates set to zero. Its more callback flips the
 * caller's expandedState, which is separate from the notice's own saveable expanded flag.
 */
internal fun PreviewContent(
    title: String,
    content: String,
    hasMoreNotices: Boolean,
    expandedState: MutableState<Boolean>,
): @Composable () -> Unit = {
    ContentsNotice(
        properties = ContentsNoticeProperties(
            notice = ContentsHome.Notice(
                exposeEndDate = 0L,
                title = title,
                content = content,
                registerDate = 0L,
            ),
            hasMoreNotices = hasMoreNotices,
            onClickNoticeMore = { expandedState.value = expandedState.value.not() },
        )
    )
}
