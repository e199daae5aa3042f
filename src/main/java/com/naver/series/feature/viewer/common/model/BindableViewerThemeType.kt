/*
 * Lists the viewer color themes, each pairing a style resource with whether it is light, and
 * resolves theme attributes to resource ids. The color getters read fixed attributes from a
 * Resources.Theme the caller supplies. The navigation bar color is chosen per constant. The status
 * bar color first wraps a context in the constant's style.
 */
package com.naver.series.feature.viewer.common.model

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import android.view.ContextThemeWrapper
import com.naver.series.feature.viewer.common.R
import com.naver.series.feature.viewer.common.extension.getSettingLayerBaseColor

enum class BindableViewerThemeType(val style: Int, val lightTheme: Boolean) {
    WHITE(R.style.ViewerWhiteStyle, true),
    BROWN(R.style.ViewerBrownStyle, true),
    BLACK(R.style.ViewerBlackStyle, false),
    LIGHT_GRAY(R.style.ViewerLightGrayStyle, true),
    DARK_GRAY(R.style.ViewerDarkGrayStyle, false),
    LIGHT_GREEN(R.style.ViewerLightGreenStyle, true),
    DARK_GREEN(R.style.ViewerDarkGreenStyle, false);

    /**
     * Resolves attrId with reference following on and returns the resourceId, not a color value;
     * if the attribute is missing or holds an inline value rather than a reference, resourceId
     * stays 0.
     */
    private fun Resources.Theme.getAttribute(attrId: Int): Int {
        val typedValue = TypedValue()
        resolveAttribute(attrId, typedValue, true)
        return typedValue.resourceId
    }

    fun getBackgroundColor(theme: Resources.Theme): Int {
        return theme.getAttribute(R.attr.v_v)
    }

    fun getViewerHighlightColor(theme: Resources.Theme): Int {
        return theme.getAttribute(R.attr.v_p17)
    }

    fun getFontColor(theme: Resources.Theme): Int {
        return theme.getAttribute(R.attr.v_t11)
    }

    fun getPrompterUnderlineColor(theme: Resources.Theme): Int {
        return theme.getAttribute(R.attr.v_p14)
    }

    fun getPrompterHighlightColor(theme: Resources.Theme): Int {
        return theme.getAttribute(R.attr.v_p15)
    }

    fun getContextMenuColor(theme: Resources.Theme): Int {
        return theme.getAttribute(R.attr.v_b23)
    }

    fun getContextMenuDividerColor(theme: Resources.Theme): Int {
        return theme.getAttribute(R.attr.v_l15)
    }

    fun getContextMenuTextColor(theme: Resources.Theme): Int {
        return theme.getAttribute(R.attr.v_t17)
    }

    /**
     * Takes any attribute id, so the caller chooses which drawable attribute to resolve; the
     * result is a resource id.
     */
    fun getDrawable(theme: Resources.Theme, attrId: Int): Int {
        return theme.getAttribute(attrId)
    }

    val navigationBarColor: Int
        get() =
            when (this) {
                WHITE -> R.color.bg_viewer_navigation_white_theme
                BROWN -> R.color.bg_viewer_navigation_brown_theme
                BLACK -> R.color.bg_viewer_navigation_black_theme
                LIGHT_GRAY -> R.color.bg_viewer_navigation_light_gray_theme
                DARK_GRAY -> R.color.bg_viewer_navigation_dark_gray_theme
                LIGHT_GREEN -> R.color.bg_viewer_navigation_light_green_theme
                DARK_GREEN -> R.color.bg_viewer_navigation_dark_green_theme
            }

    /**
     * Wrapping the context in this constant's style makes the extension read this theme rather
     * than the context's current one.
     */
    fun getStatusBarColor(context: Context): Int {
        return ContextThemeWrapper(context, style).getSettingLayerBaseColor()
    }
}
