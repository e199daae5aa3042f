/*
 * Sends app analytics events to the Adjust SDK. The set of event codes is chosen once, when the
 * companion object is initialised, based on the build's adjustMode. Each public companion method
 * takes an Event from that set and passes a lambda that adds parameters to an AdjustEvent.
 * trackEvent builds the SDK event, appends a constant partner parameter and tracks it, then
 * repeats all of this for the Event's second code when there is one. Every parameter goes through
 * addParameter, which turns the value into a string and attaches it as both a callback and a
 * partner parameter. The only shared state is eventSet, which never changes after initialisation.
 */
package com.naver.series.analytics

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.naver.series.BuildConfig
import com.naver.series.common.widget.PageDirection
import com.naver.series.core.nstat.NdsEventLogger
import timber.log.Timber

/**
 * Instances hold no state; all tracking runs through the companion object, while the nested
 * objects and the Event class only supply codes.
 */
class AdjustEventHelper {

    /**
     * Contract that both code sets fulfil, one Event per tracked action, so callers can read
     * eventSet.x without knowing which mode is active. Adding an action means adding a property
     * here and overriding it in both FullVerEvent and GeneralVerEvent, or the objects do not
     * compile.
     */
    interface AdjustEventSet {
        val autocookieViewerImp: Event
        val autocookieViewerClick: Event
        val autocookieViewerCloseClick: Event
        val benefitClick: Event
        val benefitImpression: Event
        val benefitMoreClick: Event
        val benefitMoreImpression: Event
        val cookiePurchase: Event
        val cookieShopEntry: Event
        val crmPushPopupClick: Event
        val crmPushPopupImp: Event
        val cv: Event
        val cvCompletion: Event
        val hourlyFreeFavoriteOff: Event
        val hourlyFreeFavoriteOn: Event
        val hourlyFreeImp: Event
        val hourlyFreeItemClick: Event
        val hourlyFreeServiceTypeClick: Event
        val numanmoo: Event
        val pushClick: Event
        val pushReach: Event
        val slimbannerImp: Event
        val slimbannerClick: Event
        val ticketPurchase: Event
        val ticketShopEntry: Event
        val useCookie: Event
        val useTicket: Event
        val viewerBannerImp: Event
        val viewerBannerClick: Event
        val viewerBannerCloseClick: Event
        val viewerEndImp: Event
        val viewerEndSimilarClick: Event
        val wholeBannerImpression: Event
        val wholeBannerClick: Event
        val eventCompletion: Event
        val benefitChatEventImp: Event
        val benefitChatEventClick: Event
        val benefitChatEventFlick: Event
        val benefitChatImp: Event
        val benefitChatClick: Event
        val benefitChatClose: Event
        val storyMainContentImp: Event
        val storyMainContentClick: Event
        val storyEventBannerImp: Event
        val storyEventBannerClick: Event
    }

