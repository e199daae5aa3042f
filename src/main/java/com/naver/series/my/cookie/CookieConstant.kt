/*
 * Predicates that classify cookie history entries: most compare a raw string code, isRefund and
 * isVisiblePriceInfo compare a nullable Type, and isExpired checks an end time against the current
 * clock.
 */
package com.naver.series.my.cookie

import java.util.Calendar

/**
 * 쿠키 지급
 */
fun isFree(userTicketHistoryStateType: String) = userTicketHistoryStateType == "FREE"

/**
 * 쿠키 구매
 */
fun isCost(userTicketHistoryStateType: String) = userTicketHistoryStateType == "COST"

/**
 * 쿠키 취소
 */
fun isRefund(userTicketHistoryStateType: Type?) =
    userTicketHistoryStateType == Type.REFUND ||
        userTicketHistoryStateType == Type.TICKET_REFUND ||
        userTicketHistoryStateType == Type.PASS_REFUND

fun isUsage(userTicketHistoryStateType: String) = userTicketHistoryStateType == "USAGE"

/**
 * 대여권 전환
 */
fun isLend(useType: String) = useType == "LEND"

/**
 * 운영 취소
 */
fun isAdminRefund(refenderType: String?) = refenderType == "ADMIN"

/**
 * A null end date never counts as expired, and the time is compared in epoch milliseconds.
 */
fun isExpired(endDate: Long?) =
    endDate != null && Calendar.getInstance().timeInMillis > endDate

fun isVisiblePriceInfo(userTicketHistoryStateType: Type?): Boolean {
    return userTicketHistoryStateType == Type.REFUND ||
        userTicketHistoryStateType == Type.COST
}
