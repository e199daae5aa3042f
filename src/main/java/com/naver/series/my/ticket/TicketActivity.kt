/*
 * Shows the signed-in user's ticket history as a list with a used/unused toggle, an empty-state
 * message and an optional footer. onCreate inflates the layout, then setupObservers creates the
 * view model, registers LiveData observers and builds the adapters. bindCheckedListener runs last
 * because it writes to the view model that setupObservers assigns. Taps on a list row open another
 * screen with the row's value passed as "contentsNo".
 */
package com.naver.series.my.ticket

import com.naver.series.logging.Analytics
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.naver.series.my.ticket.vm.TicketViewModel
import com.naver.series.navigator.NavigationTargets
import com.naver.series.navigator.Navigator
import com.nhn.android.nbooks.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMyTicketBinding
import errors.ErrorDialogs
import javax.inject.Inject

@AndroidEntryPoint
class TicketActivity : Hilt_TicketActivity() {
    /**
     * Supplied by Hilt injection before onCreate runs; used only to build the intents for the two
     * row-click destinations.
     */
    @Inject
    lateinit var navigator: Navigator

    private lateinit var binding: ActivityMyTicketBinding

    /**
     * Added to concatAdapter only when footerEvent delivers unhandled content; until then the list
     * has no footer.
     */
    private lateinit var ticketFooterAdapter: TicketFooterAdapter
    private lateinit var ticketListAdapter: TicketListAdapter
    private lateinit var concatAdapter: ConcatAdapter
    private lateinit var viewModel: TicketViewModel

    /**
     * setupObservers must run before bindCheckedListener, since the listener dereferences the
     * lateinit viewModel.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityMyTicketBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setSupportActionBar(binding.toolbar)

        setupObservers()
        bindCheckedListener()
    }

    override fun onStart() {
        super.onStart()
        Analytics.trackScreen("myTicketHistory")
    }

    fun setupObservers() {
        // The observers below read the adapters that are assigned only further down, which works
        // because LiveData delivers values only once the activity is at least started, after this
        // method has returned.
        viewModel = ViewModelProvider(this).get(TicketViewModel::class.java).also { vm ->
            vm.ticketList.observe(this) {
                // A null list is ignored and the current rows stay on screen.
                it?.let {
                    ticketListAdapter.submitList(it) {
                        // back to the top once the new list is committed
                        binding.recyclerviewMyTicket.y1(0)
                    }
                }
            }

            // Only a non-null result of getContentIfNotHandled shows the dialog; the content
            // itself is not used.
            vm.errorEvent.observe(this) {
                it?.getContentIfNotHandled()?.let {
                    ErrorDialogs.show(this)
                }
            }

            vm.isEmptyList.observe(this) { hasNoItems ->
                binding.recyclerviewMyTicket.visibility = if (hasNoItems) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                binding.layoutMyTicketEmpty.visibility = if (hasNoItems) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

                // The empty text follows the toggle: showUsedTickets true gives the used-ticket
                // message, false or unset gives the unused one.
                if (hasNoItems) {
                    binding.textMyTicketEmpty.text = if (vm.showUsedTickets.value == true) {
                        getString(R.string.ticket_empty_use)
                    } else {
                        getString(R.string.ticket_empty_unuse)
                    }
                }
            }

            vm.footerEvent.observe(this) {
                it.getContentIfNotHandled()?.let {
                    concatAdapter.addAdapter(ticketFooterAdapter)
                }
            }
        }

        ticketFooterAdapter = TicketFooterAdapter()
        // The first callback opens the contents-end screen and the second the ticket detail
        // screen; each logs its own analytics event before starting the activity.
        ticketListAdapter = TicketListAdapter({
            Analytics.trackEvent("myTicketHistoryEnd")
            startActivity(navigator.createIntent(this, NavigationTargets.NavigationTarget.CONTENTS_END).putExtra("contentsNo", it))
        }, {
            Analytics.trackEvent("myTicketHistoryDetail")
            startActivity(navigator.createIntent(this, NavigationTargets.NavigationTarget.TICKET_DETAIL).putExtra("contentsNo", it))
        })

        // Starts with only the list adapter so the footer can be appended later without replacing
        // the RecyclerView adapter.
        concatAdapter = ConcatAdapter(ticketListAdapter)

        binding.recyclerviewMyTicket.apply {
            layoutManager = LinearLayoutManager(this@TicketActivity, LinearLayoutManager.VERTICAL, false)
            adapter = concatAdapter
        }
    }

    private fun bindCheckedListener() {
        binding.checkUsedTicket.setOnCheckedChangeListener { _, isChecked ->
            viewModel.showUsedTickets.n(isChecked)
        }
    }
}
