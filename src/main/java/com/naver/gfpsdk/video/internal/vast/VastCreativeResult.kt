/*
 * Bundles a parsed VAST Creative with its id, adId, sequence, apiFramework and universal ad ids
 * into a Parcelable value that can travel through an Android Parcel. create fills these fields
 * from the creative, and containsAnyUniversalAdIds matches two results by their universal ad ids.
 */
package com.naver.gfpsdk.video.internal.vast

import android.os.Parcelable
import com.naver.gfpsdk.internal.util.containsAny
import com.naver.gfpsdk.video.internal.vast.model.Creative
import com.naver.gfpsdk.video.internal.vast.model.UniversalAdId
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class VastCreativeResult(
    val creative: Creative,
    val id: String?,
    val adId: String?,
    val sequence: Int?,
    val apiFramework: String?,
    val universalAdIds: List<UniversalAdId>,
) : Parcelable {
    /**
     * Passes both universalAdIds lists to containsAny, so a match depends on how UniversalAdId
     * equality is defined.
     */
    fun containsAnyUniversalAdIds(creativeResult: VastCreativeResult): Boolean {
        return universalAdIds.containsAny(creativeResult.universalAdIds)
    }

    companion object {
        @JvmStatic
        fun create(creative: Creative): VastCreativeResult {
            return VastCreativeResult(
                creative = creative,
                id = creative.id,
                adId = creative.adId,
                sequence = creative.sequence,
                apiFramework = creative.apiFramework,
                universalAdIds = creative.universalAdIds,
            )
        }
    }
}
