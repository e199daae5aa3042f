/*
 * Binds the top benefit banner, a horizontally snapping list of panels that advances itself every
 * five seconds and wraps around at its ends. The first bind sets the list up with dimming of
 * off-center panels and the page indicator; later binds only hand new data to the adapter. A
 * scroll listener restarts the five-second timer whenever scrolling comes to rest and cancels it
 * on dragging, so each automatic step schedules the next. Lifecycle events and
 * setBannerScrollEnable also start and stop the timer, but nothing is scheduled until auto-scroll
 * is enabled.
 */
package com.naver.series.recommend.viewholder.top

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.naver.series.R
import com.naver.series.analytics.sendEventItemView
import com.naver.series.benefitlist.BenefitListActivity
import com.naver.series.common.widget.SnapScrollDraggingListener
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.RecommendTopBannerBinding
import com.naver.series.extension.observeOnMain
import com.naver.series.recommend.model.BenefitPanelItem
import com.naver.series.recommend.ui.RecommendHomeSectionFeature
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class TopBannerVH(private val binding: RecommendTopBannerBinding, startUriActivity: (String) -> Unit) :
    RecyclerView.ViewHolder(binding.root),
    LifecycleObserver
{
    // The observer is registered while the item view is attached to a window and removed when it
    // is detached. If the activity is already started, addObserver dispatches ON_START at once.
    init {
        //Lifecycle Observer 등록
        if (itemView.context is FragmentActivity) {
            // Only a FragmentActivity context gets the lifecycle hooks; with any other context the
            // timer is driven only by scrolling and setBannerScrollEnable.
            val lifecycle = (itemView.context as FragmentActivity).lifecycle
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    lifecycle.addObserver(this@TopBannerVH)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    lifecycle.removeObserver(this@TopBannerVH)
                    // Detaching disposes any pending advance, so it does not fire while the banner
                    // is off screen.
                    cancelNextScroll()
                }
            })
        }
    }

    private val onUriClick = startUriActivity
    private val snapHelper = PagerSnapHelper()

    private fun setupRecyclerView(recyclerView: RecyclerView, panelList: List<BenefitPanelItem>) {
        recyclerView.run {
            itemAnimator = null
            // Stable ids are switched on before the adapter is attached, because RecyclerView
            // rejects that change once the adapter has registered observers.
            adapter = BenefitAdapter(panelList, onUriClick).apply {
                setHasStableIds(true)
            }
            layoutManager = TopBannerLayoutManager(context)
            addItemDecoration(TopBannerFocus(ContextCompat.getColor(context, R.color.bg_benefit_panel_dimmed)))
            snapHelper.attachToRecyclerView(this)

            addOnScrollListener(SnapScrollDraggingListener(snapHelper, {
                NdsEventLogger.flick(
                    "feed",
                    "bpFl",
                    it
                )
            }))

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    when(newState) {
                        RecyclerView.SCROLL_STATE_IDLE -> startNextScroll()
                        RecyclerView.SCROLL_STATE_DRAGGING -> cancelNextScroll()
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    val benefitAdapter = recyclerView.adapter as BenefitAdapter
                    val layoutManager = recyclerView.layoutManager as TopBannerLayoutManager

                    if (initialScrollPending) {    // 첫 진입 시 첫 아이템에 도달할 때까지 위치 보정을 건너뜀
                        // Without this pause, the starting state, with position 0 fully visible,
                        // would trigger the jump to listCount and pull the initial smooth scroll
                        // away from position 1.
                        if (layoutManager.getFirstPosition() == 1) {
                            initialScrollPending = false
                        }
                    } else {
                        // Wrap-around with listCount 5: first visible position 6 gives 6 % 5 = 1
                        // and jumps back to 1, and a fully visible position 0 jumps to 5. A
                        // listCount of 0 uses 1 as the divisor, giving index 0 and no jump.
                        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        val listCount = benefitAdapter.listCount
                        val currentPageIndex = firstVisibleItemPosition % if (listCount > 0) listCount else 1
                        if (firstVisibleItemPosition != 1 && currentPageIndex == 1) {
                            layoutManager.scrollToPosition(1)
                        }

                        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                            layoutManager.scrollToPositionWithOffset(benefitAdapter.listCount, 0)
                        }
                    }

                }
            })
        }
    }


    // Gate for every timer start; it is false until setBannerScrollEnable(true) and is set back to
    // false on destroy.
    private var bannerScrollEnabled: Boolean = false
    // Pending five-second advance; cancelling disposes it but keeps the reference, and each new
    // start replaces it.
    private var nextScrollTimer: Disposable? = null
    // True while the initial or refreshed scroll toward position 1 is under way; onScrolled clears
    // it once position 1 is first.
    private var initialScrollPending: Boolean = true

    fun bind(result: RecommendHomeSectionFeature.BenefitPanelFeature?) {
        if (result == null) {
            binding.root.visibility = View.GONE
            return
        }
        val listData = result.listData

        // A missing or empty list hides the whole section, the same as a missing feature.
        if (listData.isNullOrEmpty()) {
            binding.root.visibility = View.GONE
            return
        }

        binding.root.visibility = View.VISIBLE

        binding.topBenefitList.run {
            // A null adapter marks the first bind, so setup, the indicator, analytics and the
            // initial scroll happen once per list view.
            if (adapter == null) {
                setupRecyclerView(this, listData)
                binding.indicatorLayout.attachTo(this)
                FirebaseAnalytics.getInstance(binding.topBenefitList.context)
                    .sendEventItemView("benefit_panel")
                smoothScrollToPosition(1) // 실제로 보여지는 첫번째 아이템으로 스크롤 이동
            }
            else {
                (adapter as BenefitAdapter).updateBenefitPanelList(listData)
            }
        }

        binding.benefitBannerMore.setOnClickListener { onBenefitMoreClick(it) }
    }

    fun refresh() {
        binding.topBenefitList.run {
            // Re-arms the skip in onScrolled first, so the wrap-around jumps stay off until
            // position 1 is reached again.
            initialScrollPending = true
            // Swapping in the same adapter while removing existing views rebinds every visible
            // panel from scratch.
            swapAdapter(adapter, true)
            smoothScrollToPosition(1)
        }
    }

    fun snapToCurrentItem() {
        binding.topBenefitList.run {
            // snap 지점은 다수의 아이템을 view에서 한번에 받아들이므로, 그 아이템 중 center에 위치한 인덱스를 snap 악세서리를 통해 받는다
            scrollToPosition(getSnapPosition(snapHelper, this))
        }
    }

    fun setBannerScrollEnable(enable: Boolean) {
        this.bannerScrollEnabled = enable
        if (enable) {
            startNextScroll()
        } else {
            cancelNextScroll()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun startNextScroll() {
        if (!bannerScrollEnabled) {
            return
        }

        // Cancelling first keeps at most one advance pending, since idle events, ON_START and
        // setBannerScrollEnable can each call this.
        cancelNextScroll()

        // Emits once on the main thread after 5 s. The smooth scroll it starts ends in the idle
        // state, which calls this method again.
        nextScrollTimer = Single.just(0)
            .delay(5_000, TimeUnit.MILLISECONDS)
            .observeOnMain()
            .subscribe({
                scrollToNextItem(this, it)
            }, {
                ignoreError(it)
            })
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun cancelNextScroll() {
        nextScrollTimer?.dispose()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun doOnDestroy() {
        // Unlike cancelNextScroll, this also blocks later starts and drops the timer reference.
        bannerScrollEnabled = false
        nextScrollTimer?.dispose()
        nextScrollTimer = null
    }

    /**
     * 현재 첫 위치의 다음 아이템으로 스크롤한다.
     */
    private fun scrollToNextItem(vh: TopBannerVH, integer: Int?) {
        // With an empty adapter there is nothing to advance to. Otherwise the target is one past
        // getFirstPosition, for example 3 when position 2 is fully visible.
        if ((vh.binding.topBenefitList.adapter?.itemCount ?: 0) > 0) {
            val layoutManager = vh.binding.topBenefitList.layoutManager as TopBannerLayoutManager
            val firstPosition = layoutManager.getFirstPosition()
            vh.binding.topBenefitList.smoothScrollToPosition(firstPosition + 1)
        }
    }

    private fun ignoreError(t: Throwable) {
        // ignore
    }

    companion object {
        /**
         * Opens the full benefit list and logs the tap, using no holder state.
         */
        private fun onBenefitMoreClick(view: View) {
            view.context.startActivity(Intent(view.context, BenefitListActivity::class.java))
            NdsEventLogger.event("feed", "benefitPanelMore")
        }
    }
}
