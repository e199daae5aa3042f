/*
 * Reports the outcome of a viewing-right check for one volume as one of five cases. Every case
 * carries contentsNo and volumeNo but exposes only volumeNo through the interface, and the sealed
 * interface lets callers branch exhaustively with when. Each case has hand-written equals,
 * hashCode and toString that match only instances of the same class, field by field.
 */
package com.naver.series.domain.model.viewer.common

sealed interface ViewerRightCheckState {
    /**
     * Callers can read the volume without matching the case, but contentsNo is declared separately
     * in each case.
     */
    val volumeNo: Int

    /**
     * Holds only the two ids, and equality needs the same class, so Valid(1, 2) never equals
     * NoRight(1, 2) even with the same ids.
     */
    class Valid(val contentsNo: Int, override val volumeNo: Int) : ViewerRightCheckState {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Valid) return false

            if (contentsNo != other.contentsNo) return false
            if (volumeNo != other.volumeNo) return false

            return true
        }

        override fun hashCode(): Int {
            // Starts from contentsNo and folds in volumeNo with the 31 multiplier, so contentsNo 3
            // and volumeNo 5 give 3*31+5 = 98.
            var result = contentsNo
            result = 31 * result + volumeNo
            return result
        }

        override fun toString(): String {
            return "Valid(contentsNo=$contentsNo, volumeNo=$volumeNo)"
        }
    }

    /**
     * Has the same fields and equality rules as Valid but is a distinct case when matching.
     */
    class NoRight(val contentsNo: Int, override val volumeNo: Int) : ViewerRightCheckState {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NoRight) return false

            if (contentsNo != other.contentsNo) return false
            if (volumeNo != other.volumeNo) return false

            return true
        }

        override fun hashCode(): Int {
            var result = contentsNo
            result = 31 * result + volumeNo
            return result
        }

        override fun toString(): String {
            return "NoRight(contentsNo=$contentsNo, volumeNo=$volumeNo)"
        }
    }

    /**
     * Inside this interface the name Error resolves to this class rather than to kotlin.Error.
     */
    class Error(val contentsNo: Int, override val volumeNo: Int) : ViewerRightCheckState {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Error) return false

            if (contentsNo != other.contentsNo) return false
            if (volumeNo != other.volumeNo) return false

            return true
        }

        override fun hashCode(): Int {
            var result = contentsNo
            result = 31 * result + volumeNo
            return result
        }

        override fun toString(): String {
            return "Error(contentsNo=$contentsNo, volumeNo=$volumeNo)"
        }
    }

    /**
     * Adds an optional message that takes part in equality, so two limits for the same volume with
     * different messages are unequal.
     */
    class PurchaseLimit(
        val contentsNo: Int,
        override val volumeNo: Int,
        val message: String?
    ) : ViewerRightCheckState {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PurchaseLimit) return false

            if (contentsNo != other.contentsNo) return false
            if (volumeNo != other.volumeNo) return false
            if (message != other.message) return false

            return true
        }

        override fun hashCode(): Int {
            var result = contentsNo
            result = 31 * result + volumeNo
            // A null message contributes 0, which keeps hashCode consistent with equals when both
            // messages are null.
            result = 31 * result + (message?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "PurchaseLimit(contentsNo=$contentsNo, volumeNo=$volumeNo, message=$message)"
        }
    }

    /**
     * Adds a user message and a safety-measure URL, both non-null and both compared in equals.
     */
    class BlockedUserError(
        val contentsNo: Int,
        override val volumeNo: Int,
        val userMessage: String,
        val safetyMeasureUrl: String
    ) : ViewerRightCheckState {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is BlockedUserError) return false

            if (contentsNo != other.contentsNo) return false
            if (volumeNo != other.volumeNo) return false
            if (userMessage != other.userMessage) return false
            if (safetyMeasureUrl != other.safetyMeasureUrl) return false

            return true
        }

        override fun hashCode(): Int {
            var result = contentsNo
            result = 31 * result + volumeNo
            // Both strings are non-null, so their hashCode is called directly with no null
            // fallback.
            result = 31 * result + userMessage.hashCode()
            result = 31 * result + safetyMeasureUrl.hashCode()
            return result
        }

        override fun toString(): String {
            return "BlockedUserError(contentsNo=$contentsNo, volumeNo=$volumeNo, userMessage=$userMessage, safetyMeasureUrl=$safetyMeasureUrl)"
        }
    }
}
