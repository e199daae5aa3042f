package com.naver.series.common.download

import androidx.annotation.Keep

/**
 * 다운로드의 진행상황을 전달하기 위한 객체
 * @param contentsNo 다운로드된 컨텐츠의 번호
 * @param volumeNo 다운로드된 볼륨의 번호
 * @param percentage 다운로드된 파일의 진행률
 */
@Keep
data class DownloadProgress(val contentsNo: Int, val volumeNo: Int, val percentage: Int)
