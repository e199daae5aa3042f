/*
 * Drives in-stream video ads on top of the base in-stream manager, either by mediating a ready
 * ad-call response or through the base load path. Video properties supply a click handler, which
 * createMutableParam packs with the options, player and action-detect layer into the param each
 * mediator receives. Properties therefore reach mediation only if they are applied before
 * applyAdCallResponse.
 */
package com.naver.gfpsdk

import android.content.Context
import android.widget.FrameLayout
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.internal.mediation.Providers
import com.naver.gfpsdk.internal.mediation.VideoAdMutableParam
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse
import com.naver.gfpsdk.mediation.AdVideoPlayer

class GfpVideoAdManager(
    context: Context,
    adParam: AdParam,
    adVideoPlayer: AdVideoPlayer,
    adContainer: FrameLayout,
    linearAdType: LinearAdType,
    playTimeOffsetMillis: Long
) : BaseInStreamAdManager(context, adParam, adVideoPlayer, adContainer, linearAdType, playTimeOffsetMillis) {

    private var clickHandler: ClickHandler? = null
    private var adCallResponse: AdCallResponse? = null

    fun applyAdCallResponse(adCallResponse: AdCallResponse) {
        release()
        this.adCallResponse = adCallResponse

        mediator = VideoAdMediator(context, adParam = adParam, listener = this)
        mediator?.mediate(adCallResponse,
            adapterClasses = Providers.videoAdapterClasses,
            param = createMutableParam()
        )
    }

    fun applyVideoProperties(videoProperties: GfpVideoProperties?) {
        // A null argument is ignored, so the earlier playback position and click handler stay
        // unchanged.
        videoProperties?.also {
            playbackPositionMillis = it.timeoutMillis
            clickHandler = it.clickHandler
        }
    }

    override fun loadAd() {
        super.loadAd()
        adCallResponse = null
    }

    override fun createMutableParam(): VideoAdMutableParam {
        return VideoAdMutableParam(adOptions, adVideoPlayer, openActionDetectLayer, clickHandler)
    }
}
