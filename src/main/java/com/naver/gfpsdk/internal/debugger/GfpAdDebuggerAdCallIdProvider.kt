package com.naver.gfpsdk.internal.debugger

/**
 * adCallId 공급 계약.
 * 내부 컴포넌트가 자신의 adCallId 를 노출할 때 구현.
 */
interface GfpAdDebuggerAdCallIdProvider {
    /**
     * Null when there is no adCallId. The detector checks this before GfpAd.
     */
    val adCallIdForDebugger: String?
}
