package com.naver.gfpsdk

/**
 * Options for loading a [GfpNativeTemplateAd].
 * @param nativeAdOptions The [GfpNativeAdOptions] to configure interaction with native ad.
 * @param nativeTemplateAdViewFactories The map of [NativeTemplateType] to [GfpNativeTemplateAdViewFactory].
 */
data class GfpNativeTemplateOptions internal constructor(
    val nativeAdOptions: GfpNativeAdOptions,
    val nativeTemplateAdViewFactories: Map<NativeTemplateType, GfpNativeTemplateAdViewFactory>
) {

    /**
     * The primary constructor is internal, so code outside the module cannot call it directly.
     */
    class Builder

    companion object
}
