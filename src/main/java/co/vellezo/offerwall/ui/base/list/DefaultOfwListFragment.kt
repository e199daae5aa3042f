/*
 * Shows a vertical, scrollable list of ads and tags and sends user actions either to the presenter
 * or to click streams that are throttled to one per second. The view is rebuilt in onCreateView
 * and onViewCreated, but the adapter, the scroll listener and the saved scroll state live on the
 * fragment, so they are reused when the view is recreated. onResume subscribes the presenter and
 * the click streams, applies any restored tag, and onPause undoes the subscriptions. When the
 * presenter calls onAdsLoaded, the adapter gets new content, the error view is shown or removed,
 * and visible impressions are recorded.
 */
package co.vellezo.offerwall.ui.base.list

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.VellezoUriParser
import co.vellezo.offerwall.LoginListener
import co.vellezo.offerwall.PreferenceManager
import co.vellezo.offerwall.R
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tag
import co.vellezo.offerwall.ui.VellezoDialog
import co.vellezo.offerwall.ui.VellezoErrorView
import co.vellezo.offerwall.ui.base.listpager.DefaultOfwListPagerFragment
import co.vellezo.offerwall.ui.videodetail.AOVideoDetailActivity
import co.vellezo.offerwall.utils.VellezoLogger
import co.vellezo.offerwall.utils.NetworkState
import co.vellezo.offerwall.utils.getNetworkState
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

/**
 * Open class whose open methods let subclasses replace how ads are opened, which dialogs are
 * shown, the error view and impression reporting.
 */
open class DefaultOfwListFragment : OfwListFragment() {

    /**
     * Assigned from outside this class; onPause, onResume, onDestroyView and onSaveInstanceState
     * check it, but the click and load paths read it directly, so it must be set before they run.
     */
    override lateinit var presenter: OfwListContract.Presenter

    protected lateinit var adListView: RecyclerView
    protected lateinit var refreshLayout: FrameLayout
    private var errorView: VellezoErrorView? = null
    /**
     * Set only by requestScrollToTop and consumed by the next idle scroll state in
     * expandPagerIfAtTop.
     */
    private var pagerExpandRequested = false
    /**
     * Kept on the fragment so the same listener instance is attached to each new RecyclerView.
     */
    private var scrollListener: RecyclerView.OnScrollListener? = null
    /**
     * Created once in onViewCreated and cleared only in onDestroy, so list content survives while
     * the view is destroyed and rebuilt.
     */
    protected var listAdapter: AOOfwListAdapter? = null

    // scrollState 저장용
    protected var savedListState: Parcelable? = null
    /**
     * Written to saved state and passed to the adapter on every load.
     */
    protected var tagListOpen: Boolean = false
    /**
     * Tag restored from saved state but not yet applied; onResume applies it to the presenter once
     * and then clears it.
     */
    private var _selectedTagSlug: String? = null

    /**
     * Gets ad clicks from the adapter; it is observed only between onResume and onPause, and a
     * PublishSubject with no observer drops clicks.
     */
    protected val adClickSubject: PublishSubject<Ad> = PublishSubject.create()
    private val contactsClickSubject: PublishSubject<Long> = PublishSubject.create()

