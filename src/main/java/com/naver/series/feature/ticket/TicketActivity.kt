/*
 * Shows the user's tickets in a paged RecyclerView and appends a footer through a ConcatAdapter.
 * TicketViewModel drives the screen: its paged list feeds the list adapter, its network state can
 * raise an error toast, its empty state swaps the list for an empty view, and its refresh event
 * adds the footer. The header checkbox posts to refreshTrigger, and that flag also picks the
 * empty-state message. The view model must exist before the checkbox listener is attached, which
 * sets the order of the setup calls.
 */
package com.naver.series.feature.ticket

import android.os.Bundle
import android.view.View
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.naver.series.common.ui.extension.showNetworkErrorToast
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.edgetoedge.addEdgeStripsWithColor
import com.naver.series.edgetoedge.applyRootInsets
import com.naver.series.edgetoedge.defaultBarStyle
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.feature.ticket.databinding.MyTicketActivityBinding
import com.naver.series.feature.ticket.vm.TicketViewModel
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 이용권함보기
 */
@AndroidEntryPoint
class TicketActivity : Hilt_TicketActivity() {
    @Inject
    lateinit var navigator: Navigator

    private lateinit var binding: MyTicketActivityBinding
    private lateinit var viewModel: TicketViewModel
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var ticketListAdapter: TicketListAdapter
    private lateinit var ticketFooterAdapter: TicketFooterAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyTicketActivityBinding.inflate(layoutInflater)

        enableEdgeToEdgeWithStyle(defaultBarStyle)
        setContentView(binding.root)
        applyRootInsets(binding.root)
        binding.root.addEdgeStripsWithColor(ResourcesCompat.getColor(resources, R.color.b09, theme))

        setSupportActionBar(binding.toolbarMyTicket)

        // setupContent creates viewModel, and the checkbox listener dereferences it, so
        // setupContent must run first.
        setupContent()
        setupUseCheckListener()
    }

    override fun onStart() {
        super.onStart()
        // The screen is logged each time the activity becomes visible, not only when it is first
        // created.
        NdsEventLogger.site("myTicketHistory")
    }

    /**
     *  setup main content
     *      - ticket list
     *      - footer
     */
    fun setupContent() {
        viewModel = ViewModelProvider(this).get(TicketViewModel::class.java)

        // setup content area.
        //   - setup recycler with pageList, network state, empty state
        viewModel.pagedList.observe(this) {
            // A null list is ignored. ticketListAdapter is assigned further down, which works
            // because LiveData delivers to this owner only after the activity has started, once
            // onCreate has finished.
            it?.let {
                ticketListAdapter.submitList(it) {
                    // pagedList가 반영 되면 list 최상단으로 바로 scroll
                    binding.recyclerviewMyTicket.scrollToPosition(0)
                }
            }
        }
        viewModel.networkState.observe(this) {
            // The toast shows only for a state that carries an error; a null state, or one without
            // an error, is ignored.
            if (it != null && it.error != null) {
                showNetworkErrorToast()
            }
        }
        viewModel.emptyState.observe(this) {
            /* it true면 emptyView */
            binding.recyclerviewMyTicket.visibility = if (it) View.GONE else View.VISIBLE
            binding.layoutMyTicketEmpty.visibility = if (it) View.VISIBLE else View.GONE
            if (it) {
                // A checked header (refreshTrigger true) shows ticket_empty_use; false or a value
                // not yet set shows ticket_empty_unuse.
                binding.textviewMyTicketEmpty.text = if (viewModel.refreshTrigger.value == true) getString(R.string.ticket_empty_use)
                else getString(R.string.ticket_empty_unuse)
            }
        }
        viewModel.refreshEventData.observe(this) { event ->
            event.getContentIfNotHandled()?.let {
                // Each event not yet handled appends the footer adapter after the list, so the
                // footer appears only after a refresh event.
                concatAdapter.addAdapter(ticketFooterAdapter)
            }
        }

        // setupAdapter and set into recycler
        //  blanket footer를 위해 recyclerView에 ConcatAdapter를 설정한다.
        ticketFooterAdapter = TicketFooterAdapter()
        // A tap on the ticket count opens contents home, and a tap on the title opens ticket
        // detail; both log an event and pass contentsNo as an extra.
        ticketListAdapter = TicketListAdapter(onClickTicketCount = { contentsNo ->
            NdsEventLogger.eventOnCurrentScreen("myTicketHistoryEnd")
            startActivity(navigator.getIntent(this, IntentProvider.UniqueName.CONTENTS_HOME).putExtra("contentsNo", contentsNo))
        }, onClickTitle = { contentsNo ->
            NdsEventLogger.eventOnCurrentScreen("myTicketHistoryDetail")
            startActivity(navigator.getIntent(this, IntentProvider.UniqueName.TICKET_DETAIL).putExtra("contentsNo", contentsNo))
        })
        // The adapter starts with the ticket list only; the footer is added later through
        // refreshEventData.
        concatAdapter = ConcatAdapter(ticketListAdapter)

        with(binding.recyclerviewMyTicket) {
            layoutManager = LinearLayoutManager(this@TicketActivity, RecyclerView.VERTICAL, false)
            adapter = concatAdapter
        }
    }

    /**
     *  setup used check
     */
    private fun setupUseCheckListener() {
        // Each toggle posts the checked state to refreshTrigger, which the empty-state observer
        // also reads to choose its message.
        binding.checkboxMyTicketHeader.setOnCheckedChangeListener { _, isChecked ->
            viewModel.refreshTrigger.postValue(isChecked)
        }
    }
}
