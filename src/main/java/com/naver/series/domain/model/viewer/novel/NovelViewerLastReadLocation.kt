package com.naver.series.domain.model.viewer.novel

/**
 * Sealed, so a when over these three states needs no else branch, and each new subclass must be
 * handled there.
 */
sealed class NovelViewerLastReadLocation {

    /**
     * 서버에 아직 저장안된 상태의 Last Location
     */
    data class Local(val location: String) : NovelViewerLastReadLocation()

    /**
     * 서버에 저장된 상태의 Last Location
     */
    data class Remote(
            val remoteLocation: String,
            val localLocation: String,
            val savedDate: Long
    ) : NovelViewerLastReadLocation()

    /**
     * 기계가 읽은 마지막 Location만 가지는 상태
     */
    data class Speech(val location: String) : NovelViewerLastReadLocation()
}
