package com.naver.webtoon.toonviewer.items

/**
 * How the two pages of a spread are placed: centred, or gathered toward the middle with a gap.
 */
sealed class AlignmentType {
    object Center : AlignmentType()

    data class Gathered(val gap: Int = 0) : AlignmentType()
}
