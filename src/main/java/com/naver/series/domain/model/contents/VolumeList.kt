package com.naver.series.domain.model.contents

import com.naver.series.domain.model.contentshome.Volume

/**
 * One page of a work's volumes; publishVolumeCount is stored separately from volumes.size.
 */
data class VolumeList(
        val publishVolumeCount : Int,
        val volumes : List<Volume>,
        val hasMore : Boolean
)
