package com.naver.series.domain.download.exception

import java.io.IOException

/**
 * 이미 Drm 파일이 존재하는 경우 발생하는 예외입니다.
 */
class AlreadyExistsDrmFileException : IOException()
