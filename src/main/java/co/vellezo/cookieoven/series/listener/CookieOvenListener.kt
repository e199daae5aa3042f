package co.vellezo.cookieoven.series.listener

import android.content.Context

import co.vellezo.cookieoven.series.error.CookieOvenError

/**
 * CookieOven listener for active event.
 */
abstract class CookieOvenListener {
    /**
     * Campaign reward event.
     */
    abstract fun onCampaignRewarded(
        campaignId: Int,
        title: String,
        reward: Int
    )

    /**
     * Android exception.
     */
    abstract fun onError(exception: Throwable)

    /**
     * CookieOven exception.
     */
    abstract fun onCookieOvenError(error: CookieOvenError)

    /**
     * Listener for page and action event
     */
    abstract fun onPageEvent(page: String, type: String)

    /**
     * Listener for tutorial view
     */
    abstract fun showIntro(context: Context)

    /**
     * Listener for using agreement view
     */
    abstract fun showAgreement(context: Context, onAgreement: () -> Unit)

    /**
     * Page and action names passed to onPageEvent. The tutorial view reports pageIntro together
     * with slideIntro on each slide change, and with introStart when the submit button is pressed.
     */
    companion object {
        // @JvmStatic lets Java callers read these names as static getters on the class.
        @JvmStatic val pageIntro = "cookieoven_intro"
        @JvmStatic val slideIntro = "IntroSlide"
        @JvmStatic val introStart = "IntroStart"
        @JvmStatic val pageList = "cookieoven_list"
        @JvmStatic val tabBarBack = "Tabbarback"
        @JvmStatic val tabBarGift = "Tabbargift"
        @JvmStatic val tabBarGiftTt = "Tabbargifttt"
        @JvmStatic val qna = "Qna"
        @JvmStatic val cookieAction = "getCookie"
        @JvmStatic val pageEnd = "cookieoven_end"
        @JvmStatic val topTab = "top"
    }
}
