/*
 * Orders dotted numeric version strings part by part, so they can be sorted and checked for
 * equality. The constructor accepts only digits separated by single dots, which lets the
 * comparison and hash code parse every part as an integer.
 */
package co.vellezo.offerwall.data

import kotlin.math.max

class Version(private val version: String) : Comparable<Version> {

    init {
        // This rejects empty strings, leading or trailing dots, doubled dots and any non-digit.
        if (version.matches("[0-9]+(\\.[0-9]+)*".toRegex()).not()) {
            throw IllegalArgumentException("Invalid version format")
        }
    }

    override fun compareTo(other: Version): Int {
        val thisParts = this.version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val otherParts = other.version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

        val length = max(thisParts.size, otherParts.size)
        for (i in 0 until length) {
            // Missing parts count as zero, so "1.2" equals "1.2.0", while "1.2" against "1.10"
            // returns -1 because 2 < 10.
            val thisPart = if (i < thisParts.size) Integer.parseInt(thisParts[i]) else 0
            val otherPart = if (i < otherParts.size) Integer.parseInt(otherParts[i]) else 0
            if (thisPart < otherPart) {
                return -1
            }
            if (thisPart > otherPart) {
                return 1
            }
        }
        return 0
    }

    override fun equals(other: Any?): Boolean =
            when {
                this === other -> true
                other == null -> false
                Version::class.java != other.javaClass -> false
                else -> this.compareTo(other as Version) == 0
            }

    /**
     * Trailing zeros are dropped so that "1" and "1.0", which compare equal, also hash alike.
     */
    override fun hashCode(): Int =
            version.split(".").map { Integer.parseInt(it) }.dropLastWhile { it == 0 }.hashCode()
}
