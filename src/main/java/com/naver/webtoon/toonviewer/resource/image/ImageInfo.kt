/*
 * Pairs an image URI with its size, and Gson maps the JSON keys url and size onto them.
 */
package com.naver.webtoon.toonviewer.resource.image

import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.naver.webtoon.toonviewer.util.Size

data class ImageInfo(
    @SerializedName("url")
    val uri: Uri,
    @SerializedName("size")
    val size: Size
)
