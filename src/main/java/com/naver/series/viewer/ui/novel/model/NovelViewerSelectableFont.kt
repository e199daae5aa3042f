/*
 * Lists the four bundled fonts the viewer can offer, each pairing a display name from
 * NovelViewerFontFamilyType with an asset file path. The typeface function turns that path into a
 * Typeface, reading the assets of the application context rather than the context passed in.
 */
package com.naver.series.viewer.ui.novel.model

import android.content.Context
import android.graphics.Typeface
import com.naver.series.domain.viewer.model.NovelViewerFontFamilyType

sealed class NovelViewerSelectableFont(
    val name: String,
    val path: String
) {
    object NanumGothic : NovelViewerSelectableFont(
        name = NovelViewerFontFamilyType.NANUM_GOTHIC.fontName,
        path = "nanum_gothic.ttf"
    )

    object NanumMyeongjo : NovelViewerSelectableFont(
        name = NovelViewerFontFamilyType.NANUM_MYEONGJO.fontName,
        path = "nanum_myeongjo.ttf"
    )

    object BoneGothic : NovelViewerSelectableFont(
        name = NovelViewerFontFamilyType.BONE_GOTHIC.fontName,
        path = "spoqa_han_sans_regular.ttf"
    )

    object MaruBuri : NovelViewerSelectableFont(
        name = NovelViewerFontFamilyType.MARU_BURI.fontName,
        path = "maru_buri.ttf"
    )

    /**
     * Runs on every call with no caching, so each call loads the asset again; the elvis yields
     * Typeface.DEFAULT when createFromAsset returns null.
     */
    val typeface: (Context) -> Typeface = { context ->
        Typeface.createFromAsset(context.applicationContext.assets, path) ?: Typeface.DEFAULT
    }
}