    /**
     * clear() is used rather than dispose(), so the same container accepts new subscriptions on
     * each onResume.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.vellezo_fragment_ofw_list, container, false)
        adListView = root.findViewById(R.id.adListView)
        refreshLayout = root.findViewById(R.id.refresh_layout)

        // 사용자가 태그 열린 상태를 복원
        tagListOpen = savedInstanceState?.getBoolean(KEY_TAG_LIST_OPEN) ?: false
        // A saved slug of "all" is treated as no pending tag.
        _selectedTagSlug = savedInstanceState?.getString(KEY_SELECTED_TAG)
            ?.takeIf { it != "all" }

        // The layout manager overrides smoothScrollToPosition so that requestScrollToTop scrolls
        // at a fixed speed.
        adListView.layoutManager = object : LinearLayoutManager(requireContext(), VERTICAL, false) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
                val linearSmoothScroller = object : LinearSmoothScroller(recyclerView?.context) {
                    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                        // Returns milliseconds per pixel; at 480 dpi this is 10 / 480 ≈ 0.021 ms,
                        // so 1000 px take about 21 ms.
                        return 10f / displayMetrics.densityDpi
                    }
                }
                linearSmoothScroller.targetPosition = position
                startSmoothScroll(linearSmoothScroller)
            }
        }
        // The listener instance outlives the view, so it is removed first to avoid registering it
        // twice on the same RecyclerView.
        scrollListener?.let { adListView.removeOnScrollListener(it) }
        if (scrollListener == null) {
            scrollListener = object : RecyclerView.OnScrollListener() {
                // 프래그먼트를 약하게 참조하고, 사라졌으면 리스너를 스스로 제거
                private val fragmentRef = WeakReference(this@DefaultOfwListFragment)

                override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                    val fragment = fragmentRef.get()
                    if (fragment == null) {
                        rv.removeOnScrollListener(this)
                        return
                    }
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Posted so the visible positions are read after pending layout has run.
                        rv.post { fragment.reportVisibleImpressions() }
                        // Runs after every idle state, but it only acts when a scroll to the top
                        // was requested.
                        fragment.expandPagerIfAtTop()
                    }
                }
            }
        }
        adListView.addOnScrollListener(scrollListener!!)
        // On the first view this is still null; onViewCreated attaches the adapter once it exists.
        adListView.adapter = listAdapter
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lambdas in order: tag selected, sort selected, pub ad opened and ad clicked; tag and
        // sort update presenter state and then reload the list.
        if (listAdapter == null) {
            listAdapter = AOOfwListAdapter(
                { tagSlug: String ->
                    presenter.tagFilter = tagSlug
                    presenter.updateAdList()
                },
                { sort: Ad.SortType ->
                    presenter.sortType = sort
                    presenter.updateAdList()
                },
                { openPubAd(it) },
                { ad: Ad -> adClickSubject.onNext(ad) }
            )
        }
        // Scroll state is restored also when onCreateView already attached the same instance.
        if (adListView.adapter != listAdapter) {
            adListView.adapter = listAdapter
        }
        // 저장해 둔 스크롤 상태를 한 번 복원
        savedListState?.let { state ->
            adListView.post {
                adListView.layoutManager?.onRestoreInstanceState(state)
                savedListState = null
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        listAdapter = null
    }

    override fun onDestroyView() {
        // The presenter may not be assigned yet when the view is torn down.
        if (::presenter.isInitialized) {
            presenter.cancelJobs()
        }

        // 스크롤 위치 및 상태 저장
        savedListState = adListView.layoutManager?.onSaveInstanceState()

        // 항상 scrollListener 제거
        adListView.adapter = null
        // Removes every listener, including scrollListener, which onCreateView adds again.
        adListView.clearOnScrollListeners()
        adListView.clearFocus()
        super.onDestroyView()
    }

    /**
     * Empty hook for subclasses.
     */
    open fun onListReset() {
    }

    protected fun requestScrollToTop() {
        // The flag is set before scrolling so that the idle callback at the end of the scroll
        // checks for the top.
        pagerExpandRequested = true
        adListView.smoothScrollToPosition(0)
    }

