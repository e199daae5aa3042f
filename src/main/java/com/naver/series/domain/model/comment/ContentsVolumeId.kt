package com.naver.series.domain.model.comment

/**
 * Identifies one volume of one contents, e.g. the key "12_3" of a volume-name table is
 * ContentsVolumeId(contentsId = 12, volumeNo = 3).
 */
data class ContentsVolumeId(
    val contentsId: Int,
    val volumeNo: Int
)