    /**
     * Code set used only when BuildConfig.adjustMode is exactly "full". Every property is a
     * getter, so each read builds a new Event instead of returning a cached one.
     */
    object FullVerEvent : AdjustEventSet {
        override val autocookieViewerImp: Event
            get() = Event("ojrr3g", "y8lz1d")
        override val autocookieViewerClick: Event
            get() = Event("1ulgh4", "edqu5m")
        override val autocookieViewerCloseClick: Event
            get() = Event("xfjmxp", "mjst8j")
        override val benefitClick: Event
            get() = Event("2zrx8y", "75crxz")
        override val benefitImpression: Event
            get() = Event("s9zfl2", "govbwx")
        override val benefitMoreClick: Event
            get() = Event("uunz7k", "gqw2u6")
        override val benefitMoreImpression: Event
            get() = Event("xm0j9d", "myb115")
        override val cookiePurchase: Event
            get() = Event("he3aru", "24o19o")
        override val cookieShopEntry: Event
            get() = Event("l2whyn", "cgf1ac")
        override val crmPushPopupClick: Event
            get() = Event("xxzacp", "hue807")
        override val crmPushPopupImp: Event
            get() = Event("nmrzdq", "jbg08h")
        override val cv: Event
            get() = Event("6d81q8", "7jawal")
        override val cvCompletion: Event
            get() = Event("f36651", "pf9k2r")
        override val hourlyFreeFavoriteOff: Event
            get() = Event("p8ik1q", "lcn4gf")
        override val hourlyFreeFavoriteOn: Event
            get() = Event("jq0un1", "vlgqzb")
        override val hourlyFreeImp: Event
            get() = Event("pk5fng", "wrxw7k")
        override val hourlyFreeItemClick: Event
            get() = Event("lf5tlv", "5nubyc")
        override val hourlyFreeServiceTypeClick: Event
            get() = Event("xe7sfc", "43nxb8")
        override val numanmoo: Event
            get() = Event("vlzu0k", "fk9qzq")
        override val pushClick: Event
            get() = Event("dc3km8", "4c0zfb")
        override val pushReach: Event
            get() = Event("djb6ev", "bvca3b")
        override val slimbannerImp: Event
            get() = Event("6pnqfh", "fa7c9t")
        override val slimbannerClick: Event
            get() = Event("o7acnp", "jrgsia")
        override val ticketPurchase: Event
            get() = Event("c0d08m", "5qdtm5")
        override val ticketShopEntry: Event
            get() = Event("2s5lin", "madz14")
        override val useCookie: Event
            get() = Event("wtutd1", "qxdoxo")
        override val useTicket: Event
            get() = Event("erf5xc", "x11d0s")
        override val viewerBannerImp: Event
            get() = Event("gepw7t", "j5pra4")
        override val viewerBannerClick: Event
            get() = Event("17kre6", "wkofb3")
        override val viewerBannerCloseClick: Event
            get() = Event("z9r2fh", "f4vc28")
        override val viewerEndImp: Event
            get() = Event("3w4xuk", "wqi881")
        override val viewerEndSimilarClick: Event
            get() = Event("fz69s0", "r1rog2")
        override val wholeBannerImpression: Event
            get() = Event("nwamrp", "v82xwf")
        override val wholeBannerClick: Event
            get() = Event("vkkuro", "1bsg0n")
        /**
         * This is the only entry in this set without a second code, so sendEventCompletion tracks
         * one SDK event, while every other action here tracks two.
         */
        override val eventCompletion: Event
            get() = Event("jvg5mf")
        override val benefitChatEventImp: Event
            get() = Event("5yx9wp", "8j8mr7")
        override val benefitChatEventClick: Event
            get() = Event("1jser0", "h63chp")
        override val benefitChatEventFlick: Event
            get() = Event("uqok42", "iea6on")
        override val benefitChatImp: Event
            get() = Event("keec9n", "qoux9f")
        override val benefitChatClick: Event
            get() = Event("qpad9z", "mjzefg")
        override val benefitChatClose: Event
            get() = Event("4ehzu1", "jneyhy")
        override val storyMainContentImp: Event
            get() = Event("5mlzm8", "swq6eb")
        override val storyMainContentClick: Event
            get() = Event("vex0d8", "726mn5")
        override val storyEventBannerImp: Event
            get() = Event("eztf6r", "gfrs8k")
        override val storyEventBannerClick: Event
            get() = Event("hlnuae", "kzdluf")

    }

