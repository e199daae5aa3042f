/*
 * Holds one saved read-aloud position, a cfi string for a user, content and volume, with its
 * update time. Equality and hashing use all five fields, so two records that differ only in
 * updateTime are distinct.
 */
package com.naver.series.domain.model.viewer

/**
 * Only cfi and updateTime can be read from outside; the identifying fields are private.
 */
class SpeechHistory(
    private val userID: String,
    private val contentsNo: Int,
    private val volumeNo: Int,
    val cfi: String,
    val updateTime: Long
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SpeechHistory) return false

        if (userID != other.userID) return false
        if (contentsNo != other.contentsNo) return false
        if (volumeNo != other.volumeNo) return false
        if (cfi != other.cfi) return false
        if (updateTime != other.updateTime) return false

        return true
    }

    override fun hashCode(): Int {
        var result = userID.hashCode()
        result = 31 * result + contentsNo.hashCode()
        result = 31 * result + volumeNo.hashCode()
        result = 31 * result + cfi.hashCode()
        result = 31 * result + updateTime.hashCode()
        return result
    }

    override fun toString(): String {
        return "SpeechHistory(userID=$userID, contentsNo=$contentsNo, volumeNo=$volumeNo, cfi=$cfi, updateTime=$updateTime)"
    }

}
