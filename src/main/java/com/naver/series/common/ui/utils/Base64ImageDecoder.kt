package com.naver.series.common.ui.utils

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Base64
import timber.log.Timber

object Base64ImageDecoder {
    /**
     * Base64 데이터를 Bitmap으로 변환하는 함수
     * 
     * @param base64Data Base64 인코딩된 이미지 데이터 문자열
     * @return 변환된 비트맵 이미지 또는 디코딩 실패 시 null
     */
    fun decodeBase64Image(base64Data: String?): Bitmap? {
        if (base64Data == null || base64Data.isBlank()) {
            return null
        }

        // Only text after "base64," is decoded, as in "data:image/png;base64,XYZ" giving "XYZ".
        // Input without that marker becomes empty and returns null.
        val base64String = base64Data.substringAfter("base64,", "")
        if (base64String.isBlank()) {
            return null
        }

        // Invalid Base64 throws and is logged. Bytes that are not an image make decodeByteArray
        // return null.
        return runCatching {
            val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
            BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
        }.getOrElse { throwable ->
            Timber.w(throwable, "Failed to decode base64 to bitmap")
            null
        }
    }
}
