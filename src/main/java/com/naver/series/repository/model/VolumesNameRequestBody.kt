package com.naver.series.repository.model

/**
 * Request body wrapping a list of contents and volume number pairs.
 */
data class VolumesNameRequestBody(val contentsVolumeNoList: List<VolumesNameRequestModel>)
