/*
 * Theme whose resolved value is fetched from the resolver on every read, with no caching.
 */
package com.naver.gfpsdk

internal class LazyTheme(
    private val resolver: Resolver
) : GfpTheme {
    val kind: String = "lazy"

    override val resolvedTheme: ResolvedTheme get() {
        return resolver.getResolvedTheme()
    }

    internal interface Resolver {
        fun getResolvedTheme(): ResolvedTheme
    }
}
