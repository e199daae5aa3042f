/*
 * Hosts the end screen for one content number, taken from saved state, the launching intent or a
 * deep-link query parameter, and hands the view model that number through its factory. View-model
 * LiveData drives the screen: the first contents emission adds the matching fragment and starts
 * ticker collection, loading states toggle the dialog and route errors, and the first response
 * triggers an analytics event. Adult-terms errors open an agreement screen whose result either
 * resumes loading or closes the activity. Back presses first pop the container fragment's own back
 * stack.
 */
package com.naver.series.end

import com.naver.series.logging.Analytics
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.asFlow
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import api.ApiException
import com.naver.series.logging.Logger
import com.naver.series.analytics.external.core.ClientLogger
import com.appsflyer.AppsFlyerLib
import com.naver.series.auth.terms.TermsAgreementActivity
import com.naver.series.cookie.model.TermsType
import com.naver.series.data.model.network.viewer.end.ViewerEndRecommendBannerIssueResponse
import com.naver.series.extension.showToast
import com.nhn.android.nbooks.R
import contents.ContentsType
import contents.PurchaseResult
import dagger.hilt.android.AndroidEntryPoint
import databinding.EndBinding
import com.naver.series.dialog.DialogHelper
import errorcode.ErrorCode
import gift.PresentBox
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import livedata.observeNonNull
import com.naver.series.core.ui.dialog.LoadingDialogManager as LoadingDialog
import purchase.PurchaseException
import response.ResponseUtils

@AndroidEntryPoint
class EndActivity : Hilt_EndActivity() {

    companion object {
        /**
         * Builds the launch intent; the extra keys here must match the ones read in onCreate and
         * showContentFragment, and the recommend info is only put when non-null.
         */
        fun createActivityIntent(
            context: Context,
            contentsNo: Int,
            viewerEndRecommendInfo: ViewerEndRecommendBannerIssueResponse? = null,
            giftIssued: Boolean = false
        ): Intent {
            return Intent(context, EndActivity::class.java).apply {
                putExtra("contentsNo", contentsNo)
                putExtra("receivedGift", giftIssued)
                if (viewerEndRecommendInfo != null) {
                    putExtra("viewerEndRecommendInfo", viewerEndRecommendInfo)
                }
            }
        }
    }

    /**
     * Created lazily on first use; it is shown while the loading state is Loading and dismissed
     * once a content fragment is added.
     */
    private val headerController: LoadingDialog by lazy {
        LoadingDialog(this)
    }

    @Inject
    lateinit var viewModelFactory: EndViewModel.EndViewModelFactory

    @Inject
    lateinit var clientLogger: ClientLogger

    private val binding: EndBinding by lazy {
        EndBinding.inflate(layoutInflater)
    }

    /**
     * -1 marks "no content number found"; it must be final before the view model is first touched,
     * because the factory reads it at that moment.
     */
    private var contentsNo: Int = -1

    /**
     * The lazy factory captures contentsNo on first access, which happens in showContentFragment,
     * so the number resolved earlier in onCreate is the one the view model receives.
     */
    private val viewModel: EndViewModel by viewModels {
        EndViewModel.provideFactory(viewModelFactory, contentsNo)
    }

