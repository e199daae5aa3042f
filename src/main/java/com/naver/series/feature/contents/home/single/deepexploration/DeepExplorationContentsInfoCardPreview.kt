package com.naver.series.feature.contents.home.single.deepexploration

import androidx.compose.runtime.Composable

import com.naver.series.domain.model.contentshome.ContentsHome

/**
 * {@link DeepExplorationContentsInfoCard} 컴포넌트의 컴포즈 프리뷰
 *
 * @see DeepExplorationContentsInfoCard
 */
internal val DeepExplorationContentsInfoCardPreview: @Composable () -> Unit = {
    DeepExplorationContentsInfoCard(
        deepInsightList = listOf(
            ContentsHome.DeepInsight(
                title = "인사이트 뷰",
                content = "정파의 상징 팽가가 흑도 제일문이라는 파격적 설정! 지성과 무력을 겸비한 막내의 가주 쟁탈전!",
                keywords = null
            ),
            ContentsHome.DeepInsight(
                title = "미리 보는 하이라이트",
                content = "“내가 네 약혼녀다.” 소천마라 불리던 여자가 팽가의 막내 앞에 나타났다. (3화)",
                keywords = listOf("무협", "가문", "회귀", "성장", "다크히어로")
            ),
            ContentsHome.DeepInsight(
                title = "결정적 한 끗",
                content = "정파의 상징 오대세가 '하북팽가'를 흑도 군벌로 비틀어버린 신선한 세계관",
                keywords = null
            )
        )
    )
}
