package com.naver.series.domain.model.contents

/**
 * volumes holds untyped elements, and publishVolumeCount is stored separately from volumes.size.
 */
data class VolumeList(
        val publishVolumeCount : Int,
        val volumes : List<*>,
        val hasMore : Boolean
)
