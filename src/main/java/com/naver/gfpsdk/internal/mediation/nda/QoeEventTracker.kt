/*
 * Sends QoE log events for one out-stream ad by posting a Runnable on a private HandlerThread; the
 * Runnable reposts itself after a delay taken from the time table's seconds, one entry per run.
 * Player callbacks write position, pause and seek state into atomic fields from the caller's
 * thread. The Runnable reads those fields, decides whether the ad has reached the scheduled media
 * time and hands a send task to the same handler. Each event covers the media span from the
 * previous event's position to the current one and is numbered by a sequence counter under a
 * random transaction id. startTracking must run first to create the handler; before that, and
 * after destroy, scheduling and sending are skipped.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.os.Handler
import android.os.HandlerThread
import android.os.Process
import android.util.Base64
import android.net.Uri
import com.naver.ads.Nas
import com.naver.ads.NasLogger as Logger
import com.naver.ads.network.raw.HttpClient
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpMethod
import com.naver.ads.network.raw.HttpRequest
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.ads.persistence.NasFlag
import com.naver.ads.util.Validate as ResultUtils
import com.naver.ads.video.VideoProgressUpdate
import com.naver.ads.visibility.BackgroundDetector
import com.naver.gfpsdk.GfpSdk
import com.naver.gfpsdk.mediation.QoeTrackingInfo
import java.security.SecureRandom
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import org.json.JSONArray
import org.json.JSONObject

/**
 * Tracks playback of a single out-stream ad and sends QoE events to the QoE server.
 *
 * A periodic task driven by the [QoeEventLogPolicy] time table sends an event when the ad position
 * has reached the scheduled time and applies the policy's next interval. Tracking stops in the
 * background and resumes when the app returns to the foreground.
 *
 * Usage:
 * 1. Create an instance with [qoeTrackingInfo] and [duration].
 * 2. Call [startTracking] when the ad begins playback.
 * 3. Call [updateCurrentAdPosition] during playback progress.
 * 4. Call [handleSeekTo] when the user seeks.
 * 5. Call [trackingPauseEvent] if the ad is paused.
 * 6. Call [trackingCompleteEvent] once the ad finishes the playback.
 * 7. Call [destroy] to release resources.
 */
