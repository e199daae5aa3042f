/*
 * Holds nullable promotion sections and ticket fields and derives availability flags from them;
 * each check answers false when the section it reads is missing.
 */
package com.naver.series.end.model

import androidx.annotation.Keep

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class EndPromotionResponse(
    val dailyFree: DailyFreePromotionModel?,
    val plusFree: PlusFreePromotionModel?,
    val giftBox: GiftBoxPromotionModel?,
    val hourlyFree: HourlyFreePromotionModel?,
    val crmAbscond: CrmAbscondModel?,

    val totalTicketCount: Int?,
    val ticketShopDescription: String?,
    val userDailyFreeTicketCount: Int?,
    val userHasDailyFreeTicket: Boolean?,
    val userHasHourlyFreeTicket: Boolean?,
) {

    /**
     * Returns true only when dailyIssue exists and is no longer participatable; a missing
     * dailyFree or dailyIssue yields false.
     */
    fun hasHistoryOfDailyFreeParticipation() = dailyFree?.dailyIssue
        ?.let { !it.isParticipatableState() }
        ?: false

    fun isHourlyFreeAvailable() = hourlyFree != null

    /**
     * dailyLucky.issued must be exactly false, so a null issued gives false.
     */
    fun isLuckyFreeAvailable() = hasHistoryOfDailyFreeParticipation() &&
            dailyFree?.dailyLucky?.issued == false

    /**
     * A null issued counts as not issued, so issued null with issueCount 2 returns true, while a
     * null issueCount returns false.
     */
    fun isPlusFreeAvailable() = plusFree?.issued != true &&
            (plusFree?.issueCount ?: 0) > 0
}
