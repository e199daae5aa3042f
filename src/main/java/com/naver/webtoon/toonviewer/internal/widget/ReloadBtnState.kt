package com.naver.webtoon.toonviewer.internal.widget

/** The state a cut's reload button shows. */
enum class ReloadBtnState {
    RELOADING,
    LOAD_SUCCESS,
    LOAD_FAIL,
}
