/*
 * Device and app snapshot written by Gson: memory and disk storage details, plus OS, package, app,
 * toon viewer and support library versions.
 */
package com.naver.webtoon.toonviewer.support.speed.checker

import com.google.gson.annotations.SerializedName

class DeviceEnvironmentInfo {
    @SerializedName("memory")
    private var memory: MemoryInfo? = null

    @SerializedName("diskStorage")
    private var diskStorage: DiskStorageInfo? = null

    /**
     * The lateinit fields have no setter here; until one is assigned, Gson reads its field as null
     * and, without serializeNulls, leaves it out.
     */
    @SerializedName("osVersion")
    private lateinit var osVersion: String

    @SerializedName("appPackageName")
    private var appPackageName: String? = null

    @SerializedName("appVersion")
    private lateinit var appVersion: String

    @SerializedName("toonViewerVer")
    private lateinit var toonViewerVer: String

    @SerializedName("supportLibraryVer")
    private lateinit var supportLibraryVer: String

    companion object
}
