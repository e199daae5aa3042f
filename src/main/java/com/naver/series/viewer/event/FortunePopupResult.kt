package com.naver.series.viewer.event

import com.naver.series.domain.model.braze.BrazeEvent

/**
 * 웹뷰 js 처리 결과
 *
 * @property javascriptCallbackString web view bridge 콜백에 사용되는 callback string
 * @property brazeEventList 추가 적으로 내려오는 braze 이벤트 리스트
 */
data class FortunePopupResult(
    val javascriptCallbackString: String,
    val brazeEventList: List<BrazeEvent>? = null
)
