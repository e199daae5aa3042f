/*
 * Persists tracker state in a single private SharedPreferences file: the previous OS and app
 * versions, the first-open time, install referrer data and the previous session info as JSON. init
 * must run before any other call, because every accessor reads the lateinit sharedPreferences and
 * getFirstOpenTime also reads appContext; an earlier call throws
 * UninitializedPropertyAccessException. Every write ends with commit(), so it finishes on the
 * calling thread before the method returns.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.content.Context
import android.content.SharedPreferences
import com.navercorp.ntracker.ntrackersdk.model.PreviousSessionInfo

internal object SharedPreferenceManager {
    private val TAG = SharedPreferenceManager::class.java.simpleName

    private lateinit var appContext : Context
    private lateinit var sharedPreferences : SharedPreferences

    fun init(context: Context) {
        appContext = context
        sharedPreferences = context.getSharedPreferences("NTracker_SharedPreference", Context.MODE_PRIVATE)
    }

    fun getPreviousEnvironmentInfo() : EnvirnomentInfo {
        // A missing key gives null for either version, so the returned info can hold nulls on
        // first run.
        val osVersion = sharedPreferences.getString("NTracker_Previous_OS_Version", null)
        val appVersion = sharedPreferences.getString("NTracker_Previous_App_Version", null)

        return EnvirnomentInfo(appVersion, osVersion)
    }

    fun setPreviousEnvironmentInfo(value: EnvirnomentInfo) {
        sharedPreferences.edit().run {
            putString("NTracker_Previous_OS_Version", value.osVersion)
            putString("NTracker_Previous_App_Version", value.appVersion)
            commit()
        }
    }

    fun getFirstOpenTime() : Long {
        // The default of -1 marks a first-open time that was never stored.
        var firstOpenTime = sharedPreferences.getLong("NTracker_FirstOpenTime", -1)
        // With no stored value, the "time" entry of the "ace-param-repo" preferences is used if
        // positive, otherwise the current time. Either one is saved, so later calls return the
        // same value. Example: nothing stored and ace time 0 gives now, which is then saved.
        if (firstOpenTime < 0) {
            // check ACE timestamp
            val aceTs = appContext.getSharedPreferences("ace-param-repo", Context.MODE_PRIVATE).run {
                getLong("time", -1)
            }
            if (aceTs > 0) {
                GLog.debugIfEnabled(TAG, "update init ts to $aceTs (using ace time)")
                sharedPreferences.edit().run {
                    putLong("NTracker_FirstOpenTime", aceTs)
                    commit()
                }
                return aceTs
            }
            val now = System.currentTimeMillis()
            GLog.debugIfEnabled(TAG, "update init ts to $now")
            sharedPreferences.edit().run {
                putLong("NTracker_FirstOpenTime", now)
                commit()
            }
            return now
        }
        return firstOpenTime
    }

    fun hasInstallReferrer() : Boolean {
        // FetchTime is written only by setInstallReferrerInfo with a non-null value, so this is
        // true only after such a save.
        return sharedPreferences.getLong("NTracker_InstallReferrer_FetchTime", 0) > 0
    }

    fun getInstallReferrerInfo() : InstallReferrerUtil.InstallReferrerInfo? {
        val referrer: String = sharedPreferences.getString("NTracker_InstallReferrer_URL", "") ?: ""
        val clickTime: Long = sharedPreferences.getLong("NTracker_InstallReferrer_Click_Time", 0)
        val installTime: Long = sharedPreferences.getLong("NTracker_InstallReferrer_Install_Time", 0)

        // All three fields must be set. A stored URL with clickTime 0 still yields null.
        if (referrer.isNotEmpty() && clickTime > 0 && installTime > 0) {
            return InstallReferrerUtil.InstallReferrerInfo(referrer, clickTime, installTime)
        }
        return null
    }

    fun setInstallReferrerInfo(value: InstallReferrerUtil.InstallReferrerInfo?) {
        GLog.debugIfEnabled(TAG, "update install referrer. (${value})")
        sharedPreferences.edit().run {
            // A null value writes nothing and keeps any earlier referrer data, though commit still
            // runs.
            if (value != null) {
                putLong("NTracker_InstallReferrer_FetchTime", System.currentTimeMillis())
                putString("NTracker_InstallReferrer_URL", value.referrer)
                putLong("NTracker_InstallReferrer_Click_Time", value.clickTimeStamp)
                putLong("NTracker_InstallReferrer_Install_Time", value.installTimestamp)
            }
            commit()
        }
    }


    fun getPreviousSessionInfo() : PreviousSessionInfo? {
        val json = sharedPreferences.getString("NTracker_Previous_Session_Info", null)
        return PreviousSessionInfo.fromJson(json)
    }

    fun setPreviousSessionInfo(value: PreviousSessionInfo?) {
        sharedPreferences.edit().run {
            // Putting a null string removes the key, so a null value clears the stored session.
            putString("NTracker_Previous_Session_Info", value?.toJson())
            commit()
        }
    }
}
