/*
 * Memory snapshot for Gson, with free size, total size and usage percent all kept as strings.
 */
package com.naver.webtoon.toonviewer.support.speed.checker

import com.google.gson.annotations.SerializedName

class MemoryInfo {
    @SerializedName("freeSize")
    private lateinit var freeSize: String

    @SerializedName("totalSize")
    private lateinit var totalSize: String

    @SerializedName("usePercent")
    private lateinit var usePercent: String
}
