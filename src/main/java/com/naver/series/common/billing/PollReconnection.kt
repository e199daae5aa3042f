/*
 * Suspends until the client leaves CONNECTING, checking every pollInterval. Because it uses delay,
 * the wait can be cancelled.
 */
package com.naver.series.common.billing

import com.android.billingclient.api.BillingClient

import kotlinx.coroutines.delay

/** 재연결 완료까지 폴링 대기 */
internal suspend fun pollReconnection(client: BillingClient) {
    while (client.connectionState == BillingClient.ConnectionState.CONNECTING) {
        delay(pollInterval)
    }
}
