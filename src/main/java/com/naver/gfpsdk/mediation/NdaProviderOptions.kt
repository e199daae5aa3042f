/*
 * Holds NDA-specific options registered in the SDK properties: a theme and an out-stream video
 * cache size in megabytes. The Builder defaults to the light theme and a cache size of -1, and
 * passes values through unchanged. instance reads the NDA entry back from
 * GfpSdk.getSdkProperties().
 */
package com.naver.gfpsdk.mediation

import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.ResolvedTheme

import kotlin.jvm.JvmStatic

class NdaProviderOptions(
    @Deprecated("Use GfpSdk.getSdkProperties().theme instead", ReplaceWith("GfpSdk.getSdkProperties().theme"))
    val theme: GfpTheme,
    val outStreamVideoCacheSizeMb: Int,
) : GfpProviderOptions {

    override val providerType: ProviderType = ProviderType.NDA

    class Builder {
        private var theme: GfpTheme = ResolvedTheme.LIGHT
        /**
         * Default -1; build applies no range check, so any int, including negatives, reaches the
         * options.
         */
        private var outStreamVideoCacheSizeMb = -1

        @Deprecated(
            "Use GfpSdk.getSdkProperties().buildUpon().theme() instead",
            ReplaceWith("GfpSdk.getSdkProperties().buildUpon().theme()")
        )
        fun setTheme(theme: GfpTheme) = apply {
            this.theme = theme
        }

        fun setOutStreamVideoCacheSizeMb(cacheSizeMb: Int) = apply {
            this.outStreamVideoCacheSizeMb = cacheSizeMb
        }

        fun build() = NdaProviderOptions(theme, outStreamVideoCacheSizeMb)
    }

    companion object {
        /**
         * The nullable cast yields null when no NDA options are registered, and throws
         * ClassCastException if the entry is of another type.
         */
        @JvmStatic
        val instance: NdaProviderOptions?
            get() = GfpSdk.getSdkProperties().getProviderOptions(ProviderType.NDA) as NdaProviderOptions?
    }
}