    /**
     * Fallback code set for every adjustMode value other than exactly "full". It has the same
     * properties as FullVerEvent, each with different codes.
     */
    object GeneralVerEvent : AdjustEventSet {
        override val autocookieViewerImp: Event
            get() = Event("s5hfvv", "kzhj46")
        override val autocookieViewerClick: Event
            get() = Event("lx32xs", "icuo0u")
        override val autocookieViewerCloseClick: Event
            get() = Event("ngvaly", "jo0ix1")
        override val benefitClick: Event
            get() = Event("bkpwao", "3o9ipd")
        override val benefitImpression: Event
            get() = Event("jde54a", "8iqvl7")
        override val benefitMoreClick: Event
            get() = Event("w998mh", "xsrd3h")
        override val benefitMoreImpression: Event
            get() = Event("iwuwra", "bt5a73")
        override val cookiePurchase: Event
            get() = Event("14uqm0", "pfzbb4")
        override val cookieShopEntry: Event
            get() = Event("hf1g13", "swhzlq")
        override val crmPushPopupClick: Event
            get() = Event("xyp25x", "famdwq")
        override val crmPushPopupImp: Event
            get() = Event("n7lawq", "b9ny9x")
        override val cv: Event
            get() = Event("q9f0f6", "3x5veo")
        override val cvCompletion: Event
            get() = Event("t6z8lv", "18sex9")
        override val hourlyFreeFavoriteOff: Event
            get() = Event("5dcj7d", "8qcsqk")
        override val hourlyFreeFavoriteOn: Event
            get() = Event("4j2tj7", "ma8yu2")
        override val hourlyFreeImp: Event
            get() = Event("38nt00", "99d10x")
        override val hourlyFreeItemClick: Event
            get() = Event("qyiu2d", "9mcnok")
        override val hourlyFreeServiceTypeClick: Event
            get() = Event("caxxmn", "djhkif")
        override val numanmoo: Event
            get() = Event("recdj7", "kwuot5")
        override val pushClick: Event
            get() = Event("2ahg11", "y6nf3e")
        override val pushReach: Event
            get() = Event("4j1vyq", "rxpnkm")
        override val slimbannerImp: Event
            get() = Event("f99yrx", "wdy3la")
        override val slimbannerClick: Event
            get() = Event("i9w1mt", "vh93pc")
        override val ticketPurchase: Event
            get() = Event("a93sw3", "ohg4xb")
        override val ticketShopEntry: Event
            get() = Event("aoutkf", "dcs2ij")
        override val useCookie: Event
            get() = Event("uqrgaq", "o2uwn5")
        override val useTicket: Event
            get() = Event("gpq3iv", "b8odw2")
        override val viewerBannerImp: Event
            get() = Event("focaei", "wjp6ax")
        override val viewerBannerClick: Event
            get() = Event("4iggrx", "988spm")
        override val viewerBannerCloseClick: Event
            get() = Event("v00rf4", "uq2kjj")
        override val viewerEndImp: Event
            get() = Event("y2tiub", "clmheo")
        override val viewerEndSimilarClick: Event
            get() = Event("i12dnm", "b3k7zg")
        override val wholeBannerImpression: Event
            get() = Event("ogsouh", "d9563f")
        override val wholeBannerClick: Event
            get() = Event("h2os0n", "6r1166")
        /**
         * The explicit null matches the constructor default, so this Event, like its FullVerEvent
         * counterpart, is tracked only once.
         */
        override val eventCompletion: Event
            get() = Event("d30rpq", null)
        override val benefitChatEventImp: Event
            get() = Event("fhaeo2", "pkxsst")
        override val benefitChatEventClick: Event
            get() = Event("39k6ta", "yqpe0z")
        override val benefitChatEventFlick: Event
            get() = Event("tlzuuo", "bxfwv2")
        override val benefitChatImp: Event
            get() = Event("o0ih6l", "4t7kxk")
        override val benefitChatClick: Event
            get() = Event("wwsynl", "t3qvtg")
        override val benefitChatClose: Event
            get() = Event("k5xxze", "q58pyg")
        override val storyMainContentImp: Event
            get() = Event("638llz", "pbscqd")
        override val storyMainContentClick: Event
            get() = Event("7dgi5b", "rsz6fe")
        override val storyEventBannerImp: Event
            get() = Event("72xqus", "cf5nuf")
        override val storyEventBannerClick: Event
            get() = Event("2wvz5q", "8lkv32")
    }

