/*
 * Describes the visibility an ad must reach to count as an active-view impression: a minimum
 * visible ratio plus a visible duration. It offers fixed presets and a conversion from the ad
 * call's viewable-impression config, which falls back to the 50%+1s preset.
 */
package com.naver.gfpsdk.internal

import android.os.Parcelable

import com.naver.gfpsdk.internal.services.adcall.ViewableImpConfig

import kotlinx.parcelize.Parcelize

@Parcelize
internal data class ActiveViewImpressionType(
    val visibleRatio: Double,
    val visibleTimeMillis: Long,
    val desc: String
) : Parcelable {
    companion object {
        @JvmField
        val HALF_ONE_SECOND = ActiveViewImpressionType(
            visibleRatio = 0.5,
            visibleTimeMillis = 1000,
            "50%+1s"
        )

        val HALF_TWO_SECONDS = ActiveViewImpressionType(
            visibleRatio = 0.5,
            visibleTimeMillis = 2000,
            "50%+2s"
        )

        val FULL_IMMEDIATE = ActiveViewImpressionType(
            visibleRatio = 1.0,
            visibleTimeMillis = 0,
            "100%+0s"
        )

        /**
         * Creates an instance from Ad Call service configuration, or returns the default value when necessary.
         */
        fun fromConfig(config: ViewableImpConfig?): ActiveViewImpressionType {
            // A null config, or one with a negative ratio or ms, yields HALF_ONE_SECOND. The ratio
            // is read as a percentage, capped at 100 and divided by 100, so ratio 150 and ms 500
            // give 1.0 and 500 ms.
            return config?.takeUnless { it.ratio < 0.0 || it.ms < 0 }?.let {
                ActiveViewImpressionType(
                    visibleRatio = it.ratio.coerceAtMost(100.0) / 100.0,
                    visibleTimeMillis = it.ms,
                    "From Waterfall"
                )
            } ?: HALF_ONE_SECOND
        }
    }

    override fun toString(): String = "ActiveViewImpressionType(" +
        "visibleRatio=$visibleRatio, " +
        "visibleTimeMillis=$visibleTimeMillis, " +
        "desc=$desc)"
}
