package com.naver.webtoon.toonviewer.internal.items.images

import android.widget.ImageView
import com.naver.webtoon.toonviewer.internal.ToonSetting

/**
 * 이미지 셋팅 데이터 모델.
 *
 * @param scaleType 이미지 scaleType. CENTER_CROP 이 기본 값
 */
data class ImageCutSetting internal constructor(
    val scaleType: ImageView.ScaleType = ImageView.ScaleType.CENTER_CROP,
    val toonSetting: ToonSetting? = null,
)
