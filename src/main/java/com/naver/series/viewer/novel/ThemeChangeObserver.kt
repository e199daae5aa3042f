/*
 * Switches the viewer theme: it saves the theme, applies it to the activity and re-adds settings,
 * then in a posted step recolors the status bar, navigation bar, container background and renderer
 * colors. Everything is skipped while no renderer exists.
 */
package com.naver.series.viewer.novel

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.naver.series.R
import com.naver.series.extension.changeNavigationBarColor
import com.naver.series.novel.EpubSettings
import com.naver.series.viewer.ViewerContainerLayout

internal class ThemeChangeObserver(private val activity: NovelViewerActivity) : Observer<ThemeType> {

    override fun onChanged(theme: ThemeType) {
        activity.renderer?.apply {
            NovelViewerSettingsPreference.themeType = theme
            activity.setViewerTheme(activity.themeType)
            activity.addNewSettings(true)
            // Re-apply colors once the settings container has been laid out again
            activity.binding?.viewerSettingsContainer?.post {
                activity.loadingManager = null
                activity.showLoadingDialog()
                activity.changeStatusBarColor(activity.isStatusBarShown(), activity.themeType)
                activity.window.changeNavigationBarColor(
                    ContextCompat.getColor(activity, activity.themeType.navigationBarColor),
                    activity.themeType.lightTheme
                )
                activity.findViewById<ViewerContainerLayout>(R.id.viewer_container)
                    .setBackgroundColor(activity.themeType.getContentsBackgroundColor(activity))
                // Font and background colors come from the same themeType as the container
                // background, so the page content matches its surroundings.
                settings = EpubSettings.create(settings) {
                    fontColor = activity.themeType.getContentsFontColor(activity)
                    backgroundColor = activity.themeType.getContentsBackgroundColor(activity)
                }
                // Only an existing last page is rebuilt, so it picks up the new colors; a null one
                // stays null.
                if (lastPage != null) {
                    lastPage = activity.createLastPage()
                }
            }
        }
    }

}
