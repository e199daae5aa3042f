package com.cymenix.android.compose.epubreader.core.extension

/**
 * Checks if a [String] is EPUB CFI.
 */
fun String.isEpubCfi(): Boolean {
    // Only the prefix is checked, case-insensitively; the rest of the CFI is not validated.
    return this.isNotBlank() && this.startsWith("epubcfi", ignoreCase = true)
}

/**
 * Checks if a [String] is a bookmark, image book or highlight URI.
 */
fun String.isCustomUri(): Boolean {
    // Blank strings are never custom URIs.
    if (this.isBlank()) return false
    return this.startsWith("NBOOKMARK://", ignoreCase = true) ||
        this.startsWith("NIMAGEBOOK://", ignoreCase = true) ||
        this.startsWith("HLURI://", ignoreCase = true)
}
