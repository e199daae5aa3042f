package com.naver.gfpsdk.internal.mediation

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import kotlinx.parcelize.Parcelize

/**
 * Video settings of an ad call that every video adapter shares: whether the VAST may be skipped, how
 * many wrappers are followed and how long a video may take to load. GfpAdAdapter puts it into the
 * adapter's extra parameters under [KEY].
 */
@Parcelize
data class VideoAdCommonParam(
    val vastSkippable: Boolean,
    val vastMaxRedirect: Int,
    val videoLoadTimeout: Long,
) : Parcelable {

    companion object {
        const val KEY = "video_ad_common_param"

        @JvmField
        val DEFAULT = VideoAdCommonParam(vastSkippable = false, vastMaxRedirect = 5, videoLoadTimeout = 8000L)

        /** The param in [bundle], or [DEFAULT] when there is none. */
        @JvmStatic
        fun fromBundle(bundle: Bundle?): VideoAdCommonParam =
            bundle?.let { BundleCompat.getParcelable(it, KEY, VideoAdCommonParam::class.java) } ?: DEFAULT
    }
}
