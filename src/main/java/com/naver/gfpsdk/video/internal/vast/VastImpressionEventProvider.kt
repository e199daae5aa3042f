package com.naver.gfpsdk.video.internal.vast

import com.naver.gfpsdk.internal.NonProgressEventTracker
import com.naver.gfpsdk.video.ImpressionEventProvider

/**
 * VAST 처리 결과를 사용하는 컴포넌트에서 [NonProgressEventTracker]를 기록하기 위해 사용합니다.
 */
interface VastImpressionEventProvider : ImpressionEventProvider {

    /**
     * 이벤트가 속한 크리에이티브의 처리 결과
     */
    val creativeResult: VastCreativeResult

    /**
     * Redeclared from the inherited interface, typed as a list of NonProgressEventTracker for VAST
     * results.
     */
    override val impressionEventTrackers: List<NonProgressEventTracker>
}
