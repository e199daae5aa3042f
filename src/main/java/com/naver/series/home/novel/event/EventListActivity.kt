/*
 * Screen listing events for a service type, optionally filtered by event type and genre. onCreate
 * reads those values from saved state when present, else from the intent. It builds EventViewModel
 * through its factory and hands it, with FooterViewModel's footer URLs and functions, to
 * EventRecyclerViewAdapter. createActivityIntent writes the same extra keys that onCreate reads.
 * onStart reports the site name each time the screen starts.
 */
package com.naver.series.home.novel.event

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.naver.series.common.constants.getNdsAppName
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.core.network.exception.ApiError
import com.naver.series.databinding.EventListActivityBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.footer.FooterViewModel
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber

@AndroidEntryPoint
class EventListActivity : Hilt_EventListActivity() {

    private val binding by lazy {
        EventListActivityBinding.inflate(layoutInflater)
    }

    private lateinit var adapter: EventRecyclerViewAdapter
    private lateinit var serviceType: ServiceType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // If neither the bundle nor the intent holds a ServiceType, NOVEL is used.
        val stype = (savedInstanceState?.getSerializable("serviceType") ?: intent.getSerializableExtra("serviceType")) as ServiceType?
            ?: ServiceType.NOVEL
        serviceType = stype

        val type = savedInstanceState?.getString("eventFilterType") ?: intent.getStringExtra("eventFilterType")
        // Saved state is used only when it holds genreNo. From the intent, null means the extra
        // was not passed.
        val genre: Int? = if (savedInstanceState != null && savedInstanceState.containsKey("genreNo")) {
            savedInstanceState.getInt("genreNo")
        } else if (intent.hasExtra("genreNo")) {
            // The default 0 is never returned, because hasExtra was checked first.
            intent.getIntExtra("genreNo", 0)
        } else {
            null
        }
        // -1 means no genre filter
        val host = ViewModelProvider(
            this,
            EventViewModel.EventViewModelFactory(
                serviceType,
                type,
                if (genre != -1) genre else null
            )
        ).get(EventViewModel::class.java)

        // This runs before adapter is assigned. It is still safe in practice because LiveData only
        // dispatches once the activity is STARTED, which is after onCreate finishes. Any change
        // redraws the whole list.
        host.eventList.observe(this, Observer { adapter.notifyDataSetChanged() })

        // API errors are only logged under the tag EVENT, and nothing is shown to the user.
        host.error.observe(
            this,
            Observer { it: ApiError? -> Timber.tag("EVENT").w(it?.message) }
        )
        // Uses the default factory, so this FooterViewModel is scoped to the activity.
        val footerViewModel = ViewModelProvider(this).get(FooterViewModel::class.java)
        // Footer state is passed as function references, so the adapter reads and updates it on
        // demand rather than holding copies.
        adapter = EventRecyclerViewAdapter(
            host,
            footerViewModel.footerUrls,
            footerViewModel::getCompanyName,
            footerViewModel::getBusinessInfo,
            footerViewModel::isExpanded,
            footerViewModel::updateExpansionState
        )
        binding.eventList.also {
            it.adapter = adapter
        }
    }

    override fun onStart() {
        super.onStart()
        // For example, the service's name plus "_event" is sent on every start, including returns
        // from the background.
        NdsApp.site(serviceType.getNdsAppName() + "_event")
    }

    companion object {
        /**
         * genreNo is written only when non-null, so omitting it makes onCreate's hasExtra check
         * yield no genre. Passing -1 also means no filter.
         */
        fun createActivityIntent(context: Context, serviceType: ServiceType, eventFilter: String, genreNo: Int? = null): Intent =
            Intent(
                context,
                EventListActivity::class.java
            ).run {
                putExtra("eventFilterType", eventFilter)
                putExtra("serviceType", serviceType)
                if (genreNo != null) {
                    putExtra("genreNo", genreNo)
                }
                // run returns the configured Intent itself.
                this
            }
    }
}
