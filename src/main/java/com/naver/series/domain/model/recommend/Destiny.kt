/*
 * Read-only value holder that extends AirsCrm and carries a nickname, optional styled description
 * and title spans, a participation status, optional preferred genres and optional logging entries,
 * with equality, hashing and text built from those six values.
 */
package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.StyledTextSpan
import com.naver.series.domain.model.common.DestinyPreferGenreTypeList

class Destiny(
    val nickname: String,
    private val description: List<StyledTextSpan>?,
    private val participationStatus: AirsCrm.ParticipationStatus,
    private val title: List<StyledTextSpan>?,
    val preferGenreTypeList: DestinyPreferGenreTypeList?,
    val integrationLogList: List<IntegrationLog>?
) : AirsCrm() {

    /**
     * Two instances are equal only when all six constructor values match; lists compare element by
     * element in order, and two nulls count as equal. Nothing from the AirsCrm superclass is
     * compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Destiny) return false

        if (nickname != other.nickname) return false
        if (description != other.description) return false
        if (participationStatus != other.participationStatus) return false
        if (title != other.title) return false
        if (preferGenreTypeList != other.preferGenreTypeList) return false
        if (integrationLogList != other.integrationLogList) return false

        return true
    }

    override fun hashCode(): Int {
        // Starting at 0 makes the first step just the nickname hash; each null optional adds 0
        // before the next multiply by 31.
        var result = 0
        result = 31 * result + nickname.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + participationStatus.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (preferGenreTypeList?.hashCode() ?: 0)
        result = 31 * result + (integrationLogList?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Destiny(nickname=$nickname, description=$description, participationStatus=$participationStatus, title=$title, preferGenreTypeList=$preferGenreTypeList, integrationLogList=$integrationLogList)"
    }
}