    companion object {
        /**
         * These keys are sent unchanged as both callback and partner parameter names, so editing a
         * value renames that parameter in every event that uses it.
         */
        const val PARAM_TITLE_NAME = "Title_name"
        const val PARAM_EPISODE_NO = "Episode_no"
        const val PARAM_TYPE = "Type"
        const val PARAM_GENRE = "Genre_ID"
        const val PARAM_GENRE_NAME = "Genre_name"
        const val PARAM_TICKET_TYPE = "Ticket_type"
        const val PARAM_FREE_TICKET_TYPE = "freeTicket_type"
        const val PARAM_TITLE_ID = "Title_ID"

        /**
         * Keys for item-level parameters, used by the hourly-free and benefit-chat methods below.
         */
        const val PARAM_ITEM_ID = "ITEM_ID"
        const val PARAM_ITEM_TYPE = "ITEM_TYPE"
        const val ITEM_MAIN_TARGET = "ITEM_maintarget"
        const val ITEM_SUB_TARGET = "ITEM_subtarget"

        /**
         * Assigned once in the init block below and never reassigned, so every event sent during a
         * run comes from the same code set.
         */
        val eventSet: AdjustEventSet
        init {
            // Case-sensitive exact match: "full" selects FullVerEvent, while "Full" or any other
            // text falls back to GeneralVerEvent.
            eventSet = if (BuildConfig.adjustMode == "full") {
                FullVerEvent
            } else {
                GeneralVerEvent
            }
        }

        /**
         * Converts value to text and attaches it under key. A null value is not skipped; string
         * interpolation turns it into the text "null". Commas are removed only for
         * PARAM_TITLE_NAME, so the title "Love, Again" is sent as "Love Again", while a genre name
         * "A, B" under Genre_name stays "A, B".
         */
        private fun addParameter(event: AdjustEvent, key: String, value: Any?) {
            val valueStr = if (value != null) {
                if (key == PARAM_TITLE_NAME) {
                    value.toString().replace(",", "")
                } else {
                    "$value"
                }
            } else {
                "$value"
            }
            // Both the callback and the partner parameter receive the same string computed above.
            event.addCallbackParameter(key, valueStr)
            event.addPartnerParameter(key, valueStr)
        }

        /**
         * A null or empty map adds nothing. The values are already strings, so only the Title_name
         * comma rule can change them.
         */
        private fun addParameters(event: AdjustEvent, params: Map<String, String>?) {
            params?.forEach {
                addParameter(event, it.key, it.value)
            }
        }

        /**
         * Builds an AdjustEvent from eventCode, lets paramAppender fill it, adds the fixed
         * "const_product" partner parameter, then tracks it. For uniqueEventCode the appender runs
         * again on a separate AdjustEvent, so it must give the same result on each call. For
         * example, viewContents with both codes set sends two events, each carrying the same six
         * parameters plus const_product. A null appender sends events carrying only const_product.
         */
        private fun trackEvent(event: Event, paramAppender: ((event: AdjustEvent) -> Unit)? = null) {
            val adjustEvent = AdjustEvent(event.eventCode)
            paramAppender?.invoke(adjustEvent)
            // Added after the appender has run, so this entry follows any caller parameters on the
            // event.
            adjustEvent.addPartnerParameter("const_product", "product")
            Adjust.trackEvent(adjustEvent)

            // the unique event code, when set, is tracked as a second event with the same parameters
            event.uniqueEventCode?.let {
                // A new AdjustEvent is built because the first one has already been passed to
                // Adjust.trackEvent. Parameters are re-added by calling the appender again rather
                // than copied from it.
                val adjustUniqueEvent = AdjustEvent(it)
                paramAppender?.invoke(adjustUniqueEvent)
                adjustUniqueEvent.addPartnerParameter("const_product", "product")
                Adjust.trackEvent(adjustUniqueEvent)
            }
        }

        /**
         * Adapter for the map-based methods: every map entry becomes a parameter on each tracked
         * event, and a null map leaves only const_product.
         */
        private fun trackEventWithParams(event: Event, params: Map<String, String>?) {
            trackEvent(event) {
                addParameters(it, params)
            }
        }

        @JvmStatic
        fun viewContents(contentsNo: Int, volumeNo: Int, serviceType: String, genreNo: Int, title: String, genreName: String) {
            Timber.d("send viewContents event")
            trackEvent(eventSet.cv) {
                addParameter(it, PARAM_TITLE_ID, contentsNo)
                addParameter(it, PARAM_EPISODE_NO, volumeNo)
                addParameter(it, PARAM_TYPE, serviceType)
                addParameter(it, PARAM_GENRE, genreNo)
                addParameter(it, PARAM_TITLE_NAME, title)
                addParameter(it, PARAM_GENRE_NAME, genreName)
            }
        }

        /**
         * Uses the same six keys and values as viewContents but sends them to cvCompletion;
         * changing one method's parameters without the other leaves the two events with different
         * fields.
         */
        @JvmStatic
        fun viewCompletion(contentsNo: Int, volumeNo: Int, serviceType: String, genreNo: Int, title: String, genreName: String) {
            Timber.d("send viewContents event_completion")
            trackEvent(eventSet.cvCompletion) {
                addParameter(it, PARAM_TITLE_ID, contentsNo)
                addParameter(it, PARAM_EPISODE_NO, volumeNo)
                addParameter(it, PARAM_TYPE, serviceType)
                addParameter(it, PARAM_GENRE, genreNo)
                addParameter(it, PARAM_TITLE_NAME, title)
                addParameter(it, PARAM_GENRE_NAME, genreName)
            }
        }

        /**
         * Revenue is reported in KRW, and a null revenue is sent as 0.0 rather than left out, so a
         * call without a price still reports revenue 0.0 on both tracked events.
         */
        @JvmStatic
        fun useCookie(contentsNo: Int, serviceType: String, genreNo: Int, title: String, revenue: Double?) {
            trackEvent(eventSet.useCookie) {
                it.setRevenue(revenue ?: 0.0, "KRW")
                addParameter(it, PARAM_TITLE_ID, contentsNo)
                addParameter(it, PARAM_TYPE, serviceType)
                addParameter(it, PARAM_GENRE, genreNo)
                addParameter(it, PARAM_TITLE_NAME, title)
            }
        }

        /**
         * Same as useCookie plus ticketType and freeTicketType; a null in either one is sent as
         * the text "null" under its key, not dropped.
         */
        @JvmStatic
        fun useTicket(contentsNo: Int, serviceType: String, genreNo: Int, title: String, ticketType: String?, freeTicketType: String?, revenue: Double?) {
            trackEvent(eventSet.useTicket) {
                it.setRevenue(revenue ?: 0.0, "KRW")
                addParameter(it, PARAM_TITLE_ID, contentsNo)
                addParameter(it, PARAM_TYPE, serviceType)
                addParameter(it, PARAM_GENRE, genreNo)
                addParameter(it, PARAM_TITLE_NAME, title)
                addParameter(it, PARAM_TICKET_TYPE, ticketType)
                addParameter(it, PARAM_FREE_TICKET_TYPE, freeTicketType)
            }
        }

        /**
         * Takes no caller parameters, so both the main and the unique event carry only
         * const_product.
         */
        @JvmStatic
        fun enterCookieShop() {
            trackEvent(eventSet.cookieShopEntry)
        }

        /**
         * Like enterCookieShop, sends only const_product on each tracked event.
         */
        @JvmStatic
        fun purchaseCookie() {
            trackEvent(eventSet.cookiePurchase)
        }

        /**
         * Sends five content parameters to the numanmoo event; a null genreName arrives as the
         * text "null".
         */
        @JvmStatic
        fun joinOnlyForU(contentsNo: Int, serviceType: String, genreNo: Int, title: String, genreName: String?) {
            trackEvent(eventSet.numanmoo) {
                addParameter(it, PARAM_TITLE_ID, contentsNo)
                addParameter(it, PARAM_TYPE, serviceType)
                addParameter(it, PARAM_GENRE, genreNo)
                addParameter(it, PARAM_TITLE_NAME, title)
                addParameter(it, PARAM_GENRE_NAME, genreName)
            }
        }

        fun sendEvent(event: AdjustEventModel) {
            trackEventWithParams(event.event, event.parameters)
        }

        /**
         * This and the other trackingInfo methods send the map entries as given, except that
         * commas are removed under a Title_name key; a null map sends only const_product.
         */
        fun autocookieViewerImp(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.autocookieViewerImp, trackingInfo)
        }

