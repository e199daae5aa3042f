/*
 * Shows one or more events in a paging view that loops when there is more than one event. The
 * event ids come from saved state, from intent extras, or from an eventNo query parameter.
 * onCreate resolves the ids and shows a blocking dialog when a target user differs from the
 * logged-in user. Otherwise it passes the ids to the view model and the pager. The page callback
 * keeps the real page index in currentPosition, which onSaveInstanceState stores with the list and
 * user id so a recreated activity reopens on the same page.
 */
package com.naver.series.home.content.event.detail

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.viewModels
import androidx.core.content.IntentCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.naver.series.R
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.ui.LoopingFragmentStateAdapter
import com.naver.series.common.ui.event.EventIdParcelable
import com.naver.series.common.ui.push.showEventPushDialog
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.EventDetailActivityBinding
import com.naver.series.edgetoedge.TopInsetOwner
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import com.naver.series.home.content.event.detail.viewmodel.EventDetailListViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import com.naver.series.extension.android.getParcelableListExtra

@AndroidEntryPoint
class EventDetailActivity : Hilt_EventDetailActivity() {
    companion object {
        /**
         * Puts a single event id into the "eventList" extra. A null or empty login id is not
         * added, so the activity sees no target user.
         */
        fun newIntent(context: Context, eventNo: Long, targetLoginId: String? = null): Intent {
            val intent = Intent(context, EventDetailActivity::class.java)
            intent.putParcelableArrayListExtra("eventList", arrayListOf<Parcelable>(EventIdParcelable(eventNo)))
            if (!targetLoginId.isNullOrEmpty()) {
                intent.putExtra("userId", targetLoginId)
            }
            return intent
        }
    }

    private val viewModel by viewModels<EventDetailListViewModel>()
    private lateinit var eventIds: List<EventIdParcelable>
    private var targetUserId: String? = null
    private var currentPosition: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = EventDetailActivityBinding.inflate(layoutInflater)
        enableEdgeToEdgeWithStyle()
        setContentView(binding.root)
        setupEdgeToEdgeInsets(binding.root, TopInsetOwner.FixedTopBar(binding.toolbar))
        setSupportActionBar(binding.toolbar)

        // Saved state takes priority over the intent. For the intent, the typed IntentCompat read
        // runs first, then a generic list read filtered to EventIdParcelable, and an empty list is
        // the last fallback.
        eventIds = savedInstanceState?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("eventList", EventIdParcelable::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<EventIdParcelable>("eventList")
            }
        } ?: IntentCompat.getParcelableArrayListExtra(intent, "eventList", EventIdParcelable::class.java)
            ?: intent.getParcelableListExtra("eventList")?.filterIsInstance<EventIdParcelable>() ?: emptyList()

        // A numeric eventNo in the launch URI replaces the list resolved above. A non-numeric
        // value only logs a warning, and the earlier list is kept.
        intent?.data?.getQueryParameter("eventNo")?.let { eventNoParameter ->
            try {
                eventIds = arrayListOf(EventIdParcelable(eventNoParameter.toLong()))
            } catch (e: Exception) {
                Timber.w(e, "Invalid EventNo QueryParameter. $eventNoParameter")
            }
        }

        targetUserId = savedInstanceState?.getString("userId")
                ?: intent.getStringExtra("userId")
        // A target user other than the logged-in one means the event can't be shown
        val otherUserId = targetUserId?.let { userId ->
            if (userId.isEmpty() || userId == viewModel.loginState.value?.userId.orEmpty()) {
                // An empty id, or an id equal to the current login id, counts as no other user.
                // When there is no login state, the login id is treated as empty.
                null
            } else {
                userId
            }
        }
        when {
            // The dialog finishes the activity when dismissed. The return skips all setup below,
            // so the view model and pager stay empty in this case.
            otherUserId != null -> {
                AlertDialogHelper.showBlockingDialog(this@EventDetailActivity,
                        R.string.none_event_message) {
                    finish()
                }
                return
            }
        }

        viewModel.setEventIdList(eventIds.map { it.eventNo })
        // A true result is cleared 5000 ms later through clearResult. The coroutine belongs to
        // lifecycleScope, so it is cancelled if the activity is destroyed first. A false result
        // does nothing.
        viewModel.result.observe(this) { result ->
            when {
                result -> {
                    lifecycleScope.launch {
                        delay(5000)
                        viewModel.clearResult()
                    }
                }
            }
        }

        binding.run {
            lifecycleOwner = this@EventDetailActivity
            setViewModel(this@EventDetailActivity.viewModel)
            viewPager.apply {
                registerOnPageChangeCallback(object: ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        // Pager positions are virtual when the pager loops. toRealPosition maps
                        // them back into the event list, so the title shows a 1-based index, for
                        // example real index 0 shows "1".
                        val adapter = adapter as EventDetailViewPagerAdapter
                        val actualPageNum = adapter.toRealPosition(position)
                        binding.titleText.text = "${actualPageNum+1}"
                        currentPosition = actualPageNum
                    }
                })
                offscreenPageLimit = 1
            }.also {
                val pagerAdapter = EventDetailViewPagerAdapter(this@EventDetailActivity, eventIds)
                // The stored position is a real index, so toVirtualPosition converts it before
                // setCurrentItem. The jump waits until the activity is STARTED, when the adapter
                // set below is already attached, and it runs without a scroll animation.
                val initialPosition = savedInstanceState?.getInt("initialPosition") ?: intent?.getIntExtra("initialPosition", 0) ?: 0
                // 스크롤 애니메이션 없이 바로 초기 포지션으로 이동
                lifecycleScope.launchWhenStarted {
                    pagerAdapter.toVirtualPosition(initialPosition).let { initialPagePosition ->
                        it.setCurrentItem(initialPagePosition, false)
                    }
                }
                it.adapter = pagerAdapter
            }
        }
        // push 노출 여부 체크
        processPushDialog(savedInstanceState)
    }

    private fun processPushDialog(savedInstanceState: Bundle?) {
        // 화면회전시에도 다이얼로그가 띄워지지 않도록
        if(savedInstanceState == null) {
            showEventPushDialog()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list is copied into an ArrayList because putParcelableArrayList takes that type. An
        // empty user id is saved as null.
        outState.putParcelableArrayList("eventList", ArrayList(eventIds))
        outState.putInt("initialPosition", currentPosition)
        outState.putString("userId", targetUserId?.takeIf { it.isNotEmpty() })
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return from the background, so the site view is logged
        // each time.
        NdsEventLogger.site("novel_event_end")
    }

    class EventDetailViewPagerAdapter(
            activity: FragmentActivity,
            private val eventIds: List<EventIdParcelable>
    ) : LoopingFragmentStateAdapter(activity) {
        override fun getRealItemCount(): Int = eventIds.size

        /**
         * With one event the count is 1, and with none it is 0, so the pager does not loop. With
         * more than one event the looping count from the base class is used.
         */
        override fun getItemCount(): Int =
                super.getItemCount().takeIf { eventIds.size > 1 } ?: eventIds.size

        override fun createPageFragment(realPosition: Int): Fragment {
            return EventDetailPageFragment().apply {
                // Each page gets its own EventIdParcelable under "eventId". realPosition must be
                // below eventIds.size.
                arguments = bundleOf("eventId" to eventIds[realPosition])
            }
        }
    }
}
