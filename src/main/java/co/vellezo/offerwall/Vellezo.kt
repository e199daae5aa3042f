/*
 * Collects the SDK's public calls in one object. Settings are written into VellezoInternal's
 * static fields or into its current instance. The initialize overloads build that instance. The
 * show, participate and reward calls hand their work off to it or to its repository. Each call
 * reads VellezoInternal.shared at that moment, so the same call can be dropped before initialize
 * and take effect after it. The initialize overloads all chain down to the four-argument form.
 * Only that form checks the context and catches failures.
 */
package co.vellezo.offerwall

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.core.app.TaskStackBuilder
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.data.RewardType
import co.vellezo.offerwall.lumberjack.AOLumberjack
import co.vellezo.offerwall.module.PubAppModule
import co.vellezo.offerwall.ui.activity.OfwDetailWebViewActivity
import co.vellezo.offerwall.ui.base.detail.OfwDetailFragment
import co.vellezo.offerwall.ui.base.list.OfwListFragment
import co.vellezo.offerwall.ui.base.listpager.OfwListPagerFragment
import co.vellezo.offerwall.utils.VellezoLogger
import java.lang.reflect.InvocationTargetException

/**
 * Public entry point. Most calls forward to VellezoInternal.instance and do nothing while it is
 * null, so calls made before initialize are dropped. Setters that write VellezoInternal fields
 * directly apply regardless.
 */
object Vellezo {
    /**
     * This is a getter, not a stored value: it reads VellezoInternal.shared on every access, so it
     * can change from null to set without this object being rebuilt.
     */
    private val instance: VellezoInternal? get() = VellezoInternal.shared

    var isDebugEnabled: Boolean = true
        private set

    /**
     * Runs once, when Vellezo is first used, so every log level is on by default until
     * setDebugEnabled(false) is called.
     */
    init {
        setDebugEnabled(true)
    }

    @JvmStatic
    fun setDebugEnabled(enable : Boolean) {
        // The new value is stored first, so the logger calls below and later reads of
        // isDebugEnabled agree.
        isDebugEnabled = enable

        // Info, warn, verbose and error are all switched together; no level can be enabled alone
        // from here.
        VellezoLogger.setInfoEnabled(isDebugEnabled)
        VellezoLogger.setWarnEnabled(isDebugEnabled)
        VellezoLogger.setVerboseEnabled(isDebugEnabled)
        VellezoLogger.setErrorEnabled(isDebugEnabled)

        // If no AOLumberjack instance exists yet, only the VellezoLogger flags change.
        AOLumberjack.getInstance()?.apply {
            setDebugEnable( isDebugEnabled )
        }
    }

    val sdkVersion: String
        get() = "4.8.0"

    @JvmStatic
    val contactUrl: String
        get() = VellezoInternal.urlInfo.contactUrl

    @JvmStatic
    fun getcurrentServer(): Server {
        return VellezoInternal.server
    }

    @JvmStatic
    fun setServer(server: Server) {
        VellezoInternal.server = server
    }

    /**
     * Adds the saved gap between server and device clocks to the device time, and a missing gap
     * counts as 0. For example, a device time of 1,000,000 ms and a saved gap of -500 give
     * 999,500.
     */
    @JvmStatic
    val serverTime: Long
        get() = System.currentTimeMillis() + PreferenceManager.getLong(PreferenceManager.Companion.Field.SERVER_TIME_GAP, 0L)

    /**
     * Null both before initialize and when no uid has been set on the instance.
     */
    @JvmStatic
    val uid: String?
        get() = instance?.params?.uid

    @JvmStatic
    fun setSupportPageTitleGravity(gravity: Int) {
        VellezoInternal.viewGravity = gravity
    }

    @JvmStatic
    fun setDefaultSupportDescription(text: String) {
        VellezoInternal.contactLabel = text
    }

    @JvmStatic
    fun setRewardTypeName(name: String) {
        VellezoInternal.rewardLabel = name
    }

    @JvmStatic
    fun setRewardUnit(name: String) {
        VellezoInternal.extraLabel = name
    }

    @JvmStatic
    fun setUseSystemDialogInWebView( flag : Boolean ) {
        VellezoInternal.config.useSystemDialog = flag
    }

    @JvmStatic
    fun setUseContactActionBarAlter( flag : Boolean ) {
        VellezoInternal.isReady = flag
    }

    @JvmStatic
    fun setActionbarBackButton( drawable: Drawable ) {
        VellezoInternal.drawable = drawable
    }

