/*
 * Drives a paged offerwall screen. It loads the "ad_list" pager data and sends tabs, banners, a
 * reward total and a badge count to the pager view. For each page position it creates one child
 * list fragment with its own list presenter, and it reloads every existing child presenter after
 * each successful load. subscribe starts a load unless the last one failed, and it registers a
 * local broadcast receiver that reloads on "postback_complete". unsubscribe sends the collected
 * impressions and unregisters that receiver, while destroy cancels the coroutine scope and the
 * child presenters' jobs.
 */
package co.vellezo.offerwall.ui.base.listpager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.fragment.app.Fragment
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import co.vellezo.g.offerwall.core.data.repo.TrackingRepository
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.api.LogicApi
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.repo.AdsRepository
import co.vellezo.offerwall.di.locator.ServiceLocator
import co.vellezo.offerwall.entity.BannerEntity
import co.vellezo.offerwall.ui.MyPageBadgeDotState
import co.vellezo.offerwall.ui.base.list.DefaultOfwListPresenter
import co.vellezo.offerwall.ui.base.list.OfwListFragment
import co.vellezo.offerwall.utils.VellezoLogger

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import org.json.JSONObject

import java.lang.ref.WeakReference

internal class DefaultOfwListPagerPresenter(
    val view: OfwListPagerFragment,
    private val context: Context
) : OfwListPagerContract.Presenter {

    /**
     * The key has the form "tab_slug:…;tag_slug:…;id:…", so each ad is stored once per tab and tag
     * pair until sendImpressions empties the map.
     */
    private val impressions = HashMap<String, JSONObject>()

    /**
     * The setter calls view.showTabs with the current selectedTabSlug, so that slug must be
     * settled before assignment. loadData assigns tabs only while it is still null, so later loads
     * never refresh the tab list.
     */
    override var tabs: List<Tab>? = null
        set(value) {
            field = value
            view.showTabs(value, selectedTabSlug)
        }
    var selectedTabSlug: String = "all"
    /**
     * This is a pending tag filter. getFragment consumes it and sets it to null when it builds the
     * fragment for the selected tab, so only that first creation receives the filter.
     */
    internal var tagSlug: String? = null
    internal val presenters = HashMap<Int, DefaultOfwListPresenter>()
    private val fragments = HashMap<Int, WeakReference<OfwListFragment>>()
    /**
     * While this is true, subscribe skips the automatic reload.
     */
    private var failed = false
    /**
     * This flag makes showReward run at most once for each presenter instance.
     */
    private var rewardShown = false

    private val postbackReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            loadData()
        }
    }

    private val adsRepositoryLazy = lazy { ServiceLocator.adsRepository }
    private val adsRepository: AdsRepository
        get() = adsRepositoryLazy.value

    /**
     * This resolves the core TrackingRepository through the service locator with an empty
     * qualifier. It is a different type from dataTrackingRepository below.
     */
    private val trackingRepositoryLazy = AOServiceLocatorContext.serviceLocator.inject(
            TrackingRepository::class, "")
    private val trackingRepository: TrackingRepository
        get() = trackingRepositoryLazy.value

    private val dataTrackingRepositoryLazy = lazy { ServiceLocator.trackingRepository }
    private val dataTrackingRepository: co.vellezo.offerwall.data.repo.TrackingRepository
        get() = dataTrackingRepositoryLazy.value

    private val job = SupervisorJob()
    /**
     * The Main dispatcher keeps the fold callbacks on the UI thread for view calls. SupervisorJob
     * keeps one failing child coroutine from cancelling the others.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    init {
        view.data = this
    }

    private fun isServerError(t : Throwable): Boolean {
        // This matches messages that mention the IPv6 or IPv4 unspecified address.
        return t.message?.contains("[::]") == true || t.message?.contains("0.0.0.0") == true
    }

    private fun isLocalhostError(t: Throwable): Boolean {
        return t.cause?.message?.contains("localhost") == true
    }

    private fun handleLoadError(t: Throwable) {
        // Only these errors get a retry control. loadData shows the load error for every failure
        // regardless.
        if (isLocalhostError(t) || isServerError(t)) {
            view.showRetry()
        }
    }

    fun sendImpressions() {
        // The tracking request runs first. Then the map is copied and cleared before sending, so
        // impressions recorded later go into the next batch. The send's outcome is not observed,
        // and the sent entries are not put back into the map.
        scope.launch {
            trackingRepository.requestImpressionTracking()

            val values = impressions.values.toList()
            impressions.clear()
            if (values.isNotEmpty()) {
                LogicApi
                        .sendImpressions(values)
                        .subscribe({}, { }, {})
            }
        }
    }

    override fun destroy() {
        // Cancelling the scope first stops any running load from touching views or children that
        // are about to be cleared.
        scope.coroutineContext.cancel()
        fragments.clear()
        presenters.values.forEach { it.cancelJobs() }
        presenters.clear()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(postbackReceiver)
    }

    override fun loadData() {
        view.showProgress(true)
        scope.launch {
            adsRepository.getListPagerEntity("ad_list")
                    .fold({ listEntity ->
                        if (view.isAdded) {
                            view.clearAdapter()
                            view.showProgress(false)
                            failed = false

                            // 현재 선택된 탭이 없으면 all 로 변경
                            val currentTab = listEntity.tabs.find { it.slug == selectedTabSlug }
                            if (currentTab != null) {
                                // A null or unknown tagSlug also resets to "all". For example, a
                                // tagSlug of "x" on a tab whose tags are only "a" and "b" becomes
                                // "all".
                                if (currentTab.tagList.none { it.slug == tagSlug }) {
                                    tagSlug = "all"
                                }
                            } else {
                                selectedTabSlug = "all"
                                tagSlug = "all"
                            }

                            if (tabs == null) {
                                tabs = listEntity.tabs
                            }
                            if (!VellezoInternal.config.isRewardHidden && !rewardShown) {
                                // The sum covers only ads that are not completed, have status NONE
                                // or NORMAL, and have call-to-action enabled. For example, rewards
                                // of 10 (eligible) and 5 (completed) give 10.
                                val count = listEntity.ads.asSequence()
                                        .filter {
                                            !it.isCompleted &&
                                                    (it.adStatus == Ad.AdStatus.NONE || it.adStatus == Ad.AdStatus.NORMAL) &&
                                                    it.isCallToActionEnabled
                                        }
                                        .sumOf { it.accumulableReward }
                                view.showReward(count)
                                rewardShown = true
                            }
                            // Child presenters reload only after the tab and tag state above is
                            // settled.
                            presenters.values.forEach { it.loadData() }
                            view.showBanners(listEntity.bannerEntities)

                            // This counts multi-reward ads whose pubAd is in progress. The same
                            // count is stored globally and shown on the view.
                            val ofwMyPageBadgeCount = listEntity.ads.count { it.isMultiReward && it.pubAd?.isInProgress == true }
                            MyPageBadgeDotState.setCount(ofwMyPageBadgeCount)

                            view.showBadge(ofwMyPageBadgeCount)
                        }
                    }, { t ->
                        try {
                            if (view.isAdded) {
                                view.showProgress(false)
                                failed = true

                                VellezoInternal.offerwallListener?.onException(t)
                                handleLoadError(t)
                                view.showLoadError()
                            }
                        } catch (e: Exception) {
                            VellezoLogger.logError(e.message)
                        }
                    })
        }
    }

    override fun indexOfTab(slug: String): Int {
        // The result is -1 when tabs are not loaded yet or no tab has that slug.
        return tabs?.indexOfFirst { it.slug == slug } ?: -1
    }

    override fun recordImpression(ad: Ad, tabSlug: String, tagSlug: String, position: Int) {
        val key = "tab_slug:${tabSlug};tag_slug:${tagSlug};id:${ad.id}"
        if (!impressions.containsKey(key)) {
            impressions[key] = JSONObject().apply {
                put("id", ad.id)
                put("tab_slug", tabSlug)
                put("tag_slug", tagSlug)
                put("priority", ad.priority)
                put("position", position)
            }
        }
    }

    override fun trackBannerClick(position: Int, banner: BannerEntity) {
        val attributes = arrayOf(
                "banner_id", banner.id,
                "banner_text", banner.name,
                "banner_position", position
        )

        // The array spreads as alternating attribute names and values.
        dataTrackingRepository.trackAttributes("ad_list", "banner_click", *attributes)
    }

    override fun getPresenter(position: Int): DefaultOfwListPresenter? {
        return presenters[position]
    }

    override fun getFragment(position: Int): Fragment {
        val f = fragments[position]
        // A fragment that is still alive is reused. If it was collected, a new one is built by
        // reflection from the configured class's no-arg constructor.
        return f?.get() ?: run {
            val fragment = VellezoInternal.listFragmentClass
                    .getDeclaredConstructor().newInstance() as OfwListFragment
            val presenter = DefaultOfwListPresenter(fragment)
            // This requires tabs to be loaded and position to be in range. Otherwise it throws.
            presenter.tabSlug = tabs?.get(position)?.slug!!

            // 다른 탭의 필터가 아니라면 필터를 적용한다.
            tagSlug?.let {
                if (presenter.tabSlug == selectedTabSlug) {
                    presenter.tagFilter = it
                    tagSlug = null
                }
            }

            presenter.pagerFragment = this.view
            presenters[position] = presenter
            val weakRef = WeakReference(fragment)
            fragments[position] = weakRef
            fragment
        }
    }

    override fun subscribe() {
        if (!failed) {
            loadData()
        }
        // The receiver is registered on every subscribe. unsubscribe and destroy unregister it.
        LocalBroadcastManager.getInstance(context).registerReceiver(
                postbackReceiver,
                IntentFilter("postback_complete")
        )

        VellezoInternal.shared?.params?.fetchAdvertisingId(context)
    }

    override fun unsubscribe() {
        sendImpressions()
        LocalBroadcastManager.getInstance(context).unregisterReceiver(postbackReceiver)
    }
}
