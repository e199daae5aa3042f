package com.naver.series.core.viewer.drm

/**
 * DRM 파일 초기화 과정에서 RandomAccessFile을 생성하는 중 발생한 예외
 */
class DRMFileInitializingException(message: String, t: Throwable) : Exception(message, t)
