package com.naver.series.core.viewer.novel

/**
 * The matching rule belongs to each implementation, not to this interface.
 */
interface NbooksUriManager {
  /**
   * 로컬 저장 위치와 리모트 저장 위치를 비교한다.
   * localSavedLocation vs remoteSavedLocation
   * */
  fun isSameLocation(localSavedLocation: String, remoteSavedLocation: String): Boolean
}
