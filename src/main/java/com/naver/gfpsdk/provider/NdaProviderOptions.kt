/*
 * Holds NDA options for the ad theme and out-stream video cache size. Builder starts from a light
 * theme and a cache size of -1, and build copies whichever values were set. getInstance reads the
 * options registered with GfpSdk for NDA.
 */
package com.naver.gfpsdk.provider

import com.naver.gfpsdk.AdTheme
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.ResolvedTheme

class NdaProviderOptions(
    val theme: AdTheme,
    val outStreamVideoCacheSizeMb: Int
) :
    GfpProviderOptions {
    override val providerType: ProviderType
        get() = ProviderType.NDA

    class Builder {
        private var theme: AdTheme = ResolvedTheme.LIGHT
        private var outStreamVideoCacheSizeMb: Int = -1

        fun setTheme(theme: AdTheme): Builder {
            this.theme = theme
            return this
        }

        fun setOutStreamVideoCacheSizeMb(cacheSizeMb: Int): Builder {
            this.outStreamVideoCacheSizeMb = cacheSizeMb
            return this
        }

        fun build(): NdaProviderOptions {
            return NdaProviderOptions(
                theme,
                outStreamVideoCacheSizeMb
            )
        }
    }

    companion object {
        @JvmStatic
        fun getInstance(): NdaProviderOptions? {
            // A null lookup returns null; options of a different class stored under NDA would make
            // this cast throw.
            return GfpSdk.getInstance().getProviderOptions(ProviderType.NDA) as NdaProviderOptions?
        }
    }
}
