package com.naver.webtoon.toonviewer.model

import com.google.gson.annotations.SerializedName

/**
 * As a data class, two infos with equal type and index compare equal.
 */
data class ContentsInfo(
    @SerializedName("itemType")
    /** 컨텐츠 아이템 타입 **/
    val itemType: Int,
    @SerializedName("itemTypeIndex")
    /** 컨텐츠 아이템 타입 내 인덱스 **/
    val itemTypeIndex: Int
)
