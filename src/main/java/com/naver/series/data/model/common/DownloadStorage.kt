/*
 * Defines the download storage choices, each with a title string resource and an nClick name; the
 * companion's default getter returns DEVICE on every call.
 */
package com.naver.series.data.model.common

import androidx.annotation.StringRes
import com.naver.series.data.model.R

/**
 * 다운로드 저장소 선택 항목입니다.
 */
enum class DownloadStorage(
    @StringRes val titleResId: Int,
    val nClickName: String
) {
    DEVICE(R.string.storage_device, "Internal"),
    SDCARD(R.string.storage_sdcard, "External");

    companion object {
        // Storage used by default
        val default: DownloadStorage
            get() = DEVICE
    }
}
