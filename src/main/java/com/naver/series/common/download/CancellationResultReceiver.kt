/*
 * Receives results through a ResultReceiver and runs the onCanceled callback only when the result
 * code equals DownloadResultCode.ON_CANCELLING; any other code is ignored.
 */
package com.naver.series.common.download

import android.os.Bundle
import android.os.Handler
import android.os.ResultReceiver

/**
 * download의 cancel signal를 세팅할 수 있는 receiver
 */
class CancellationResultReceiver(
    handler: Handler,
    private val onCanceled: () -> Unit
) : ResultReceiver(
    handler
) {

    override fun onReceiveResult(resultCode: Int, resultData: Bundle?) {
        if (resultCode == DownloadResultCode.ON_CANCELLING) {
            onCanceled.invoke()
        }
    }
}
