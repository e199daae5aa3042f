/*
 * Lists the novel viewer's color themes, each pairing a normal and a full-screen style resource
 * with a flag for whether it is a light theme. The three color getters read one attribute from the
 * entry's own style through the given context's theme. The navigation bar getter instead maps each
 * constant to a color resource id. The companion turns a stored name back into a constant and
 * falls back to WHITE.
 */
package com.naver.series.viewer.novel

import android.content.Context
import android.graphics.Color

import androidx.annotation.ColorRes
import androidx.annotation.StyleRes

import com.naver.series.R

enum class ThemeType(@StyleRes val style: Int, @StyleRes val fullScreenStyle: Int, val lightTheme: Boolean) {
    WHITE(R.style.ViewerWhiteStyle, R.style.ViewerWhiteFullScreen, true),
    BROWN(R.style.ViewerBrownStyle, R.style.ViewerBrownFullScreen, true),
    BLACK(R.style.ViewerBlackStyle, R.style.ViewerBlackFullScreen, false),
    LIGHT_GRAY(R.style.ViewerLightGrayStyle, R.style.ViewerLightGrayFullScreen, true),
    DARK_GRAY(R.style.ViewerDarkGrayStyle, R.style.ViewerDarkGrayFullScreen, false),
    LIGHT_GREEN(R.style.ViewerLightGreenStyle, R.style.ViewerLightGreenFullScreen, true),
    DARK_GREEN(R.style.ViewerDarkGreenStyle, R.style.ViewerDarkGreenFullScreen, false),
    ;

    /**
     * Resolves against this entry's style rather than whatever style the context currently has.
     * Index 0 is the only attribute requested, and Color.TRANSPARENT is returned when the style
     * does not define it.
     */
    fun getContentsBackgroundColor(context: Context): Int =
        context.theme.obtainStyledAttributes(style, intArrayOf(R.attr.contentsBackgroundColor))
            .getColor(0, Color.TRANSPARENT)

    fun getContentsFontColor(context: Context): Int =
        context.theme.obtainStyledAttributes(style, intArrayOf(R.attr.contentsFontColor))
            .getColor(0, Color.TRANSPARENT)

    fun getStatusBarColor(context: Context): Int =
        context.theme.obtainStyledAttributes(style, intArrayOf(android.R.attr.statusBarColor))
            .getColor(0, Color.TRANSPARENT)

    /**
     * Returns a resource id, not a resolved ARGB value, so callers still have to look the color up
     * through a Context.
     */
    @ColorRes
    fun getNavigationBarColor(): Int = when (this) {
        WHITE -> R.color.bg_viewer_navigation_white_theme
        BROWN -> R.color.bg_viewer_navigation_brown_theme
        BLACK -> R.color.bg_viewer_navigation_black_theme
        LIGHT_GRAY -> R.color.bg_viewer_navigation_light_gray_theme
        DARK_GRAY -> R.color.bg_viewer_navigation_dark_gray_theme
        LIGHT_GREEN -> R.color.bg_viewer_navigation_light_green_theme
        DARK_GREEN -> R.color.bg_viewer_navigation_dark_green_theme
    }

    companion object {
        /**
         * valueOf matches the exact constant name, so "BLACK" works but "black" or an empty string
         * throws, logs the stack trace and yields WHITE.
         */
        fun type(string: String) =
            try {
                valueOf(string)
            } catch (e: Exception) {
                e.printStackTrace()
                WHITE
            }
    }
}
