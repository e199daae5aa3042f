package com.naver.series.common.download

/**
 * 다운로드 결과 코드
 */
class DownloadResultCode {
    /**
     * CancellationResultReceiver invokes its cancel callback only for ON_CANCELLING.
     */
    companion object {
        /**
         * 다운로드 취소 신호
         */
        const val ON_CANCELLING = 100
    }

}
