/*
 * Bundles the theme, optional rich media options and a max height provider for extension views;
 * the default provider returns Int.MAX_VALUE, leaving height unbounded.
 */
package com.naver.gfpsdk.internal.provider

import com.naver.gfpsdk.NativeSimpleAdOptions.MaxHeightProvider
import com.naver.gfpsdk.ResolvedTheme

data class MediaExtensionRenderingOptions(
    val resolvedTheme: ResolvedTheme,

    val richMediaRenderingOptions: RichMediaRenderingOptions? = null,

    val maxHeightProvider: MaxHeightProvider = MAX_HEIGHT_UNLIMITED
) {
    companion object {
        val MAX_HEIGHT_UNLIMITED = MaxHeightProvider { Int.MAX_VALUE }
    }
}
