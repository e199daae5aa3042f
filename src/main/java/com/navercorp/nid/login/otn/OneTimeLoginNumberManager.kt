package com.navercorp.nid.login.otn

import android.app.Activity
import android.content.Context
import android.os.SystemClock
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.network.repository.NidRepository
import org.json.JSONObject

/**
 * Fetches one-time login numbers for the logged-in account from the login server. The answer is
 * JSON: {"stat": one of OneTimeNumberResponseStat, "number": "...", "expire": seconds}.
 */
class OneTimeLoginNumberManager {

    enum class OneTimeNumberResponseStat {
        SUCCESS, WRONG_AUTH, FAIL, ERROR, TIMESTAMP_EXPIRE, NEEDLOGIN;

        companion object {
            fun from(value: String?): OneTimeNumberResponseStat =
                entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: ERROR
        }
    }

    /** Blocking; call off the main thread. Null when the request itself failed. */
    fun getOneTimeLoginNumber(
        context: Context,
        cookieList: String?,
        naverFullId: String?,
        effectiveId: String?,
    ): OneTimeLoginNumber? {
        if (cookieList.isNullOrEmpty()) {
            return OneTimeLoginNumber(naverFullId, null, OneTimeNumberResponseStat.NEEDLOGIN, 0)
        }
        val data = NidRepository.otnNumber(context, DIGIT, true, null) ?: return null
        if (!data.isSuccess) return null
        val json = runCatching { JSONObject(data.mContent) }.getOrNull()
            ?: return OneTimeLoginNumber(naverFullId, null, OneTimeNumberResponseStat.ERROR, 0)
        val stat = OneTimeNumberResponseStat.from(json.optString("stat"))
        val expireAt = SystemClock.elapsedRealtime() + json.optLong("expire", 0) * 1000
        return OneTimeLoginNumber(naverFullId ?: effectiveId, json.optString("number").ifEmpty { null }, stat, expireAt)
    }

    /** Sends a user who is not logged in to the login screen first. */
    fun startLoginActivityIfNeeded(activity: Activity) {
        if (!NidLoginManager.isLoggedIn()) {
            NidLoginManager.startLoginActivity(activity)
        }
    }

    companion object {
        private const val DIGIT = 8
    }
}
