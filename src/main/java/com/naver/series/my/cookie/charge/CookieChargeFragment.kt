/*
 * Shows the user's cookie charge history as a list, with an empty-state panel whose title follows
 * the view model's free-only filter. Once the view exists, the fragment observes the list and the
 * filter, wires the adapter's refund and charge callbacks to open other screens, then asks the
 * view model to reload. Both screens report back through one result launcher, and an OK result
 * reloads the history. The binding is set in onCreateView, and everything else relies on it.
 */
package com.naver.series.my.cookie.charge

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.naver.series.R
import com.naver.series.common.livedata.DebounceObserver
import com.naver.series.common.ui.animateEmptyLayout
import com.naver.series.feature.cookie.charge.CookieChargeActivity
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.databinding.MyCookieFragmentBinding
import com.naver.series.extension.startActivityForResult
import com.naver.series.my.cookie.refund.CookieRefundActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class CookieChargeFragment @Inject constructor() : Hilt_CookieChargeFragment() {
    private val viewModel: CookieChargeHistoryViewModel by viewModels()

    /**
     * Assigned after the dataList observer is registered. This works because LiveData only
     * delivers once the view lifecycle is started, which happens after onViewCreated returns.
     */
    private lateinit var adapter: CookieChargeListAdapter

    // Shared by the refund and charge screens; the history is reloaded when either returns OK.
    private val refundLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            handleRefundResult(it)
        }

    lateinit var binding: MyCookieFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = MyCookieFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the refund or charge screen logs the site
        // again.
        NdsEventLogger.site("pay_cookie_charge")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeAfterViewCreated()
    }

    private fun initializeAfterViewCreated() {
        viewModel.dataList.observe(viewLifecycleOwner, this::updateCookieList)
        // Each filter value this observer passes on reloads the list and swaps the empty title.
        viewModel.onlyFreeCheck.observe(viewLifecycleOwner, DebounceObserver<Boolean>(lifecycleScope) {
            updateEmptyTitle(it)
        })
        adapter = CookieChargeListAdapter(this, viewModel).apply {
            // Opens the refund screen for the tapped item's charge sequence and platform group
            // name, which is null when the item has no group type.
            refundAction = {
                val intent = CookieRefundActivity.createActivityIntent(
                    requireContext(),
                    it.chargeSequence,
                    it.passPlatformGroupType?.name
                )
                intent.startActivityForResult(refundLauncher)
            }
            chargeAction = { openCookieChargeActivity() }
        }
        binding.recyclerviewMyCookie.adapter = adapter
        // Initial load; the results arrive through the dataList observer above.
        viewModel.reload()

        // This default title stays until the filter observer delivers a value.
        val stringId =
            R.string.cookie_tab_title_charge_empty_title
        binding.textviewMyCookieEmptyTitle.setText(stringId)
    }

    private fun updateEmptyTitle(onlyFreeCheck: Boolean?) {
        // Every delivered filter value triggers a reload, on top of the one done at setup.
        viewModel.reload()
        binding.textviewMyCookieEmptyTitle.setText(
            if (onlyFreeCheck == true) {
                getString(R.string.cookie_free_charge_empty_description) ?: getString(R.string.cookie_tab_title_charge_empty_title)
            } else {
                getString(R.string.cookie_tab_title_charge_empty_title)
            }
        )
    }

    private fun updateCookieList(newList: List<CookieChargeItem>?) {
        // A null list is ignored, so the previous items and empty state stay as they were.
        if (newList != null) {
            adapter.cookieItemList = newList
            updateEmptyState(newList.isEmpty())
        }
    }

    fun openCookieChargeActivity() {
        val intent = Intent(activity, CookieChargeActivity::class.java)
        // If a charge activity is already in the task, the activities above it are cleared rather
        // than a second one being stacked.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.startActivityForResult(refundLauncher)
    }

    private fun handleRefundResult(result: ActivityResult) {
        // Canceled or any other result code leaves the list untouched.
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.reload()
        }
    }

    private fun updateEmptyState(isShow: Boolean) {
        val emptyLayout = binding.layoutMyCookieEmpty
        // An empty list while the panel is GONE shows it and animates it once. Another empty list
        // while it is VISIBLE does nothing. A non-empty list while it is INVISIBLE matches no
        // branch, so the panel keeps that state.
        when {
            isShow && emptyLayout.visibility != View.VISIBLE -> {
                emptyLayout.visibility = View.VISIBLE
                emptyLayout.animateEmptyLayout()
            }
            !isShow && emptyLayout.visibility == View.VISIBLE -> {
                emptyLayout.visibility = View.GONE
            }
        }
    }
}
