/*
 * Compares dotted version strings numerically, part by part, and treats missing parts as zero, so
 * "1.2" equals "1.2.0". Each part's value is its first run of digits, and equals and hashCode
 * follow the same rule.
 */
package co.vellezo.offerwall.common.utils

data class AOVersion(private val version: String) : Comparable<AOVersion> {
    override fun compareTo(other: AOVersion): Int {
        val thisParts = version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
        val thatParts = other.version.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }
        val length = Math.max(thisParts.size, thatParts.size)
        for (i in 0 until length) {
            // For example, "1.10" against "1.9" compares 10 with 9 and returns 1.
            val thisPart = if (i < thisParts.size) parseInt(thisParts[i]) else 0
            val thatPart = if (i < thatParts.size) parseInt(thatParts[i]) else 0
            if (thisPart < thatPart) {
                return -1
            }
            if (thisPart > thatPart) {
                return 1
            }
        }
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        return if (AOVersion::class.java != other.javaClass) false else compareTo(other as AOVersion) == 0
    }

    override fun hashCode(): Int {
        // Trailing zero parts are dropped so that "1.2" and "1.2.0" hash alike, which matches
        // compareTo.
        return version.split("\\.".toRegex()).map { parseInt(it) }.dropLastWhile { it == 0 }.hashCode()
    }

    private fun parseInt(str: String): Int {
        // Only the first digit run counts, so "3beta" gives 3 and "rc" gives 0.
        val match = "\\d+".toRegex().find(str)?.value
        return if (match != null) Integer.parseInt(match) else 0
    }
}
