/*
 * Enum of markets; ONESTORE is its only constant.
 */
package com.naver.series.domain.model.common

enum class Market {
    ONESTORE;
}
