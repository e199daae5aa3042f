/*
 * Defines the raw colour palette as Compose Color constants in ARGB hex. The top byte is opacity
 * and the lower three bytes are red, green and blue. A numeric suffix on a colour name gives its
 * opacity in percent: black20 is 0x33, which is 51 of 255, or 20%. Private tokens are readable
 * only inside this object.
 */
package com.naver.webtoon.comment.presenter.base.theme

import androidx.compose.ui.graphics.Color

object AppPlatformColorTokens {
    /**
     * Alpha 0x08 is 8 of 255, about 3%, and white3 below uses the same alpha.
     */
    private val black3 = Color(0x08000000)
    val black8 = Color(0x14000000)
    val black10 = Color(0x1A000000)
    val black15 = Color(0x26000000)
    val black20 = Color(0x33000000)
    val black30 = Color(0x4D000000)
    val black40 = Color(0x66000000)
    private val black50 = Color(0x80000000)
    val black80 = Color(0xCC000000)
    val black100 = Color(0xFF000000)
    /**
     * blue10, blue30 and blue50 share RGB 5C85F2 and differ only in alpha, and this RGB is not the
     * one in the opaque blue token.
     */
    val blue10 = Color(0x1A5C85F2)
    private val blue30 = Color(0x4D5C85F2)
    private val blue50 = Color(0x805C85F2)
    val blueLight = Color(0xFFEFF3FE)
    val blue = Color(0xFF3B6CEF)
    private val navy = Color(0xFF1B2133)
    val green8 = Color(0x1400DC64)
    private val green30 = Color(0x4D00DC64)
    /**
     * This is greenDark's RGB at alpha 0x80, which is 128 of 255, about 50%.
     */
    private val greenDark50 = Color(0x8003AA5A)
    private val greenLight = Color(0xFFE6FCF0)
    val green = Color(0xFF00DC64)
    val greenDark = Color(0xFF03AA5A)
    val greenDeep = Color(0xFF00A154)
    /**
     * Gray names repeat one byte in all three channels, so grayF3 is opaque F3F3F3.
     */
    val grayF3 = Color(0xFFF3F3F3)
    val grayEE = Color(0xFFEEEEEE)
    val grayE0 = Color(0xFFE0E0E0)
    val grayC9 = Color(0xFFC9C9C9)
    val grayBB = Color(0xFFBBBBBB)
    val grayA6 = Color(0xFFA6A6A6)
    val gray8C = Color(0xFF8C8C8C)
    private val gray74 = Color(0xFF747474)
    val gray66 = Color(0xFF666666)
    val gray48 = Color(0xFF484848)
    val gray3C = Color(0xFF3C3C3C)
    val gray22 = Color(0xFF222222)
    val gray17 = Color(0xFF171717)
    /**
     * This is gray17's RGB at alpha 0xF7, which is 247 of 255, about 97%, and white97 uses the
     * same alpha.
     */
    val gray17Alpha97 = Color(0xF7171717)
    /**
     * grayFF, white and white100 all hold the same opaque white.
     */
    private val grayFF = Color(0xFFFFFFFF)
    val orange = Color(0xFFFF952B)
    val orangeDark = Color(0xFFE24E2C)
    val pink8 = Color(0x14FF3F78)
    private val pink10 = Color(0x1AFF3F78)
    private val pink30 = Color(0x4DFF3F78)
    private val pink50 = Color(0x80FF3F78)
    private val pinkLight = Color(0xFFFFE7EE)
    private val pink = Color(0xFFFF3F78)
    private val pinkDark = Color(0xFF992648)
    private val white = Color(0xFFFFFFFF)
    val red = Color(0xFFFF403F)
    private val redDeep = Color(0xFFFF1918)
    private val white3 = Color(0x08FFFFFF)
    val white8 = Color(0x14FFFFFF)
    val white10 = Color(0x1AFFFFFF)
    val white15 = Color(0x26FFFFFF)
    val white20 = Color(0x33FFFFFF)
    val white30 = Color(0x4DFFFFFF)
    private val white40 = Color(0x66FFFFFF)
    private val white50 = Color(0x80FFFFFF)
    /**
     * Holds the same value as white50.
     */
    private val white50Alt = Color(0x80FFFFFF)
    val white80 = Color(0xCCFFFFFF)
    val white97 = Color(0xF7FFFFFF)
    val white100 = Color(0xFFFFFFFF)
    private val blueVivid = Color(0xFF3755FF)
    private val azure = Color(0xFF0687D8)
    private val teal = Color(0xFF00AF85)
}
