/*
 * Runs the notification settings screen, where the OS notification permission acts as a master
 * switch over a set of per-category push switches. The view model's uiState is collected while the
 * activity is started and drawn by renderUiState. Touches on a switch go through
 * applyCheckedChange, which shows a cancellable loading dialog, runs the matching view model
 * update on the IO dispatcher, and flips the switch back on cancel or failure. Three more flows
 * deliver one-shot snackbars and error dialogs. onResume re-reads the OS permission each time, so
 * returning from system settings updates the screen.
 */
package com.naver.series.my.setting.alarm

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.CompoundButton
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.naver.series.R
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.ui.dialog.OSNotificationSettings
import com.naver.series.common.ui.dialog.OsNotificationDialogFragment
import com.naver.series.common.ui.extension.getEventPushNightPopupMessage
import com.naver.series.common.ui.extension.getEventPushPopupMessage
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.databinding.SettingAlarmActivityBinding
import com.naver.series.domain.model.push.PushInfo
import com.naver.series.edgetoedge.addEdgeStripsWithColor
import com.naver.series.edgetoedge.applySystemBarInsets
import com.naver.series.edgetoedge.enableEdgeToEdgeDefault
import com.naver.series.extension.android.showSnackbar
import com.naver.series.extension.android.ui.showBlockingTextMessage
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.extension.kotlin.toOnOffString
import com.naver.series.web.InAppBrowserActivity
import dagger.hilt.android.AndroidEntryPoint
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hilt injects serviceClock and supplies the view model. Every request and log call goes through
 * the switch and button listeners set up in initClickListeners.
 */
@AndroidEntryPoint
class SettingAlarmActivity : Hilt_SettingAlarmActivity() {

    /**
     * Used only to give the night-push snackbar the current time when its message is built.
     */
    @Inject
    lateinit var serviceClock: ServiceClock

    /**
     * The binding is inflated on first access, which happens at setContentView in onCreate.
     */
    private val bindingLazy = lazy { SettingAlarmActivityBinding.inflate(layoutInflater) }
    private val binding by bindingLazy

    private val viewModelLazy by viewModels<SettingAlarmViewModel>()
    private val viewModel get() = viewModelLazy

    /**
     * Created in initLoadingDialog. Callers use safe calls, so while it is null no loading dialog
     * is shown and no cancel callback can fire.
     */
    private var loadingDialogManager : LoadingDialogManager? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdgeDefault()
        // The content view has to be set before the insets and edge strips are applied to
        // binding.root.
        setContentView(binding.root)
        binding.root.applySystemBarInsets()
        binding.root.addEdgeStripsWithColor(
            ResourcesCompat.getColor(resources, R.color.b09, theme)
        )

        setSupportActionBar(binding.toolbar)
        initLoadingDialog()
        observeUiState()
        observeEvents()
        initClickListeners()

        // On recreation the OS-permission prompt is not shown again; the earlier DialogFragment is
        // restored by the fragment manager instead of being duplicated.
        if (savedInstanceState != null) return

