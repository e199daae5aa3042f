/*
 * Shows a grid of non-serial contents whose sections come from the view model as a feature list.
 * Each feature becomes a child adapter of one ConcatAdapter: a list feature adds a header and a
 * paged contents adapter, and the two other known kinds each add a horizontal list. The
 * RecyclerView is wired up only after those adapters exist. The service type comes from the launch
 * intent and sets both the toolbar title and the site name sent to NdsApp.
 */
package com.naver.series.nonserial

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.GridLayoutManager
import com.naver.series.R
import com.naver.series.common.constants.ServiceTypeUiState
import com.naver.series.common.livedata.observeEvent
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.widget.extension.setSpanPosition
import com.naver.series.databinding.NonSerialContentsActivityBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.extension.handleDefaultError
import com.naver.series.extension.toastNetworkError
import com.naver.series.nonserial.adapter.NonSerialContentsAdapter
import com.naver.series.nonserial.adapter.NonSerialContentsHeaderAdapter
import com.naver.series.nonserial.adapter.NonSerialHorizontalListAdapter
import com.naver.series.nonserial.ui.NonSerialContentsFeature
import com.naver.series.domain.model.common.RunningStatus
import dagger.hilt.android.AndroidEntryPoint
import timber.log.Timber
import java.util.Locale