    fun setPubId( pubId : String ) {
        VellezoInternal.setPubId(pubId)
    }

    @JvmStatic
    fun setAppId(appId: String ) {
        VellezoInternal.setAppId(appId)
    }

    @JvmStatic
    fun setOfferwallListener(offerwallListener: VellezoOfferwallListener) {
        instance?.offerwallListener = offerwallListener
    }

    @JvmStatic
    val offerwallListener: VellezoOfferwallListener?
        get() = instance?.offerwallListener

    @JvmStatic
    var loginListener: LoginListener?
        get() = VellezoInternal.loginListener
        set(loginListener) {
            VellezoInternal.loginListener = loginListener
        }

    @JvmStatic
    fun setLifeCycleListener(listener: LifeCycleListener) {
        instance?.lifeCycleListener = listener
    }

    @JvmStatic
    fun setConfig(config: VellezoConfig) {
        // Replaces the whole config object, so a useSystemDialog value written earlier by
        // setUseSystemDialogInWebView is lost unless the new config carries it; call setConfig
        // before that setter.
        VellezoInternal.config = config
    }

    @JvmStatic
    @Synchronized
    fun initialize(
        context: Context?,
        appId: String?
    ) {
        // Chains to the three-argument form with pubId null, which then passes packageName null.
        initialize(context, appId, null)
    }

    @JvmStatic
    @Synchronized
    fun initialize(
        context: Context?,
        appId: String?,
        pubId: String
    ) {
        initialize(context, appId, pubId, null)
    }

    @JvmStatic
    @Synchronized
    fun initialize(
        context: Context?,
        appId: String?,
        pubId: String?,
        packageName: String? = null
    ) {
        // A null context returns before init runs, so no instance is created by this call.
        if (context == null) {
            return
        }
        // Any Exception from init is only logged at info level, which is visible only while debug
        // logging is on, and the call then returns normally; Errors are not caught.
        try {
            VellezoInternal.init(context, appId, pubId, packageName)
        } catch (e: Exception) {
            VellezoLogger.logInfo("error= %s", e.message)
        }
    }

    @JvmStatic
    fun setPubAppModule(clazz: Class<out PubAppModule>) {
        // With no instance yet, the class is never instantiated and the call has no effect.
        instance?.let {
            try {
                // Needs a constructor that takes a Context; it gets the application context. If
                // reflection fails, the exception is swallowed and the module stays unchanged.
                val pubAppModule = clazz.getDeclaredConstructor(
                    Context::class.java
                ).newInstance(AOServiceLocatorContext.serviceLocator.androidContext) as PubAppModule
                it.pubAppModule = pubAppModule
            } catch (e: InstantiationException) {
            } catch (e: IllegalAccessException) {
            } catch (e: NoSuchMethodException) {
            } catch (e: InvocationTargetException) {
            }
        }
    }

    @JvmStatic
    fun setPubAppModule(module: PubAppModule) {
        // Besides storing the module, copies its detailFragmentClass when it has one. A module
        // with a null class leaves the earlier detail fragment choice in place.
        instance?.let {
            it.pubAppModule = module
            module.detailFragmentClass?.let { clz ->
                VellezoInternal.detailFragmentClass = clz
            }
        }
    }

    @JvmStatic
    fun setCustomOfwListFragment(fragment: Class<out OfwListFragment>) {
        VellezoInternal.listFragmentClass = fragment
    }

    @JvmStatic
    fun setCustomOfwListPagerFragment(fragment: Class<out OfwListPagerFragment>) {
        VellezoInternal.listPagerFragmentClass = fragment
    }

    @JvmStatic
    fun setCustomOfferwallDetailFragment(fragment: Class<out OfwDetailFragment>) {
        // setPubAppModule(module) writes the same field when its module has a detail fragment
        // class, so whichever of the two calls comes last wins.
        VellezoInternal.detailFragmentClass = fragment
    }

    @JvmStatic
    fun setWebViewActivity(activity: Class<out OfwDetailWebViewActivity>) {
        VellezoInternal.webViewClass = activity
    }

    @JvmStatic
    fun setIsTester(enable: Boolean) {
        instance?.testMode = enable
    }

    @JvmStatic
    fun setBirthYear(birthYear: Int) {
        VellezoInternal.setBirthYear(birthYear)
    }

    @JvmStatic
    fun setUid(uid: String?) {
        instance?.setUid(uid)
    }

    @JvmStatic
    fun setGender(gender: Gender) {
        VellezoInternal.setGender(gender)
    }

