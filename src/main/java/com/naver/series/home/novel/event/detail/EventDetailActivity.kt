/*
 * Shows event details as a swipeable, looping pager with one EventDetailPageFragment per EventId.
 * onCreate resolves the event list and the intended user, then wires the view model, the pager
 * callbacks and the adapter, in that order. The page-change callback keeps the indicator, the view
 * model's current event and currentPosition in step. onSaveInstanceState writes the list, position
 * and user back under the same keys onCreate reads, and the companion factories build launch
 * intents that use those keys too.
 */
package com.naver.series.home.novel.event.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.naver.series.R
import com.naver.series.analytics.AdjustEventHelper
import com.naver.series.auth.SLoginManager
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.ui.LoopingFragmentStateAdapter
import com.naver.series.common.widget.Vp2PageDraggingListener
import com.naver.series.databinding.EventDetailActivityBinding
import com.naver.series.extension.getParcelList
import com.naver.series.extension.putParcelList
import com.naver.series.home.novel.event.addEventPushDialogProcessFragment
import com.naver.series.home.novel.event.detail.viewmodel.EventDetailListViewModel
import com.naver.series.recommend.getUserIdOrEmpty
import com.naver.series.recommend.model.EventId
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 이벤트 정보 상세 화면 액티비티
 * */
@AndroidEntryPoint
class EventDetailActivity : Hilt_EventDetailActivity() {

    private val viewModel: EventDetailListViewModel by viewModels()

    lateinit var eventIds: List<EventId>
    private var userId: String? = null
    var currentPosition = 0

    /**
     * Push Dialog 처리
     * */
    private fun addPushDialogProcessFragment(savedInstanceState: Bundle?) {
        // Only on a fresh start; after recreation the fragment manager restores fragments it
        // already holds.
        if (savedInstanceState == null) {
            addEventPushDialogProcessFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: EventDetailActivityBinding = DataBindingUtil.setContentView(this, R.layout.event_detail_activity)
        setSupportActionBar(binding.toolbar)

        // Saved state wins over intent extras; with neither, the list is empty.
        eventIds = savedInstanceState?.getParcelableArrayList("eventList")
            ?: intent.getParcelList("eventList")
                    ?: emptyList()

        // A deep link eventNo query parameter replaces any list found above with a single event.
        intent?.data?.getQueryParameter("eventNo")?.let { eventNo ->
            try {
                eventIds = arrayListOf(EventId(eventNo.toLong()))
            } catch (e: Exception) {
                Timber.w(e, "Invalid EventNo QueryParameter. $eventNo")
            }
        }

        userId = savedInstanceState?.getString("userId") ?: intent.getStringExtra("userId")

        // A null or empty userId skips this check. Otherwise a user other than the logged-in one
        // gets a dialog that only finishes, and the return leaves the pager without an adapter.
        if (!userId.isNullOrEmpty() && userId != SLoginManager.getUserIdOrEmptyString()){
            AlertDialogHelper.showConfirmDialogNoCancelable(this, R.string.none_event_message) {
                finish()
            }
            return
        }

        viewModel.run {
            setEventIdList(eventIds)
            coachMarkVisibility.observe(this@EventDetailActivity) { isNeedShow ->
                if (isNeedShow) {
                    // Each true emission starts its own five-second delay before the coach mark is
                    // hidden.
                    lifecycleScope.launch {
                        delay(5000L)
                        viewModel.hideCoachMark()
                    }
                }
            }
        }
        binding.apply {
            lifecycleOwner = this@EventDetailActivity
            viewModel = this@EventDetailActivity.viewModel
        }
        binding.eventDetailPager.apply {
            registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback(){
                override fun onPageSelected(position: Int) {
                    // Adapter positions are virtual so the pager can loop; the real position
                    // indexes eventIds and is shown 1-based, so index 2 reads "3".
                    val realPosition = (adapter as EventDetailViewPagerAdapter).convertToRealPosition(position)
                    binding.pageIndicatorCurrent.text = (realPosition + 1).toString()
                    this@EventDetailActivity.viewModel.setCurrentEventNo(eventIds[realPosition])
                    currentPosition = realPosition
                }
            })
            registerOnPageChangeCallback(Vp2PageDraggingListener {
                AdjustEventHelper.flickBenefitChatEvent(it)
            })
            offscreenPageLimit = 1
        }

        val eventIdListAdapter = EventDetailViewPagerAdapter(
            this,
            eventIds
        )
        // A saved position from recreation takes precedence over the launch extra.
        val initialPosition = savedInstanceState?.getInt("initialPosition") ?: intent?.getIntExtra("initialPosition", 0) ?: 0

        // The jump is deferred until the activity is resumed, after the adapter is attached below,
        // and it is made without animation.
        lifecycleScope.launchWhenResumed {
            binding.eventDetailPager.setCurrentItem(eventIdListAdapter.convertToCentralPosition(initialPosition), false)
        }

        binding.eventDetailPager.adapter = eventIdListAdapter
        addPushDialogProcessFragment(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelableArrayList("eventList", ArrayList(eventIds))
        outState.putInt("initialPosition", currentPosition)
        // An empty id is stored as null, so getString returns null on restore and onCreate falls
        // back to the intent extra.
        outState.putString("userId", if(userId.isNullOrEmpty()) null else userId)
    }

    override fun onStart() {
        super.onStart()
        // Logged on every start, including returns from the background.
        NdsApp.site("novel_event_end")
    }

    class EventDetailViewPagerAdapter(
        activity: FragmentActivity,
        private val eventIds: List<EventId>
    ) : LoopingFragmentStateAdapter(activity) {

        override fun createFragmentOnRealPosition(realPosition: Int): Fragment =
            EventDetailPageFragment().apply {
                arguments = bundleOf("eventId" to eventIds[realPosition])
            }

        /**
         * With zero or one event the count is the list size, so a single page does not loop;
         * otherwise the base class's count applies.
         */
        override fun getItemCount(): Int = if (eventIds.size > 1) super.getItemCount() else eventIds.size
        override val realItemCount: Int
            get() = eventIds.size
    }

    companion object {
        /**
         * Packs the full list and the starting index under the keys onCreate reads.
         */
        fun createMultiEventIntent(
            context: Context,
            eventIds: List<EventId>,
            initialPos: Int? = 0
        ) = Intent(context, EventDetailActivity::class.java).apply {
            putParcelList("eventList", ArrayList(eventIds))
            putExtra("initialPosition", initialPos)
        }

        fun createSingleEventIntent(
            context: Context,
            eventNo: Long,
            targetLoginId: String? = null
        ) = Intent(context, EventDetailActivity::class.java).apply {
            putParcelList("eventList", arrayListOf(EventId(eventNo)))
            // A null or empty login id adds no extra, so onCreate skips the user check.
            if(targetLoginId != null && targetLoginId.isNotEmpty()){
                putExtra("userId", targetLoginId)
            }
        }
    }
}
