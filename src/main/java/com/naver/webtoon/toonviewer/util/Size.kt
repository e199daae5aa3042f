/*
 * Width and height pair that Gson reads and writes under "width" and "height". Any side left out
 * defaults to ORIGIN, which is Int.MIN_VALUE.
 */
package com.naver.webtoon.toonviewer.util

import com.google.gson.annotations.SerializedName

data class Size(
    @SerializedName("width")
    val width: Int = ORIGIN, @SerializedName("height") val height: Int = ORIGIN
) {

    companion object {
        const val ORIGIN = Int.MIN_VALUE
    }
}