        // The prompt is shown only when notifications are disabled at the OS level.
        if (!OSNotificationSettings.isEnablePushFromSystem(this)) {
            OsNotificationDialogFragment().show(supportFragmentManager, null)
        }
    }

    /**
     * Logs the back tap for the home button only, then always returns the superclass result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            NdsEventLogger.eventOnCurrentScreen("Tabbarback")
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // Pushes the current OS permission to the view model on every resume. This covers the
        // return from system settings opened through alarmDeviceLayout.
        viewModel.setPushEnabled(OSNotificationSettings.isEnablePushFromSystem(this))
    }

    override fun onStart() {
        super.onStart()

        // The site is logged on every start, including each return from the background.
        NdsEventLogger.site("settings_noti")
    }

    private fun initLoadingDialog() {
        loadingDialogManager = LoadingDialogManager(this)
    }

    /**
     * flowWithLifecycle uses the STARTED state by default, so each of the three collectors runs
     * only while the activity is started.
     */
    private fun observeEvents() {
        viewModel.pushInfoFlow
            .flowWithLifecycle(lifecycle)
            .onEach { pushInfo -> showPushEventMessage(this, pushInfo) }
            .launchIn(lifecycleScope)

        viewModel.nightPushFlow
            .flowWithLifecycle(lifecycle)
            .onEach { requestResult ->
                showSnackbar(getEventPushNightPopupMessage(this, requestResult, serviceClock.getCurrentTimeMillis()))
            }
            .launchIn(lifecycleScope)

        // A SeriesApiException shows the server's own error message. Any other error shows the
        // generic network error string. The dialog's callback does nothing.
        viewModel.errorFlow
            .flowWithLifecycle(lifecycle)
            .onEach {  error->
                AlertDialog.Builder(this).showBlockingTextMessage(
                    message = when (error) {
                        is SeriesApiException -> error.apiError.message
                        else -> getString(R.string.network_error_message)
                    }
                ) {
                    /* nothing */
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun observeUiState() {
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection at stop and starts it again at each start. The
            // latest state is therefore drawn again after returning to the screen.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uiState.collect { uiState ->
                    renderUiState(uiState)
                }
            }
        }
    }

    private fun showPushEventMessage(context: Context, pushInfo: PushInfo) {
        // Push info without an agree date produces no snackbar.
        if (pushInfo.pushAgreeDate == null) return

        showSnackbar(getEventPushPopupMessage(context, pushInfo))
    }

    private fun showLoadingDialogWithCancel(onCancel: () -> Unit) {
        // Cancelling the dialog, for example with the back key, calls onCancel. The request being
        // waited on is not stopped by this.
        loadingDialogManager?.showWithOption { dialog ->
            dialog.setOnCancelListener {
                onCancel()
            }
        }
    }

    /**
     * Draws every switch from one state. deviceAlarmEnabled gates all of them: when it is false
     * each switch is disabled and its overlay button becomes visible, so taps open the OS prompt
     * instead. Setting isChecked here fires the change listeners, but isPressed is false, so no
     * request is sent.
     */
    private fun renderUiState(uiState: SettingAlarmUiState) {
        val isDeviceEnabled = uiState.deviceAlarmEnabled

        binding.alarmDeviceStatus.setText(if (isDeviceEnabled) R.string.setting_on else R.string.setting_off)

        // 이벤트 알림
        binding.eventAlarmSwitch.isChecked = uiState.eventPushEnabled
        binding.eventAlarmSwitch.isEnabled = isDeviceEnabled
        // Each category's overlay button is the inverse of its switch's enabled state: device off
        // → VISIBLE, device on → GONE.
        binding.eventAlarmButton.visibility = if (isDeviceEnabled) View.GONE else View.VISIBLE

        binding.eventPushAgreeInfo.visibility = if (uiState.eventPushEnabled) View.VISIBLE else View.GONE
        // The text changes only when a date exists. A null date leaves the previous text in place,
        // while visibility still follows eventPushEnabled.
        uiState.eventPushAgreeDate?.let { agreeDate ->
            binding.eventPushAgreeInfo.text = formatEventAgreeDate(agreeDate)
        }

        // 야간 이벤트 알림
        binding.timeAlarmSwitch.isChecked = uiState.eventAtNightPushEnabled
        // The night switch needs both event push and device notifications to be on.
        binding.timeAlarmSwitch.isEnabled = uiState.isEventPushAndDeviceEnabled()
        // Example: device on and event push off → VISIBLE, so a tap explains that night push needs
        // event push. Device off → GONE.
        binding.eventTimeAlarmButton.visibility = if (!uiState.eventPushEnabled && isDeviceEnabled) View.VISIBLE else View.GONE

        binding.timeAlarmInfo.visibility = if (uiState.eventAtNightPushEnabled) View.VISIBLE else View.GONE
        uiState.eventPushAtNightAgreeDate?.let { agreeDate ->
            binding.timeAlarmInfo.text = formatEventAgreeDate(agreeDate)
        }

        // 업데이트 알림
        binding.updateAlarmSwitch.isChecked = uiState.concernPushEnabled
        binding.updateAlarmSwitch.isEnabled = isDeviceEnabled
        binding.updateAlarmButton.visibility = if (isDeviceEnabled) View.GONE else View.VISIBLE

        // 관심 이벤트 알림
        binding.concernEventAlarmSwitch.isChecked = uiState.concernEventPushEnabled
        binding.concernEventAlarmSwitch.isEnabled = isDeviceEnabled
        binding.concernEventAlarmButton.visibility = if (isDeviceEnabled) View.GONE else View.VISIBLE

        // 쿠키 소멸 알림
        binding.extinctionAlarmSwitch.isChecked = uiState.extinctionPushEnabled
        binding.extinctionAlarmSwitch.isEnabled = isDeviceEnabled
        binding.extinctionAlarmButton.visibility = if (isDeviceEnabled) View.GONE else View.VISIBLE

        // 일일 무료 알림
        binding.dailyFreeAlarmSwitch.isChecked = uiState.dailyFreePushEnabled
        binding.dailyFreeAlarmSwitch.isEnabled = isDeviceEnabled
        binding.dailyFreeAlarmButton.visibility = if (isDeviceEnabled) View.GONE else View.VISIBLE

        // 시간 무료 알림
        binding.hourlyFreeAlarmSwitch.isChecked = uiState.hourlyFreePushEnabled
        binding.hourlyFreeAlarmSwitch.isEnabled = isDeviceEnabled
        binding.hourlyFreeAlarmButton.visibility = if (isDeviceEnabled) View.GONE else View.VISIBLE

        // 오토패스 알림
        binding.autoPassAlarmSwitch.isChecked = uiState.autoPassPushEnabled
        binding.autoPassAlarmSwitch.isEnabled = isDeviceEnabled
        binding.autoPassAlarmButton.visibility = if (isDeviceEnabled) View.GONE else View.VISIBLE

        // 리워드 잔액 알림
        binding.rewardBalanceAlarmSwitch.isChecked = uiState.rewardBalancePushEnabled
        binding.rewardBalanceAlarmSwitch.isEnabled = isDeviceEnabled
        binding.rewardBalanceAlarmButton.visibility = if (isDeviceEnabled) View.GONE else View.VISIBLE

        // 리워드 미션 알림
        binding.rewardMissionAlarmSwitch.isChecked = uiState.rewardMissionPushEnabled
        binding.rewardMissionAlarmSwitch.isEnabled = isDeviceEnabled
        binding.rewardMissionAlarmButton.visibility = if (isDeviceEnabled) View.GONE else View.VISIBLE

        // 리워드 연속 달성 알림
        binding.rewardStreakAlarmSwitch.isChecked = uiState.rewardStreakPushEnabled
        binding.rewardStreakAlarmSwitch.isEnabled = isDeviceEnabled
        binding.rewardStreakAlarmButton.visibility = if (isDeviceEnabled) View.GONE else View.VISIBLE
    }

    /**
     * Builds a new Korean-locale formatter from a string-resource pattern on each call.
     * SimpleDateFormat.format accepts the epoch-millisecond Long as a Number.
     */
    private fun formatEventAgreeDate(millis: Long): String {
        val druerFormatter = SimpleDateFormat(
            getString(R.string.setting_alarm_event_agree_date), Locale.KOREA
        )

        return druerFormatter.format(millis)
    }


    /**
     * Clearing isPressed first makes the listener's isPressed check fail, so setting isChecked
     * back does not send another request. Example: the user turned a switch on (checked = true),
     * and the revert sets it to false.
     */
    private fun revertCheckedState(button: CompoundButton, checked: Boolean) {
        button.isPressed = false
        button.isChecked = !checked
    }

    // 로딩 중 취소하거나 요청이 실패하면 스위치를 이전 상태로 되돌린다
    private fun applyCheckedChange(
        button: CompoundButton,
        checked: Boolean,
        action: suspend () -> Boolean,
    ) {
        // The coroutine runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // before the request finishes.
        lifecycleScope.launch {
            // Cancelling only reverts the switch; the request keeps running and its result is
            // still handled below. A later failure reverts again to the same value, which changes
            // nothing.
            showLoadingDialogWithCancel {
                revertCheckedState(button, checked)
            }

            // The action returns true on success. It runs off the main thread, and the UI work
            // after it resumes on the main thread.
            val result = withContext(Dispatchers.IO) {
                action()
            }

            // The dialog is dismissed for both success and failure, before the result is checked.
            loadingDialogManager?.dismiss()

            if (!result) {
                revertCheckedState(button, checked)
            }
        }
    }

    /**
     * Awaits the OS-permission dialog but ignores its result; the next onResume picks up any
     * change made there.
     */
    private fun showDeviceAlarmOffDialog() {
        lifecycleScope.launch {
            OsNotificationDialogFragment().showAndAwait(supportFragmentManager, null)
        }
    }

    /**
     * Every switch listener acts only when isPressed is true, meaning a user touch rather than
     * renderUiState. It then calls applyCheckedChange with the matching view model update. The
     * reward switches skip the NdsEventLogger call that the other switches make.
     */
    private fun initClickListeners() {
        binding.alarmDeviceLayout.setOnClickListener {
            NdsEventLogger.eventOnCurrentScreen("osSetting")
            // Opens the OS notification settings. The new permission is read back in onResume.
            OSNotificationSettings.openNotificationSettings(this)
        }

        // 이벤트 알림
        binding.eventAlarmSwitch.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {

                applyCheckedChange(button, checked) {
                    viewModel.updateEventPush(checked)
                }

                // The event name is a fixed prefix followed by toOnOffString of the new checked
                // value.
                NdsEventLogger.eventOnCurrentScreen("adnoti" + checked.toOnOffString())


            }
        }
        binding.eventAlarmButton.setOnClickListener { showDeviceAlarmOffDialog() }

        // 야간 이벤트 알림
        binding.timeAlarmSwitch.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {


                applyCheckedChange(button, checked) {
                    viewModel.updateEventAtNightPush(checked)
                }

                NdsEventLogger.eventOnCurrentScreen("adnight" + checked.toOnOffString())

            }
        }
        binding.eventTimeAlarmButton.setOnClickListener {
            // The button is shown only while the device is enabled, but the state is checked again
            // here. If the device is off, the OS prompt is shown instead of the night-push notice.
            if (!viewModel.uiState.value.deviceAlarmEnabled) {
                showDeviceAlarmOffDialog()
            } else {
                AlertDialog.Builder(this)
                    .setMessage(R.string.setting_alarm_notice_night_event)
                    .setPositiveButton(R.string.confirm, null)
                    .create().showDialogSafely()
            }
        }

        // 업데이트 알림
        binding.updateAlarmSwitch.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {


                applyCheckedChange(button, checked) {
                    viewModel.updateConcernPush(checked)
                }
                NdsEventLogger.eventOnCurrentScreen("upnoti" + checked.toOnOffString())
            }
        }
        binding.updateAlarmButton.setOnClickListener { showDeviceAlarmOffDialog() }

        // 관심 이벤트 알림
        binding.concernEventAlarmSwitch.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {


                applyCheckedChange(button, checked) {
                    viewModel.updateConcernEventPush(checked)
                }
                NdsEventLogger.eventOnCurrentScreen("favnoti" + checked.toOnOffString())
            }
        }
        binding.concernEventAlarmButton.setOnClickListener { showDeviceAlarmOffDialog() }

        // 쿠키 소멸 알림
        binding.extinctionAlarmSwitch.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {


                applyCheckedChange(button, checked) {
                    viewModel.updateEventExtinctionFreeCookies(checked)
                }
                NdsEventLogger.eventOnCurrentScreen("cookienoti" + checked.toOnOffString())
            }
        }
        binding.extinctionAlarmButton.setOnClickListener { showDeviceAlarmOffDialog() }

        // 일일 무료 알림
        binding.dailyFreeAlarmSwitch.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {


                applyCheckedChange(button, checked) {
                    viewModel.setDailyFreeAlarm(checked)
                }
                NdsEventLogger.eventOnCurrentScreen("fticketnoti" + checked.toOnOffString())
            }
        }
        binding.dailyFreeAlarmButton.setOnClickListener { showDeviceAlarmOffDialog() }

        // 시간 무료 알림
        binding.hourlyFreeAlarmSwitch.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {


                applyCheckedChange(button, checked) {
                    viewModel.setHourlyFreeAlarm(checked)
                }
                NdsEventLogger.eventOnCurrentScreen("freePassNoti" + checked.toOnOffString())
            }
        }
        binding.hourlyFreeAlarmButton.setOnClickListener { showDeviceAlarmOffDialog() }

        // 오토패스 알림
        binding.autoPassAlarmSwitch.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {


                applyCheckedChange(button, checked) {
                    viewModel.setAutoPassAlarm(checked)
                }
                NdsEventLogger.eventOnCurrentScreen("autoCookieNoti" + checked.toOnOffString())
            }
        }
        binding.autoPassAlarmButton.setOnClickListener { showDeviceAlarmOffDialog() }

        // 리워드 잔액 알림
        binding.rewardBalanceAlarmSwitch.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {
                applyCheckedChange(button, checked) {
                    viewModel.setRewardCookiePieceBalancePush(checked)
                }
            }
        }
        binding.rewardBalanceAlarmButton.setOnClickListener { showDeviceAlarmOffDialog() }

        // 리워드 미션 알림
        binding.rewardMissionAlarmSwitch.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {
                applyCheckedChange(button, checked) {
                    viewModel.setRewardCookiePieceMissionPush(checked)
                }
            }
        }
        binding.rewardMissionAlarmButton.setOnClickListener { showDeviceAlarmOffDialog() }

        // 리워드 연속 달성 알림
        binding.rewardStreakAlarmSwitch.setOnCheckedChangeListener { button, checked ->
            if (button.isPressed) {
                applyCheckedChange(button, checked) {
                    viewModel.setRewardCookiePieceStreakPush(checked)
                }
            }
        }
        binding.rewardStreakAlarmButton.setOnClickListener { showDeviceAlarmOffDialog() }

        // 알림 도움말
        binding.contactLayout.setOnClickListener {
            // The help page opens in the in-app browser, which receives its URL from the "url"
            // extra read from SeriesPreference.
            val intent = Intent(this, InAppBrowserActivity::class.java)
            intent.putExtra("url", SeriesPreference.alarmHelpUrl)
            startActivity(intent)

            NdsEventLogger.eventOnCurrentScreen("notiHelp")
        }
    }
}
