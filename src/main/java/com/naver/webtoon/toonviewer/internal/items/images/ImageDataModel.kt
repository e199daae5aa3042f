package com.naver.webtoon.toonviewer.internal.items.images

import com.naver.webtoon.toonviewer.internal.items.effect.model.view.EffectBaseInfo
import com.naver.webtoon.toonviewer.internal.items.effect.model.view.Page
import com.naver.webtoon.toonviewer.items.images.ImageCutData
import com.naver.webtoon.toonviewer.model.CutData
import com.naver.webtoon.toonviewer.resource.image.ImageInfo
import com.naver.webtoon.toonviewer.util.Size
import com.naver.webtoon.toonviewer.widget.ReloadBtnInfo

/**
 * 이미지 데이터 모델.
 *
 * @param page 페이지 데이터
 * @param baseInfo 하위 이펙트 베이스 데이터
 * @param reloadBtnInfo 리로드 버튼 데이터
 * @param imageCutSetting setting 데이터
 */
open class ImageDataModel internal constructor(
    val page: Page,
    val baseInfo: EffectBaseInfo,
    val reloadBtnInfo: ReloadBtnInfo,
    val imageCutSetting: ImageCutSetting = ImageCutSetting(),
    itemType: Int = 16777216,
    viewSize: Size,
) : CutData(itemType, viewSize), ImageCutData {
    /**
     * Taken from the first layer only and evaluated once when the model is built; null when
     * layerList is null or empty.
     */
    val imageInfo: ImageInfo? = page.layerList?.firstOrNull()?.toImageInfo()
}
