package com.naver.ads.video.vast

import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.MediaFile
import com.naver.ads.video.vast.raw.Verification

/**
 * A [ResolvedAd] with the media file chosen for playback by the optimization options (null when no
 * media file of the linear creative can be played).
 */
public data class SelectedAd(
    override val adId: String?,
    override val sequence: Int,
    override val adSystem: String?,
    override val adTitle: String?,
    override val creatives: List<ResolvedCreative>,
    override val adVerifications: List<Verification>,
    override val extensions: List<Extension>,
    override val adChoices: ResolvedAdChoices?,
    override val errorUrlTemplates: List<String>,
    @get:JvmName("impressionUrlTemplateList") val impressionUrlTemplates: List<String>,
    val selectedMediaFile: MediaFile?
) : ResolvedAd {

    val linear: ResolvedLinear? get() = creatives.filterIsInstance<ResolvedLinear>().firstOrNull()

    val isLinear: Boolean get() = linear != null && selectedMediaFile != null

    val companions: List<ResolvedCompanion> get() = creatives.filterIsInstance<ResolvedCompanion>()

    override fun getImpressionUrlTemplates(): List<String> = impressionUrlTemplates

    override fun getTrackingUrlTemplates(eventKey: String): List<String> = when (eventKey) {
        "impression" -> impressionUrlTemplates
        "error" -> errorUrlTemplates
        else -> linear?.getTrackingUrlTemplates(eventKey).orEmpty()
    }

    public companion object {
        /**
         * Width / height of the selected media file, or -1 when it has no size.
         */
        @JvmStatic
        public fun getLinearAspectRatio(ad: SelectedAd): Float {
            val width = ad.selectedMediaFile?.width ?: 0
            val height = ad.selectedMediaFile?.height ?: 0
            return if (width > 0 && height > 0) width.toFloat() / height else -1f
        }
    }
}
