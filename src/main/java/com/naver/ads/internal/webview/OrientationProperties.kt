/*
 * Turns a string map of orientation settings into an immutable value that compares by its two
 * fields. A missing allowOrientationChange defaults to true, and the forceOrientation string goes
 * to ForceOrientation.parse.
 */
package com.naver.ads.internal.webview

class OrientationProperties internal constructor(
    val allowOrientationChange: Boolean,
    val forceOrientation: ForceOrientation
) {

    companion object {

        @JvmStatic
        fun create(params: Map<String, String>): OrientationProperties {
            // A present value uses String.toBoolean, so only "true" in any letter case gives true.
            // "yes" or "1" give false, while an absent key gives true.
            val allowOrientationChange = params["allowOrientationChange"]?.let {
                it.toBoolean()
            } ?: true
            val forceOrientation = ForceOrientation.parse(params["forceOrientation"])

            return OrientationProperties(allowOrientationChange, forceOrientation)
        }
    }

    override fun toString(): String {
        return "MraidOrientationProperties(allowOrientationChange=$allowOrientationChange, forceOrientation=${forceOrientation})"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OrientationProperties) return false

        if (allowOrientationChange != other.allowOrientationChange) return false
        return forceOrientation == other.forceOrientation
    }

    override fun hashCode(): Int {
        // Combines both fields with the usual 31 multiplier, matching the two fields compared in
        // equals.
        var result = allowOrientationChange.hashCode()
        result = 31 * result + forceOrientation.hashCode()
        return result
    }
}
