package com.naver.series.repository.model

/**
 * One contents number and volume number pair within that request list.
 */
data class VolumesNameRequestModel(val contentsNo: Int, val volumeNo: Int)
