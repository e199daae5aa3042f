/*
 * Lists the viewer's reading themes, each pairing a normal and a full-screen style resource with a
 * flag for light backgrounds. The getters that take a Resources.Theme resolve an attribute in
 * whatever theme the caller passes and return the resource id it points to. The getters that take
 * a Context read a color directly from the constant's own style, regardless of the theme currently
 * applied. The navigation-bar color is a fixed color resource per constant, and the companion's
 * type() turns a stored name back into a constant.
 */
package com.naver.series.viewer.model

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.ColorRes
import com.naver.series.R

enum class ThemeType(val style: Int, val fullScreenStyle: Int, val lightTheme: Boolean) {
    WHITE(R.style.ViewerWhiteStyle, R.style.ViewerWhiteFullScreen, true),
    BROWN(R.style.ViewerBrownStyle, R.style.ViewerBrownFullScreen, true),
    BLACK(R.style.ViewerBlackStyle, R.style.ViewerBlackFullScreen, false),
    LIGHT_GRAY(R.style.ViewerLightGrayStyle, R.style.ViewerLightGrayFullScreen, true),
    DARK_GRAY(R.style.ViewerDarkGrayStyle, R.style.ViewerDarkGrayFullScreen, false),
    LIGHT_GREEN(R.style.ViewerLightGreenStyle, R.style.ViewerLightGreenFullScreen, true),
    DARK_GREEN(R.style.ViewerDarkGreenStyle, R.style.ViewerDarkGreenFullScreen, false);

    /**
     * Returns the resource id the attribute refers to, not a resolved color value; the boolean
     * result of resolveAttribute is ignored.
     */
    private fun getAttribute(theme: Resources.Theme, attrId: Int): Int {
        val typedValue = TypedValue()
        theme.resolveAttribute(attrId, typedValue, true)
        return typedValue.resourceId
    }

    fun getFontColor(theme: Resources.Theme): Int {
        return getAttribute(theme, R.attr.textColor)
    }

    fun getContextMenuColor(theme: Resources.Theme): Int {
        return getAttribute(theme, R.attr.viewerContextMenuColor)
    }

    fun getContextMenuTextColor(theme: Resources.Theme): Int {
        return getAttribute(theme, R.attr.viewerContextMenuTextColor)
    }

    fun getContextMenuDividerColor(theme: Resources.Theme): Int {
        return getAttribute(theme, R.attr.viewerContextMenuDividerColor)
    }

    fun getEndViewDividerColor(theme: Resources.Theme): Int {
        return getAttribute(theme, R.attr.viewerEndViewDividerColor)
    }

    fun getDrawable(theme: Resources.Theme, attrId: Int): Int {
        return getAttribute(theme, attrId)
    }

    fun getBackgroundColor(theme: Resources.Theme): Int {
        return getAttribute(theme, R.attr.contentsBackgroundColor)
    }

    /**
     * Reads from this constant's style rather than the context's active theme; a missing attribute
     * yields the default 0, which as a color int is fully transparent.
     */
    fun getStatusBarColor(context: Context): Int {
        return context.theme.obtainStyledAttributes(
            style,
            intArrayOf(android.R.attr.statusBarColor)
        ).getColor(0, 0)
    }

    fun getContentsBackgroundColor(context: Context): Int =
        context.theme.obtainStyledAttributes(
            style,
            intArrayOf(R.attr.contentsBackgroundColor)
        ).getColor(0, 0)

    @ColorRes
    fun getNavigationBarColor(): Int = when (this) {
        WHITE -> {
            R.color.bg_viewer_navigation_white_theme
        }
        BROWN -> {
            R.color.bg_viewer_navigation_brown_theme
        }
        BLACK -> {
            R.color.bg_viewer_navigation_black_theme
        }
        LIGHT_GRAY -> {
            R.color.bg_viewer_navigation_light_gray_theme
        }
        DARK_GRAY -> {
            R.color.bg_viewer_navigation_dark_gray_theme
        }
        LIGHT_GREEN -> {
            R.color.bg_viewer_navigation_light_green_theme
        }
        DARK_GREEN -> {
            R.color.bg_viewer_navigation_dark_green_theme
        }
    }

    fun getContentsFontColor(context: Context) = context.theme.obtainStyledAttributes(
            style,
            intArrayOf(R.attr.contentsFontColor)
        ).getColor(0, 0)

    companion object {
        // valueOf is case-sensitive, so any string that is not an exact constant name, such as
        // "black", prints the stack trace and falls back to WHITE.
        fun type(string: String) = try {
            valueOf(string)
        } catch (e: Exception) {
            e.printStackTrace()
            WHITE
        }
    }
}
