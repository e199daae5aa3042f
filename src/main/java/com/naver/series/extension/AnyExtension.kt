package com.naver.series.extension

// Simple class name, cut to at most 23 characters.
fun Any.getTAG(): String {
    val className = this::class.java.simpleName

    // For example, a 30-character class name is cut to its first 23 characters.
    return if (className.length > 23) {
        className.substring(0, 23)
    } else {
        className
    }
}

/**
 * Same as getTAG(), read as a property.
 */
val Any.TAG: String
    @JvmName("tag") get() = getTAG()
