package com.cymenix.android.compose.epubreader.epubparser.model

import org.jsoup.nodes.Document

/**
 * chunk로 나뉜 DOM 문자열 정보와 custom split 체크값을 담기 위한 데이터 클래스
 */
data class SplitChunkDoc(val document: Document, val isCustomSplit: Boolean)
