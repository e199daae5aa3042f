/*
 * Builds the account screen from MyBinding and keeps it in step with MyViewModel and
 * CookieOvenViewModel. onCreate reads an auto-pass exposure flag from remote config JSON, then
 * observes LiveData and flows for the promotion banner, pass count, auto-pass status and
 * saved-notification badge. The flows are collected only while the lifecycle is at least STARTED.
 * Static buttons are wired once in bindViews and open other screens through Navigator or explicit
 * intents, each with an Analytics click event. Returning from a banner deep link, and every
 * onResume, asks the view model to refresh cookie state.
 */
package com.naver.series.my

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.naver.series.data.model.recommend.PromotionBannerDataVO
import com.naver.series.extension.getAutoPassConfigJson
import com.naver.series.extension.android.ui.parseColor
import com.naver.series.extension.setOnThrottledClick
import com.naver.series.extension.startActivity
import com.naver.series.my.cookie.CookieHistoryActivity
import com.naver.series.my.dailyfree.DailyFreeParticipationListActivity
import com.naver.series.my.model.AutoPassExposureConfig
import com.naver.series.my.model.AutoPassStatusModel
import com.naver.series.my.purchase.PurchaseHistoryActivity
import com.naver.series.navigator.NavigationTargets
import com.naver.series.navigator.Navigator
import com.nhn.android.nbooks.R
import com.squareup.moshi.Moshi
import dagger.hilt.android.AndroidEntryPoint
import ek.ExternalLinkLauncher
import com.naver.series.feature.oven.CookieOvenNavigationHandler
import h00.CookieOvenViewModel
import com.naver.series.my.model.AutoPassPaymentType
import com.naver.series.my.model.AutoPassStateType
import com.naver.series.logging.Logger
import javax.inject.Inject
import jn.load
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import pl.getData
import com.naver.series.core.architecture.usecase.isSuccess
import ss.MyBinding
import com.naver.series.databinding.PromotionBannerBinding
import yi.LoginManager
import com.naver.series.logging.Analytics
import ym.ClickLogEvent

@AndroidEntryPoint
class MyActivity : Hilt_MyActivity() {

