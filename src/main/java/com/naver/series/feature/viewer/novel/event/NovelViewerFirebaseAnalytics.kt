/*
 * Logs one Firebase Analytics event when the novel viewer is entered. The event carries the
 * content and volume numbers and the current font family, font size and theme as bundle
 * parameters.
 */
package com.naver.series.feature.viewer.novel.event

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.naver.series.core.viewer.novel.setting.model.CoreNovelViewerFontFamilyType
import com.naver.series.core.viewer.novel.setting.model.CoreViewerThemeType
import javax.inject.Inject

class NovelViewerFirebaseAnalytics @Inject constructor() {

    fun logEntrance(
        context: Context,
        contentsNo: Int,
        volumeNo: Int,
        novelViewerFontFamilyType: CoreNovelViewerFontFamilyType,
        fontSize: Float,
        themeType: CoreViewerThemeType?
    ) {
        FirebaseAnalytics.getInstance(context).logEvent(
            "entrance_novel_viewer",
            Bundle().apply {
                putInt("contentsNo", contentsNo)
                putInt("volumeNo", volumeNo)
                // Enum constants are sent by their name strings.
                putString("viewerFontFamily", novelViewerFontFamilyType.name)
                putFloat("viewerFontSize", fontSize)
                // A null theme puts a null string under "viewerTheme" instead of leaving the key
                // out.
                putString("viewerTheme", themeType?.name)
            }
        )
    }
}
