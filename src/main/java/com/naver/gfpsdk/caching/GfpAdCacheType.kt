/*
 * Tells the cache which native ad kind to handle; only NativeSimpleAd carries template options,
 * which may be null.
 */
package com.naver.gfpsdk.caching

import com.naver.gfpsdk.GfpNativeTemplateOptions

interface GfpAdCacheType {
    data class NativeSimpleAd(
        val nativeTemplateOptions: GfpNativeTemplateOptions?,
    ) : GfpAdCacheType

    object NativeAd : GfpAdCacheType
}
