package com.naver.webtoon.toonviewer.items.effect.model.data

/** The effect assets by name, each resolved to its path: images, sounds and still cuts. */
data class AssetInfo(
    val images: Map<String, String>,
    val sounds: Map<String, String>,
    val stillcut: Map<String, String>,
)
