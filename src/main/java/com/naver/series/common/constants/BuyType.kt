/*
 * Three purchase modes: buy outright, lend, or no purchase.
 */
package com.naver.series.common.constants

enum class BuyType {
    BUY,
    LEND,
    NONE
}
