package com.naver.series.common.billing

import com.android.billingclient.api.BillingClient

/** 코루틴 취소 시 BillingClient 연결을 정리하는 핸들러. */
internal class ConnectionEndHandler(
    private val client: BillingClient,
) : (Throwable?) -> Unit {
    /**
     * The cause is ignored, so the same call runs for every cause passed in, null included.
     */
    override fun invoke(cause: Throwable?) {
        client.endConnection()
    }
}
