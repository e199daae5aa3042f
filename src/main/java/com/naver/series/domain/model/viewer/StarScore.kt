/*
 * Carries the star-score summary of one volume: participation count, average and whether the user
 * has joined. All five fields decide equality and the hash.
 */
package com.naver.series.domain.model.viewer

class StarScore(
    val contentsNo: Int,
    val volumeNo: Int,
    private val starScoreParticipationCount: Long,
    val starScoreAverage: Float,
    private val joinStarScore: Boolean
) {

    /**
     * Public read-only view of the private joinStarScore flag.
     */
    val isJoinStarScore: Boolean
        get() = joinStarScore


    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StarScore) return false

        if (contentsNo != other.contentsNo) return false
        if (volumeNo != other.volumeNo) return false
        if (starScoreParticipationCount != other.starScoreParticipationCount) return false
        // On non-null Floats, compareTo follows Float.compare, so NaN equals NaN while 0.0f and
        // -0.0f count as different; Float.hashCode gives matching hashes for both cases.
        if (starScoreAverage.compareTo(other.starScoreAverage) != 0) return false
        if (joinStarScore != other.joinStarScore) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentsNo.hashCode()
        result = 31 * result + volumeNo.hashCode()
        result = 31 * result + starScoreParticipationCount.hashCode()
        result = 31 * result + starScoreAverage.hashCode()
        result = 31 * result + joinStarScore.hashCode()
        return result
    }

    override fun toString(): String {
        return "StarScore(contentsNo=$contentsNo, volumeNo=$volumeNo, starScoreParticipationCount=$starScoreParticipationCount, starScoreAverage=$starScoreAverage, joinStarScore=$joinStarScore)"
    }


}