class QoeEventTracker(
    internal val qoeTrackingInfo: QoeTrackingInfo,
    private val duration: Long,
) {
    /**
     * Wall-clock time at construction, sent as both the log start time and the transaction id
     * generation time in every body; it is never reset, even when handleSeekTo makes a new tid.
     */
    private val logStartTimeMillis = System.currentTimeMillis()

    /**
     * Random transaction id shared by all events until a seek near the start replaces it.
     */
    private var tid = getTransactionId()

    /**
     * Order number for the next event; each send takes the current value and increments it, so
     * scheduled, pause and complete events share one sequence.
     */
    private var logSeq = AtomicInteger(0)
    /**
     * Latest non-negative ad position in milliseconds, written by updateCurrentAdPosition and read
     * by each send.
     */
    internal var currentAdPosition = AtomicLong(0L)
    /**
     * Media position where the next event's span starts; sendQoeEvent moves it to the position it
     * reports.
     */
    internal var lastLogStartMediaTimeMillis = AtomicLong(0L)
    /**
     * Interval in seconds from the most recently polled time-table entry; it is both the next post
     * delay and the offset of the next scheduled media time, and it keeps its last value once the
     * queue is used up.
     */
    internal var lastTimeDiffFromPolicy = AtomicInteger(0)
    /**
     * Set after a pause event so scheduled runs skip sending; startTracking clears it.
     */
    internal var isPaused = AtomicBoolean(false)
    /**
     * Last background state seen, so the callback reacts only to real transitions.
     */
    private var lastBackgroundCheck = AtomicBoolean(BackgroundDetector.isInBackground())

    /**
     * Handler on the tracker's own HandlerThread that runs both the schedule and the network
     * sends; it is null until startTracking and after destroy, and posts are then skipped.
     */
    internal var handler: Handler? = null

    /**
     * Queue of remaining intervals, null when the time table is empty; the handler thread and
     * handleSeekTo both access it while synchronized on it.
     */
    internal val trackingPolicy =
        if (qoeTrackingInfo.timeTable.isNotEmpty()) {
            QoeEventLogPolicy(qoeTrackingInfo.timeTable)
        } else {
            null
        }

    private val backgroundCallback: BackgroundDetector.BackgroundStateChangeCallback =
        object : BackgroundDetector.BackgroundStateChangeCallback {
            override fun onBackgroundStateChanged(isBackground: Boolean) {
                    // getAndSet returns the previous state, so a repeated notification of the same
                    // state does nothing; going to the background removes the pending run, and
                    // returning posts a new run after the last interval.
                    if (lastBackgroundCheck.getAndSet(isBackground) != isBackground) {
                        if (isBackground) {
                            stopUpdatePolicyAndSendEvent()
                        } else {
                            runUpdatePolicyAndSendEvent()
                        }
                    }
                }
        }

    init {
        Logger.d(LOG_TAG, "created")
    }

    /**
     * Removes the pending run, quits the looper so messages due later are dropped, unregisters the
     * background callback and clears the handler, after which the schedule and sendQoeEvent do
     * nothing.
     */
    fun destroy() {
        Logger.d(LOG_TAG, "destroy")
        handler?.removeCallbacks(updatePolicyAndSendEvent)
        handler?.looper?.quitSafely()
        BackgroundDetector.removeCallback(backgroundCallback)
        handler = null
    }

    /**
     * Builds a body whose ld array holds one entry; currentTimeMillis is the ad position and
     * becomes the media end time, while the transfer and log end times are read from the wall
     * clock when the body is built.
     */
    internal fun getBodyString(
        currentTimeMillis: Long,
        logSeq: Int,
        lastLogStartMediaTimeMillis: Long,
        durationMillis: Long,
    ): String {
        return JSONObject().apply {
            put(KEY_LOG_TRANSFER_TIME, System.currentTimeMillis())
            put(KEY_LOG_VERSION, LOG_VERSION)
            put(KEY_LOG_SDK_VERSION, GfpSdk.getSdkProperties().sdkVersion)
            put(
                KEY_LOG_DATA,
                JSONArray().apply {
                    put(
                        JSONObject().apply {
                            put(
                                KEY_LOG_INFO,
                                JSONObject().apply {
                                    put(KEY_LOG_ORDER, logSeq)
                                    put(KEY_LOG_START_TIME, logStartTimeMillis)
                                    put(KEY_LOG_END_TIME, System.currentTimeMillis())
                                    put(KEY_MEDIA_LOG_ORDER, logSeq)
                                    put(KEY_MEDIA_START_TIME, lastLogStartMediaTimeMillis)
                                    put(KEY_MEDIA_END_TIME, currentTimeMillis)
                                },
                            )
                            put(
                                KEY_TRANSACTION_INFO,
                                JSONObject().apply {
                                    put(KEY_TRANSACTION_ID, tid)
                                    put(KEY_SERVICE_ID, qoeTrackingInfo.serviceId)
                                    put(KEY_OWNER_SERVICE_ID, qoeTrackingInfo.ownerServiceId)
                                    put(KEY_TRANSACTION_ID_GEN_TIME, logStartTimeMillis)
                                },
                            )
                            put(
                                KEY_MEDIA_INFO,
                                JSONObject().apply {
                                    put(KEY_MEDIA_TYPE, MEDIA_TYPE)
                                    put(KEY_ADVERTISER_TYPE, AD_TYPE)
                                    put(KEY_MEDIA_LENGTH, durationMillis)
                                    put(KEY_MEDIA_ID, qoeTrackingInfo.creativeId)
                                    put(KEY_MEDIA_LIVE, false)
                                },
                            )
                            put(
                                KEY_PLAYER_INFO,
                                JSONObject().apply {
                                    put(KEY_PLAYER_TYPE, PLAYER_TYPE)
                                    put(KEY_PLAYER_VERSION, GfpSdk.getSdkProperties().sdkVersion)
                                    // Uses the persisted player id, or TEMP_UUID if reading the
                                    // flag throws.
                                    put(KEY_PLAYER_ID, runCatching { INTERNAL_UUID.getValue() }.getOrDefault(TEMP_UUID))
                                },
                            )
                            put(
                                KEY_CLIENT_INFO,
                                JSONObject().apply {
                                    put(KEY_CLIENT_ID, getClientId())
                                    put(KEY_USER_AGENT, Nas.getUserAgent())
                                    put(KEY_APP_ID, qoeTrackingInfo.appId)
                                    put(KEY_APP_VERSION, Nas.getApplicationProperties().version)
                                    put(KEY_VIEWER_INFO, qoeTrackingInfo.viewerInfo)
                                },
                            )
                        },
                    )
                },
            )
        }.toString()
    }

    /**
     * Prefers a non-blank NNB cookie, otherwise the cached advertising id, or an empty string when
     * that is null.
     */
    internal fun getClientId(): String {
        return GfpSdk.getUserProperties().cookies[NNB_KEY]
            ?.takeIf(String::isNotBlank)
            ?: Nas.cachedAdvertisingProperties.advertisingId.orEmpty()
    }

    /**
     * 16 random bytes in URL-safe Base64 without padding or wrapping give a 22-character id.
     */
    internal fun getTransactionId(): String {
        val bytes = ByteArray(16)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
    }

    /**
     * Only a seek to before 50 ms restarts the log: sequence, span start and interval are reset, a
     * new tid is made and the queue is refilled from the full time table. A seek to 30 ms resets,
     * a seek to 5000 ms changes nothing here, and the run already posted keeps its delay.
     */
    fun handleSeekTo(positionMillis: Long) {
        if (positionMillis < PROGRESS_DELTA_MILLIS) {
            logSeq.set(0)
            currentAdPosition.set(positionMillis)
            tid = getTransactionId()
            lastLogStartMediaTimeMillis.set(0)
            lastTimeDiffFromPolicy.set(0)
            qoeTrackingInfo.timeTable
                .ifEmpty { null }
                ?.let { table -> trackingPolicy?.let { synchronized(it) { it.clear(); it.addAll(table) } } }
        }
    }

    /**
     * Delay is the last interval in milliseconds; the first post uses 0, so the first run fires at
     * once.
     */
    internal fun runUpdatePolicyAndSendEvent() {
        handler?.postDelayed(updatePolicyAndSendEvent, lastTimeDiffFromPolicy.get() * ONE_SEC)
    }

    /**
     * Each run computes the scheduled media time, takes the next interval, sends if the ad has
     * reached that time and reschedules. With table [3, 5]: run 1 at position 0 checks 0, polls 3,
     * sends because 0+50>0 and sets the start to 0. Run 2 checks 3000, polls 5, and at position
     * 2980 sends because 3030>3000. Run 3 checks 5000+2980=7980, and with the queue empty the
     * interval stays 5.
     */
    internal val updatePolicyAndSendEvent =
        Runnable {
            // Uses the interval from the previous poll, so it must be read before poll replaces
            // it.
            val currentTime = lastTimeDiffFromPolicy.get() * ONE_SEC + lastLogStartMediaTimeMillis.get()

            trackingPolicy?.let { synchronized(it) { it.poll() } }?.let {
                lastTimeDiffFromPolicy.set(it)
            }

            // A skipped run leaves the span start unchanged, so the next scheduled time adds the
            // new interval to the same start.
            if (!isPaused.get() && currentAdPosition.get() + PROGRESS_DELTA_MILLIS > currentTime) {
                sendQoeEvent(currentAdPosition.get(), logSeq.getAndIncrement(), lastLogStartMediaTimeMillis.get(), duration)
            }

            // Rescheduled in every case, even while paused, so intervals keep being consumed.
            runUpdatePolicyAndSendEvent()
        }

    /**
     * Records the reported position as the next span start right away on the caller's thread, then
     * builds and sends the request on the handler thread; without a handler the position is still
     * recorded but nothing is sent.
     */
    internal fun sendQoeEvent(
        currentTimeMillis: Long,
        logSeq: Int,
        lastLogStartMediaTimeMillis: Long,
        durationMillis: Long,
    ) {
        this.lastLogStartMediaTimeMillis.set(currentTimeMillis)
        handler?.post {
            // If building the request throws, the properties are null and the !! below throws
            // inside the second runCatching, so nothing is sent or logged.
            val httpRequestProperties =
                runCatching {
                    // Keeps the host string's scheme and authority and replaces its path with
                    // qoeTrackingInfo.path.
                    val uri = ResultUtils.checkNotNull(
                        Uri.parse(qoeTrackingInfo.hostString).buildUpon()
                            .path(qoeTrackingInfo.path)
                            .build(),
                    )

                    HttpRequestProperties.Builder()
                        .method(HttpMethod.POST)
                        .uri(uri)
                        .headers(
                            HttpHeaders().apply {
                                addHeader("Content-Type", CONTENT_TYPE_HEADER)
                            },
                        )
                        .body(
                            getBodyString(currentTimeMillis, logSeq, lastLogStartMediaTimeMillis, durationMillis),
                        ).build()
                }.getOrNull()

            // Send errors are swallowed; the debug log is written only when execute returns.
            runCatching {
                HttpClient.execute(HttpRequest(httpRequestProperties!!))

                Logger.d(
                    LOG_TAG,
                    "Tried to send a QoE Event (current: $currentTimeMillis, log seq: $logSeq, last log send time: $lastLogStartMediaTimeMillis, duration: $durationMillis)",
                )
            }
        }
    }

    /**
     * Assumes foreground and unpaused, and removes the callback before adding it so repeat calls
     * leave one registration. Only the first call with a policy creates the background-priority
     * thread and starts the schedule; later calls, such as after a pause, just clear the pause and
     * let the schedule continue.
     */
    fun startTracking() {
        Logger.d(LOG_TAG, "startTracking")
        lastBackgroundCheck.set(false)
        isPaused.set(false)
        BackgroundDetector.removeCallback(backgroundCallback)
        BackgroundDetector.addCallback(backgroundCallback)

        // With no time table the tracker tears itself down, including the callback just
        // registered.
        if (trackingPolicy == null) {
            Logger.i(LOG_TAG, "Empty QoE policy, will not start tracking")
            destroy()

            return
        }

        if (handler == null) {
            handler =
                Handler(
                    HandlerThread("QoeEventTracker", Process.THREAD_PRIORITY_BACKGROUND)
                        .apply { start() }
                        .looper,
                )

            runUpdatePolicyAndSendEvent()
        }
    }

    /**
     * Cancels only the pending run; send tasks already posted still execute and the interval state
     * is kept for the next resume.
     */
    internal fun stopUpdatePolicyAndSendEvent() {
        Logger.d(LOG_TAG, "stopUpdatePolicyAndSendEvent")
        handler?.removeCallbacks(updatePolicyAndSendEvent)
    }

    /**
     * Sends one extra event outside the schedule; the schedule keeps running until destroy.
     */
    fun trackingCompleteEvent() {
        Logger.d(LOG_TAG, "trackingCompleteEvent")
        sendQoeEvent(currentAdPosition.get(), logSeq.getAndIncrement(), lastLogStartMediaTimeMillis.get(), duration)
    }

    /**
     * The pause event is sent before the flag is set, so it reports the position at the pause.
     */
    fun trackingPauseEvent() {
        Logger.d(LOG_TAG, "trackingPauseEvent")
        sendQoeEvent(currentAdPosition.get(), logSeq.getAndIncrement(), lastLogStartMediaTimeMillis.get(), duration)
        isPaused.set(true)
    }

    fun updateCurrentAdPosition(videoProgressUpdate: VideoProgressUpdate) {
        // The reported time is converted to Long and negative values are dropped, keeping the last
        // valid position.
        videoProgressUpdate.currentTimeMillis.toLong().takeIf { it >= 0 }?.run(currentAdPosition::set)
    }

    /** The seconds between QoE sends, taken in time-table order. */
    internal class QoeEventLogPolicy(timeTable: List<Int>) : java.util.ArrayDeque<Int>(timeTable)

    companion object {
        private const val NNB_KEY = "NNB"

        /**
         * Generated once per process; it is the default of the persisted player id and the
         * fallback when reading it fails.
         */
        private val TEMP_UUID = UUID.randomUUID().toString()

        /**
         * Persisted player id read for every body under this key, with TEMP_UUID as its default.
         */
        private val INTERNAL_UUID =
            NasFlag.of(
                "com.naver.gfpsdk.INTERNAL_UUID_QOE",
                TEMP_UUID,
                2,
                1,
            )

        private val LOG_TAG = QoeEventTracker::class.java.simpleName

        /**
         * Converts time-table seconds to the milliseconds used for delays and media times.
         */
        private const val ONE_SEC = 1000L

        // Tolerance when comparing the ad position with the scheduled send time
        private const val PROGRESS_DELTA_MILLIS = 50L

        /**
         * Short field names of the QoE JSON body; getBodyString shows how they nest.
         */
        private const val KEY_LOG_TRANSFER_TIME = "ltt"
        private const val KEY_LOG_VERSION = "lv"
        private const val KEY_LOG_SDK_VERSION = "lsv"
        private const val KEY_LOG_DATA = "ld"
        private const val KEY_LOG_INFO = "li"
        private const val KEY_LOG_ORDER = "lo"
        private const val KEY_LOG_START_TIME = "lst"
        private const val KEY_LOG_END_TIME = "let"
        private const val KEY_MEDIA_LOG_ORDER = "mlo"
        private const val KEY_MEDIA_START_TIME = "mst"
        private const val KEY_MEDIA_END_TIME = "met"
        private const val KEY_TRANSACTION_INFO = "ti"
        private const val KEY_TRANSACTION_ID = "tid"
        private const val KEY_SERVICE_ID = "sid"
        private const val KEY_OWNER_SERVICE_ID = "osid"
        private const val KEY_TRANSACTION_ID_GEN_TIME = "tidgt"
        private const val KEY_MEDIA_INFO = "mi"
        private const val KEY_MEDIA_TYPE = "mt"
        private const val KEY_ADVERTISER_TYPE = "adt"
        private const val KEY_MEDIA_LENGTH = "ml"
        private const val KEY_MEDIA_ID = "mid"
        private const val KEY_MEDIA_LIVE = "l"
        private const val KEY_PLAYER_INFO = "pi"
        private const val KEY_PLAYER_TYPE = "pt"
        private const val KEY_PLAYER_VERSION = "pv"
        private const val KEY_PLAYER_ID = "pid"
        private const val KEY_CLIENT_INFO = "cli"
        private const val KEY_CLIENT_ID = "cid"
        private const val KEY_USER_AGENT = "ua"
        private const val KEY_APP_ID = "ai"
        private const val KEY_APP_VERSION = "av"
        private const val KEY_VIEWER_INFO = "vi"

        /**
         * Fixed media, ad and player types sent in every body, and the request's content type.
         */
        private const val MEDIA_TYPE = "AD"
        private const val AD_TYPE = "OUTSTREAM"
        private const val PLAYER_TYPE = "glad_and"
        private const val CONTENT_TYPE_HEADER = "application/json; charset=UTF-8"

        private const val LOG_VERSION = 1
    }
}
