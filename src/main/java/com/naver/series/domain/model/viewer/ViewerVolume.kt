/*
 * Carries one volume's display, access and star-score data, and can reduce it to a MetaVolume.
 */
package com.naver.series.domain.model.viewer

data class ViewerVolume(
    val contentsNo: Int,
    val displayVolumeName: String?,
    val subtitle: String?,
    val thumbnailUrl: String,
    val volumeNo: Int,
    val free: Boolean,
    val limitLatestVolume: Boolean,
    val starScoreAverage: Float,
    val starScoreParticipationCount: Int,
    val joinStarScore: Boolean
) {
    /**
     * A null displayVolumeName becomes an empty string, and contentsNo, subtitle, thumbnail and
     * star-score fields are not carried over.
     */
    fun toMetaVolume(): MetaVolume {
        return MetaVolume(
            this.displayVolumeName.orEmpty(),
            this.volumeNo,
            this.free,
            this.limitLatestVolume
        )
    }
}
