package com.naver.gfpsdk

/**
 * Calls the resolver on every getResolvedTheme call; nothing is cached here.
 */
internal class LazyTheme(
    private val resolver: Resolver
) : GfpTheme {
    override val kind: String = "lazy"

    override fun getResolvedTheme(): ResolvedTheme {
        return resolver.getResolvedTheme()
    }

    internal interface Resolver {
        fun getResolvedTheme(): ResolvedTheme
    }
}