    // 최상단 스크롤 요청 후 0번 위치에 멈추면 상위 페이저에 알림
    private fun expandPagerIfAtTop() {
        // The flag is reset before the check, so one request leads to at most one check even when
        // the list did not reach position 0.
        if (pagerExpandRequested) {
            try {
                pagerExpandRequested = false
                val pos = (adListView.layoutManager as? LinearLayoutManager)
                    ?.findFirstCompletelyVisibleItemPosition()
                // If the scroll stops with item 0 only partly shown, the first completely visible
                // position is 1 or more and the app bar is not expanded.
                if (pos == 0) {
                    (parentFragment as? DefaultOfwListPagerFragment)?.expandAppBar()
                }
            } catch (e: Exception) {
                // Exceptions go to the offerwall listener when one is set.
                VellezoInternal.offerwallListener?.onException(e)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (::presenter.isInitialized) {
            presenter.unsubscribe()
        }
        // Ends the click subscriptions; onResume makes new ones.
        disposables.clear()
    }

    override fun onResume() {
        super.onResume()
        // Clears the tab and tag state that openAdDetail and openVideoDetail save before they
        // leave.
        VellezoInternal.listReturnState.clear()
        if (::presenter.isInitialized) {
            presenter.subscribe()

            // 저장된 태그 slug가 있으면 이 프래그먼트의 프레젠터에 적용
            _selectedTagSlug?.let { tagSlug ->
                presenter.tagFilter = tagSlug
                // Sets the filter and loading flag without calling updateAdList here.
                presenter.loading = true
                // 한 번 적용하고 초기화
                _selectedTagSlug = null
            }
        }
        initPublishSubject()
        initContactsButtonSubject()
    }

    open fun initPublishSubject() {
        // throttleFirst drops repeat clicks within one second of an emitted one; a double tap 300
        // ms apart opens only once.
        adClickSubject
            .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe { ad ->
                VellezoInternal.currentAd = ad
                // Ads with a video orientation go through the network check to the video screen,
                // and all others open their viewUrl.
                if (ad.adDetailVideo?.orientation != null) {
                    handleAdClick(ad.id)
                } else {
                    openAdDetail(ad.viewUrl, ad.titleBar)
                }
            }
            .let(disposables::add)
    }

    private fun initContactsButtonSubject() {
        contactsClickSubject
            .throttleFirst(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                // With a uid the contact screen opens directly; otherwise a one-shot login
                // listener clears itself and then shows the contact screen, and onStart is called
                // on the offerwall listener; with no offerwall listener the click does nothing.
                if (Vellezo.uid != null) {
                    VellezoInternal.showContact()
                } else {
                    val offerwallListener = Vellezo.offerwallListener
                    if (offerwallListener != null) {
                        Vellezo.loginListener = object : LoginListener {
                            override fun onLogin() {
                                Vellezo.loginListener = null
                                VellezoInternal.showContact()
                            }
                        }
                        offerwallListener.onStart(requireActivity())
                    }
                }
            }
            .let(disposables::add)
    }

    private fun handleAdClick(adId: Int) {
        // Once the user has ticked the checkbox, the network check is skipped.
        val isDisabled = PreferenceManager.getBoolean(
            PreferenceManager.Companion.Field.VIDEO_CELLULAR_DIALOG_DISABLED, false
        )
        if (isDisabled) {
            openVideoDetail(adId, "ad_list")
        } else {
            when (requireContext().getNetworkState()) {
                NetworkState.WIFI -> openVideoDetail(adId, "ad_list")
                NetworkState.CELLULAR -> showCellularDialog(adId)
                NetworkState.NONE -> showNetworkDisconnected()
            }
        }
    }

    open fun showCellularDialog(adId: Int) {
        // Captured by the checkbox callback and read only when submit is pressed; cancel leaves
        // the preference unchanged.
        var isChecked = false
        VellezoDialog.Builder(requireContext())
            .setMessage(R.string.vellezo_ofw_network_cellular)
            .setCheckbox(getString(R.string.vellezo_ofw_dialog_do_not_show_again)) {
                isChecked = it
            }
            .setCancelButton("취소", null)
            .setSubmitButton("확인") { _, _ -> rememberCellularChoice(adId, isChecked) }
            .create().also { it.show() }
    }

    private fun showNetworkDisconnected() {
        showMessageDialog(getString(R.string.vellezo_ofw_network_disconnected))
    }

    protected fun rememberCellularChoice(adId: Int, isChecked: Boolean) {
        // Stores the checkbox value; false keeps the dialog enabled for the next cellular click.
        PreferenceManager.set(PreferenceManager.Companion.Field.VIDEO_CELLULAR_DIALOG_DISABLED, isChecked)
        openVideoDetail(adId, "ad_list")
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_TAG_LIST_OPEN, tagListOpen)
        // A restored slug that onResume has not yet applied is saved again in place of the
        // presenter's current filter.
        val slugToSave = _selectedTagSlug
            ?: if (::presenter.isInitialized) presenter.tagFilter else null
        // When both are null nothing is saved, so the restored slug is null.
        if (slugToSave != null) outState.putString(KEY_SELECTED_TAG, slugToSave)
    }

    open fun openPubAd(pubAd: AOGPubAd) {
        VellezoInternal.openAd(requireContext(), pubAd, presenter.tabSlug)
    }

    override fun onAdsLoaded(adList: List<Ad>?, tagList: List<Tag>?) {
        // The adapter gets the presenter's current filter, sort and loading state together with
        // tagListOpen.
        listAdapter?.updateContent(
            adList,
            tagList,
            presenter.tagFilter,
            presenter.sortType,
            tagListOpen,
            presenter.loading
        )

        // 광고가 없으면 에러 뷰를 띄우고, 있으면 이전 에러 뷰를 지운다
        if (adList.isNullOrEmpty()) showErrorView() else removeErrorView()
        // Impressions are recorded on load only while the fragment is marked visible.
        if (userVisibleHint) reportVisibleImpressions()
    }

    open fun reportVisibleImpressions() {
        try {
            // With no child views there is nothing to record.
            if (adListView.childCount <= 0) return
            val lm = adListView.getLayoutManager() as LinearLayoutManager
            val start = lm.findFirstVisibleItemPosition()
            val end   = lm.findLastVisibleItemPosition()
            // Each position from the first to the last partly visible one that getAd maps to an ad
            // is passed, with its position, to recordImpression; this runs again on every idle
            // scroll and every load.
            for (i in start..end) {
                listAdapter?.getAd(i)?.let { ad ->
                    presenter.recordImpression(ad, i)
                }
            }
        } catch (e: Exception) {}
    }

    open fun notifyAdapterChanged() {
        listAdapter?.notifyDataSetChanged()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Requiring isResumed means the view exists when positions are read.
        if (isVisibleToUser && isResumed) {
            // 가시 상태가 되는 순간 한 번 기록
            reportVisibleImpressions()
        }
        // false일 때는 별도 처리하지 않음 (스크롤 리스너 추가/삭제 없음)
    }

    open fun showErrorView() {
        // Removing first keeps at most one error view attached.
        removeErrorView()
        // add errorView
        context?.let { context ->
            val errorView =
                VellezoInternal.errorViewClass.getDeclaredConstructor(Context::class.java)
                    .newInstance(context) as VellezoErrorView
            errorView.setOnRetryListener(object : VellezoErrorView.OnRetryListener {
                override fun onRetry() {
                    // Retry asks the presenter to load again; onAdsLoaded then decides whether the
                    // view stays.
                    presenter.loadData()
                }
            })
            this@DefaultOfwListFragment.errorView = errorView
            // Without a backgroundView container the view is not added.
            val viewGroup = requireView().findViewById<ViewGroup>(R.id.backgroundView) ?: return
            viewGroup.addView(errorView)
        }
    }

    open fun removeErrorView() {
        errorView?.let { errorView ->
            (errorView.parent as ViewGroup).removeView(errorView)
            this@DefaultOfwListFragment.errorView = null
        }
    }

    open fun openAdDetail(viewUrl: String?, titleBar: String?) {
        getContext()?.let { context ->
            VellezoInternal.listReturnState.save(presenter.tabSlug, presenter.tagFilter)
            val uri = Uri.parse(viewUrl)
            // The parser gets the first chance to turn the URL into an intent.
            var intent = VellezoUriParser.process(context, uri)
            // When VellezoUriParser returns no intent, the URL is opened with a plain ACTION_VIEW.
            if (intent == null) {
                intent = Intent(Intent.ACTION_VIEW, Uri.parse(viewUrl))
            }
            // Both kinds of intent carry the title bar text.
            intent.putExtra("title", titleBar)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                // If no activity can handle the intent, this is only logged.
                VellezoLogger.logInfo("Failed to open detail page")
            }
        }
    }

    open fun openVideoDetail(adId: Int, from: String) {
        getContext()?.let { context ->
            VellezoInternal.listReturnState.save(presenter.tabSlug, presenter.tagFilter)
            // The source is passed as "ad_list" from every call in this class.
            val intent = AOVideoDetailActivity.createIntentWithFrom(requireContext(), adId, from)
            try {
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                VellezoLogger.logInfo("Failed to open video detail page")
            }
        }
    }

    companion object {
        /**
         * Bundle keys used by onCreateView and onSaveInstanceState.
         */
        private const val KEY_SELECTED_TAG = "selected_tag_slug"
        private const val KEY_TAG_LIST_OPEN = "tag_list_is_open"
    }
}
