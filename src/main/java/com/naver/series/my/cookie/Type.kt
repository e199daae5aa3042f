/*
 * Seven constants: cost, free, pass and ticket kinds, plus three refund kinds.
 */
package com.naver.series.my.cookie

enum class Type {
    COST,
    FREE,
    REFUND,
    PASS,
    PASS_REFUND,
    TICKET,
    TICKET_REFUND
}
