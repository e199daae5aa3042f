/*
 * Names the markets; getMarketInfo sends the chosen constant's name string.
 */
package com.naver.series.common.device

enum class Market {
    ONESTORE
}
