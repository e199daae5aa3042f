/*
 * Buys or lends a chosen set of volumes of one content item in a single request, driven by
 * MultiPurchaseViewModel LiveData. onCreate reads its arguments, wires the listeners and
 * subscribes to validation, loading, result, error and price streams. The purchase button either
 * opens cookie charging when validation reports a shortfall, or runs a duplicate check, an
 * optional download-network check and then purchase(). The cookie charge and cookie policy screens
 * return through result launchers that reset the view model result and start the duplicate check
 * again. On success the activity returns RESULT_OK with the direct-download flag and the volume
 * list, and forwards the analytics events carried by the result.
 */
package com.naver.series.end.download.purchase

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import android.widget.RadioGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.DialogFragment
import com.appsflyer.AppsFlyerLib
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.series.cookie.CookiePolicyAgreeActivity
import com.naver.series.cookie.model.UsableAndRequiredCookie
import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.naver.series.end.download.viewmodel.MultiPurchaseResult
import com.naver.series.end.model.MultiPurchaseModel
import com.naver.series.end.model.MultiPurchaseValidateModel
import com.naver.series.extension.getUsageNotice
import com.naver.series.extension.android.launch
import com.naver.series.extension.showToast
import com.naver.series.extension.withInstanceState
import com.naver.series.my.model.AsyncMultiPurchaseResult
import com.naver.series.navigator.NavigationTargets
import com.naver.series.navigator.Navigator
import com.nhn.android.nbooks.R
import dagger.hilt.android.AndroidEntryPoint
import ek.ErrorDialogs
import ek.PurchaseInfoBinder
import com.naver.series.core.ui.dialog.LoadingDialogManager as LoadingDialog
import com.naver.series.analytics.AnalyticsEventManager
import ck.DownloadNetworkUtils
import mu.PurchaseType2
import sw.FreeServiceInfoDialog
import sw.PaidServiceInfoDialog
import com.naver.series.end.download.viewmodel.FilterType
import com.naver.series.end.download.viewmodel.MultiPurchaseViewModel
import com.naver.series.end.download.viewmodel.MultiPurchaseState as PurchaseState
import com.naver.series.dialog.DialogHelper
import yt.PurchaseResult
import pm.PurchaseException
import ss.MultiPurchaseBinding
import javax.inject.Inject

/**
 * Every purchase path ends in viewModel.purchase, and every outcome comes back through the
 * observers registered in observeViewModel and observeErrors.
 */
@AndroidEntryPoint
class MultiPurchaseActivity : Hilt_MultiPurchaseActivity() {
    /**
     * These keys serve as intent extras, saved-state keys and result extras; CONTENT_NO is also
     * put on the cookie charge intent.
     */
    companion object {
        const val CONTENT_NO: String = "contentsNo"
        const val SERVICE_TYPE: String = "serviceType"
        const val GENRE_NO: String = "genreNo"
        const val TITLE: String = "title"
        const val IS_BUYING: String = "IS_BUYING"
        const val UNIT_NAME: String = "UNIT_NAME"
        const val SAVED_VOLUME_LIST: String = "SAVED_VOLUME_LIST"
        const val FILTER_TYPE: String = "FILTER_TYPE"
        const val RESULT_DIRECT_DOWNLOAD: String = "RESULT_DIRECT_DOWNLOAD"
        const val RESULT_VOLUMELIST: String = "RESULT_VOLUMELIST"
    }

    private lateinit var binding: MultiPurchaseBinding

