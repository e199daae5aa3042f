package com.naver.series.common.ui.compose.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import kotlinx.collections.immutable.persistentListOf

/**
 * Sample SeriesUsageGuideMessageList setups. Every case uses the same b11 background and
 * 16/12.dp padding, so only the list's own parameters differ.
 */
object ComposableSingletonsSeriesUsageGuideMessageList {
    /**
     * Sample messages shared by the first and the fifth case.
     */
    private val messages = persistentListOf(
        AnnotatedString("First usage guide message"),
        AnnotatedString("Second usage guide message"),
    )
    /**
     * 1. 기본 유형 — textAppearance/textColor는 기본값을 그대로 사용.
     */
    private val defaultMessageListLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(LocalSeriesColor.current.b11),
            contentAlignment = Alignment.TopStart
        ) {
            SeriesUsageGuideMessageList(
                messages = messages,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }

    /**
     * 2. 불릿 없이 단순 나열되는 변형.
     */
    private val mixedStyleLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(LocalSeriesColor.current.b11),
            contentAlignment = Alignment.TopStart
        ) {
            // showDot = false removes the bullet. appearance and colour stay at their
            // defaults.
            SeriesUsageGuideMessageList(
                messages = persistentListOf(
                    AnnotatedString("불릿 없이 안내문구만 줄바꿈으로 나열되는 변형"),
                    AnnotatedString("두 번째 줄도 동일한 textAppearance / textColor"),
                ),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                showDot = false,
            )
        }
    }

    /**
     * 3. 일부 구간만 굵게 강조한 AnnotatedString 예시.
     */
    private val boldSpanLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(LocalSeriesColor.current.b11),
            contentAlignment = Alignment.TopStart
        ) {
            SeriesUsageGuideMessageList(
                messages = persistentListOf(
                    buildAnnotatedString {
                        append("일반 문구 중 ")
                        // Only this span is bold. The appends around it keep the default weight,
                        // so one AnnotatedString carries mixed styles.
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append("이 부분만 강조")
                        }
                        append(" 되도록 AnnotatedString 으로 전달")
                    },
                    AnnotatedString("두 번째 항목"),
                ),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }

    /**
     * 4. Long text wrap 확인 예시.
     */
    private val longTextLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(LocalSeriesColor.current.b11),
            contentAlignment = Alignment.TopStart
        ) {
            // The first message is long enough to wrap. It checks that continuation lines align
            // with the text start, not the bullet.
            SeriesUsageGuideMessageList(
                messages = persistentListOf(
                    AnnotatedString("여러 줄에 걸쳐 wrap 되는 매우 긴 안내 문구입니다. wrap 된 둘째 줄 이후가 불릿이 아닌 본문 첫 글자 위치와 정렬(hanging indent)되는지 확인용 케이스."),
                    AnnotatedString("짧은 두 번째 줄"),
                ),
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
            )
        }
    }

    /**
     * 5. textAppearance와 색을 직접 지정한 예시.
     */
    private val persistentListLambda: @Composable () -> Unit = {
        Box(
            modifier = Modifier.background(LocalSeriesColor.current.b11),
            contentAlignment = Alignment.TopStart
        ) {
            // Same messages as the first case, so any visual difference comes only from CAPTION1
            // and t01.
            SeriesUsageGuideMessageList(
                messages = messages,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                appearance = SeriesTextAppearance.CAPTION1,
                color = LocalSeriesColor.current.t01,
            )
        }
    }
}
