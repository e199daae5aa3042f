/*
 * Describes one image in a group: its URI, spread type, span size and optional size. It defaults
 * to automatic spread and a span of 1.
 */
package com.naver.webtoon.toonviewer.resource.image

import android.net.Uri
import com.naver.webtoon.toonviewer.items.SpreadType
import com.naver.webtoon.toonviewer.util.Size

data class GroupImageInfo(
    val spreadType: SpreadType = SpreadType.AUTOMATIC,
    val spanSize: Int = 1,
    val size: Size? = null,
    val uri: Uri
)