    /**
     * Stays 0 when no arguments are present; it is sent to purchase, the cookie charge intent and
     * the price analytics.
     */
    private var contentsNo: Int = 0
    /**
     * Selects the "BUY" or "LEND" type string and the matching PurchaseType2 for the right-days
     * binding.
     */
    private var isBuying: Boolean = false
    /**
     * Starts from the argument or saved list and is replaced by a copy on every volumeListData
     * emission, so the result intent carries the latest selection.
     */
    private var volumeList: ArrayList<Int>? = null
    private var title = ""
    private var unitName = ""
    /**
     * Built on the first validation result using unitName, then reused for later results.
     */
    private var discountAdapter: ImageExtractViewModel? = null
    /**
     * Set by the download-network-check callbacks; only finishWithSuccess reads it.
     */
    private var isDirectDownload: Boolean = false
    /**
     * Reflects the latest validation result; when true, the purchase button opens cookie charging
     * instead of buying.
     */
    private var hasCookie: Boolean = false
    /**
     * Once set, later validation results no longer change the free-lend ticket binding, so only
     * the first result decides it.
     */
    private var isFreeLendEnabled = false
    private var lendRightDayCount: Int? = null
    private var purchaseDisposable: ec0.b_2? = null
    private var serviceType: String? = null
    private var genreNo: Int? = null
    private var filterType: FilterType? = null

    @Inject
    lateinit var analyticsEventManager: AnalyticsEventManager

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var downloadNetworkUtils: DownloadNetworkUtils

    private val viewModel: MultiPurchaseViewModel by viewModels<MultiPurchaseViewModel>()
    /**
     * Created on first use; cancelling the dialog closes the whole screen.
     */
    private val loadingDialog: LoadingDialog by lazy {
        LoadingDialog(
            this,
            R.style.fullScreenWhiteThemeDialogStyleWithBlackBackground
        ) {
            setOnCancelListener { finish() }
        }
    }

