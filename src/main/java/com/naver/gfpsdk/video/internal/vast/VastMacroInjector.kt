/*
 * Fills VAST macro values into event tracker URIs. updateEventTrackers passes each tracker to
 * updateEventTracker. That method refreshes the timestamp and cache buster, adds the ad IDs,
 * playhead and error code when those inputs are given, then replaces every "[KEY]" placeholder.
 * All values are written through replaceVastMacroItem into the caller's map, so they stay there
 * for later trackers and calls.
 */
package com.naver.gfpsdk.video.internal.vast

import android.net.Uri

import com.naver.gfpsdk.internal.EventTracker
import com.naver.gfpsdk.video.internal.TimeUtils
import com.naver.gfpsdk.video.internal.player.VideoProgressUpdate

import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object VastMacroInjector {

    private fun formatTimestamp(): String {
        // A new formatter is built per call because SimpleDateFormat is not thread-safe. Locale.US
        // keeps the digits ASCII, and the output is local time with a numeric zone offset.
        val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        sdf.timeZone = TimeZone.getDefault()
        return sdf.format(Date())
    }

    private fun formatPlayHead(adProgress: VideoProgressUpdate): String {
        // Negative progress times are sent as the literal "-2" instead of a formatted playhead.
        return if (adProgress.currentTimeMillis < 0) {
            "-2"
        } else {
            TimeUtils.getFormattedPlayHead(adProgress.currentTimeMillis)
        }
    }

    private fun generateCacheBuster(): String {
        val random = SecureRandom()
        // nextInt(90,000,000) gives 0 to 89,999,999, and adding 10,000,000 makes an 8-digit value
        // from 10,000,000 to 99,999,999.
        return (random.nextInt(1000_0000 * 9) + 1000_0000).toString()
    }

    // Blank values and constant macros are left untouched.
    @JvmStatic
    fun replaceVastMacroItem(
        vastMacros: MutableMap<VastMacro, String>,
        vastMacro: VastMacro,
        value: String?
    ) {
        if (value.isNullOrBlank()) {
            return
        }
        if (vastMacro.isConst) {
            return
        }
        // Values are stored URL-encoded because the substitution below inserts them verbatim. For
        // example, a space becomes %20.
        vastMacros[vastMacro] = Uri.encode(value)
    }

    @JvmStatic
    fun updateEventTracker(
        eventTracker: EventTracker,
        vastMacros: MutableMap<VastMacro, String>,
        creativeResult: VastCreativeResult? = null,
        adProgress: VideoProgressUpdate? = null,
        exception: VastException? = null
    ) {
        replaceVastMacroItem(vastMacros, VastMacro.TIMESTAMP, formatTimestamp())
        replaceVastMacroItem(vastMacros, VastMacro.CACHEBUSTING, generateCacheBuster())
        // An empty universalAdIds list joins to a blank string, so any earlier UNIVERSALADID entry
        // in the map stays.
        creativeResult?.run {
            replaceVastMacroItem(
                vastMacros,
                VastMacro.UNIVERSALADID,
                universalAdIds.joinToString(",") {
                    "${it.idRegistry} ${it.value}"
                }
            )
        }
        adProgress?.run {
            val playhead = formatPlayHead(this)
            replaceVastMacroItem(
                vastMacros,
                VastMacro.CONTENTPLAYHEAD,
                playhead
            )
            replaceVastMacroItem(
                vastMacros,
                VastMacro.ADPLAYHEAD,
                playhead
            )
        }
        exception?.run {
            replaceVastMacroItem(vastMacros, VastMacro.ERRORCODE, errorCode.code.toString())
        }

        (if (!eventTracker.fired || !eventTracker.oneTime) {
            eventTracker.takeIf { it.uri.isNotBlank() }
        } else {
            null
        })?.run {
            // Replacement always starts from the untouched uri, and only revisedUri is written.
            // This lets the template be reused with new macro values.
            var replacedUri = uri
            vastMacros.forEach {
                val key = it.key
                val value = it.value
                replacedUri = replacedUri.replace("[${key.key}]", value)
            }
            revisedUri = replacedUri
        }
    }

    @JvmStatic
    fun updateEventTrackers(
        eventTrackers: List<EventTracker>,
        vastMacros: MutableMap<VastMacro, String>,
        creativeResult: VastCreativeResult? = null,
        adProgress: VideoProgressUpdate? = null,
        exception: VastException? = null
    ) {
        eventTrackers.forEach {
            updateEventTracker(it, vastMacros, creativeResult, adProgress, exception)
        }
    }
}
