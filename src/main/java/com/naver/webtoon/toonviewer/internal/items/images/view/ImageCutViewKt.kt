/*
 * Derive cut mode flags from the toon setting's state values; a null setting or null state yields
 * false for all four.
 */
package com.naver.webtoon.toonviewer.internal.items.images.view

import com.naver.webtoon.toonviewer.ToonType
import com.naver.webtoon.toonviewer.internal.items.images.ImageCutSetting
import com.naver.webtoon.toonviewer.internal.util.isTrue

internal fun ImageCutSetting.enableGroupItem(): Boolean {
    return toonSetting?.isPageActive?.isTrue() == true
}

internal fun ImageCutSetting.enableZoom(): Boolean {
    return toonSetting?.visibilityState?.value?.isTrue() == true
}

/**
 * A type check against ToonType.Page, while scroll mode below is an equality check against
 * ToonType.Scroll.
 */
internal fun ImageCutSetting.isPageType(): Boolean {
    return toonSetting?.pageState?.value is ToonType.Page
}

internal fun ImageCutSetting.isScrollType(): Boolean {
    return toonSetting?.pageState?.value == ToonType.Scroll
}