@AndroidEntryPoint
class NonSerialContentsActivity : Hilt_NonSerialContentsActivity() {
    /**
     * Obtained through the activity-scoped viewModels delegate, so it outlives configuration
     * changes while this activity instance is recreated.
     */
    private val viewModel by viewModels<NonSerialContentsViewModel>()
    /**
     * Assigned in onCreate before observeData runs; reading it earlier throws.
     */
    lateinit var binding: NonSerialContentsActivityBinding
    /**
     * Stays null until a list feature arrives, so paged lists and failure checks reaching it
     * before then are skipped through the safe calls.
     */
    private var contentsAdapter: NonSerialContentsAdapter? = null
    private val concatAdapter by lazy {
        // With view types not isolated, children keep their own view type numbers, so the span
        // lookup and the decoration can test for 100 directly.
        ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build())
    }

    /**
     * Builds the section adapters once; the guard returns as soon as any adapter is already
     * present, so later feature emissions change nothing.
     */
    private fun addFeatures(features: List<NonSerialContentsFeature>) {
        if (concatAdapter.adapters.size > 0) return
        // A list feature occupies two adapter slots, so offset shifts later features; for [list,
        // bundle] the header goes to 0, contents to 1 and the bundle list to 2.
        var offset = 0
        features.forEachIndexed { index, contentsFeature ->
            val position = index + offset
            when (contentsFeature) {
                is NonSerialContentsFeature.NonSerialContentsListFeature -> {
                    if (concatAdapter.adapters.getOrNull(position) as? NonSerialContentsHeaderAdapter == null) {
                        concatAdapter.addAdapter(position, NonSerialContentsHeaderAdapter(viewModel, this))
                    }
                    offset++
                    if (concatAdapter.adapters.getOrNull(position + 1) as? NonSerialContentsAdapter == null) {
                        concatAdapter.addAdapter(
                            position + 1,
                            NonSerialContentsAdapter().also { contentsAdapter = it }
                        )
                    }
                }
                is NonSerialContentsFeature.NonSerialBundleContentsListFeature -> {
                    // Reuses a horizontal adapter already at this slot, otherwise creates and
                    // inserts one, then hands it the section items and title.
                    val adapter =
                        (concatAdapter.adapters.getOrNull(position) as? NonSerialHorizontalListAdapter)
                            ?: NonSerialHorizontalListAdapter(
                                NdsEventModel(null, "setItem")
                            ).also {
                                concatAdapter.addAdapter(position, it)
                            }
                    adapter.setDataAndTitle(
                        contentsFeature.list,
                        contentsFeature.title
                    )
                }
                is NonSerialContentsFeature.NonSerialKoJpContentsListFeature -> {
                    // Same as the bundle case, except the new adapter is created with its default
                    // constructor and gets no event model.
                    val adapter =
                        (concatAdapter.adapters.getOrNull(position) as? NonSerialHorizontalListAdapter)
                            ?: NonSerialHorizontalListAdapter().also {
                                concatAdapter.addAdapter(position, it)
                            }
                    adapter.setDataAndTitle(
                        contentsFeature.list,
                        contentsFeature.title
                    )
                }
                // Unknown features add no adapter and do not move later positions.
                NonSerialContentsFeature.NonSerialUndefinedFeature -> Unit
            }
        }
        // Runs after the loop so the decoration and span lookup see the finished adapter list.
        initRecyclerView()
    }

    /**
     * Sets the adapter, adds an item decoration, then installs a grid layout manager whose span
     * count comes from resources.
     */
    private fun initRecyclerView() = binding.recyclerview.also { rv ->
        rv.adapter = concatAdapter
        // Receives the contents adapter, the same span count and view type 100 used by the span
        // lookup below.
        rv.addItemDecoration(
            NonSerialContentsListItemDecoration(
                contentsAdapter,
                rv.context.resources.getInteger(R.integer.single_contents_item_span_count),
                100,
                concatAdapter,
                this
            )
        )
        rv.layoutManager = GridLayoutManager(
            this,
            rv.resources.getInteger(R.integer.single_contents_item_span_count)
        ).apply {
            // With a span count of 3, type-100 items sit three per row while headers and
            // horizontal lists take a full row.
            setSpanPosition { position ->
                Timber.v("position = $position, viewType = ${concatAdapter.getItemViewType(position)}")
                // view type 100 takes a single span, every other type fills the row
                when (concatAdapter.getItemViewType(position)) {
                    100 -> 1
                    else -> this.spanCount
                }
            }
        }
    }

    /**
     * Registers every observer against the activity lifecycle, so callbacks stop once it is
     * destroyed.
     */
    private fun observeData() = viewModel.run {
        pagedList.observe(this@NonSerialContentsActivity) {
            contentsAdapter?.submitList(it)
        }
        exception.observeEvent(this@NonSerialContentsActivity) { exception ->
            exception.handleDefaultError(this@NonSerialContentsActivity)
        }
        // Each emitted result passes its feature list to addFeatures, which acts only on the first
        // one.
        nonSerialContentsResultFeature.observe(this@NonSerialContentsActivity) { resultFeature ->
            addFeatures(resultFeature.featureList)
        }
        networkState.observe(this@NonSerialContentsActivity) { state ->
            if (state.status == RunningStatus.FAILED) {
                // A failure with nothing loaded shows a non-cancelable dialog whose confirm
                // finishes the screen; with items already shown, only a toast appears and the list
                // stays.
                if (contentsAdapter?.currentList.isNullOrEmpty()) {
                    AlertDialogHelper.showConfirmDialogNoCancelable(
                        this@NonSerialContentsActivity,
                        R.string.network_error_message
                    ) {
                        finish()
                    }
                } else {
                    toastNetworkError()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NonSerialContentsActivityBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        setSupportActionBar(binding.toolbarSingleContetns)

        // The deep link query parameter wins over the intent extra; uppercasing with Locale.ROOT
        // keeps the result the same in every device locale.
        viewModel.preferredServiceType = ServiceType.getType(
            intent.data?.getQueryParameter("serviceType")
                ?.uppercase(Locale.ROOT) ?: intent.getStringExtra("key_service_type")
        )

        // Any service type other than NOVEL, including none, gets the comics title.
        binding.titleToolbar.text = if (viewModel.preferredServiceType == ServiceType.NOVEL) {
            getString(R.string.single_contents_toolbar_novel)
        } else {
            getString(R.string.single_contents_toolbar_comix)
        }
        observeData()
    }

    override fun onStart() {
        super.onStart()
        val serviceType =
            viewModel.preferredServiceType?.let { ServiceTypeUiState.toUiState(it).getNdsAppCapitalizeName() }
        // The reported name is "nonSerial", then the capitalized service type name, then "List";
        // it is sent on every start.
        NdsApp.site("nonSerial$serviceType" + "List")
    }

    companion object {
        /**
         * Puts the raw service type string under the same extra key that onCreate reads when the
         * intent carries no query parameter.
         */
        fun createActivityIntent(context: Context, serviceType: String): Intent {
            return Intent(
                context,
                NonSerialContentsActivity::class.java
            ).apply {
                putExtra("key_service_type", serviceType)
            }
        }
    }
}
