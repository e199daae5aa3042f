/*
 * Top-level record for one download check: grouping id, timing, error text, caller log data and
 * environment snapshots. It serializes itself with a shared Gson, and toString returns the same
 * JSON.
 */
package com.naver.webtoon.toonviewer.support.speed.checker

import android.net.Uri

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import com.naver.webtoon.toonviewer.support.speed.checker.json.serializer.DateJsonSerializer
import com.naver.webtoon.toonviewer.support.speed.checker.json.serializer.UriJsonSerializer

import java.util.Date

class DownloadTimeCheckInfo<LogData> {

    @SerializedName("groupingUUID")
    private lateinit var groupingUUID: String

    @SerializedName("downloadTimeInfo")
    private lateinit var downloadTimeInfo: DownloadTimeInfo

    /**
     * Null error and logData, like unset lateinit fields, are left out of the JSON because this
     * Gson does not serialize nulls.
     */
    @SerializedName("error")
    private var error: String? = null

    @SerializedName("logData")
    private var logData: LogData? = null

    @SerializedName("deviceEnvironment")
    private lateinit var deviceEnvironment: DeviceEnvironmentInfo

    @SerializedName("startEnvironmentInfo")
    private lateinit var startEnvironmentInfo: StartEnvInfo

    @SerializedName("terminationEnvironmentInfo")
    private lateinit var terminationEnvironmentInfo: TerminationEnvInfo

    fun toJson(): String {
        return gson.toJson(this)
    }

    override fun toString(): String {
        return toJson()
    }

    companion object {
        /**
         * Built once and shared by all instances; adapters handle Uri and Date, and
         * disableHtmlEscaping writes characters such as < > & literally instead of escaping them.
         */
        private val gson: Gson = GsonBuilder()
            .registerTypeAdapter(Uri::class.java, UriJsonSerializer())
            .registerTypeAdapter(Date::class.java, DateJsonSerializer())
            .disableHtmlEscaping()
            .create()
    }
}
