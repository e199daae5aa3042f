/*
 * Holds native simple ad settings that the private constructor copies from a Builder. The Builder
 * exposes its values through public getters with private setters, so build can read them. Only
 * template options and corner AdChoices placement have setters here. Template options are rebuilt
 * on every read, so a theme set here overrides the theme inside the nested native ad options.
 */
package com.naver.gfpsdk

class GfpNativeSimpleAdOptions private constructor(
    builder: Builder,
) {

    val theme: GfpTheme? = builder.theme
    val adChoicesPlacement: Int = builder.adChoicesPlacement
    val showAdBadge: Boolean = builder.showAdBadge
    val placeAdChoicesInAdViewCorner: Boolean = builder.placeAdChoicesInAdViewCorner
    val maxHeightProvider: MaxHeightProvider = builder.maxHeightProvider
    val minHeightProvider: MinHeightProvider = builder.minHeightProvider
    val backgroundStyle: GfpNativeSimpleBackgroundStyle? = builder.backgroundStyle
    val secondaryBackgroundStyle: GfpNativeSimpleBackgroundStyle? = builder.secondaryBackgroundStyle

    /**
     * With a theme set and nested nativeAdOptions present, each read returns a new
     * GfpNativeTemplateOptions whose native options carry this theme. If either value is null, the
     * stored object is returned unchanged.
     */
    val templateOptions: GfpNativeTemplateOptions? = builder.templateOptions
        get() {
            val templateOptions = field ?: return null

            val nativeAdOptions = templateOptions.nativeAdOptions ?: return templateOptions

            val theme = this.theme ?: return templateOptions

            return GfpNativeTemplateOptions(
                nativeAdOptions = nativeAdOptions.toBuilder().setTheme(theme).build(),
                nativeTemplateAdViewFactories = templateOptions.nativeTemplateAdViewFactories,
            )
        }

    @Retention(AnnotationRetention.SOURCE)
    annotation class AdChoicesPlacement

    class Builder constructor() {

        var theme: GfpTheme? = null
            private set
        var adChoicesPlacement: Int = GfpNativeAdOptions.AD_CHOICES_PLACEMENT_TOP_RIGHT
            private set
        var showAdBadge = false
            private set
        var placeAdChoicesInAdViewCorner = false
            private set
        /**
         * Defaults to the one shared companion instance, whereas minHeightProvider gets a new
         * NativeSimpleMinHeightProvider per builder.
         */
        var maxHeightProvider: MaxHeightProvider = defaultMaxHeightProvider
            private set
        var backgroundStyle: GfpNativeSimpleBackgroundStyle? = null
            private set
        var secondaryBackgroundStyle: GfpNativeSimpleBackgroundStyle? = null
            private set
        var minHeightProvider: MinHeightProvider = NativeSimpleMinHeightProvider()
            private set
        var templateOptions: GfpNativeTemplateOptions? = null
            private set

        fun setTemplateOptions(nativeTemplateOptions: GfpNativeTemplateOptions?): Builder {
            templateOptions = nativeTemplateOptions
            return this
        }

        fun setPlaceAdChoicesInAdViewCorner(placeAdChoicesInAdViewCorner: Boolean): Builder {
            this.placeAdChoicesInAdViewCorner = placeAdChoicesInAdViewCorner
            return this
        }

        /**
         * Later setter calls on the same builder do not affect an already built instance, because
         * the constructor copies the values.
         */
        fun build(): GfpNativeSimpleAdOptions {
            return GfpNativeSimpleAdOptions(this)
        }
    }

    interface MaxHeightProvider

    interface MinHeightProvider

    companion object {

        /**
         * Place the AdChoices icon in the top right corner of the ad.
         */
        const val AD_CHOICES_PLACEMENT_TOP_RIGHT = GfpNativeAdOptions.AD_CHOICES_PLACEMENT_TOP_RIGHT

        val defaultMaxHeightProvider: MaxHeightProvider = NativeSimpleMaxHeightProvider()
    }
}
