/*
 * Theme contract that exposes a ResolvedTheme; parse delegates the key lookup to
 * ResolvedTheme.parse.
 */
package com.naver.gfpsdk

interface GfpTheme {
    val resolvedTheme: ResolvedTheme

    companion object {

        @JvmStatic
        fun parse(key: String?): GfpTheme? = ResolvedTheme.parse(key)
    }
}
