/*
 * Exposes the offerwall under the CookieOven name as a static facade. Each method forwards to
 * Vellezo, adding fixed branding, a prefixed uid, mapped server and gender enums, and a listener
 * adapter. initialize must come first, since it gives Vellezo and LocalPreferenceManager their
 * context. setServer then picks the server and pub id, and the user setters fill in profile data.
 * The server chosen here also decides which gateway key file SeriesPromotionHelper loads on its
 * first use.
 */
package co.vellezo.cookieoven.series

import android.content.Context
import android.view.Gravity

import androidx.core.app.TaskStackBuilder

import co.vellezo.SeriesPromotionHelper
import co.vellezo.cookieoven.series.error.CookieOvenError
import co.vellezo.cookieoven.series.listener.CookieOvenListener
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoConfig
import co.vellezo.offerwall.VellezoOfferwallListener
import co.vellezo.offerwall.OrientationMode
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.VellezoError
import co.vellezo.offerwall.utils.VellezoLogger

import io.reactivex.Observable

import kotlin.jvm.JvmStatic

class CookieOven {
    companion object {
        /**
         * This is set by setCookieOvenListener. The adapter registered there calls the listener it
         * was given, so assigning this field directly does not reroute Vellezo's callbacks.
         */
        var listener: CookieOvenListener? = null

        @JvmStatic
        fun showCookieOven(externalStack: TaskStackBuilder?) {
            Vellezo.showOfferwall(null, null, externalStack)
        }

        @JvmStatic
        fun showCookieOvenDetail(adId: Int, keepParent: Boolean, externalStack: TaskStackBuilder?) {
            Vellezo.showOfferwallDetail(adId, keepParent, null, null, null, externalStack)
        }

        @JvmStatic
        fun showCookieOven() {
            Vellezo.showOfferwall()
        }

        @JvmStatic
        fun showCookieOven(tabSlug: String, tagSlug: String?) {
            Vellezo.showOfferwall(tabSlug, tagSlug)
        }

        @JvmStatic
        fun showCookieOven(tabSlug: String, tagSlug: String?, externalStack: TaskStackBuilder?) {
            Vellezo.showOfferwall(tabSlug, tagSlug, externalStack)
        }

        @JvmStatic
        fun showCookieOvenDetail(adId: Int, keepParent: Boolean) {
            // The two-argument id variants go through Vellezo.showOfferwall, while the variants
            // taking a TaskStackBuilder use showOfferwallDetail.
            Vellezo.showOfferwall(adId, keepParent, null, null, null)
        }

        @JvmStatic
        fun showCookieOven(adId: Int, keepParent: Boolean) {
            Vellezo.showOfferwall(adId, keepParent, null, null, null)
        }

        @JvmStatic
        fun showCookieOven(adId: Int, keepParent: Boolean, externalStack: TaskStackBuilder?) {
            Vellezo.showOfferwallDetail(adId, keepParent, null, null, null, externalStack)
        }

        @JvmStatic
        fun initialize(context: Context, appId: String) {
            // This always passes the PRD value of CookieOvenPubId. Only setServer hands on the DEV
            // value, and only for Test and Development.
            Vellezo.initialize(context, appId, CookieOvenPubId.PRD.pubId.decodeBase64())
            Vellezo.setPubAppModule(CookieOvenModule())
            Vellezo.setActionbarBackButton(context.resources.getDrawable(R.drawable.btn_back_white))
            Vellezo.setRewardTypeName("쿠키")
            Vellezo.setRewardUnit("개")
            Vellezo.setUseSystemDialogInWebView(true)
            Vellezo.setSupportPageTitleGravity(Gravity.LEFT)
            Vellezo.setDefaultSupportDescription("쿠키오븐 이용문의")
            Vellezo.setConfig(VellezoConfig().apply {
                title = "쿠키오븐"
                supportDescription = "쿠키오븐"
                orientationMode = OrientationMode.RotationAuto
                isLightStatusBar = true
                isRewardHidden = false
            })
            // LocalPreferenceManager gets its context here, after the Vellezo settings;
            // isTutorialShown forwards to it.
            LocalPreferenceManager.initialize(context)
        }

        @JvmStatic
        fun clearUser() {
            // Resets the uid, gender and birth year set through this facade. The null uid sends
            // getCookieCount into its no-uid branch if Vellezo then reports no uid.
            setUidNo(null)
            setGender(Gender.UNKNOWN)
            setBirthYear(1800)
        }

        @JvmStatic
        fun setAppId(appId: String) {
            Vellezo.setAppId(appId)
        }

        // Vellezo keeps the uid with an "__idno__" prefix
        @JvmStatic
        fun setUidNo(uidNo: String?) {
            if (uidNo != null) {
                Vellezo.setUid("__idno__" + uidNo)
            } else {
                Vellezo.setUid(null)
            }
        }

        @JvmStatic
        fun setGender(gender: Gender) {
            Vellezo.setGender(gender.value)
        }

        @JvmStatic
        fun setBirthYear(birthYear: Int) {
            Vellezo.setBirthYear(birthYear)
        }

        @JvmStatic
        fun setServer(server: Server) {
            val vellezoServer =
                    when (server) {
                        Server.Test -> co.vellezo.offerwall.Server.Test
                        Server.Development -> co.vellezo.offerwall.Server.Development
                        Server.Production -> co.vellezo.offerwall.Server.Production
                        Server.Staging -> co.vellezo.offerwall.Server.Staging
                    }
            VellezoLogger.logInfo("Set CookieOven Server : $vellezoServer")
            Vellezo.setServer(vellezoServer)

            // Test and Development use the DEV pub id, and Staging and Production use the PRD one.
            // So the pub id follows two tiers rather than mapping one to one with the four
            // servers.
            Vellezo.setPubId((when (server) {
                Server.Test -> CookieOvenPubId.DEV.pubId
                Server.Development -> CookieOvenPubId.DEV.pubId
                Server.Production -> CookieOvenPubId.PRD.pubId
                Server.Staging -> CookieOvenPubId.PRD.pubId
            }).decodeBase64())
        }

        @JvmStatic
        fun setDebugEnabled(enabled: Boolean) {
            Vellezo.setDebugEnabled(enabled)
        }

        @JvmStatic
        fun setCookieOvenListener(listener: CookieOvenListener) {
            this.listener = listener
            // onStart shows the intro and onException passes on the raw throwable. Vellezo's error
            // is converted to a CookieOvenError with the same code and message.
            Vellezo.setOfferwallListener(object : VellezoOfferwallListener() {
                override fun onStart(context: Context) {
                    listener.showIntro(context)
                }

                override fun onException(throwable: Throwable) {
                    listener.onError(throwable)
                }

                override fun onError(vellezoError: VellezoError) {
                    vellezoError?.let {
                        listener.onCookieOvenError(CookieOvenError(it.code, it.message))
                    }
                }
            })
        }

        @JvmStatic
        fun getCookieCount(cookieCountListener: CookieCountListener) {
            // Both branches hand the third value of availableReward to the listener. With a uid
            // set, the call is wrapped in an Observable that emits the count and then completes.
            // No scheduler is given, so the listener runs on the thread Vellezo calls back on, and
            // an exception thrown by onCountReceived is caught by RxJava and only logged. Without
            // a uid, the listener is called directly.
            if (!getUidNo().isNullOrEmpty()) {
                Observable.create<Int> {
                    Vellezo.availableReward { _, _, availableReward ->
                        it.onNext(availableReward)
                        it.onComplete()
                    }
                }.subscribe(
                        { cookieCount ->
                            cookieCountListener.onCountReceived(cookieCount)
                        },
                        {
                            VellezoLogger.logInfo(it.message)
                        })
            } else {
                Vellezo.availableReward { _, _, availableReward ->
                    cookieCountListener.onCountReceived(availableReward)
                }
            }
        }

        @JvmStatic
        fun isTutorialShown(isTutorialShown: Boolean) {
            LocalPreferenceManager.isTutorialShown(isTutorialShown)
        }

        @JvmStatic
        fun getUidNo(): String? {
            // Returns the stored uid with its prefix, for example "__idno__123" after
            // setUidNo("123").
            return Vellezo.uid
        }

        @JvmStatic
        fun getUidNoRaw(): String? {
            // Removes every "__idno__" occurrence, so "__idno__123" gives "123". Returns null when
            // no uid is set.
            return Vellezo.uid?.replace("__idno__", "")
        }

        @JvmStatic
        fun getCurrentServer(): Server {
            // The when has no else branch, so it must stay exhaustive over Vellezo's Server
            // values. SeriesPromotionHelper reads this result to choose its key file.
            return when (Vellezo.getcurrentServer()) {
                co.vellezo.offerwall.Server.Test -> Server.Test
                co.vellezo.offerwall.Server.Development -> Server.Development
                co.vellezo.offerwall.Server.Staging -> Server.Staging
                co.vellezo.offerwall.Server.Production -> Server.Production
            }
        }

        @JvmStatic
        fun setApiGwConsumer(apiGwConsumer: String) {
            // Stores the name in SeriesPromotionHelper, which on first access also loads its key
            // file for the current server.
            SeriesPromotionHelper.setApiGwConsumer(apiGwConsumer)
        }

        @JvmStatic
        fun setIsTester(isTester: Boolean) {
            Vellezo.setIsTester(isTester)
        }

        /**
         * Receives the available reward count from getCookieCount, on whichever thread Vellezo's
         * callback uses.
         */
        interface CookieCountListener {
            fun onCountReceived(count: Int)
        }
    }

    enum class Server {
        Development, Staging, Production, Test
    }

    /**
     * Each constant carries the matching Vellezo gender passed on by setGender.
     */
    enum class Gender(val value: co.vellezo.offerwall.Gender) {
        UNKNOWN(co.vellezo.offerwall.Gender.UNKNOWN),
        MALE(co.vellezo.offerwall.Gender.MALE),
        FEMALE(co.vellezo.offerwall.Gender.FEMALE)
    }
}
