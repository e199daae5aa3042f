/*
 * Pairs an optional alert type with the buy and lend ticket counts.
 */
package com.naver.series.right.model

data class TicketValidation(val alertType: String?,
                            val buyTicketCount: Int,
                            val lendTicketCount: Int)