    @JvmStatic
    fun show(viewUrl: String, extraParams: Map<String, String>? = null) {
        // Forwards the URL and any extra parameters to the instance's detail page opener, with
        // null in the middle argument.
        instance?.openDetailPage(viewUrl, null, extraParams)
    }

    @JvmStatic
    fun showHelp() {
        instance?.showContact(true)
    }

    @JvmStatic
    fun showOfferwall() {
        // No tab or tag slug, with keepParent true.
        instance?.showOfferwall(null, true)
    }

    @JvmStatic
    fun showOfferwallDetail(
        adId: Int,
        keepParent: Boolean = false,
        tabSlug: String? = null,
        tagSlug : String? = null,
        extraParams: Map<String, String>? = null
    ) {
        // Unlike the showOfferwall forms, keepParent defaults to false here.
        instance?.showOfferwall(adId, keepParent,tabSlug, tagSlug, extraParams)
    }

    @JvmStatic
    fun showOfferwall(
        tabSlug: String? = null,
        tagSlug: String? = null,
        externalStackBuilder: TaskStackBuilder? = null
    ) {
        // With no slugs and no builder this matches showOfferwall(). A supplied TaskStackBuilder
        // is passed through unchanged.
        instance?.showOfferwall(null, true, tabSlug, tagSlug, null, externalStackBuilder)
    }

    @JvmStatic
    fun showOfferwall(tabSlug: String?, tagSlug: String?) {
        instance?.showOfferwall(null, true, tabSlug, tagSlug)
    }

    @JvmStatic
    fun showOfferwallDetail(
        adId: Int,
        keepParent: Boolean = false,
        tabSlug: String? = null,
        tagSlug: String? = null,
        extraParams: Map<String, String>? = null,
        externalStackBuilder: TaskStackBuilder? = null ) {
        instance?.showOfferwall(adId, keepParent,tabSlug, tagSlug, extraParams, externalStackBuilder)
    }

    @JvmStatic
    fun showOfferwall(
        adId: Int,
        keepParent: Boolean,
        tabSlug: String?,
        tagSlug: String?,
        extraParams: Map<String, String>?
    ) {
        instance?.showOfferwall(adId, keepParent, tabSlug, tagSlug, extraParams)
    }

    @JvmStatic
    fun showOfferwall(
        adId: Int,
        keepParent: Boolean,
        tabSlug: String?,
        tagSlug: String?,
        extraParams: Map<String, String>?,
        externalStackBuilder: TaskStackBuilder?
    ) {
        instance?.showOfferwall(adId, keepParent, tabSlug, tagSlug, extraParams, externalStackBuilder)
    }

    @JvmStatic
    fun participate( adId: Int, callback: ParticipateCallback) {
        // Without an instance the callback is never invoked, so callers must not wait on it before
        // initialize.
        instance?.participate( adId, callback)
    }

    val isReady: Boolean
        get() = instance?.isDarkMode ?: false

    @JvmStatic
    fun availableReward(callback: RewardCallback) {
        // Adapts the Java-style callback to the lambda overload, passing name, unit and reward
        // through.
        availableReward { typeName: String?, unit: String?, reward: Int ->
            callback.onReward(
                typeName,
                unit,
                reward
            )
        }
    }

    /**
     * Runs the lambda at most once, with the first entry of the reward map.
     */
    @JvmStatic
    fun availableReward(callback: (typeName: String?, unit: String?, reward: Int) -> Unit) {
        // only the first reward type is reported
        availableRewardList { rewards ->
            if (rewards.entries.iterator().hasNext()) {
                // Which type counts as first depends on the iteration order of the map the
                // repository returns. An empty map means the callback never runs.
                val entry: Map.Entry<RewardType, Int> = rewards.entries.iterator().next()
                callback(entry.key.name, entry.key.unit, entry.value)
            }
        }
    }

    @JvmStatic
    fun availableRewardList(callback: (rewardList: Map<RewardType, Int>) -> Unit) {
        // Unlike most calls here, this does not check the instance first. The repository's map
        // goes straight to the caller.
        VellezoInternal.adRepository.getTotalValidRewards {
            callback(
                it
            )
        }
    }

    /**
     * Java-friendly form of the lambda overload. It gets the first reward type's name and unit and
     * its amount, and it is not called when no rewards come back.
     */
    interface RewardCallback {
        fun onReward(name: String?, unit: String?, points: Int)
    }

    object CustomOptions
}