    /**
     * Registered at construction because AndroidX only accepts result-launcher registration before
     * the activity reaches STARTED.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { activityResult ->
            // 333 is returned once the adult terms have been agreed to
            if (activityResult.resultCode != 333) {
                showToast(R.string.msg_need_adult_agreement)
                // When this activity is alone in its task, the parent screen is started first so
                // that finishing does not leave the app.
                if (isTaskRoot && supportFragmentManager.backStackEntryCount == 0) {
                    startActivity(parentActivityIntent)
                }
                finish()
            } else {
                viewModel.onAdultAgreed()
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state wins over the intent extra; onSaveInstanceState always writes the key, so a
        // recreated activity keeps its number.
        contentsNo = savedInstanceState?.getInt("contentsNo") ?: intent.getIntExtra("contentsNo", -1)
        val data = intent.data
        // A deep link's contentId overrides both earlier sources when it parses, e.g.
        // "contentId=123" gives 123; a non-numeric value is only logged and the earlier number
        // stays.
        if (data != null) {
            val queryParameter = data.getQueryParameter("contentId")
            if (queryParameter != null) {
                try {
                    contentsNo = queryParameter.toInt()
                } catch (e: NumberFormatException) {
                    Logger.AppLogRoot.w(e)
                }
            }
        }

        if (contentsNo == -1) {
            Logger.AppLogRoot.i("contentsNo is empty $contentsNo")
        }

        setContentView(binding.root)
        showContentFragment()
        loadContents()

        // The gift box opens only when the caller flagged a received gift and the view model also
        // reports one.
        if (intent.getBooleanExtra("receivedGift", false) && viewModel.hasGift()) {
            lifecycleScope.launch {
                val giftState = viewModel.giftState()
                val result = PresentBox.open(
                    this@EndActivity,
                    "presentBox",
                    "present",
                    giftState.isReceivable,
                    giftState.giftNo
                )
                // Both Success and AlreadyReceived count as received, so an already-claimed gift
                // still updates the view model.
                if (result == PresentBox.Result.Success || result == PresentBox.Result.AlreadyReceived) {
                    viewModel.onGiftReceived()
                }
            }
        }

        lifecycleScope.launch {
            // Runs again on every return to STARTED, so the list-view event can be logged once per
            // start once a response exists.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.responseLiveData.asFlow().first()
                logAppsFlyerListView()
            }
        }
    }

    private fun handleLoadError(error: Throwable) {
        Logger.AppLogRoot.e(error)

        // Adult-terms error codes open the agreement screen through the launcher; any other API
        // error shows the age-limit toast and closes the screen.
        when (error) {
            is ApiException -> {
                when (error.toErrorResponse().errorCode()) {
                    ErrorCode.NEED_TO_CHECK_TERMS_ADULT_APPOINTED -> {
                        val intent = TermsAgreementActivity.createIntent(
                            this,
                            TermsType.TERMS_ADULT_APPOINTED
                        )
                        activityResultLauncher.launch(intent)
                    }
                    ErrorCode.NEED_TO_CHECK_TERMS_ADULT_SELF -> {
                        val intent = TermsAgreementActivity.createIntent(
                            this,
                            TermsType.TERMS_ADULT_SELF
                        )
                        activityResultLauncher.launch(intent)
                    }
                    else -> {
                        val errorMessage = getString(
                            R.string.msg_not_available_under,
                            error.toErrorResponse().age()
                        )
                        showToast(errorMessage)
                        finish()
                    }
                }
            }
            is PurchaseException -> {
                // Purchase errors show the server message, while all other failures show the
                // generic network message.
                showErrorMessage(error.toErrorResponse().message)
            }
            else -> {
                val errorMessage = getString(R.string.network_error_message)
                showErrorMessage(errorMessage)
            }
        }
    }

    private fun loadContents() {
        viewModel.loadingStateLiveData.observeNonNull(this) { loadingState ->
            handleLoadingState(loadingState)
        }

        // Ticker collection waits until the first contents value arrives.
        lifecycleScope.launch {
            viewModel.contentsLiveData.asFlow().first()
            collectTicker()
        }
    }

    private fun handleLoadingState(loadingState: PurchaseResult) {
        // The dialog shows only for Loading; every other state hides it, and a state carrying an
        // error is then routed to handleLoadError.
        headerController.setLoading(loadingState == PurchaseResult.Loading)

        val error = loadingState.error
        if (error != null) {
            handleLoadError(error)
        }
    }

    private fun logAppsFlyerListView() {
        // Launched in lifecycleScope rather than the repeating block, so it is not cancelled when
        // the activity stops.
        lifecycleScope.launch {
            val result = viewModel.responseLiveData.asFlow().first()
            val appsFlyerEventList = result.appsFlyerEventList
            if (appsFlyerEventList != null) {
                // Only the first entry named af_list_view is sent; a missing list or entry logs
                // nothing.
                val eventVo =
                    appsFlyerEventList.firstOrNull { it.eventName == "af_list_view" }
                if (eventVo != null) {
                    AppsFlyerLib.getInstance()
                        .logEvent(this@EndActivity, "af_list_view", eventVo.properties)
                }
            }
        }
    }

    /**
     * Called from onStart, so the event fires on every start, e.g. contents number 123 is sent as
     * title_no "123".
     */
    private fun trackTitleHome() {
        lifecycleScope.launch {
            val contentsModel = viewModel.contentsLiveData.asFlow().first()
            clientLogger.logEvent(
                "TITLE_HOME",
                mapOf("title_no" to "${contentsModel.contentsNo}")
            )
        }
    }

