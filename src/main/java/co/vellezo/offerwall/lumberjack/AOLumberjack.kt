/*
 * Keeps offerwall events as JSON objects in memory and posts them in batches. init makes the
 * single instance and its persistent tracking id. The setters supply the end point, ids and debug
 * flag, and track copies their current values into each event as it builds it. Every tracking
 * method appends to one locked queue, and flush drains that queue into a JSON array posted
 * asynchronously with OkHttp.
 */
package co.vellezo.offerwall.lumberjack

import android.app.Activity
import android.content.Context
import co.vellezo.offerwall.utils.VellezoLogger
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException
import java.util.UUID

enum class AOLbjkEventType(val value: String) {
    EVENT("event"),
    PAGE_VIEW("page_view"),
}

/**
 * The offerwall's event log. Events are queued and sent as one JSON batch to the end point on
 * flush; a failed send is dropped. One instance per process, made by init.
 */
class AOLumberjack private constructor(context: Context) {
    private val trackingId: String
    /**
     * While this is null, flush returns before touching the queue, so events keep piling up in
     * memory.
     */
    private var endPoint: String? = null
    private var debugEnabled = false
    private var nUid: String? = null
    private var nAdvertisingId: String? = null
    /**
     * Both track and flush lock this list, so no event is added between flush copying it and
     * clearing it.
     */
    private val queue = mutableListOf<JSONObject>()
    private val client = OkHttpClient()

    init {
        // The tracking id outlives the process, so events of one install can be joined.
        val prefs = context.applicationContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        // On first launch nothing is stored, so a random UUID is made and saved; later launches
        // read that value back.
        trackingId = prefs.getString(KEY_TRACKING_ID, null)
            ?: UUID.randomUUID().toString().also { prefs.edit().putString(KEY_TRACKING_ID, it).apply() }
    }

    fun getTrackingId(): String = trackingId

    fun setDebugEnable(enable: Boolean) {
        debugEnabled = enable
    }

    fun setEndPoint(url: String?) {
        endPoint = url
    }

    fun setNUid(nUid: String?) {
        this.nUid = nUid
    }

    fun setNAdvertisingId(nAdvertisingId: String?) {
        this.nAdvertisingId = nAdvertisingId
    }

    fun track(eventType: AOLbjkEventType, eventName: String, parent: String, info: JSONObject?) {
        val event = JSONObject().apply {
            put("event_type", eventType.value)
            put("event_name", eventName)
            put("parent", parent)
            put("tracking_id", trackingId)
            // Android's JSONObject.put with a null value removes the key, so an unset uid or
            // advertising id is absent from the event.
            put("n_uid", nUid)
            put("n_advertising_id", nAdvertisingId)
            put("time", System.currentTimeMillis())
            info?.let { put("attributes", it) }
        }
        if (debugEnabled) VellezoLogger.logInfo("lumberjack: %s", event.toString())
        synchronized(queue) { queue += event }
    }

    /**
     * objs alternate names and values: "log_level", "error", "error_message", "...".
     */
    fun trackAttributes(eventType: AOLbjkEventType, appId: String, screenName: String, vararg objs: Any?) {
        val attributes = JSONObject()
        // Pairs are read two at a time, so ("error", "timeout", "code", 3) gives
        // {"error":"timeout","code":3}. An odd trailing value is dropped, and an empty objs adds
        // nothing.
        for (i in 0 until objs.size - 1 step 2) {
            attributes.put(objs[i].toString(), objs[i + 1])
        }
        track(eventType, screenName, appId, attributes)
    }

    fun connectActivity(activity: Activity) {
        track(AOLbjkEventType.PAGE_VIEW, activity.javaClass.simpleName, "", null)
    }

    fun disconnectActivity(activity: Activity, flush: Boolean) {
        if (flush) flush()
    }

    fun flush() {
        val url = endPoint ?: return
        // The copy and the clear happen under the lock, so events tracked after this point wait
        // for the next flush.
        val batch = synchronized(queue) { JSONArray(queue).also { queue.clear() } }
        if (batch.length() == 0) return
        // Request.Builder.url throws IllegalArgumentException for a malformed URL, and the batch
        // already taken from the queue is then not sent.
        val request = try {
            Request.Builder().url(url).post(batch.toString().toRequestBody("application/json".toMediaType())).build()
        } catch (e: IllegalArgumentException) {
            return
        }
        client.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                // Closing the response frees its connection; the status code is not checked.
                response.close()
            }
        })
    }

    companion object {
        private const val PREFS_NAME = "co.vellezo.offerwall.lumberjack"
        private const val KEY_TRACKING_ID = "tracking_id"

        /**
         * Volatile so that getInstance, which takes no lock, sees the instance once init has set
         * it.
         */
        @Volatile
        private var instance: AOLumberjack? = null

        @JvmStatic
        fun getInstance(): AOLumberjack? = instance

        /**
         * Makes the instance on first call and returns it; later calls return the same one.
         */
        @JvmStatic
        @Synchronized
        fun init(context: Context): AOLumberjack? =
            instance ?: AOLumberjack(context).also { instance = it }
    }
}
