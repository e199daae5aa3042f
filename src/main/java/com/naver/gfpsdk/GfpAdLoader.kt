/*
 * Public ad loader that adds nothing to GfpAdLoaderBase beyond its Builder. The Builder passes a
 * click handler straight to the shared unifiedAdApi.
 */
package com.naver.gfpsdk

import android.content.Context
import com.naver.ads.util.ClickHandler

/**
 * 광고를 로드 할 때 사용되는 클래스입니다.
 */
class GfpAdLoader internal constructor(
    unifiedAdApi: UnifiedAdApi,
) : GfpAdLoaderBase(
    unifiedAdApi,
) {

    /**
     * [GfpAdLoader]를 생성하기 위한 빌더입니다.
     */
    @PublicApi
    class Builder(
        context: Context,
        adParam: AdParam,
    ) : GfpAdLoaderBase.BuilderBase<Builder>(context, adParam) {

        /**
         * Returning this lets the base builder's chained setters keep the Builder type.
         */
        override fun self(): Builder = this

        @PublicApi
        fun setClickHandler(clickHandler: ClickHandler) = apply {
            // Applied at once to the api the loader will be built with.
            unifiedAdApi.setClickHandler(clickHandler)
        }
    }
}
