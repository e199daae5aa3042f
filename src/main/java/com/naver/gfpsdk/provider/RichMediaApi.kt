/*
 * Defines a rich media ad component that is prepared asynchronously, then registered, driven
 * through start, pause and resume actions, and later unregistered, with a settable layout param
 * and theme. The prepare result comes back through PrepareListener. Registration, clicks and
 * errors go to the LifecycleListener that Factory hands to the implementation's constructor.
 * Factory looks up a class name from the media ext type and calls its four-argument constructor by
 * reflection, so any implementation must declare exactly that constructor.
 */
package com.naver.gfpsdk.provider

import android.content.Context
import android.view.View
import com.naver.gfpsdk.GfpTheme
import com.naver.gfpsdk.internal.EventReporter
import com.naver.gfpsdk.internal.NonProgressEventTracker
import com.naver.gfpsdk.internal.services.adcall.NativeAsset
import com.naver.gfpsdk.internal.services.adcall.NativeData

internal interface RichMediaApi {

    /**
     * The outcome arrives later through PrepareListener.onPrepared, not as a return value.
     */
    fun prepare(prepareListener: PrepareListener)

    fun register()

    fun unregister()

    fun startAction()

    fun pauseAction()

    fun resumeAction()

    fun getRichMediaParam(): RichMediaParam?

    fun setRichMediaParam(param: RichMediaParam?)

    fun getTheme(): GfpTheme?

    fun setTheme(theme: GfpTheme?)

    interface PrepareListener {
        fun onPrepared(richMediaFetchResult: NativeSimpleApi.RichMediaFetchResult)
    }

    interface LifecycleListener {

        fun onRegistered(view: View)

        fun onUnregistered(view: View)

        fun onClicked(clickEventTrackers: List<NonProgressEventTracker>, clickThrough: String?)

        fun onError(
            errorMessage: String?,
            richMediaFetchResult: NativeSimpleApi.RichMediaFetchResult?,
        )
    }

    class Factory private constructor() {

        companion object {

            /** Instantiates the rich media implementation for the media ext type by reflection; null if unavailable. */
            @JvmStatic
            internal fun create(
                context: Context,
                nativeData: NativeData,
                eventReporter: EventReporter,
                lifecycleListener: LifecycleListener,
            ): RichMediaApi? {
                // Each early return yields null when the media, its ext, or a class name for the
                // ext type is absent.
                val media = nativeData.media ?: return null
                val nativeMediaExt = media.ext ?: return null
                val richMediaClassName = AvailableRichMediaApis.parse(nativeMediaExt.type) ?: return null

                // Any failure here becomes null instead of propagating: a missing class, a class
                // that is not a RichMediaApi, no matching constructor, or a constructor that
                // throws.
                return runCatching {
                    Class.forName(richMediaClassName)
                        .asSubclass(RichMediaApi::class.java)
                        .getDeclaredConstructor(
                            Context::class.java,
                            NativeAsset.MediaExt::class.java,
                            EventReporter::class.java,
                            LifecycleListener::class.java,
                        )
                        .newInstance(context, nativeMediaExt, eventReporter, lifecycleListener)
                }.getOrNull()
            }
        }
    }
}
