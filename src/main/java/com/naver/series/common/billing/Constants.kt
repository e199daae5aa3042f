/*
 * Integer response codes matched by responseCodeName. Values are not in numeric order, three are
 * negative, and 0 is absent, so 0 is named UNKNOWN_0.
 */
package com.naver.series.common.billing

internal object BillingResponseCode {
    const val FEATURE_NOT_SUPPORTED = -2
    const val BILLING_UNAVAILABLE = 3
    const val ITEM_UNAVAILABLE = 4
    const val DEVELOPER_ERROR = 5
    const val ERROR = 6
    const val USER_CANCELED = 1
    const val SERVICE_UNAVAILABLE = 2
    const val SERVICE_DISCONNECTED = -1
    const val SERVICE_TIMEOUT = -3
    const val ITEM_ALREADY_OWNED = 7
    const val ITEM_NOT_OWNED = 8
    const val NETWORK_ERROR = 12
}
