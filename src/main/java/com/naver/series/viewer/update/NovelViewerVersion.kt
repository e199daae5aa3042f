/*
 * Parses version strings into major, minor and maintenance numbers and decides whether another
 * version counts as an update of the current one.
 */
package com.naver.series.viewer.update

data class NovelViewerVersion(
    val major: Int,
    val minor: Int,
    val maintenance: Int
) {
    companion object {
        private val versionRegex = "^[v]?([0-9]+)\\.([0-9]+)\\.([0-9]+)".toRegex()

        /**
         * Only a higher maintenance number with equal major and minor counts, so 1.2.3 against
         * 1.2.5 is true but against 1.3.0 is false.
         */
        fun isUpdateExists(currentVer:NovelViewerVersion, otherVer: NovelViewerVersion) =
            currentVer.major == otherVer.major &&
                    currentVer.minor == otherVer.minor &&
                    currentVer.maintenance < otherVer.maintenance

        /**
         * Allows an optional leading v and ignores trailing text, so "v1.2.3-beta" gives 1.2.3; no
         * match throws.
         */
        fun parse(raw: String): NovelViewerVersion {
            versionRegex.find(raw)?.let { match ->
                return NovelViewerVersion(
                    match.groupValues[1].toInt(),
                    match.groupValues[2].toInt(),
                    match.groupValues[3].toInt()
                )
            } ?: throw IllegalArgumentException("illegal format of version. $raw")
        }
    }
}
