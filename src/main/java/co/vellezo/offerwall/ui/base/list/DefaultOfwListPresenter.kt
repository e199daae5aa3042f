/*
 * Loads the ads for one tab, filters and sorts them, and pushes the result to a weakly held view.
 * loadData runs on a main-thread coroutine and stores ads and tags, then calls updateAdList.
 * updateAdList applies the tab filter, the tag filter and the current sortType before calling
 * showAds. tabSlug must be assigned before any of these run. recordImpression sends multi-reward
 * ads to the tracking repository and hands all other ads to the pager's presenter.
 */
package co.vellezo.offerwall.ui.base.list

import androidx.fragment.app.Fragment
import co.vellezo.offerwall.core.VellezoGlobalCore
import co.vellezo.g.offerwall.core.data.repo.TrackingRepository
import co.vellezo.offerwall.common.di.AOServiceLocatorContext
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tag
import co.vellezo.offerwall.di.locator.ServiceLocator
import co.vellezo.offerwall.ui.base.listpager.OfwListPagerContract
import co.vellezo.offerwall.ui.base.listpager.OfwListPagerFragment
import co.vellezo.offerwall.utils.VellezoLogger
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class DefaultOfwListPresenter(view: OfwListContract.View) : OfwListContract.Presenter {

    /**
     * The presenter does not keep the view reachable; once it is cleared, updateAdList skips
     * showAds.
     */
    private val viewRef = WeakReference(view)
    override var tagFilter: String = "all"
    override var sortType: Ad.SortType = Ad.SortType.RECOMMAND
    /**
     * Must be assigned before loadData, updateAdList or recordImpression run, otherwise reading it
     * throws UninitializedPropertyAccessException.
     */
    override lateinit var tabSlug: String
    private val recommendComparator = Comparator { o1: Ad, o2: Ad -> compareByPriority(o1, o2) }
    private val recentComparator = Comparator { o1: Ad, o2: Ad -> compareByStartAtDesc(o1, o2) }
    private val bigRewardComparator =
        Comparator { o1: Ad, o2: Ad -> compareByTotalRewardDesc(o1, o2) }
    private val smallRewardComparator =
        Comparator { o1: Ad, o2: Ad -> compareByTotalRewardAsc(o1, o2) }
    var pagerFragment: OfwListPagerFragment? = null
    private val adsRepository = ServiceLocator.adsRepository
    private val trackingRepository: TrackingRepository by AOServiceLocatorContext.serviceLocator.inject(TrackingRepository::class, "")
    var ads: List<Ad>? = null
    var tags: List<Tag>? = null
    var sortedAds: List<Ad>? = null
    /**
     * A SupervisorJob lets one failed launch end without cancelling the others or the scope; the
     * Main dispatcher keeps view calls on the UI thread.
     */
    private val job = SupervisorJob()
    private val scope = CoroutineScope(Dispatchers.Main + job)


    init {
        // Registers this presenter as the view's data as soon as it is built.
        view.data = this
    }

    override fun subscribe() {
        loadData()
        VellezoGlobalCore.endSession()
    }

    override fun unsubscribe() {
        // no op
    }
    override fun cancelJobs() {
        // Cancels running loads and impression calls but keeps the scope usable, so later launches
        // still work.
        scope.coroutineContext.cancelChildren()
    }
    override fun loadData() {
        scope.launch {
            try {
                val result = adsRepository.getAdsByTabSlug(tabSlug)
                if (result.isSuccess) {
                    result.getOrThrow().let {
                        // Drops the result if the fragment was detached while the request was
                        // running.
                        if (!(viewRef.get() as Fragment).isAdded) return@launch
                        tags = it.tags
                        ads = it.ads
                        // Runs only after tags and ads are stored, because updateAdList reads
                        // both.
                        updateAdList()
                    }
                }
                // A failed Result is logged here; exceptions thrown by the call itself are logged
                // by the catch below.
                result.exceptionOrNull()?.let {
                    VellezoLogger.logError("@@@@ DefaultOfwListPresenter loadData : ${it.message}")
                }
            } catch (e: Exception) {
                VellezoLogger.logError("@@@@ DefaultOfwListPresenter loadData : ${e.message}")
            }
        }
    }

    override fun recordImpression(ad: Ad, position: Int) {
        scope.launch {
            // Non-multi-reward ads go to the pager presenter with the tab, tag filter and
            // position; multi-reward ads are tracked by campaign and ad id, and skipped when pubAd
            // is null.
            if (!ad.isMultiReward) {
                val pagerPresenter = pagerFragment?.data as OfwListPagerContract.Presenter
                pagerPresenter.recordImpression(ad, tabSlug, tagFilter, position)
            } else {
                ad.pubAd?.let { pubAd ->
                    trackingRepository.addImpressionItem(
                        pubAd.campaignId,
                        pubAd.adId,
                        tabSlug
                    )
                }
            }
        }
    }

    override fun updateAdList() {
        var list: List<Ad> = ads ?: mutableListOf()

        // filter - tab slug
        list = if (tabSlug == "all") {
            // Only the "all" tab drops ads that do not show there; other tabs keep the repository
            // list unchanged.
            list.filter { it.showOnAllTab() }
        } else {
            list
        }

        // filter - tag slug
        list = if (tagFilter != "all" && tags != null) {
            val tag = tags?.firstOrNull {
                it.slug == tagFilter
            }
            if (tag != null) {
                list.filter {
                    it.tagIds.contains(tag.id)
                }
            } else {
                tagFilter = "all"
                list
            }
        } else {
            list
        }

        // sort
        val comparator = when (sortType) {
            Ad.SortType.RECOMMAND -> recommendComparator
            Ad.SortType.RECENT -> recentComparator
            Ad.SortType.BIG -> bigRewardComparator
            Ad.SortType.SMALL -> smallRewardComparator
        }
        // Ads are grouped as open and attendable, then open and not attendable, then completed,
        // and each group is sorted on its own; a completed ad with priority 9 still follows an
        // open ad with priority 1.
        val sortedList = mutableListOf<Ad>()
        sortedList.addAll(list.filter { !it.isCompleted && it.isAttendable }.sortedWith(comparator))
        sortedList.addAll(list.filter { !it.isCompleted && !it.isAttendable }.sortedWith(comparator))
        sortedList.addAll(list.filter { it.isCompleted }.sortedWith(comparator))
        sortedAds = sortedList
        viewRef.get()?.showAds(sortedAds, tags)
    }


    override var loading: Boolean = false

    private fun compareByPriority(o1: Ad, o2: Ad): Int {
        // Descending order: an ad with priority 5 comes before one with priority 3.
        return o2.priority.compareTo(o1.priority)
    }

    private fun compareByTotalRewardAsc(o1: Ad, o2: Ad): Int {
        return o1.totalReward.compareTo(o2.totalReward)
    }

    private fun compareByTotalRewardDesc(o1: Ad, o2: Ad): Int {
        return o2.totalReward.compareTo(o1.totalReward)
    }

    private fun compareByStartAtDesc(o1: Ad, o2: Ad): Int {
        // Newest start time comes first.
        return o2.startAt!!.compareTo(o1.startAt)
    }
}
