/*
 * Two-valued flag telling whether a checkout runs asynchronously or synchronously.
 */
package com.naver.series.domain.model.purchase

enum class CheckoutProcessType {
    ASYNC,
    SYNC
}
