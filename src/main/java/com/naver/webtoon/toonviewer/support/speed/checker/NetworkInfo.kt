/*
 * Network snapshot for Gson; connected defaults to false and type defaults to null, which Gson
 * omits.
 */
package com.naver.webtoon.toonviewer.support.speed.checker

import com.google.gson.annotations.SerializedName

class NetworkInfo {

    /**
     * 네트워크 타입
     */
    @SerializedName("type")
    private var type: String? = null

    /**
     * 네트워크 연결
     */
    @SerializedName("connected")
    private var connected: Boolean = false
}
