/*
 * Builds crash, error and plain log reports as JSON payloads, stores each one as a file in
 * ServiceFileStore, and later reloads the stored files grouped by destination URL. The three
 * report functions add fields specific to their level through a block. enqueueEvent waits for the
 * advertising properties to load and then calls buildAndSaveEvent, which adds the common app and
 * device fields, runs the block, writes the file and returns the event. The stored file text is
 * the event's toString output, and fromJson and loadGroupedByUrl read that text back. File naming
 * and writing happen while holding the ServiceFileStore lock, so concurrent reports get different
 * file names.
 */
package com.naver.ads.internal

import android.content.Context
import android.os.Parcelable
import androidx.annotation.WorkerThread
import com.naver.ads.Nas
import com.naver.ads.NasLogger
import com.naver.ads.NeloReportOptions
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.inspector.neloevent.NeloErrorCategory
import com.naver.ads.network.VpnDetector
import com.naver.ads.properties.AdvertisingProperties
import com.naver.ads.util.Validate
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import java.io.File
import java.util.UUID

@Parcelize
class NeloEvent(
    val fileName: String,
    val neloUrl: String,
    val requestBody: String
) : Parcelable {

    /**
     * These three keys are the same ones fromJson reads back, so this form is what round-trips
     * through a stored file.
     */
    fun toJson() = JSONObject().apply {
        put("FILE_NAME", fileName)
        put("NELO_URL", neloUrl)
        put("REQUEST_BODY", requestBody)
    }

    /**
     * Equality compares all three fields, which matches the fields hashCode combines.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NeloEvent) return false

        if (fileName != other.fileName) return false
        if (neloUrl != other.neloUrl) return false
        if (requestBody != other.requestBody) return false

        return true
    }

    override fun hashCode(): Int {
        var result = fileName.hashCode()
        result = 31 * result + neloUrl.hashCode()
        result = 31 * result + requestBody.hashCode()
        return result
    }

    override fun toString(): String {
        // Pretty-prints with an indent of 2. Any exception thrown while building the JSON is
        // replaced by the fixed message.
        return runCatching { return@runCatching this.toJson().toString(2) }.getOrDefault("Error forming toString output.")
    }

    companion object {
        private val LOG_TAG: String = NeloEvent::class.java.simpleName

        @JvmStatic
        fun reportCrash(context: Context, neloReportOptions: NeloReportOptions, throwable: Throwable): Deferred<NeloEvent> {
            // Crash files get the "nelo_crash_log_" prefix and are stored at FATAL level.
            return enqueueEvent(neloReportOptions, "nelo_crash_log_") { payload ->
                payload.put("logLevel", "FATAL")
                payload.put("logSource", "CrashDump")
                payload.put("DmpData", DeviceInfo2.dumpData(context, throwable))
                payload.put("body", throwable.message)
                payload.put("Cause", throwable.getCauseString())
                // The breadcrumbs field is the queue's text form at the moment the report is
                // built.
                payload.put("breadcrumbs", CrashReporter.getEventHubHolder().breadcrumbQueue.toString())
            }
        }

        @JvmStatic
        fun reportError(
            neloReportOptions: NeloReportOptions,
            errorCategory: NeloErrorCategory,
            throwable: Throwable,
            data: Map<String, String>
        ): Deferred<NeloEvent> {
            return enqueueEvent(neloReportOptions, "nelo_error_log_") { payload ->
                payload.put("logLevel", "ERROR")
                payload.put("errorCategory", errorCategory.key)
                payload.put("Exception", throwable.getStackTraceString())
                payload.put("body", throwable.message)
                payload.put("Cause", throwable.getCauseString())
                payload.put("breadcrumbs", CrashReporter.getEventHubHolder().breadcrumbQueue.toString())
                // The caller's entries are put after the fixed keys, so a key such as "body" in
                // data replaces the value set above.
                data.forEach { (key, value) -> payload.put(key, value) }
            }
        }

        @JvmStatic
        fun reportLog(
            neloReportOptions: NeloReportOptions,
            message: String,
            data: Map<String, String>
        ): Deferred<NeloEvent> {
            return enqueueEvent(neloReportOptions, "nelo_normal_log_") { payload ->
                payload.put("logLevel", "DEBUG")
                payload.put("body", message)
                // Same as above: a data key named "logLevel" or "body" overwrites the value set
                // here.
                data.forEach { (key, value) -> payload.put(key, value) }
            }
        }

        @WorkerThread
        @JvmStatic
        fun loadGroupedByUrl(files: List<File>): Map<String, List<NeloEvent>> {
            // The initialization check runs before any file is read.
            Validate.checkInitialized()
            // Files are looked up by name only, so their directories are ignored. Entries that
            // ServiceFileStore cannot read, or that fromJson rejects, are dropped. groupBy keeps
            // the input order within each URL's list.
            return files
                .mapNotNull { ServiceFileStore.readJson(it.name)?.let(::fromJson) }
                .groupBy { it.neloUrl }
        }

        @JvmStatic
        fun fromJson(jsonObject: JSONObject): NeloEvent? {
            // getString throws when a key is missing. Any Throwable is logged and turned into null
            // rather than passed to the caller.
            try {
                return NeloEvent(
                    jsonObject.getString("FILE_NAME"),
                    jsonObject.getString("NELO_URL"),
                    jsonObject.getString("REQUEST_BODY")
                )
            } catch (e: Throwable) {
                NasLogger.w(LOG_TAG, "Failed to unmarshall NeloEvent. ${e.message}")
                return null
            }
        }

        private fun enqueueEvent(
            neloReportOptions: NeloReportOptions,
            fileNamePrefix: String,
            block: (payload: JSONObject) -> Unit
        ): Deferred<NeloEvent> {
            // continueWith hands over the properties result whether or not it succeeded, and
            // buildAndSaveEvent handles both cases. The cast only narrows the result type.
            @Suppress("UNCHECKED_CAST")
            return AdsRuntime.loadAdvertisingProperties().continueWith { advertisingPropertiesFuture ->
                buildAndSaveEvent(fileNamePrefix, neloReportOptions, block, advertisingPropertiesFuture)
            } as Deferred<NeloEvent>
        }

        private fun buildAndSaveEvent(
            fileNamePrefix: String,
            neloReportOptions: NeloReportOptions,
            block: (payload: JSONObject) -> Unit,
            advertisingPropertiesFuture: Deferred<AdvertisingProperties>,
        ): NeloEvent {
            // The default properties are used both on failure and on a successful null result, so
            // the rest of this method always has properties to read.
            val advertisingProperties = if (advertisingPropertiesFuture.isSuccessful) {
                advertisingPropertiesFuture.result ?: ConfigProvider.getDefaultAdvertisingProperties()
            } else {
                ConfigProvider.getDefaultAdvertisingProperties()
            }
            val applicationProperties = Nas.getApplicationProperties()
            val deviceProperties = Nas.getDeviceProperties()
            val userId = UserIdentity.userIdHolder.value
            // Falls back to the user id when the ad id is missing or zeroed out.
            val advertisingId = advertisingProperties.advertisingIdProvider
                ?.takeIf { it != "00000000-0000-0000-0000-000000000000" } ?: userId
            // When there is no sensor crawler or snapshot, private DNS is reported as inactive and
            // its server name as "Unknown".
            val privateDnsInfo = CrashReporter.getSensorCrawler()?.snapshot()
            val isPrivateDnsActive = privateDnsInfo?.isPrivateDnsActive ?: false
            val privateDnsServerName = privateDnsInfo?.privateDnsServerName
            val screenWidth = deviceProperties.screenWidthInPixels?.toString() ?: "Unknown"
            val screenHeight = deviceProperties.screenHeightInPixels?.toString() ?: "Unknown"
            val currentTimeInMs = System.currentTimeMillis()
            // Common fields are set first. Extras are added after them and can override them, and
            // block runs later still and can override both.
            val payload = JSONObject().apply {
                put("txtToken", neloReportOptions.neloTextToken)
                put("projectVersion", neloReportOptions.projectVersion)
                put("platform", DeviceInfo2.getPlatform())
                put("logTime", currentTimeInMs)
                put("NeloSDK", "http-sdk_0.0.1")
                put("logType", "nelo2-log")
                // The random UUID makes each event's id unique even when several events come from
                // the same device id.
                put("@ulogId", "$advertisingId-${UUID.randomUUID()}")
                put("DeviceId", advertisingId)
                put("UserId", userId)
                put("NetworkType", DeviceInfo2.networkType)
                put("Locale", deviceProperties.locale?.language ?: "Unknown")
                put("Carrier", deviceProperties.carrierName?.takeIf { it.isNotBlank() } ?: "Unknown")
                put("Rooted", if (deviceProperties.isRooted) "Rooted" else "Not Rooted")
                put("CountryCode", deviceProperties.country ?: "Unknown")
                put("DeviceModel", deviceProperties.deviceModel)
                put("manufacturer", deviceProperties.manufacturer)
                put("nasVersion", "1.16.2")
                put("appName", applicationProperties.name)
                put("appVersion", applicationProperties.version)
                put("appPackageName", applicationProperties.packageName)
                put("appInstallerPackageName", applicationProperties.appId)
                put("isEmulator", deviceProperties.isEmulator)
                // The raw provider value is sent here, with "Unknown" when it is null, unlike
                // DeviceId, which falls back to the user id.
                put("adId", advertisingProperties.advertisingIdProvider ?: "Unknown")
                put("isLimitAdTrackingEnabled", advertisingProperties.isLimitAdTrackingEnabled)
                put("appSetId", advertisingProperties.advertisingId ?: "Unknown")
                put("privateDnsActive", isPrivateDnsActive)
                put("privateDnsServerName", privateDnsServerName ?: "Unknown")
                put("vpnInUse", VpnDetector.isInUseVpn())
                put("screenWidth", screenWidth)
                put("screenHeight", screenHeight)
                neloReportOptions.extras.forEach { (key, value) -> put(key, value) }
            }

            // block runs after every common field is set, so keys from the report function take
            // precedence.
            block(payload)

            // The body is fixed before the file name is chosen, so the body never contains its own
            // file name.
            val requestBody = payload.toString(2)
            // The name has one-second resolution: currentTimeInMs 12345678 gives
            // "<prefix>12345.json". If that name is taken, the next free second is used, so an
            // earlier event of the same second is not overwritten.
            val (fileName, neloEvent, written) = synchronized(ServiceFileStore) {
                var seconds = currentTimeInMs / 1000
                while (ServiceFileStore.findFile("$fileNamePrefix$seconds.json") != null) seconds++
                val name = "$fileNamePrefix$seconds.json"
                val event = NeloEvent(name, neloReportOptions.neloUrl, requestBody)
                Triple(name, event, ServiceFileStore.writeFile(name, event.toString()))
            }
            // This blocks the calling thread until the write result is available. Only a result
            // exactly equal to true counts as success.
            val isSuccess = Deferrer.await(Deferrer.forResult(written)) == true
            // When the write fails, check throws IllegalStateException with the file name in its
            // message, and no event is returned.
            check(isSuccess) { "Failed to write the crash event file. fileName: $fileName" }
            return neloEvent
        }
    }

}
