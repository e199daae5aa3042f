package com.naver.webtoon.toonviewer.transition

/**
 * How the viewer moves between pages. Settings store the ordinal, so the order is kept.
 */
enum class TransitionType {
    Slide,
    PageCurl,
    None,
}
