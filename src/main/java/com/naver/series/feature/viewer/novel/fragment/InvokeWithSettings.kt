package com.naver.series.feature.viewer.novel.fragment

import com.naver.series.domain.model.viewer.novel.NovelViewerSelectedSettings

// Pairs this value with the brightness of the selected settings, truncated to an Int.
internal operator fun Float.invoke(settings: NovelViewerSelectedSettings): Pair<Float, Int> =
    this to settings.brightnessValue.toInt()
