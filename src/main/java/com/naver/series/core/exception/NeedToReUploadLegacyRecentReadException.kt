/*
 * Signals that legacy recent-read data must be uploaded again.
 */
package com.naver.series.core.exception

class NeedToReUploadLegacyRecentReadException : IllegalStateException("구 최근본 데이터를 다시 업로드해야 합니다.")
