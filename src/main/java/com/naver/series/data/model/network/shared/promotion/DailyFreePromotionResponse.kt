/*
 * Models the daily free promotion response with three optional sections, and each class carries
 * both Moshi and kotlinx.serialization annotations for JSON mapping.
 */
package com.naver.series.data.model.network.shared.promotion

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Every section is nullable, so a response may hold any subset of the three promotions and callers
 * must null-check each.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class DailyFreePromotionResponse(
    val dailyIssue: DailyIssue?,
    val dailySpecial: DailySpecial?,
    val dailyWelcome: DailyWelcome?
) {
    @Serializable
    @JsonClass(generateAdapter = true)
    data class DailySpecial(
        val saleEndDate: Long,
        val issued: Boolean
    )

    @Serializable
    @JsonClass(generateAdapter = true)
    data class DailyWelcome(
        val ticketSequence: Long,
        val issueCount: Int,
        val useType: String
    )

    /**
     * infoDescription and infoDescriptions are both nullable, and issuedDayCount may be null while
     * totalDayCount may not.
     */
    @Serializable
    @JsonClass(generateAdapter = true)
    data class DailyIssue(
        val ticketSequence: Long,
        val issueCount: Int,
        val useType: String,
        val totalDayCount: Int,
        val infoDescription: String?,
        val infoDescriptions: List<String>?,
        val participated: Boolean,
        val issuedDayCount: Int?,
        val stateType: String,
    ) {
        // Participation is possible only while the promotion is in the startable state.
        fun canParticipate(): Boolean {
            // The match is exact and case-sensitive and ignores participated, so a STARTABLE issue
            // returns true even when participated is true.
            return stateType == "STARTABLE"
        }
    }
}
