/*
 * Enumerates the two footer kinds, CONCERN and CUSTOMER.
 */
package com.naver.series.notification

enum class PushFooterType {
    CONCERN, CUSTOMER
}
