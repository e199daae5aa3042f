/*
 * Shows the tickets held for one content, identified by a contentsNo passed through arguments.
 * onViewCreated reads that argument and sets up TicketDetailViewModel with its observers. It then
 * builds the list from a TicketDetailAdapter followed by a TicketFooterAdapter inside a
 * ConcatAdapter, and makes the title open EndActivity. The view model drives the screen: countData
 * fills the counts, dataList refreshes the adapter and the empty state, and every onResume asks it
 * to reload the charge list.
 */
package com.naver.series.my.ticket

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.MyTicketDetailFragmentBinding
import com.naver.series.end.EndActivity
import com.naver.series.my.ticket.vm.TicketDetailViewModel

/**
 * 나의 시리즈북 이용권 Page
 */
class TicketDetailPageFragment : Fragment() {

    private var binding: MyTicketDetailFragmentBinding? = null
    /**
     * Throws when used outside the span from onCreateView to onDestroyView, because binding is
     * null then.
     */
    private val requireBinding: MyTicketDetailFragmentBinding get() = binding!!
    private var contentsNo = 0
    private lateinit var viewModel: TicketDetailViewModel
    private var adapter: TicketDetailAdapter? = null
    private var footerAdapter: TicketFooterAdapter? = null

    companion object {
        /**
         * The "contentsNo" key must match the one init reads; without it the id stays 0.
         */
        fun createFragment(contentsNo: Int): TicketDetailPageFragment {
            return TicketDetailPageFragment().apply {
                arguments = Bundle().apply {
                    putInt("contentsNo", contentsNo)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init must run first so contentsNo is set before the view model and title click use it,
        // and initViewModel must come before initRecyclerView because the adapter needs the
        // lateinit viewModel.
        init()
        initViewModel()
        initRecyclerView()
        initTitleClick()
    }

    private fun initTitleClick() {
        requireBinding.titleLayout.setOnClickListener {
            val intent = EndActivity.createActivityIntent(requireActivity(), contentsNo)
            startActivity(Intent(intent))
        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[TicketDetailViewModel::class.java].apply {
            setContentsNo(contentsNo)
            // Observing with viewLifecycleOwner stops updates once the view is destroyed and
            // binding is cleared.
            this.countData.observe(viewLifecycleOwner) {
                requireBinding.lendTicketCount = it.lendTicketCount
                requireBinding.buyTicketCount = it.buyTicketCount
            }
            this.dataList.observe(viewLifecycleOwner) {
                // title here is the view model's property, since this block runs on the view
                // model.
                requireBinding.title = title
                if (it != null) {
                    // The adapter reads dataList directly, so a full refresh is what shows the new
                    // rows; a null list leaves the view unchanged.
                    adapter?.notifyDataSetChanged()
                    requireBinding.isTicketEmpty = it.isEmpty()
                }
            }
        }
        // The view model is also registered on the fragment's own lifecycle, so it receives that
        // lifecycle's events.
        lifecycle.addObserver(viewModel)
    }

    private fun initRecyclerView() {
        adapter = TicketDetailAdapter(requireActivity(), viewModel, contentsNo).apply {
            cancelAction = {
                it.userCostTicketSequence?.let {
                    startActivity(TicketCancelActivity.createIntent(requireActivity(), it.toLong()))
                }
            }
        }

        footerAdapter = TicketFooterAdapter(
            R.layout.my_ticket_detail_list_footer_item,
        )

        requireBinding.recyclerviewMyTicketDetail.adapter =
            ConcatAdapter(adapter, footerAdapter)
    }

    private fun reloadCharges() {
        viewModel.reloadChargeList(contentsNo)
    }

    /**
     * arguments 에서 contentsNo 를 읽어온다
     */
    fun init() {
        arguments?.let { arg ->
            contentsNo = arg.getInt("contentsNo")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyTicketDetailFragmentBinding.inflate(inflater, container, false)
        return requireBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        adapter = null
        footerAdapter = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, including the first one and each return from
        // TicketCancelActivity.
        reloadCharges()
    }

    override fun onStart() {
        super.onStart()
        NdsEventLogger.site(page = "pay_ticket_charge")
    }
}