        fun autocookieViewerClick(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.autocookieViewerClick, trackingInfo)
        }

        fun autocookieViewerCloseClick(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.autocookieViewerCloseClick, trackingInfo)
        }

        fun benefitClick(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.benefitClick, trackingInfo)
        }

        fun benefitImpression(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.benefitImpression, trackingInfo)
        }

        fun benefitMoreClick(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.benefitMoreClick, trackingInfo)
        }

        fun benefitMoreImpression(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.benefitMoreImpression, trackingInfo)
        }

        fun crmPushPopupClick(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.crmPushPopupClick, trackingInfo)
        }

        fun crmPushPopupImp(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.crmPushPopupImp, trackingInfo)
        }

        /**
         * contentsNo is sent under ITEM_ID here, not under Title_ID as in the viewer methods;
         * hourlyFreeFavoriteOn uses the same layout.
         */
        fun hourlyFreeFavoriteOff(contentsNo: Int) {
            trackEvent(eventSet.hourlyFreeFavoriteOff) {
                addParameter(it, PARAM_ITEM_ID, contentsNo)
            }
        }

        fun hourlyFreeFavoriteOn(contentsNo: Int) {
            trackEvent(eventSet.hourlyFreeFavoriteOn) {
                addParameter(it, PARAM_ITEM_ID, contentsNo)
            }
        }

        /**
         * Sends no caller parameters.
         */
        fun hourlyFreeImp() {
            trackEvent(eventSet.hourlyFreeImp)
        }

        fun hourlyFreeItemClick(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.hourlyFreeItemClick, trackingInfo)
        }

        /**
         * serviceType is stored under the Genre_name key, so that key carries a service type for
         * this event rather than a genre name.
         */
        fun hourlyFreeServiceTypeClick(serviceType: String) {
            trackEvent(eventSet.hourlyFreeServiceTypeClick) {
                addParameter(it, PARAM_GENRE_NAME, serviceType)
            }
        }

        fun pushClick(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.pushClick, trackingInfo)
        }

        fun pushReach(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.pushReach, trackingInfo)
        }

        fun slimBannerImpression(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.slimbannerImp, trackingInfo)
        }

        fun slimBannerClick(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.slimbannerClick, trackingInfo)
        }

        fun viewerBannerImp(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.viewerBannerImp, trackingInfo)
        }

        fun viewerBannerClick(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.viewerBannerClick, trackingInfo)
        }

        fun viewerBannerCloseClick(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.viewerBannerCloseClick, trackingInfo)
        }

        fun wholeBannerImpression(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.wholeBannerImpression, trackingInfo)
        }

        fun wholeBannerClick(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.wholeBannerClick, trackingInfo)
        }

        /**
         * multi true sends ITEM_TYPE "Multi" and false sends "Single"; eventNo 42L is sent as "42"
         * under ITEM_ID.
         */
        fun impressionBenefitChatEvent(eventNo: Long, multi: Boolean) {
            trackEvent(eventSet.benefitChatEventImp) {
                addParameter(it, PARAM_ITEM_ID, eventNo)
                addParameter(it, PARAM_ITEM_TYPE, if (multi) "Multi" else "Single")
            }
        }

        /**
         * eventNo goes under ITEM_ID and contentsNo under Title_ID.
         */
        fun clickBenefitChatEvent(eventNo: Long, contentsNo: Int) {
            trackEvent(eventSet.benefitChatEventClick) {
                addParameter(it, PARAM_ITEM_ID, eventNo)
                addParameter(it, PARAM_TITLE_ID, contentsNo)
            }
        }

        /**
         * Only PageDirection.NEXT maps to "right"; every other direction value is sent as "left".
         */
        fun flickBenefitChatEvent(direction: PageDirection) {
            trackEvent(eventSet.benefitChatEventFlick) {
                addParameter(it, PARAM_ITEM_TYPE, if (direction == PageDirection.NEXT) "right" else "left")
            }
        }

        /**
         * chatSequence goes under ITEM_ID and eventNo under Title_ID. clickBenefitChat and
         * clickBenefitChatClose use the same layout, so a key change usually belongs in all three
         * methods.
         */
        fun impressionBenefitChat(chatSequence: Long, eventNo: Long) {
            trackEvent(eventSet.benefitChatImp) {
                addParameter(it, PARAM_ITEM_ID, chatSequence)
                addParameter(it, PARAM_TITLE_ID, eventNo)
            }
        }

        fun clickBenefitChat(chatSequence: Long, eventNo: Long) {
            trackEvent(eventSet.benefitChatClick) {
                addParameter(it, PARAM_ITEM_ID, chatSequence)
                addParameter(it, PARAM_TITLE_ID, eventNo)
            }
        }

        fun clickBenefitChatClose(chatSequence: Long, eventNo: Long) {
            trackEvent(eventSet.benefitChatClose) {
                addParameter(it, PARAM_ITEM_ID, chatSequence)
                addParameter(it, PARAM_TITLE_ID, eventNo)
            }
        }

        /**
         * Both code sets give eventCompletion no second code, so this sends exactly one SDK event,
         * carrying only const_product.
         */
        @JvmStatic
        fun sendEventCompletion() {
            trackEvent(eventSet.eventCompletion)
        }

        /**
         * The four story methods below are map-based, like the banner methods above, and follow
         * the same null-map rule.
         */
        fun storyMainContentImp(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.storyMainContentImp, trackingInfo)
        }

        fun storyMainContentClick(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.storyMainContentClick, trackingInfo)
        }

        fun storyEventBannerImp(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.storyEventBannerImp, trackingInfo)
        }

        fun storyEventBannerClick(trackingInfo: Map<String, String>?) {
            trackEventWithParams(eventSet.storyEventBannerClick, trackingInfo)
        }
    }

    /**
     * Pair of SDK event codes for one action. uniqueEventCode defaults to null; when it is set,
     * trackEvent sends a second event under it with the same parameters. This is a plain class
     * rather than a data class, so two instances compare by identity, even when their codes match.
     */
    class Event(
        val eventCode: String,
        val uniqueEventCode: String? = null
    )
}