    override fun onStart() {
        super.onStart()
        trackTitleHome()
    }

    private fun showContentFragment() {
        viewModel.contentsLiveData.observe(this) { contentsModel ->
            if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) {
                return@observe
            }

            val targetFragment = when (ContentsType.from(contentsModel.contentsType)) {
                // Bundle contents get their own fragment and never receive the recommend info.
                ContentsType.BUNDLE -> {
                    BundleEndFragment.newInstance(contentsNo = contentsNo)
                }
                else -> {
                    // From API 33 the typed getParcelableExtra is used; older versions read a
                    // plain Parcelable and cast it, yielding null when the type differs.
                    val viewerEndRecommendInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        intent.getParcelableExtra(
                            "viewerEndRecommendInfo",
                            ViewerEndRecommendBannerIssueResponse::class.java,
                        )
                    } else {
                        @Suppress("DEPRECATION")
                        intent.getParcelableExtra<Parcelable>(
                            "viewerEndRecommendInfo"
                        ) as? ViewerEndRecommendBannerIssueResponse
                    }

                    EndFragment.newInstance(
                        contentsNo = contentsNo,
                        viewerEndRecommendInfo = viewerEndRecommendInfo
                    )
                }
            }

            supportFragmentManager.beginTransaction().apply {
                add(R.id.fragment_container, targetFragment)
                commit()
            }

            headerController.dismiss()
        }
    }

    private fun showErrorMessage(errorMessage: String?) {
        // When ResponseUtils.isEmpty reports no response yet, no dialog is shown and the activity
        // stays open.
        if (ResponseUtils.isEmpty(viewModel.responseLiveData)) {
            return
        }

        // The dialog closes the activity once dismissed through its callback.
        DialogHelper.showAlert(this, errorMessage) {
            finish()
        }
    }

    override fun onTabBarBack(): Boolean {
        Analytics.logEvent("Tabbarback")

        // back pressed: 현재 백스텍 가지고 있는 프래그먼트로 전달 후, 값을 확인해서 결과 반영
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // A fragment that can pop its own child back stack consumes the press, and the activity
        // only handles it when nothing was popped.
        if (fragment != null) {
            if (fragment.childFragmentManager.popBackStackImmediate()) {
                return true
            }
        }

        return super.onTabBarBack()
    }

    override fun onBackPressed() {
        // back pressed: 현재 백스텍 가지고 있는 프래그먼트로 전달 후, 값을 확인해서 결과 반영
        val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
        // Same order as onTabBarBack: the container fragment's child stack is popped before the
        // activity's default back handling.
        if (fragment != null) {
            if (fragment.childFragmentManager.popBackStackImmediate()) {
                return
            }
        }

        super.onBackPressed()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("contentsNo", contentsNo)
    }

    /**
     * Collects only while the activity is at least STARTED; equal consecutive ticker values are
     * dropped, and a new value cancels the previous block if it is still running.
     */
    private suspend fun collectTicker() {
        viewModel.tickerLiveData
            .flowWithLifecycle(lifecycle)
            .distinctUntilChanged()
            .collectLatest {
                viewModel.onTicker()
            }
    }
}
