package com.naver.series.core.exception

/**
 * 사용자의 가지고 있는 볼륨 중 유효한 볼륨이 없을 때 발생
 */
class NonValidVolumesException : Exception()
