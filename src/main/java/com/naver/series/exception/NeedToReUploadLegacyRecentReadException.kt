/*
 * IllegalStateException subclass with a fixed Korean message, built with no arguments.
 */
package com.naver.series.exception

class NeedToReUploadLegacyRecentReadException : IllegalStateException("구 최근본 데이터를 다시 업로드해야 합니다.")
