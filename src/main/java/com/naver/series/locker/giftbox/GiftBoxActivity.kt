/*
 * Shows the gift box screen, with a paged list of gifts from GiftBoxViewModel, the count of free
 * tickets still available, and cookie oven controls. onCreate wires LiveData observers to the data
 * binding and the adapter. Receiving a gift updates the item and the count in memory and offers to
 * open the content's end screen. Network failures show a toast, and onStart logs the screen name.
 */
package com.naver.series.locker.giftbox

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView

import com.naver.series.R
import com.naver.series.core.nstat.NdsEventLogger as NdsApp
import com.naver.series.common.ndsapp.NdsEventModel
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.ui.NavigationBaseActivity
import com.naver.series.databinding.ActivityGiftboxBinding
import com.naver.series.end.EndActivity
import com.naver.series.extension.toast
import com.naver.series.locker.GiftBoxViewModel
import com.naver.series.oven.CookieOvenHelper
import com.naver.series.oven.CookieOvenSettingViewModel
import com.naver.series.repository.remote.model.Status

class GiftBoxActivity : NavigationBaseActivity() {

    private lateinit var binding: ActivityGiftboxBinding

    companion object {
        /**
         * Builds an explicit intent that carries no extras.
         */
        fun createActivityIntent(context: Context): Intent {
            return Intent(context, GiftBoxActivity::class.java)
        }
    }

    private lateinit var viewModel: GiftBoxViewModel
    private lateinit var giftBoxAdapter: GiftBoxRecyclerViewAdapter
    private lateinit var cookieOvenSettingViewModel: CookieOvenSettingViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_giftbox)
        binding.btnCookieOven.setOnClickListener {
            CookieOvenHelper.openCookieOven(it.context, NdsEventModel("giftbox", "TabbarOven"))
        }
        binding.cookieOvenTooltip.setOnClickListener {
            CookieOvenHelper.openCookieOven(it.context, NdsEventModel("giftbox", "TabbarOventt"))
        }

        setSupportActionBar(findViewById(R.id.toolbar_giftbox))

        viewModel = ViewModelProvider(this).get(GiftBoxViewModel::class.java)

        // Formats with digit grouping, so 12345 becomes "12,345" in the device locale, and a null
        // count shows as 0.
        viewModel.issuableFreeTicketCount.observe(this, Observer { issuableFreeTicketCount ->
            val issuableFreeTicketCountString = String.format("%,d", issuableFreeTicketCount ?: 0)
            binding.issuableFreeTicketCount = issuableFreeTicketCountString
            binding.executePendingBindings()
        })

        // This observer reads giftBoxAdapter, which is assigned further down; LiveData dispatches
        // only once the activity is started, so the adapter is set by then.
        viewModel.dataList.observe(this, Observer { data ->
            binding.isEmpty = data?.isEmpty()
            giftBoxAdapter.submitList(data)
        })

        viewModel.receiveResponse.observe(this, Observer {
            val giftBox = it.first
            val response = it.second
            // Only a non-null response counts as a received gift; issuedLocal marks the item in
            // memory without reloading the list.
            response?.apply {
                giftBox.issuedLocal = true

                // Subtracts the issued tickets and clamps at zero, so 5 − 3 gives 2 while 2 − 3
                // gives 0.
                val valueRemain = (viewModel.issuableFreeTicketCount.value ?: 0) - issueCount
                viewModel.issuableFreeTicketCount.value = valueRemain.coerceAtLeast(0)

                // The first lambda handles the confirm choice and opens the gift's content; the
                // second only logs the decline.
                AlertDialogHelper.showGiftBoxReceiveDialog(this@GiftBoxActivity, response, {
                    NdsApp.eventOnCurrentScreen("receivegiftPopupY")
                    val intent = EndActivity.createActivityIntent(this@GiftBoxActivity, giftBox.contentsNo)
                    startActivity(intent)
                }, {
                    NdsApp.eventOnCurrentScreen("receivegiftPopupN")
                })
            }
        })

        // addObserver takes a LifecycleObserver, so the view model receives this activity's
        // lifecycle events.
        lifecycle.addObserver(viewModel)

        cookieOvenSettingViewModel = ViewModelProvider(this).get(CookieOvenSettingViewModel::class.java)
        cookieOvenSettingViewModel.cookieOvenSettings.observe(this, Observer {
            // A missing settings object hides the oven icon.
            binding.showCookieOvenIcon = it?.icon ?: false
        })

        cookieOvenSettingViewModel.ovenTooltipVisibility.observe(this, Observer {
            binding.setCookieOvenTooltipVisibility(it ?: false)
        })
        lifecycle.addObserver(cookieOvenSettingViewModel)

        // The trailing lambda receives a content number and opens that content's end screen.
        giftBoxAdapter = GiftBoxRecyclerViewAdapter(this, this, viewModel) { contentsNo ->
            val intent = EndActivity.createActivityIntent(this, contentsNo)
            startActivity(intent)
        }

        findViewById<RecyclerView>(R.id.recyclerview_giftbox).apply {
            adapter = giftBoxAdapter
        }

        viewModel.networkState.observe(this, Observer {
            // Only FAILED shows a toast; loading and loaded states change nothing here.
            if (it?.status == Status.FAILED) {
                this.toast(R.string.network_fail_toast_message)
            }
        })
    }

    override fun onStart() {
        super.onStart()

        // Logged in onStart, so the screen name is sent again each time the activity becomes
        // visible.
        NdsApp.site("reward_gift")
    }
}
