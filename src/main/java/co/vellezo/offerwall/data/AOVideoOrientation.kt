/*
 * Orientation values for ad videos.
 */
package co.vellezo.offerwall.data

enum class AOVideoOrientation {
    PORTRAIT,
    LANDSCAPE;

    companion object {
        fun fromValue(value: String): AOVideoOrientation {
            // Matches lowercase names exactly, so "LANDSCAPE" or any unknown string falls back to
            // PORTRAIT.
            return entries.firstOrNull { it.name.lowercase() == value } ?: PORTRAIT
        }
    }
}
