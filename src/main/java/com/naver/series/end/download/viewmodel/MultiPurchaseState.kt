/*
 * Twelve-valued state enum; the shown code defines no transitions or behavior between these
 * constants.
 */
package com.naver.series.end.download.viewmodel

enum class MultiPurchaseState {
    VALIDATE_START,
    VALIDATE_SUCCESS,
    NETWORK_FAIL,
    VALIDATE_FAIL,
    NEED_COOKIE_AGREE,
    ASYNC_PURCHASE,
    ASYNC_SUCCESS,
    ASYNC_FAIL,
    ASYNC_NETWORK_FAIL,
    PURCHASE_START,
    PURCHASE_SUCCESS,
    PURCHASE_FAIL,
}
