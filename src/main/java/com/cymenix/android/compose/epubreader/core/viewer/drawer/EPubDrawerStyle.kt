package com.cymenix.android.compose.epubreader.core.viewer.drawer

/**
 * Selects whether the content moves up with the drawer or stays beneath it.
 */
enum class EPubDrawerStyle {
    /**
     * 오버스크롤(Bounce) 시 드로어가 열리면서 뷰포트 콘텐츠가 위로 밀려 올라가는 연출을 사용합니다.
     */
    IOS,

    /**
     * 오버스크롤(Bounce) 시 드로어가 콘텐츠 위를 덮는 오버레이 연출을 사용합니다. (철수 시에도 동일)
     */
    OVERLAY,
}
