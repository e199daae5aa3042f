package com.cymenix.android.compose.epubreader.epubparser.processor

import com.cymenix.android.compose.epubreader.epubparser.model.ContentPlayOrder

/*
 * EPub 파서를 생성하고 콜백을 설정하기 위한 빌더 클래스입니다.
 * 진행 상황, 에러 및 완료 콜백을 등록하여 최종적으로 EPubParser 객체를 빌드합니다.
 *
 * 빌더 설정 절차
 * 1) 콜백 등록 - 파싱 진행, 완료, 에러 발생 시 실행될 핸들러를 설정합니다.
 * 2) 파서 빌드 - 등록된 설정과 콜백을 포함하여 EPubParserImpl 인스턴스를 생성하고 반환합니다.
 */
internal class EPubParserBuilder {

    private var startCallback: ((Any?) -> Unit)? = null
    private var baseUrl: String? = null
    private var contentCallback: ((Any?) -> Unit)? = null
    private var progressCallback: ((List<ContentPlayOrder>) -> Unit)? = null
    private var errorCallback: ((Int) -> Unit)? = null
    private var finishCallback: ((Throwable) -> Unit)? = null

    /**
     * Arguments are positional and must follow EPubParserImpl's parameter order; unset callbacks
     * are passed as null, and later setter calls don't change an already built parser.
     */
    fun build(): EPubParser =
        EPubParserImpl(
            startCallback,
            baseUrl,
            contentCallback,
            progressCallback,
            errorCallback,
            finishCallback,
        )

    /**
     * Set finish callback
     */
    fun setFinishCallback(lambda: (Throwable) -> Unit) {
        // Each setter replaces any earlier lambda; only the last one is kept.
        finishCallback = lambda
    }

    /**
     * Set error callback
     */
    fun setErrorCallback(lambda: (Int) -> Unit) {
        errorCallback = lambda
    }

    fun setProgressCallback(lambda: (List<ContentPlayOrder>) -> Unit) {
        progressCallback = lambda
    }

    companion object
}
