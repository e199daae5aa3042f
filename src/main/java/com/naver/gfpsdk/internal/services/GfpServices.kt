/*
 * Builds the network callers the SDK uses to reach its services. Each function wraps a request
 * factory built from its arguments in a caller, and passes along an optional cancellation token
 * and a tag map. The generic HTTP path goes through DefaultCaller.create. The ad call, ad
 * debugger, initialization, personalized shopping and video schedule paths each pair their own
 * request factory with their own caller type. The object holds no state, and each service function
 * constructs a new factory and caller.
 */
package com.naver.gfpsdk.internal.services

import android.os.Bundle
import com.naver.ads.deferred.CancellationToken
import com.naver.ads.deferred.Deferred
import com.naver.ads.network.DefaultCaller
import com.naver.ads.network.DefaultRequest
import com.naver.ads.network.raw.HttpRequestProperties
import com.naver.gfpsdk.AdParam
import com.naver.gfpsdk.VideoAdScheduleParam
import com.naver.gfpsdk.internal.services.adcall.AdCallCaller
import com.naver.gfpsdk.internal.services.adcall.AdCallRequest
import com.naver.gfpsdk.internal.services.addebugger.AdDebuggerCaller
import com.naver.gfpsdk.internal.services.addebugger.AdDebuggerRequest
import com.naver.gfpsdk.internal.services.initialization.InitializationCaller
import com.naver.gfpsdk.internal.services.initialization.InitializationRequest
import com.naver.gfpsdk.internal.services.personalization.shopping.PersonalizedShoppingCaller
import com.naver.gfpsdk.internal.services.personalization.shopping.PersonalizedShoppingRequest
import com.naver.gfpsdk.internal.services.videoschedule.VideoScheduleCaller
import com.naver.gfpsdk.internal.services.videoschedule.VideoScheduleRequest
import kotlin.jvm.JvmOverloads
import kotlin.jvm.JvmStatic

object GfpServices {
    @JvmStatic
    @JvmOverloads
    internal fun getDefaultCaller(
        httpRequestProperties: HttpRequestProperties,
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = mapOf(),
    ) = DefaultCaller.create(httpRequestProperties, cancellationToken, tags)

    /**
     * The signals bundle stays a Deferred and goes straight to the request factory;
     * isCallForCaching is false unless the caller asks for it.
     */
    @JvmStatic
    internal fun getAdCallCaller(
        adParam: AdParam,
        signalsBundleDeferred: Deferred<Bundle>,
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = mapOf(),
        isCallForCaching: Boolean = false,
    ) = AdCallCaller(AdCallRequest.Factory(adParam, signalsBundleDeferred, isCallForCaching), cancellationToken, tags)

    @JvmStatic
    internal fun getAdDebuggerCaller(
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = mapOf(),
    ) = AdDebuggerCaller(AdDebuggerRequest.Factory(), cancellationToken, tags)

    @JvmStatic
    internal fun getInitializationCaller(
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = mapOf(),
    ) = InitializationCaller(InitializationRequest.Factory(), cancellationToken, tags)

    /**
     * Unlike its siblings, this one is public, and the request URL comes from the caller rather
     * than being fixed by the factory.
     */
    @JvmStatic
    fun getPersonalizedShoppingCaller(
        requestUrl: String,
        cancellationToken: CancellationToken? = null,
        tags: Map<Any, Any> = mapOf(),
    ) = PersonalizedShoppingCaller(PersonalizedShoppingRequest.Factory(requestUrl), cancellationToken, tags)

    /**
     * This function has no defaults, so callers must pass a token (null is allowed) and a tag map.
     */
    @JvmStatic
    internal fun getVideoScheduleCaller(
        videoAdScheduleParam: VideoAdScheduleParam,
        cancellationToken: CancellationToken?,
        tags: Map<Any, Any>,
    ) = VideoScheduleCaller(VideoScheduleRequest.Factory(videoAdScheduleParam), cancellationToken, tags)
}
