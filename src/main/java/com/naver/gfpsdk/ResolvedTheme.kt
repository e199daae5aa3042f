package com.naver.gfpsdk

/**
 * Enum representing resolved theme options
 *
 * This enum defines the supported theme values in their actual resolved state.
 *
 * @see GfpTheme
 * @see GfpTheme.resolvedTheme
 */
enum class ResolvedTheme(val key: String) : GfpTheme {
    /**
     * System mode
     */
    SYSTEM("system"),

    /**
     * Light mode
     */
    LIGHT("light"),

    /**
     * Dark mode
     */
    DARK("dark");

    /**
     * Already a resolved value, so a theme of this type resolves to itself with no further
     * mapping.
     */
    override val resolvedTheme: ResolvedTheme
        get() = this

    /**
     * parse matches keys case-insensitively, so "Dark" gives DARK, while null or an unknown key
     * gives null.
     */
    companion object {
        /**
         * Parses a string and returns the matching ResolvedTheme enum value
         *
         * @param key The string representation of the ResolvedTheme to parse
         * @return The matching ResolvedTheme enum value, or null if no match is found
         */
        @JvmStatic
        fun parse(key: String?): ResolvedTheme? =
            entries.find { it.key.equals(key, ignoreCase = true) }
    }
}
