package com.naver.webtoon.toonviewer.items.effect.model.data.keyframe

import com.google.gson.annotations.SerializedName

/**
 * 키 프레임 효과를 적용하기 위한 데이터
 */
internal data class KeyFrameData(
    @SerializedName(value = "left")
    val left: Float? = null,
    @SerializedName(value = "top")
    val top: Float? = null,
    @SerializedName(value = "scale")
    val scale: Float? = null,
    @SerializedName(value = "opacity")
    val opacity: Float? = null,
    @SerializedName(value = "rotate")
    val rotate: Float? = null,
    @SerializedName(value = "clipLeft")
    val clipLeft: Float? = null,
    @SerializedName(value = "clipTop")
    val clipTop: Float? = null,
    @SerializedName(value = "clipRight")
    val clipRight: Float? = null,
    @SerializedName(value = "clipBottom")
    val clipBottom: Float? = null,
    var startFrame: Float = 0f
)
