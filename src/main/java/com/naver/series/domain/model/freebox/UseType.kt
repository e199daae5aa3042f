/*
 * The two use types, LEND and BUY, that ReceiveGiftBox carries.
 */
package com.naver.series.domain.model.freebox

enum class UseType {
    LEND, BUY
}
