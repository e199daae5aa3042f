package com.naver.series.domain.download.exception

// 다운로드 취소 예외입니다.
class DownloadCancellationException(message: String) : Exception(message)
