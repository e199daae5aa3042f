/*
 * Models a three-part resource version for the novel viewer that is parsed from text, formatted
 * back with a v prefix and compared part by part: major first, then minor, then maintenance.
 */
package com.naver.series.domain.model.viewer

data class NovelViewerResourceVersion(
    val major: Int,
    val minor: Int,
    val maintenance: Int
) {

    fun toVersionString(): String {
        return "v$major.$minor.$maintenance"
    }

    companion object {
        /**
         * Anchored only at the start, so "v1.2.3-beta" parses as 1.2.3 and the suffix is dropped.
         */
        private val versionRegex: Regex = Regex("^[v]?([0-9]+)\\.([0-9]+)\\.([0-9]+)")

        // True when only the maintenance part of otherVer is higher than currentVer's.
        fun isMaintenanceUpdate(currentVer: NovelViewerResourceVersion, otherVer: NovelViewerResourceVersion): Boolean {
            return (currentVer.major == otherVer.major) && (currentVer.minor == otherVer.minor) && (currentVer.maintenance < otherVer.maintenance)
        }

        // True when otherVer is newer than currentVer.
        fun isNewerThan(currentVer: NovelViewerResourceVersion, otherVer: NovelViewerResourceVersion): Boolean {
            // Example: 1.2.3 against 1.3.0 ties on major, and then the higher minor returns true.
            if (otherVer.major > currentVer.major) return true else if (otherVer.major < currentVer.major) return false
            if (otherVer.minor > currentVer.minor) return true else if (otherVer.minor < currentVer.minor) return false
            return otherVer.maintenance > currentVer.maintenance
        }

        fun parse(raw: String): NovelViewerResourceVersion {
            // When nothing matches, this throws IllegalArgumentException; a digit run beyond Int
            // range makes toInt throw NumberFormatException.
            versionRegex.find(raw)?.groupValues?.let { groups ->
                return NovelViewerResourceVersion(
                    groups[1].toInt(),
                    groups[2].toInt(),
                    groups[3].toInt()
                )
            } ?: throw IllegalArgumentException("illegal format of version. $raw")
        }
    }
}
