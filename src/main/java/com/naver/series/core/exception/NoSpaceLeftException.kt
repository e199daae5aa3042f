package com.naver.series.core.exception

import java.io.IOException

/**
 * 저장소에 다운로드할 공간이 없을 때 발생한 예외
 * @param downloadDirPath 컨텐츠를 다운로드 하려는 저장 경로
 * @param availableBytes downloadDirPath 에서 사용 가능한 공간.
 * @param contentLength 다운로드하려는 파일의 크기
 */
class NoSpaceLeftException(
    downloadDirPath: String,
    private val availableBytes: Long?,
    private val contentLength: Long?,
    cause: Throwable? = null
) : IOException(
    "content length over than available bytes. ${availableBytes} < $contentLength / $downloadDirPath",
    cause
)
