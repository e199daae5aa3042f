package com.naver.webtoon.webview.bridge.data

import android.graphics.Bitmap
import com.naver.webtoon.webview.bridge.JavascriptData
import com.naver.webtoon.webview.bridge.util.isAndroid11OrLater
import java.io.File
import kotlinx.serialization.Serializable

/**
 * The data class representing the Image command.
 *
 * @property id The unique identifier for the command.
 * @property action The action of the Image command.
 * @property payload The data payload containing the image file name and the image data.
 */
@Serializable
data class Image(
    override val id: String,
    override val action: String,
    val payload: ImagePayload
) : JavascriptData {
    /**
     * Returns the appropriate Bitmap.CompressFormat based on the file name in payload.
     *
     * @param default The format returned if the filename extension matches none of the known ones.
     * @return The compress format based on the filename extension, or the provided default format if none matches.
     */
    fun getBitmapCompressFormat(
        default: Bitmap.CompressFormat
    ): Bitmap.CompressFormat {
        // Suffix checks are case-sensitive, so a name like "A.PNG" matches none of these and falls
        // through to the default.
        return when {
            payload.filename.endsWith(".png") -> Bitmap.CompressFormat.PNG
            payload.filename.endsWith(".webp") -> {
                // WEBP_LOSSLESS exists only from API 30, so older devices use the legacy WEBP
                // constant.
                if (isAndroid11OrLater()) Bitmap.CompressFormat.WEBP_LOSSLESS else Bitmap.CompressFormat.WEBP
            }
            payload.filename.endsWith(".jpg") || payload.filename.endsWith(".jpeg") -> Bitmap.CompressFormat.JPEG
            else -> default
        }
    }

    /**
     * Returns the MIME type of the image based on the file name in payload.
     *
     * @param default The default extension if none is present in the filename.
     * @return The MIME type as a string (e.g., "image/jpeg").
     */
    fun getMimeType(default: String): String {
        // The extension is the text after the last dot, used unchanged: "a.jpg" gives "image/jpg",
        // and "photo" gives "image/" plus the default.
        val extension = File(payload.filename).extension
        return "image/${extension.ifEmpty { default }}"
    }
}
