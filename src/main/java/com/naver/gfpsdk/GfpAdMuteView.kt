package com.naver.gfpsdk

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

/**
 * 광고 가리기(음소거) 뷰입니다.
 */
@PublicApi
open class GfpAdMuteView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    @InternalGfpAdsApi
    @get:JvmName("isPlaceInAdViewCorner")
    var placeInAdViewCorner = false
        protected set

    /**
     * The container reuses this view's attrs and style and is centered by its layout params.
     */
    val adChoicesContainer = FrameLayout(context, attrs, defStyleAttr).also {
        it.layoutParams = LayoutParams(
            LayoutParams.WRAP_CONTENT,
            LayoutParams.WRAP_CONTENT,
            Gravity.CENTER
        )
    }

    init {
        addView(adChoicesContainer)
    }

    /**
     * Every add path ends here, so adChoicesContainer stays drawn above any newly added child.
     */
    override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
        super.addView(child, index, params)
        super.bringChildToFront(adChoicesContainer)
    }

    /**
     * Raises the container again whenever another child is brought forward.
     */
    override fun bringChildToFront(child: View?) {
        super.bringChildToFront(child)
        if (adChoicesContainer != child)
            super.bringChildToFront(adChoicesContainer)
    }

    /**
     * Re-adds the container after clearing, so the view is never left without it.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        super.addView(adChoicesContainer)
    }

    /**
     * Requests to remove the container itself are ignored.
     */
    override fun removeView(view: View?) {
        if (adChoicesContainer != view)
            super.removeView(view)
    }

    /**
     * 광고 가리기 이벤트에 대한 콜백 인터페이스입니다.
     */
    @PublicApi
    interface Callback {
        /**
         * 광고 가리기 버튼을 눌렀을 때 호출됩니다.
         *
         * @param feedback 선택한 광고 가리기 이유
         */
        fun onAdMuted(feedback: AdMuteFeedback)

        /**
         * 광고 가리기 창에서 개인정보 보호 정책 링크를 눌렀을 때 호출됩니다.
         *
         * @param privacyUrl 개인정보 보호 정책 링크
         */
        fun onPrivacyClicked(privacyUrl: String)
    }
}
