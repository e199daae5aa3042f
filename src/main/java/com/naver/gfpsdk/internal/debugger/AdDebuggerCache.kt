/*
 * Saves and restores a small JSON record holding an allowed flag and an absolute expiry time in
 * milliseconds, kept in one internal storage file. cacheResponse turns a response's ttl into that
 * expiry and passes it to writeCache, while loadCache reads the same two keys back. Errors are
 * logged, never thrown.
 */
package com.naver.gfpsdk.internal.debugger

import com.naver.ads.NasLogger
import com.naver.ads.persistence.files.FileHelper
import com.naver.gfpsdk.internal.services.addebugger.AdDebuggerResponse
import org.json.JSONObject

/**
 * Loads/saves the AdDebugger server response cache to/from internal storage.
 */
internal object AdDebuggerCache {

    /**
     * Returns null if the file is absent or reading throws; missing keys fall back to false and 0.
     */
    fun loadCache(): Pair<Boolean, Long>? {
        return try {
            val json = FileHelper.readJson("gfp_ad_debugger_cache") ?: return null
            val allowed = json.optBoolean("allowed", false)
            val expiryTimestamp = json.optLong("expiryTimestamp", 0L)
            allowed to expiryTimestamp
        } catch (t: Throwable) {
            NasLogger.d("AdDebuggerCache", "Failed to load AdDebugger cache: %s", t)
            null
        }
    }

    fun cacheResponse(response: AdDebuggerResponse) {
        // The ttl is multiplied by 1000 to get milliseconds: ttl 60 at a current time of 1,000,000
        // gives 1,060,000.
        val expiryTimestamp = System.currentTimeMillis() + response.ttl * 1000L
        writeCache(response.allowed, expiryTimestamp)
    }

    fun writeCache(allowed: Boolean, expiryTimestamp: Long) {
        try {
            val json = JSONObject().apply {
                put("allowed", allowed)
                put("expiryTimestamp", expiryTimestamp)
            }
            val success = FileHelper.writeText(
                "gfp_ad_debugger_cache",
                json.toString(),
            )
            if (!success) {
                NasLogger.w(
                    "AdDebuggerCache",
                    "Failed to write AdDebugger cache file.",
                )
            }
        } catch (t: Throwable) {
            NasLogger.d("AdDebuggerCache", "Failed to save AdDebugger cache: %s", t)
        }
    }
}
