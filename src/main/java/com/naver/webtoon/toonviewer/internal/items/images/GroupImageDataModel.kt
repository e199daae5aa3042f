/*
 * Wraps the image data model for a group layer, passing page, base info, reload button, cut
 * setting and view size to ImageDataModel unchanged while taking spread type and span size from
 * its own constructor values.
 */
package com.naver.webtoon.toonviewer.internal.items.images

import com.naver.webtoon.toonviewer.internal.items.effect.model.view.EffectBaseInfo
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.Page
import com.naver.webtoon.toonviewer.items.SpreadType
import com.naver.webtoon.toonviewer.util.Size
import com.naver.webtoon.toonviewer.widget.ReloadBtnInfo

/**
 * 그룹 레이어용 데이터 모델.
 */
internal class GroupImageDataModel(
    page: Page,
    baseInfo: EffectBaseInfo,
    reloadBtnInfo: ReloadBtnInfo,
    imageCutSetting: ImageCutSetting,
    viewSize: Size,
    private val spreadType2: SpreadType,
    private val spanSize2: Int,
) : ImageDataModel(page, baseInfo, reloadBtnInfo, imageCutSetting, viewSize = viewSize) {
    override val spreadType: SpreadType
        get() = spreadType2

    /**
     * Reports spanSize2 as given, with no range check.
     */
    override val spanSize: Int
        get() = spanSize2
}