    /**
     * After the policy screen, RESULT_OK clears the previous result and restarts the purchase flow
     * at the duplicate check; any other result closes this screen.
     */
    private val cookiePolicyLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                viewModel.resetResult()
                if (result.resultCode == RESULT_OK) {
                    checkDuplicatedPurchase()
                }
            } else {
                finish()
            }
        }

    /**
     * The result is reset whatever the outcome; only RESULT_OK re-enters the flow, otherwise the
     * user stays on this screen.
     */
    private val cookieChargeLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult<Intent, ActivityResult>(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            viewModel.resetResult()
            if (result.resultCode == RESULT_OK) {
                checkDuplicatedPurchase()
            }
        }

    /**
     * The free option is read from the radio group at call time, not from the value stored in the
     * view model.
     */
    private fun purchase() {
        this.viewModel.purchase(this.contentsNo, this.volumeList, if (this.isBuying) "BUY" else "LEND", this.isFreeChecked(), this.title, this.filterType)
    }

    /**
     * The first callback handles a duplicate selection by showing a message and stopping; the
     * second continues toward purchase.
     */
    private fun checkDuplicatedPurchase() {
        viewModel.duplicateCheck
            .observeWithCallbacks(
                this,
                {
                    this.runOnUiThread(
                        Runnable {
                            DialogHelper.showMessage(this, R.string.multi_purchase_duplicated) { }
                        }
                    )
                },
                {
                    // With the download box checked, the network check decides whether to download
                    // right away; both of its callbacks still buy.
                    if (binding.checkBoxDownloadOk.isChecked) {
                        this@MultiPurchaseActivity.runOnUiThread(
                            Runnable {
                                downloadNetworkUtils.checkDownloadNetwork(
                                    this,
                                    { confirmDownload: Boolean? ->
                                        if (confirmDownload == true) viewModel.confirmDownload()

                                        isDirectDownload = true
                                        this.purchase()
                                    },
                                    {
                                        isDirectDownload = false
                                        this.purchase()
                                    }
                                )
                            }
                        )
                    } else {
                        // Without the download box, the purchase never downloads directly.
                        this.purchase()
                        isDirectDownload = false
                    }
                    // Runs right after the branch starts, without waiting for the asynchronous
                    // network-check callbacks.
                    viewModel.updateDownloadOk(binding.checkBoxDownloadOk.isChecked)
                }
            )
    }

    /**
     * Returns the direct-download flag and the final volume list so the caller can start
     * downloads.
     */
    private fun finishWithSuccess() {
        showToast(this, R.string.multi_purchase_success)

        val resultIntent = Intent()
        resultIntent.putExtra(RESULT_DIRECT_DOWNLOAD, isDirectDownload)
        resultIntent.putIntegerArrayListExtra(RESULT_VOLUMELIST, volumeList)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    /**
     * The binding must be inflated before any setup step, and readArguments must run before the
     * others because they read the fields it fills.
     */
    protected override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = MultiPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        readArguments(savedInstanceState)
        setupBackButtons()
        setupFreeRadio()
        setupPurchaseButton()
        observeViewModel()
        observeErrors()
        setupVolumeTitle()
        setupUsageInfo()
    }

    /**
     * When the bundle passed in is null, every field keeps its default (0, "", null or false).
     */
    private fun readArguments(savedInstanceState: Bundle?) {
        withInstanceState(
            this,
            savedInstanceState
        ) { data: Bundle? ->
            if (data == null) return@withInstanceState
            contentsNo = data.getInt(CONTENT_NO, 0)
            title = data.getString(TITLE, "")
            serviceType = data.getString(SERVICE_TYPE)
            // getInt returns 0 when the key is absent, so genreNo is never null after this line.
            genreNo = data.getInt(GENRE_NO)
            isBuying = data.getBoolean(IS_BUYING, false)
            unitName = data.getString(UNIT_NAME, "")
            volumeList = data.getIntegerArrayList(SAVED_VOLUME_LIST)
            filterType = data.getSerializable(FILTER_TYPE) as FilterType?
        }

        binding.setType(if (isBuying) "BUY" else "LEND")
        binding.setTitle(title)
        binding.setUnitName(unitName)
        binding.setServiceType(serviceType)
        binding.setFilterType(filterType)
        // Publishes the filter to the view model so that its LiveData-based logic can use it.
        viewModel.filterType.value = filterType

        val infoLayout = binding.layoutPurchaseInfo
        PurchaseInfoBinder.bindTitle(infoLayout, title)
        // Subtitle and price start empty; only the title is known from the arguments.
        PurchaseInfoBinder.bindSubtitle(infoLayout, null)
        PurchaseInfoBinder.bindPrice(infoLayout, null)
    }

    private fun setupFreeRadio() {
        // On every selection change, the free choice is pushed to the view model and logged as
        // freeOk or freeCancel.
        binding.radioGroup.setOnCheckedChangeListener(
            RadioGroup.OnCheckedChangeListener { radioGroup: RadioGroup?, i: Int ->
                viewModel.isFreeChecked.value = this.isFreeChecked()
                viewModel.logClick(serviceType, if (this.isFreeChecked()) "freeOk" else "freeCancel")
            }
        )
    }

    private fun isFreeChecked(): Boolean {
        // When nothing is selected, the checked id is -1, which counts as not free.
        return binding.radioGroup.checkedRadioButtonId == binding.freeRadioButton.id
    }

    private fun setupPurchaseButton() {
        binding.purchaseButton.setOnClickListener(
            View.OnClickListener { v: View? ->
                if (hasCookie) {
                    viewModel.logClick(serviceType, "goCookie")
                    // Example: usePassCount 10 and deficientCount 3 give usable 7, required 10 and
                    // deficient 3. A null usePassCount counts as 0, and a missing validation
                    // result sends all zeros.
                    val result = viewModel.validateResult.value as MultiPurchaseValidateModel?
                    val requiredCookie = if (result != null)
                        UsableAndRequiredCookie(
                            (result.usePassCount ?: 0) - result.deficientCount,
                            result.usePassCount ?: 0,
                            result.deficientCount
                        )
                    else
                        UsableAndRequiredCookie(0, 0, 0)
                    val cookieChargeIntent = navigator.getIntent(
                        this@MultiPurchaseActivity, NavigationTargets.NavigationTarget.COOKIE_CHARGE
                    )
                        .putExtra(CONTENT_NO, contentsNo)
                        .putExtra("TICKET_CHARGE_VALIDATE_RESULT", requiredCookie)
                    launch(cookieChargeIntent, cookieChargeLauncher)
                } else {
                    // The click is logged after the check starts, so the log happens even when the
                    // check later finds a duplicate.
                    checkDuplicatedPurchase()
                    viewModel.logClick(serviceType, "Buy")
                }
            }
        )
    }

    /**
     * The dialog is dismissed here so it does not outlive the activity window.
     */
    protected override fun onDestroy() {
        super.onDestroy()
        purchaseDisposable?.dispose()
        loadingDialog.dismiss()
        viewModel.clear()
    }

    private fun observeErrors() {
        viewModel.errorLiveData.observe(this) { error: Throwable? ->
            if (error == null) return@observe
            loadingDialog.dismiss()
            if (error is PurchaseException) {
                showPurchaseError(error)
            } else {
                showRetryView(false)
            }
            // Clearing the value stops the same error from being handled again when the observer
            // re-attaches.
            viewModel.errorLiveData.value = null
        }
    }

    private fun showPurchaseError(throwable: PurchaseException) {
        // Code 2000 sends the user to the cookie policy screen instead of showing a message; code
        // 2002 closes the screen once its message is dismissed.
        if (throwable.error.code == 2000) {
            openCookiePolicy()
        } else {
            DialogHelper.showErrorMessage(
                this, throwable.error.message
            ) {
                viewModel.logClick(serviceType, "errorBuy")
                if (throwable.error.code == 2002) finish()
            }
        }
    }

    private fun observeViewModel() {
        viewModel.validateResult.observe(this) { model: MultiPurchaseValidateModel? ->
            binding.setValidateModel(model)
            binding.loadingInclude.root.visibility = View.GONE
            // Example: deficientCount 0 gives false, so the button buys directly; deficientCount 2
            // gives true, so it opens charging.
            hasCookie = model != null && model.deficientCount > 0
            updateDiscountList(model?.discountList)
            if (!isFreeLendEnabled) {
                isFreeLendEnabled = true
                // A null or zero free-lend ticket count hides the free-lend option.
                binding.setHasFreeLendTicket(model != null && model.freeLendTicketCount != null && model.freeLendTicketCount!! > 0)
            }
            if (model != null) {
                lendRightDayCount = model.lendRightDayCount
                binding.setLendRightDayCount(lendRightDayCount)
            }
            PurchaseInfoBinder.bindRightDays(
                binding.layoutPurchaseInfo, model!!.lendRightDayCount, if (isBuying) PurchaseType2.BUY else PurchaseType2.LEND
            )
        }

        viewModel.purchaseResultState.observe(this) { state: PurchaseResult? ->
            if (state == PurchaseResult.loading()) loadingDialog.show()
            else loadingDialog.dismiss()
        }

        viewModel.multiPurchaseResult.observe(this) { result: MultiPurchaseResult? ->
            val state = result?.state
            when (state) {
                // The inline loading/retry view is hidden, and the dialog covers the asynchronous
                // wait.
                PurchaseState.ASYNC_PURCHASE -> {
                    binding.loadingInclude.root.visibility = View.GONE
                    loadingDialog.show()
                }

                PurchaseState.VALIDATE_START -> loadingDialog.show()
                PurchaseState.VALIDATE_SUCCESS -> loadingDialog.dismiss()
                PurchaseState.PURCHASE_START -> loadingDialog.show()
                PurchaseState.PURCHASE_SUCCESS, PurchaseState.ASYNC_SUCCESS -> {
                    // Only the asynchronous flow still shows the loading dialog here
                    if (state == PurchaseState.ASYNC_SUCCESS) loadingDialog.dismiss()
                    // finish() does not stop this callback, so the analytics below are still sent
                    // while the activity closes.
                    finishWithSuccess()
                    val brazeEventList = result!!.brazeEventList
                    if (brazeEventList != null) ErrorDialogs.sendBrazeEvents(this, brazeEventList)
                    val appsFlyerEventList = result.appsFlyerEventList
                    if (appsFlyerEventList != null) {
                        val eventList: MutableList<AppsFlyerEventVO> = ArrayList()
                        for (appsFlyerEventVO in appsFlyerEventList) {
                            // Only af_purchase and use_ticket events are passed to the AppsFlyer
                            // SDK; every other event name is dropped.
                            if (("af_purchase" == appsFlyerEventVO.eventName) || ("use_ticket" == appsFlyerEventVO.eventName)) {
                                eventList.add(appsFlyerEventVO)
                            }
                        }
                        for (appsFlyerEventVO in eventList) {
                            AppsFlyerLib.getInstance()
                                .logEvent(this, appsFlyerEventVO.eventName, appsFlyerEventVO.properties)
                        }
                    }
                }

                // Failures keep the screen open so the user can change the selection or leave.
                PurchaseState.ASYNC_FAIL, PurchaseState.PURCHASE_FAIL -> {
                    loadingDialog.dismiss()
                    DialogHelper.showFailMessage(this, R.string.multi_purchase_fail) {
                        viewModel.logClick(
                            serviceType, "errorBuy"
                        )
                    }
                }

                PurchaseState.ASYNC_NETWORK_FAIL -> {
                    loadingDialog.dismiss()
                    // Passing true makes the retry button resend the purchase instead of resetting
                    // the result.
                    showRetryView(true)
                }

                else -> {}
            }
        }

        // Synchronous and asynchronous results feed the same price logging.
        viewModel.adjustCostLiveData.observe(this) { model: MultiPurchaseModel? ->
            if (model != null) {
                logAdjustCost(
                    model.adjustCostPassPrice, model.adjustCostTicketPrice
                )
            }
        }

        viewModel.asyncAdjustCost.observe(this) { model: AsyncMultiPurchaseResult? ->
            if (model != null) {
                logAdjustCost(
                    model.adjustCostPassPrice, model.adjustCostTicketPrice
                )
            }
        }
    }

    private fun setupBackButtons() {
        setViewVisible(binding.toolbarBackButton, false)
        binding.tabBarBackButton.setOnClickListener(
            View.OnClickListener { v: View? ->
                viewModel.logClick(serviceType, "Tabbarback")
                // RESULT_CANCELED tells the caller that nothing was bought.
                setResult(RESULT_CANCELED)
                finish()
            }
        )

        binding.infoButton.setOnClickListener(
            View.OnClickListener { v: View? ->
                viewModel.logClick(serviceType, "info")
                val infoDialog: DialogFragment?
                val bundle = Bundle()
                bundle.putString(SERVICE_TYPE, this.serviceType)
                // Only the SERVICE_NONRIGHT_FREE filter shows the free-service dialog; every other
                // filter, including null, shows the paid one.
                infoDialog = if (filterType === FilterType.SERVICE_NONRIGHT_FREE) FreeServiceInfoDialog() else PaidServiceInfoDialog()
                infoDialog.setArguments(bundle)
                infoDialog.show(supportFragmentManager, "TAG_INFO_DIALOG")
            }
        )
    }

    private fun setupVolumeTitle() {
        viewModel.contentsNoData.value = contentsNo
        viewModel.volumeListData.observe(this) { volumeList: MutableList<Int>? ->
            this.volumeList = ArrayList(volumeList)
            binding.setSelectedVolumeCount(this.volumeList?.size)
            val stringId = if (isBuying) R.string.buy else R.string.lend
            val infoLayout = binding.layoutPurchaseInfo
            // Example: with 3 volumes, the formatted title gets 3 and unitName, then the buy or
            // lend label is appended.
            PurchaseInfoBinder.bindPurchaseTitle(
                infoLayout,
                getString(R.string.multi_purchase_purchase_title, this.volumeList?.size, unitName)
                    + getString(stringId)
            )
        }

        // These seeds run after the volume observer is attached, and they give the view model the
        // starting content number, free choice and purchase type.
        viewModel.contentsNoState.value = contentsNo
        viewModel.isFreeChecked.value = isFreeChecked()
        viewModel.purchaseTypeLiveData.value = if (isBuying) "BUY" else "LEND"
    }

    private fun setupUsageInfo() {
        // The lifecycle owner lets layout expressions observe the view model's LiveData.
        binding.setLifecycleOwner(this)
        binding.setViewModel(viewModel)
        val freeUsageInfo = resources.getStringArray(R.array.free_buy_usage_information).toList()
        binding.setFreeUsageInfo(freeUsageInfo)
        val multiUsageInfo = resources.getStringArray(R.array.multi_purchase_usage_information).toMutableList()
        // A notice chosen through Firebase Remote Config for the service type is appended; a null
        // serviceType is passed as an empty string.
        multiUsageInfo.add(getUsageNotice(FirebaseRemoteConfig.getInstance(), this.serviceType ?: ""))
        binding.setMultiUsageInfo(multiUsageInfo)
        binding.checkBoxDownloadOk.setOnCheckedChangeListener(
            CompoundButton.OnCheckedChangeListener { view: CompoundButton, isChecked: Boolean ->
                if (view.isPressed()) {
                    viewModel.logClick(
                        binding.getServiceType(),
                        if (isChecked) "downloadOk" else "downloadCancel"
                    )
                }
            }
        )
    }

    private fun showRetryView(isPurchasing: Boolean) {
        // The inline view replaces the loading dialog, which would otherwise block the retry
        // button.
        binding.loadingInclude.root.visibility = View.VISIBLE
        loadingDialog.dismiss()
        binding.loadingInclude.retryButton.setOnClickListener(
            View.OnClickListener { v: View? ->
                if (isPurchasing) viewModel.buy(viewModel.multiPurchaseData.value)
                else viewModel.resetResult()
            }
        )
    }

    private fun openCookiePolicy() {
        // The dialog is dismissed first so it does not cover the policy screen or linger behind
        // it.
        loadingDialog.dismiss()
        val cookiePolicyIntent = Intent(this, CookiePolicyAgreeActivity::class.java)
        launch(cookiePolicyIntent, cookiePolicyLauncher)
    }

    /**
     * Non-positive prices count as missing. Example: cookiePrice 0 logs nothing, while ticketPrice
     * 300 logs 300.0. serviceType falls back to "NOVEL" and genreNo to 0.
     */
    private fun logAdjustCost(cookiePrice: Int?, ticketPrice: Int?) {
        var cookiePrice = cookiePrice
        var ticketPrice = ticketPrice
        if (cookiePrice != null) {
            if (cookiePrice <= 0) cookiePrice = null
        }
        if (cookiePrice != null) {
            analyticsEventManager.logCookiePrice(
                contentsNo,
                serviceType ?: "NOVEL",
                genreNo ?: 0,
                cookiePrice.toDouble()
            )
        }
        if (ticketPrice != null) {
            if (ticketPrice <= 0) ticketPrice = null
        }
        if (ticketPrice != null) {
            analyticsEventManager.logTicketPrice(
                contentsNo,
                serviceType ?: "NOVEL",
                genreNo ?: 0,
                ticketPrice.toDouble()
            )
        }
    }

    /**
     * Each validation result replaces the whole list and triggers a full refresh.
     */
    private fun updateDiscountList(discountList: List<*>?) {
        if (discountAdapter == null) {
            discountAdapter = ImageExtractViewModel(unitName)
            binding.discountRecyclerView.setAdapter(discountAdapter)
        }
        discountAdapter?.submit(discountList)
        discountAdapter?.notifyDataSetChanged()
    }

    /**
     * Uses the same keys readArguments reads, and saves a null genreNo as 0, so a recreated screen
     * restores the latest volume selection.
     */
    protected override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(CONTENT_NO, contentsNo)
        outState.putString(TITLE, title)
        outState.putString(SERVICE_TYPE, serviceType)
        outState.putInt(GENRE_NO, genreNo ?: 0)
        outState.putBoolean(IS_BUYING, isBuying)
        outState.putString(UNIT_NAME, unitName)
        outState.putIntegerArrayList(SAVED_VOLUME_LIST, volumeList)
        outState.putSerializable(FILTER_TYPE, filterType)
    }
}
