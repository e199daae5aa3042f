/*
 * Public entry point for loading, prefetching and clearing cached ads, all delegated to
 * InternalGfpAdCacheManager. The deprecated overloads wrap a bare adUnitId in an AdParam that has
 * no other targeting. The AdParam overloads check adUnitId first; a missing id goes to the
 * callback as GfpAdCacheError.Invalid instead of reaching the internal manager.
 */
package com.naver.gfpsdk.caching

import android.content.Context

import com.naver.ads.deferred.Deferrer
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.InternalGfpAdCacheManager
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse

object GfpAdCacheManager {
    @Deprecated(
        message = "Use load(context, adParam, ...) instead to propagate publisher targeting to the next prefetch.",
        replaceWith = ReplaceWith(
            "load(context, AdParam.Builder().setAdUnitId(adUnitId).build(), type, callback, autoPrefetchNext, prefetchCallback)",
            "com.naver.gfpsdk.AdParam",
        ),
    )
    @JvmStatic
    fun load(
        context: Context,
        adUnitId: String,
        type: GfpAdCacheType,
        callback: LoadCallback,
        autoPrefetchNext: Boolean,
        prefetchCallback: PrefetchCallback?
    ) {
        // Unlike the AdParam overload, this one does no blank check before it delegates.
        InternalGfpAdCacheManager.load(
            context = context,
            type = type,
            loadCallback = callback,
            autoPrefetchNext = autoPrefetchNext,
            prefetchCallback = prefetchCallback,
            adParam = AdParam.Builder().setAdUnitId(adUnitId).build(),
        )
    }

    @Deprecated(
        message = "Use prefetch(context, adParam, type, callback) instead to include publisher targeting parameters.",
        replaceWith = ReplaceWith(
            "prefetch(context, AdParam.Builder().setAdUnitId(adUnitId).build(), type, callback)",
            "com.naver.gfpsdk.AdParam",
        ),
    )
    @JvmStatic
    fun prefetch(
        context: Context,
        adUnitId: String,
        type: GfpAdCacheType,
        callback: PrefetchCallback?
    ) {
        InternalGfpAdCacheManager.prefetch(
            context = context,
            type = type,
            callback = callback,
            adParam = AdParam.Builder().setAdUnitId(adUnitId).build(),
        )
    }

    @JvmStatic
    fun load(
        context: Context,
        adParam: AdParam,
        type: GfpAdCacheType,
        callback: LoadCallback,
        autoPrefetchNext: Boolean,
        prefetchCallback: PrefetchCallback?
    ) {
        // isNullOrBlank rejects a null, empty or whitespace-only id, so only a usable id is
        // delegated.
        if (!adParam.adUnitId.isNullOrBlank()) {
            InternalGfpAdCacheManager.load(
                context = context,
                type = type,
                loadCallback = callback,
                autoPrefetchNext = autoPrefetchNext,
                prefetchCallback = prefetchCallback,
                adParam = adParam,
            )
            // Returning here keeps a valid request from also being failed with Invalid.
            return
        }

        // The Invalid error is delivered to the callback through Deferrer.call rather than
        // thrown to the caller.
        Deferrer.call({ failLoadMissingAdUnitId(callback) })
    }

    @JvmStatic
    fun prefetch(
        context: Context,
        adParam: AdParam,
        type: GfpAdCacheType,
        callback: PrefetchCallback?
    ) {
        // Same check as load, but callback may be null here.
        if (!adParam.adUnitId.isNullOrBlank()) {
            InternalGfpAdCacheManager.prefetch(
                context = context,
                type = type,
                callback = callback,
                adParam = adParam,
            )
            return
        }

        Deferrer.call({ failPrefetchMissingAdUnitId(callback) })
    }

    /**
     * Called only from the deferred block in load, so onError runs later, not inside the load
     * call.
     */
    private fun failLoadMissingAdUnitId(callback: LoadCallback) {
        callback.onError(
            GfpAdCacheError.Invalid("AdParam.adUnitId is required for load"),
        )
    }

    private fun failPrefetchMissingAdUnitId(callback: PrefetchCallback?) {
        // With a null callback the Invalid error is dropped, and a blank id fails silently.
        callback?.onError(
            GfpAdCacheError.Invalid("AdParam.adUnitId is required for prefetch"),
        )
    }

    @JvmStatic
    fun clear(context: Context, adUnitId: String) {
        // No blank check is done; adUnitId goes to the internal disk cache removal as given.
        InternalGfpAdCacheManager.clearDiskCache(context, adUnitId)
    }

    @JvmStatic
    fun clearAll(context: Context) {
        // Clears disk cache for every ad unit, not just one.
        InternalGfpAdCacheManager.clearAllDiskCache(context)
    }

    /**
     * onError also receives Invalid when load is given a missing adUnitId.
     */
    interface LoadCallback {
        fun onLoaded(adCallResponse: AdCallResponse)

        fun onError(error: GfpAdCacheError)
    }

    /**
     * Optional in both prefetch and load; when null, neither success nor failure is reported.
     */
    interface PrefetchCallback {
        fun onSuccess()

        fun onError(error: GfpAdCacheError)
    }
}