    /**
     * Assigned in onCreate before any other method reads it; touching it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MyBinding

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    @Inject
    lateinit var cookieOvenNavigationHandler: CookieOvenNavigationHandler

    private val myViewModel: MyViewModel by viewModels()
    private val cookieOvenViewModel: CookieOvenViewModel by viewModels()

    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the Activity Result API requires; any result, whatever its code, triggers a cookie reload.
     */
    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        myViewModel.reloadCookie()
    }

    /**
     * Only installs an inflate listener, so the banner views are filled in when the stub is
     * inflated in onCreate; it must run before inflate() or the listener never fires.
     */
    private fun bindPromotionBanner(binding: MyBinding, promotionBannerModel: PromotionBannerDataVO) {
        binding.promotionBannerStub.setOnInflateListener { stub, inflated ->
            val promotionBinding = PromotionBannerBinding.bind(inflated)

            promotionBinding.promotionImage.load(promotionBannerModel.imageUrl)

            // When parseColor returns null the layout keeps its default background.
            promotionBannerModel.backgroundColor.parseColor()?.run {
                promotionBinding.root.setBackgroundColor(this)
            }

            promotionBinding.root.setOnClickListener {
                Analytics.sendClickEvent("autoCookie")
                // A banner without a deeplink still logs the click but opens nothing; launching
                // through resultLauncher makes the return reload cookies.
                promotionBannerModel.deeplink?.let { url ->
                    ExternalLinkLauncher.open(this, url, resultLauncher)
                }
            }
        }
    }

    private fun refreshAutoPassIcon(autoPassStatusModel: AutoPassStatusModel) {
        // paused icon for PAUSE, regular auto-pass icon otherwise
        val resource = when (autoPassStatusModel.stateType) {
            AutoPassStateType.PAUSE -> 2131231995
            else -> 2131231996
        }

        binding.autoPassIcon.setImageResource(resource)
    }

    private fun refreshAutoPassText(autoPassStatusModel: AutoPassStatusModel) {
        // Payment type picks date or pass-count wording, and SUBSCRIBE picks enabled over
        // disabled; for example PAYMENT_DATE with PAUSE gives
        // my_periodical_charge_payment_date_disable.
        val resource = when (autoPassStatusModel.autoPassPaymentType) {
            AutoPassPaymentType.PAYMENT_DATE -> when (autoPassStatusModel.stateType) {
                AutoPassStateType.SUBSCRIBE -> R.string.my_periodical_charge_payment_date_enable
                else -> R.string.my_periodical_charge_payment_date_disable
            }
            else -> when (autoPassStatusModel.stateType) {
                AutoPassStateType.SUBSCRIBE -> R.string.my_periodical_charge_pass_count_enable
                else -> R.string.my_periodical_charge_pass_count_disable
            }
        }

        // The format string receives criterion first and costPassCount second, and the result is
        // parsed as HTML in legacy mode so the string resources can carry markup.
        binding.autoPassText.text = HtmlCompat.fromHtml(
            String.format(
                getString(resource),
                autoPassStatusModel.criterion,
                autoPassStatusModel.autoPass?.costPassCount,
            ),
            HtmlCompat.FROM_HTML_MODE_LEGACY,
        )
    }

    private fun refreshCookieState() {
        myViewModel.refresh()
    }

    private fun bindCookieOvenViews() {
        // Both taps go through a throttled click bound to lifecycleScope and differ only in the
        // log label, so tooltip and button taps are counted apart.
        binding.cookieOvenTooltip.setOnThrottledClick(lifecycleScope) {
            cookieOvenNavigationHandler.click(ClickLogEvent(null, "TabbarOventt"))
        }
        binding.btnCookieOven.setOnThrottledClick(lifecycleScope) {
            cookieOvenNavigationHandler.click(ClickLogEvent(null, "TabbarOven"))
        }

        cookieOvenViewModel.cookieStatus().flowWithLifecycle(lifecycle).onEach {
            // A null status hides the button; only isVisible() returning true shows it.
            binding.btnCookieOven.isVisible = it?.isVisible() == true
        }.launchIn(lifecycleScope)

        cookieOvenViewModel.tooltipVisibility().flowWithLifecycle(lifecycle).onEach {
            binding.cookieOvenTooltip.isVisible = it ?: false
        }.launchIn(lifecycleScope)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MyBinding.inflate(layoutInflater)

        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)

        // Any parse failure is logged and leaves the config null, and a null config keeps the
        // auto-pass section from being shown by the observer below.
        val autoPassExposureConfig = runCatching {
            Moshi.Builder().build().adapter(AutoPassExposureConfig::class.java).lenient()
                .fromJson(getAutoPassConfigJson(remoteConfig))
        }.onFailure {
            Logger.AppLogRoot.logError(it)
        }.getOrNull()

        myViewModel.promotionBannerState().observe(this) {
            when {
                isSuccess(it) -> {
                    val promotionBannerModel = getData(it)

                    promotionBannerModel?.let {
                        bindPromotionBanner(binding, it)

                        // After inflate() the stub leaves the hierarchy and its parent becomes
                        // null, so this check stops a later successful emission from inflating
                        // twice; only the first banner is bound.
                        if (binding.promotionBannerStub.parent != null) {
                            binding.promotionBannerStub.inflate()
                        }
                    }
                }
            }
        }

        // Missing data shows zero, so an error state renders my_pass_count with 0.
        myViewModel.passCount().observe(this) {
            getData(it)?.run {
                binding.passCountText.text = getString(R.string.my_pass_count, totalPassCount)
            } ?: run {
                binding.passCountText.text = getString(R.string.my_pass_count, 0)
            }
        }

        myViewModel.autoPassStatus().observe(this) {
            // All three must hold: a success state, a state other than NONE, and exposure true in
            // remote config; otherwise the layout's visibility is left as it was.
            if (isSuccess(it) && getData(it)?.stateType != AutoPassStateType.NONE && autoPassExposureConfig?.exposure == true) {
                binding.layoutMyAutoPass.isVisible = getData(it) != null

                getData(it)?.let {
                    refreshAutoPassIcon(it)
                    refreshAutoPassText(it)
                }
            }
        }

        myViewModel.savedNotificationNew().flowWithLifecycle(lifecycle).onEach {
            // A null emission counts as false and hides the badge.
            binding.iconMySavedNotificationNew.isVisible = it ?: false
        }.launchIn(lifecycleScope)

        bindViews(binding, autoPassExposureConfig)

        bindCookieOvenViews()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the up button is logged here; super still performs the navigation.
        if (item.itemId == android.R.id.home) {
            Analytics.sendClickEvent("topbarBack")
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so balances change after returning from charge or purchase
        // screens.
        refreshCookieState()

        // hasFreeBenefit is read once per resume; the hint shows when it returns false.
        binding.textMissingFreeBenefit.isVisible = !myViewModel.hasFreeBenefit()
    }

    override fun onStart() {
        super.onStart()
        // Sent on each onStart, so returning from any opened screen logs another page view.
        Analytics.sendPageView("my_main")
    }

    protected fun bindViews(binding: MyBinding, autoPassExposureConfig: AutoPassExposureConfig?) {
        // The user id is read once when views are bound and is not updated while the activity
        // lives.
        binding.userIdText.text = getString(R.string.my_userid, LoginManager.userId)

        binding.settingButton.setOnClickListener {
            Analytics.sendClickEvent("setting")
            navigator.navigate(this, NavigationTargets.Target.SETTING)
        }

        binding.chargeButton.setOnClickListener {
            Analytics.sendClickEvent("charge")
            navigator.navigate(this, NavigationTargets.Target.COOKIE_CHARGE)
        }

        binding.cookieHistoryButton.setOnClickListener {
            Analytics.sendClickEvent("cookieHistory")
            it.context.startActivity(CookieHistoryActivity::class.java)
        }

        binding.ticketHistoryButton.setOnClickListener {
            Analytics.sendClickEvent("ticketHistory")
            navigator.navigate(this, NavigationTargets.Target.TICKET)
        }

        binding.notificationHistoryButton.setOnClickListener {
            navigator.navigate(this, NavigationTargets.Target.SAVED_NOTIFICATION)
            Analytics.sendClickEvent("notificationHistory")
        }

        binding.myCommentButton.setOnClickListener {
            navigator.navigate(this, NavigationTargets.Target.MY_COMMENT)
            Analytics.sendClickEvent("myComment")
        }

        binding.purchaseHistoryButton.setOnClickListener {
            startActivity(Intent(this, PurchaseHistoryActivity::class.java))
            Analytics.sendClickEvent("contentsPurchaseHistory")
        }

        binding.dailyFreeButton.setOnClickListener {
            startActivity(Intent(this, DailyFreeParticipationListActivity::class.java))
            Analytics.sendClickEvent("dailyFree")
        }
    }
}
