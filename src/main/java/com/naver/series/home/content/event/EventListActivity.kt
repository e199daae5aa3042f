/*
 * Shows a grid of events for one ServiceType, optionally narrowed by an event filter type and a
 * genre. onCreate resolves each of these values from saved state, then Intent extras, then
 * deep-link query parameters. It passes them to EventListViewModel through its factory and wires
 * EventListAdapter to that view model and to footer callbacks. Item clicks open the event detail
 * screen, and onStart reports the screen name to Analytics using the deep-link ndsCode when
 * present.
 */
package com.naver.series.home.content.event

import android.content.Context

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.naver.series.common.ui.footer.FooterViewModel
import com.naver.series.cookie.CookiePolicyAgreeActivity
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.getInt
import com.naver.series.extension.setSpanSizeLookup
import com.naver.series.extension.startActivitySafely
import com.naver.series.home.content.event.detail.EventDetailActivity
import com.naver.series.web.InAppBrowserActivity
import com.nhn.android.nbooks.R
import com.naver.series.logging.Analytics
import com.naver.series.databinding.ActivityEventListBinding
import footer.EventListConfig
import agreement.AgreementType
import logging.AppLog

class EventListActivity : Hilt_EventListActivity() {

    private val binding: ActivityEventListBinding by lazy { ActivityEventListBinding.inflate(layoutInflater) }
    private lateinit var adapter: EventListAdapter
    private lateinit var serviceType: ServiceType

    private var ndsCode: String? = null

    /**
     * When navigating up, this passes the current serviceType's name to the parent; it depends on
     * serviceType having been set in onCreate.
     */
    override fun getParentActivityIntent(): Intent? {
        return super.getParentActivityIntent()?.putExtra("serviceType", serviceType.name)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        // Saved state is tried first, then a Serializable extra, and only when both are missing is
        // the deep-link query code converted with ServiceType.fromCode.
        serviceType = (savedInstanceState?.getSerializable("serviceType")
                ?: intent.getSerializableExtra("serviceType")) as ServiceType?
                ?: ServiceType.fromCode(intent.data?.getQueryParameter("serviceType"))

        // This uses the same precedence as serviceType, and it stays null when no source has a
        // value.
        val eventFilterType = savedInstanceState?.getString("eventFilterType")
            ?: intent.getStringExtra("eventFilterType")
            ?: intent.data?.getQueryParameter("eventFilterType")

        // After recreation a saved value wins when its key is present; otherwise the Intent is used.
        // From a deep link, a non-numeric value becomes null.
        val genreNo = if (savedInstanceState != null && savedInstanceState.containsKey("genreNo")) {
            savedInstanceState.getInt("genreNo")
        } else if (intent.hasExtra("genreNo")) {
            intent.getIntExtra("genreNo", 0)
        } else {
            // With "?genreNo=12" this yields 12, while "?genreNo=abc" or a missing parameter
            // yields null.
            intent.data?.getQueryParameter("genreNo")?.toIntOrNull()
        }

        ndsCode = intent.data?.getQueryParameter("ndsCode")

        // A genreNo of -1 (INVALID_GENRE_NO) is turned into null here, so the factory sees either
        // a real genre or null.
        val viewModel: EventListViewModel =
            ViewModelProvider(
                this,
                EventListViewModel.EventListViewModelFactory(
                    serviceType,
                    eventFilterType,
                    genreNo.takeIf { it != INVALID_GENRE_NO }
                )
            ).get(EventListViewModel::class.java)
        // Any change redraws the whole list. Lifecycle-bound observers deliver only once the
        // Activity is started, so adapter is assigned below before this callback runs.
        viewModel.items.observe(this) { adapter.notifyDataSetChanged() }
        // Load errors are only logged; nothing is shown to the user.
        viewModel.error.observe(this) { AppLog.v("EVENT").r(it?.message) }

        val footerViewModel = ViewModelProvider(this).get(FooterViewModel::class.java)
        adapter = EventListAdapter(
            viewModel,
            EventListConfig(
                footerViewModel.progress,
                footerViewModel::getCompanyName,
                footerViewModel::getBusinessInfo,
                footerViewModel::isExpanded,
                footerViewModel::updateExpansionState,
                { url -> startActivity(InAppBrowserActivity.createIntent(this, url)) },
                {
                    // This opens the agreement screen limited to terms, passing the enum by its
                    // name string.
                    startActivity(
                        Intent(this, CookiePolicyAgreeActivity::class.java).putExtra(
                            "AGREEMENT_TYPE",
                            AgreementType.ONLY_TERMS.name
                        )
                    )
                }
            )
        ) { eventNo ->
            onClickEventItem(eventNo)
        }

        (binding.eventList.layoutManager as? GridLayoutManager)?.apply {
            // The span count comes from resources. The safe cast skips this whole block if the
            // list does not use a GridLayoutManager.
            spanCount = binding.eventList.context.getInt(R.integer.event_list_grid_span_count)
            // 뷰 타입 1은 한 줄 전체를 차지
            setSpanSizeLookup { if (adapter.getItemViewType(it) == 1) spanCount else 1 }
        }
        binding.eventList.adapter = adapter
    }

    override fun onStart() {
        super.onStart()

        // A deep-link ndsCode takes priority. Otherwise an ndsAppName of "X" gives the screen name
        // "X_event".
        Analytics.setScreenName(ndsCode ?: "${serviceType.ndsAppName}_event")
    }

    override fun onTopBarBackPressed(): Boolean {
        Analytics.logClick("topbarBack")
        return super.onTopBarBackPressed()
    }

    private fun onClickEventItem(eventNo: Long) {
        // The click is logged after the detail launch is requested.
        EventDetailActivity.createIntent(this, eventNo).startActivitySafely(this)
        Analytics.logClick("list")
    }

    companion object {
        private const val INVALID_GENRE_NO = -1

        /**
         * Builds the launch Intent whose extras onCreate reads back.
         */
        fun createActivityIntent(context: Context, serviceType: ServiceType, eventFilterType: String?, genreNo: Int? = null): Intent =
            Intent(context, EventListActivity::class.java).apply {
                // This is stored as a Serializable, which matches the getSerializableExtra read in
                // onCreate.
                putExtra("serviceType", serviceType)
                putExtra("eventFilterType", eventFilterType)
                // The extra is added only when genreNo is non-null. Otherwise hasExtra fails in
                // onCreate and it falls back to the deep-link parameter.
                genreNo?.let { putExtra("genreNo", it) }
            }
    }
}
