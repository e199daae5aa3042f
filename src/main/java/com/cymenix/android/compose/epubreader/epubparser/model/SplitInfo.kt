package com.cymenix.android.compose.epubreader.epubparser.model

import org.jsoup.nodes.Element

/**
 * Chunk로 나누기 위해 필요한 split 정보를 담고 있는 데이터 클래스
 */
data class SplitInfo(val index: Int, val element: Element? = null, val isCustomSplit: Boolean = false)
