package com.naver.webtoon.toonviewer.items

/**
 * Where a cut sits in a two-page spread: on the left or right page, or wherever the layout puts it.
 */
enum class SpreadType {
    AUTOMATIC,
    LEFT,
    RIGHT,
}
