/*
 * Obtains install referrer data and hands it to a caller's callback, preferring a copy already
 * saved through SharedPreferenceManager. requestInstallReferrer is the entry point. A null context
 * or already stored data answers at once; otherwise getInstallReferrer opens an
 * InstallReferrerClient connection. Its listener reads the referrer, saves it and reports it, then
 * closes the connection. Failures the code catches are reported to the callback as null instead of
 * being thrown.
 */
package com.navercorp.ntracker.ntrackersdk.util

import android.content.Context
import android.os.RemoteException
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

internal object InstallReferrerUtil {

    private val TAG = InstallReferrerUtil::class.java.simpleName

    /**
     * Receives the result; null means no referrer data was obtained, including when the feature is
     * unsupported.
     */
    interface InstallReferrerCallback {
        fun onInstallReferrerReceived(referrerInfo: InstallReferrerInfo?)
    }

    private fun getInstallReferrer(appContext: Context, callback: InstallReferrerCallback) {
        val referrerClient = InstallReferrerClient.newBuilder(appContext).build()
        referrerClient.startConnection(object: InstallReferrerStateListener {
            // Set as soon as the setup callback runs, so a later disconnect does not send a
            // second, null result to the callback.
            private var answered = false

            override fun onInstallReferrerSetupFinished(responseCode: Int) {
                answered = true
                when(responseCode) {
                    InstallReferrerClient.InstallReferrerResponse.OK -> {
                        GLog.debugIfEnabled(TAG, "InstallReferrerClient.InstallReferrerResponse.OK")
                        try {
                            // Reading installReferrer goes over the service connection and can
                            // throw RemoteException, which is reported to the callback as null.
                            val response = referrerClient.installReferrer
                            val referrerUrl = response.installReferrer
                            val referrerClickTime = response.referrerClickTimestampSeconds
                            val appInstallTime = response.installBeginTimestampSeconds
                            val referrerInfo = InstallReferrerInfo(
                                referrer = referrerUrl,
                                clickTimeStamp = referrerClickTime,
                                installTimestamp = appInstallTime
                            )
                            // Persisted before the callback runs, so the stored copy is already in
                            // place when the caller reacts.
                            SharedPreferenceManager.setInstallReferrerInfo(referrerInfo)
                            callback.onInstallReferrerReceived(referrerInfo)
                        } catch (e: RemoteException) {
                            GLog.error(TAG, "InstallReferrer. RemoteException.")
                            e.printStackTrace()
                            callback.onInstallReferrerReceived(null)
                        }
                    }
                    InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED -> {
                        GLog.debugIfEnabled(TAG, "InstallReferrerResponse.FEATURE_NOT_SUPPORTED")
                        // Stores an empty referrer with zero timestamps, yet the callback still
                        // receives null.
                        val referrerInfo = InstallReferrerInfo(
                            referrer = "",
                            clickTimeStamp = 0,
                            installTimestamp = 0
                        )
                        SharedPreferenceManager.setInstallReferrerInfo(referrerInfo)
                        callback.onInstallReferrerReceived(null)
                    }
                    // Unlike the unsupported case, nothing is saved here or for any other response
                    // code.
                    InstallReferrerClient.InstallReferrerResponse.SERVICE_UNAVAILABLE -> {
                        GLog.debugIfEnabled(TAG, "InstallReferrerResponse.SERVICE_UNAVAILABLE")
                        callback.onInstallReferrerReceived(null)
                    }
                    else -> {
                        GLog.debugIfEnabled(TAG, "InstallReferrerResponse: $responseCode")
                        callback.onInstallReferrerReceived(null)
                    }
                }

                // The connection is closed after every response code, once the callback has been
                // called; a failure to close is only printed.
                try {
                    referrerClient.endConnection()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onInstallReferrerServiceDisconnected() {
                GLog.debugIfEnabled(TAG, "onInstallReferrerServiceDisconnected")
                // A disconnect before setup finished means no answer has been given yet, so null
                // is reported exactly once.
                if (!answered) {
                    answered = true
                    callback.onInstallReferrerReceived(null)
                }
            }
        })
    }

    fun requestInstallReferrer(appContext: Context?, callback: InstallReferrerCallback) {
        if (appContext == null) {
            callback.onInstallReferrerReceived(null)
            return
        }
        // When referrer data is already stored, the service is not contacted and the saved info is
        // passed to the callback.
        val hasReferrer = SharedPreferenceManager.hasInstallReferrer()
        if (!hasReferrer) {
            try {
                getInstallReferrer(appContext, callback)
            } catch (e: Exception) {
                Log.e(TAG, "Install referrer fetch fail.")
                e.printStackTrace()
                callback.onInstallReferrerReceived(null)
            }
        } else {
            GLog.debugIfEnabled(TAG, "install referrer already fetched")
            val referrerInfo = SharedPreferenceManager.getInstallReferrerInfo()
            callback.onInstallReferrerReceived(referrerInfo)
        }
    }

    /**
     * Holds the referrer string with the ad click and install-begin times, in seconds as the
     * referrer API returns them.
     */
    data class InstallReferrerInfo(
        val referrer: String,
        val clickTimeStamp: Long,
        val installTimestamp: Long
    )
}
