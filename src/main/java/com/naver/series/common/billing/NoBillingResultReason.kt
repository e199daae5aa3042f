/*
 * Lists causes for ending a billing request without a billing result.
 */
package com.naver.series.common.billing

internal enum class NoBillingResultReason {
    NO_ACCOUNT_ID,
    EMPTY_PRODUCT_DETAILS_LIST,
    CLIENT_NOT_READY,
    CONNECTION_TIMEOUT,
    SERVICE_DISCONNECTED_BEFORE_SETUP,
    NO_PRODUCTS_IN_CHOICE,
}
