package com.naver.series.home.novel.storytab.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

// 영상을 보여주기 위한 데이터 타입
@JsonClass(generateAdapter = true)
@Keep
data class StoryTabVideo(
    val componentType: String,
    val thumbnailUrl: String,
    val videoUrl: String
)
