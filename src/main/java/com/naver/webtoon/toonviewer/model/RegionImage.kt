package com.naver.webtoon.toonviewer.model

import android.graphics.drawable.Drawable
import com.naver.webtoon.toonviewer.util.Size

/**
 * 이미지 데이터 정보 - 이미지 데이터 & 원본 이미지 사이즈
 */
data class RegionImage(
    val regionImageDrawable: Drawable,
    val originImageSize: Size
)
