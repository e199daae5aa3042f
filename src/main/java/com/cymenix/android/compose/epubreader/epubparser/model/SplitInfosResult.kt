package com.cymenix.android.compose.epubreader.epubparser.model

import org.jsoup.nodes.Element

/**
 * Chunk로 나누기 위해 필요한 split 정보를 담고 있는 데이터 클래스
 */
data class SplitInfosResult(val tocSplits: MutableList<SplitInfo>, val headingSplits: MutableList<SplitInfo>, val paragraphSplits: MutableList<SplitInfo>)
