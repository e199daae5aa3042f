/*
 * Shows one content's ticket history: a title, lend and buy ticket counts, and a list of ticket
 * entries followed by a footer. The view model provides data through LiveData. The observers fill
 * the header texts and switch between the list and an empty layout. The list adapter reads items
 * and the more flag from the view model only when it needs them. The content number is read from
 * arguments before anything uses it, and the list is reset and reloaded on each resume.
 */
package com.naver.series.feature.ticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.feature.ticket.databinding.MyTicketDetailFragmentBinding
import com.naver.series.feature.ticket.vm.TicketDetailViewModel
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TicketDetailPageFragment : Hilt_TicketDetailPageFragment() {

    private var _binding: MyTicketDetailFragmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Reading it outside that window throws
     * because of the non-null assertion.
     */
    val binding get() = _binding!!

    /**
     * Stays 0 when there are no arguments or the key is absent.
     */
    private var contentsNo = 0
    private lateinit var viewModel: TicketDetailViewModel

    private var ticketAdapter: TicketDetailAdapter? = null
    private var footerAdapter: TicketFooterAdapter? = null

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var clientLogger: ClientLogger

    @Inject
    lateinit var serviceClock: ServiceClock

    fun readArguments() {
        arguments?.also { arguments ->
            contentsNo = arguments.getInt("contentsNo")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = MyTicketDetailFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are cleared together with the binding so they are not held past the view.
        // The next onViewCreated builds new ones.
        _binding = null
        ticketAdapter = null
        footerAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. contentsNo must be read before the view model, the loader and the
        // title listener use it. viewModel must also be assigned before the adapter's lambdas read
        // it.
        readArguments()
        observeViewModel()
        setupRecyclerView()
        bindListeners()
    }

    override fun onResume() {
        super.onResume()
        clientLogger.onPageView("TICKET_HISTORY", null)
        // Runs on every resume, so coming back from an opened screen such as ticket cancel reloads
        // the list from the start.
        loadTickets()
    }

    override fun onStart() {
        super.onStart()
        NdsEventLogger.site("pay_ticket_charge")
    }

    private fun bindListeners() {
        binding.titleLayout.setOnClickListener {
            clientLogger.onClick(areaName = "CONTENTS", elementName = "ITEM", integrationLogList = null)
            startActivity(
                navigator.getIntent(requireActivity(), IntentProvider.UniqueName.CONTENTS_HOME)
                    .putExtra("contentsNo", contentsNo)
            )
        }
    }

    private fun observeViewModel() {
        viewModel = ViewModelProvider(this).get(TicketDetailViewModel::class.java).also { vm ->
            vm.chargeCount = contentsNo
            // Observers are bound to the view lifecycle, so they stop with the view and are
            // registered again when the view is recreated.
            vm.chargeCountLiveData.observe(viewLifecycleOwner) { responseTicketChargeCount ->
                binding.textViewLendTicketCount.text = getString(R.string.my_ticket_lend_count, responseTicketChargeCount.lendTicketCount)
                binding.textViewBuyTicketCount.text = getString(R.string.my_ticket_buy_count, responseTicketChargeCount.buyTicketCount)
            }
            vm.contentsLiveData.observe(viewLifecycleOwner) { contents ->
                binding.textviewMyTicketItemTitle.text = vm.title
                // A null list leaves the adapter untouched. The visibility lines below then treat
                // the list as empty.
                if (contents != null) {
                    ticketAdapter?.notifyDataSetChanged()
                }
                // Null or empty hides the header and the list and shows the empty layout. Any
                // entries reverse all three.
                val isEmpty = contents.isNullOrEmpty()
                binding.layoutMyTicketFieldHeader.visibility = if (isEmpty) View.GONE else View.VISIBLE
                binding.recyclerviewMyTicketDetail.visibility = if (isEmpty) View.GONE else View.VISIBLE
                binding.layoutMyTicketEmpty.visibility = if (isEmpty) View.VISIBLE else View.GONE
            }
        }
        lifecycle.addObserver(viewModel)
    }

    private fun loadTickets() {
        viewModel.resetAndLoad(contentsNo)
    }

    private fun setupRecyclerView() {
        ticketAdapter =
            TicketDetailAdapter(
                serviceClock = serviceClock,
                getItem = { viewModel.contentsLiveData.value?.getOrNull(it) },
                getCurrentListCount = { viewModel.contentsLiveData.value?.size ?: 0 },
                hasMore = { viewModel.hasMore },
                onClickCancelPurchase = {
                    it.userCostTicketSequence?.also { ticketSeq ->
                        val intent = TicketCancelActivity.createIntent(requireActivity(), ticketSeq.toLong())
                        startActivity(intent)
                    }
                },
                onClickMore = {
                    viewModel.getTicketChargeData(contentsNo)
                }
            )
        footerAdapter = TicketFooterAdapter()
        // The footer row always follows the ticket rows, and it also comes after the more row when
        // that row is shown.
        binding.recyclerviewMyTicketDetail.adapter = ConcatAdapter(ticketAdapter, footerAdapter)
    }
}
