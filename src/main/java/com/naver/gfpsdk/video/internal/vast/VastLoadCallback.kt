package com.naver.gfpsdk.video.internal.vast

/**
 * Both methods receive the originating request, so one callback can serve many requests, as the
 * list overload of enqueue does.
 */
interface VastLoadCallback {

    /**
     * VAST를 로드하고 파싱한 결과를 전달합니다.
     *
     * @param request 컴포넌트가 생성한 요청객체 VastRequest
     * @param response 파싱 결과
     */
    fun onResponse(request: VastRequest, response: VastResult)

    /**
     * VAST를 로드하고 파싱하는 동안 발생한 예외를 전달합니다.
     *
     * @param request 컴포넌트가 생성한 요청객체 VastRequest
     * @param exception 발생한 예외 오브젝트
     */
    fun onFailure(request: VastRequest, exception: VastLoadException)
}
