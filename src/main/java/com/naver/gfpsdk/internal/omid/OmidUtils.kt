/*
 * Turns the OMID verifications of a resolved video ad into a visibility tracker for a view.
 * initializeVideoOmidVisibilityTracker starts vendor loading through Deferrer.callInBackground.
 * loadValidVendors gathers the verifications, builds an OmidVendor for each usable entry and keeps
 * only those whose script URL answers with headers. Entries that fail are reported through a
 * vendor/status callback. When the deferred completes, createTrackerAndNotify builds the tracker
 * from the kept vendors and posts it to the main looper through the shared mainHandler.
 */
package com.naver.gfpsdk.internal.omid

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.naver.ads.NasLogger
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.ads.video.VideoAdsManager
import com.naver.ads.video.vast.ResolvedAd
import com.naver.ads.video.vast.raw.Verification
import java.net.HttpURLConnection
import java.net.URLConnection

private const val TAG = "OmidUtils"
private const val CONNECT_TIMEOUT = 2000
private const val READ_TIMEOUT = 2000
/**
 * Status passed to onError for a verification that names a vendor but has no JavaScript resource
 * URI.
 */
private const val VERIFICATION_NOT_FOUND = 2
/**
 * Status passed to onError when building the vendor or probing its script URL throws.
 */
private const val VERIFICATION_NOT_EXECUTED = 3

object OmidUtils {

    /**
     * Bound to the main looper, so the tracker callback reaches the caller on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private fun loadValidVendors(ad: ResolvedAd, onError: (vendor: String, status: Int) -> Unit): List<OmidVendor> {
        val verifications = collectVerifications(ad)
        return verifications
            .mapNotNull { verification ->
                val url = verification.javaScriptResource?.uri ?: return@mapNotNull null
                val vendorKey = verification.vendor ?: return@mapNotNull null
                // The OmidVendor constructor throws when the URL string is malformed, so such
                // entries are reported as not executed and skipped.
                val vendor = runCatching {
                    OmidVendor(vendorKey, verification.verificationParameters, url)
                }.getOrElse { e ->
                    NasLogger.d(TAG, "[OMID] Not loaded verification(${verification}) with error(${e.message})")
                    onError(vendorKey, VERIFICATION_NOT_EXECUTED)
                    return@mapNotNull null
                }
                val loaded = runCatching {
                    val connection = FirebasePerfUrlConnection.instrument(vendor.url.openConnection()) as URLConnection
                    try {
                        connection.connectTimeout = CONNECT_TIMEOUT
                        connection.readTimeout = READ_TIMEOUT
                        // Reading headerFields forces the request; a reachable URL that returns no
                        // headers yields false and drops the vendor without calling onError.
                        connection.headerFields.isNotEmpty()
                    } finally {
                        (connection as? HttpURLConnection)?.disconnect()
                    }
                }.onFailure { e ->
                    NasLogger.d(TAG, "[OMID] Not loaded verification(${verification}) with error(${e.message})")
                    onError(vendorKey, VERIFICATION_NOT_EXECUTED)
                }.getOrDefault(false)
                if (loaded) vendor else null
            }
            // Notify vendors whose verification has no JavaScript resource.
            .also {
                // Runs after the whole mapping, so every not-found report follows the not-executed
                // reports; entries with no vendor are never reported.
                verifications
                    .filter { it.javaScriptResource?.uri == null }
                    .mapNotNull { it.vendor }
                    .forEach { vendor ->
                        onError(vendor, VERIFICATION_NOT_FOUND)
                    }
            }
    }

    private fun collectVerifications(resolvedAd: ResolvedAd): List<Verification> {
        return mutableListOf<Verification>().apply {
            // Only the ad's own verifications are screened for blank vendors; those from
            // extensions are added unfiltered.
            addAll(resolvedAd.adVerifications.filterNot { verification ->
                verification.vendor.isNullOrBlank()
            })
            resolvedAd.extensions.flatMap { it.toVerifications() }.let {
                addAll(it)
            }
        }
    }

    private fun loadVendorsInBackground(
        resolvedAd: ResolvedAd,
        failureCallback: (vendor: String, status: Int) -> Unit
    ): Deferred<List<OmidVendor>> {
        return Deferrer.callInBackground {
            loadValidVendors(resolvedAd, failureCallback)
        }
    }

    private fun createTrackerAndNotify(
        videoView: View,
        callback: ((OmidVisibilityTracker?) -> Unit)?,
        deferred: Deferred<List<OmidVendor>>,
    ) {
        // A null result gives a null tracker, and so do vendors that yield no script resources.
        val vendors = deferred.result
        val tracker = if (vendors != null) {
            val vendorSet = vendors.toSet()
            val resources = OmidVisibilityTracker.getVerificationScriptResources(vendorSet)
            if (resources.isNotEmpty()) {
                OmidVisibilityTracker.getNativeVideoTracker(videoView, resources)
            } else {
                null
            }
        } else {
            NasLogger.w(TAG, "Failed to initialize OMID tracker: omidVendors is null")
            null
        }
        // Posted even when the tracker is null, so the caller is always answered once the deferred
        // completes.
        mainHandler.post {
            callback?.invoke(tracker)
        }
    }

    /**
     * 광고에 포함된 검증 정보를 조회하여 OmidVisibilityTracker를 초기화합니다.
     */
    fun initializeVideoOmidVisibilityTracker(
        videoView: View,
        resolvedAd: ResolvedAd?,
        videoAdsManager: VideoAdsManager?,
        callback: ((OmidVisibilityTracker?) -> Unit)?
    ) {
        if (resolvedAd == null) {
            // Invoked directly on the calling thread, unlike the callback posted from
            // createTrackerAndNotify.
            callback?.invoke(null)
            return
        }
        loadVendorsInBackground(resolvedAd, failureCallback = { vendor, status ->
            videoAdsManager?.trackVerificationNotExecuted(vendor, status)
        }).addCompleteCallback { deferred ->
            createTrackerAndNotify(videoView, callback, deferred)
        }
    }
}
