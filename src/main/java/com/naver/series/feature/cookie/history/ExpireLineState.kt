/*
 * Defines the three states an ExpireLine carries in its state field.
 */
package com.naver.series.feature.cookie.history

enum class ExpireLineState {
    NORMAL,
    URGENT,
    EXPIRED,
}
