/*
 * Drives the app's settings screen. onCreate inflates one layout, wires each row to navigation,
 * preference writes or view-model calls, then collects view-model flows and LiveData into the
 * views. Data runs two ways: view-model state fills the text and checkboxes, and user taps go back
 * through listeners that act only when the button is pressed. Cleanup deletes temp and orphaned
 * download files on the IO dispatcher behind a cancellable loading dialog. A Compose host inside
 * the layout shows the video auto-play bottom sheet whenever the view model's active sheet selects
 * it. binding must be assigned before any of the init helpers run.
 */
package com.naver.series.my.setting

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.provider.Settings
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.core.view.isVisible
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.appbar.AppBarLayout
import com.naver.series.R
import com.naver.series.common.download.DownloadPathUtils
import com.naver.series.common.download.DownloadStorageUtils
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.ui.compose.component.bottomsheet.SelectionBottomSheet
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.common.ui.compose.theme.SeriesTheme
import com.naver.series.common.ui.dialog.OSNotificationSettings
import com.naver.series.contents.ContentsFileManager
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.core.device.extension.isTouchExplorationEnabled
import com.naver.series.core.nstat.NdsEventLogger
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.databinding.SettingDownloadStorageSelectDialogBinding
import com.naver.series.databinding.SettingsActivityBinding
import com.naver.series.domain.model.setting.ScreenStyle
import com.naver.series.domain.model.setting.VideoAutoPlaySetting
import com.naver.series.edgetoedge.addEdgeStripsWithColor
import com.naver.series.edgetoedge.applyRootInsets
import com.naver.series.edgetoedge.enableEdgeToEdgeDefault
import com.naver.series.extension.android.showSnackbarRes
import com.naver.series.extension.android.showToastRes
import com.naver.series.extension.android.startActivitySafely
import com.naver.series.extension.android.ui.setAccessibilityFocusable
import com.naver.series.extension.android.ui.showMessageAlert
import com.naver.series.extension.android.ui.showMessageDialogWithText
import com.naver.series.extension.kotlin.formatMegabytes
import com.naver.series.home.EntranceActivity
import com.naver.series.my.setting.withdraw.WithdrawPageAuthKey
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.navercorp.nid.login.info.NidLoginInfoActivity
import com.telribex.notice.WebtoonNotice
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Hilt-injected activity that also acts as a LoginLaunchingScreen, exposing isLoginLaunched so
 * other code can tell that the login info screen is open.
 */
@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity(), com.naver.series.auth.LoginLaunchingScreen {
    companion object

    /**
     * Resolves intents for other screens by IntentProvider.UniqueName. Used for direct starts and
     * for in-app browser intents that get a "url" extra.
     */
    @Inject
    lateinit var navigator: Navigator

    /**
     * Read on every onResume to show whether the app is exempt from battery optimizations.
     */
    @Inject
    lateinit var powerManager: PowerManager

    /**
     * Scoped to this activity through viewModels(), so the same instance survives configuration
     * changes.
     */
    private val settingViewModel: SettingViewModel by viewModels()

    /**
     * Assigned in onCreate right after super.onCreate. Any helper that reads it earlier would
     * throw UninitializedPropertyAccessException.
     */
    private lateinit var binding: SettingsActivityBinding

    /**
     * One instance per activity. Only deleteEpubTempFiles uses it.
     */
    private val contentsFileManager = ContentsFileManager()

    /**
     * Set to true when the login info screen is launched. It is reset when that screen returns,
     * and the private setter keeps both writes inside this class.
     */
    override var isLoginLaunched: Boolean = false
        private set
    /**
     * Built lazily on first use by deleteTempAndUselessData, so the dialog manager is not created
     * until the user starts a cleanup.
     */
    private val loadingDialogManager: LoadingDialogManager by lazy(::createLoadingDialogManager)

    /**
     * Registered as a field initializer because the activity-result API requires registration
     * before the activity reaches STARTED. The result itself is ignored.
     */
    private val loginInfoActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            lifecycleScope.launchWhenResumed {
                isLoginLaunched = false
            }
        }

    private fun createLoadingDialogManager() = LoadingDialogManager(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SettingsActivityBinding.inflate(layoutInflater)
        // Edge-to-edge is enabled before setContentView, then the root gets inset padding and
        // colored strips at the edges.
        enableEdgeToEdgeDefault()
        setContentView(binding.root)
        applyRootInsets(binding.root)
        binding.root.addEdgeStripsWithColor(ResourcesCompat.getColor(resources, R.color.b09, theme))
        setSupportActionBar(binding.toolbarSetting)

        // initViewModel comes first so the observers and collectors exist before the other setup
        // helpers write their first values into the views.
        initViewModel()
        updateAccountText()
        initUI()
        updateAppVersionText()

        updatePushCheckbox()
        initFlow()

        // Must run before initAccessibility, which reads the developer row's visibility to choose
        // the last focusable item.
        hideDeveloperMenu()
        initAccessibility()
    }

    /**
     * Logs a back event when the toolbar home button is tapped, then falls through to the default
     * handling.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home ->
                NdsEventLogger.eventOnCurrentScreen("Tabbarback")
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Runs on every return to the screen, so changes the user made in system settings show up
     * without recreating the activity.
     */
    override fun onResume() {
        super.onResume()
        binding.let {
            // The OS-notification row is shown only while the system blocks this app's
            // notifications, as a prompt to open those settings.
            val visibility = if (!OSNotificationSettings.isEnablePushFromSystem(this)) {
                View.VISIBLE
            } else {
                View.GONE
            }
            it.layoutSettingOsNotification.visibility = visibility

            // A true result means the app is already exempt from battery optimization, so the row
            // reads "on".
            val battery = if (powerManager.isIgnoringBatteryOptimizations(packageName)) {
                R.string.setting_on
            } else {
                R.string.setting_off
            }
            it.textviewBatteryOptimizationIgnoreOnOff.setText(battery)
        }
    }

    private fun initViewModel() {
        updateDownloadPathDesc()

        // Both LiveData values feed checkboxes through the update helpers. screenStyleLiveData
        // sets the auto-download-after-purchase checkbox and appSettingLiveData sets the
        // expired-content switch, and a null value leaves either one unchecked.
        settingViewModel.screenStyleLiveData.observe(this, ::updateDataNotiSwitch)
        settingViewModel.appSettingLiveData.observe(this, ::updateAutoDeleteSwitch)

        // filterNotNull skips the initial null state. flowWithLifecycle collects only while the
        // activity is at least STARTED and restarts collection when it returns.
        settingViewModel.uiState
            .filterNotNull()
            .flowWithLifecycle(lifecycle)
            .onEach { userAndWithdraw ->
                binding.textviewSettingLoginDescription.text = userAndWithdraw.userId
                // A missing user id triggers logout, and a later emission with logoutFinish set
                // clears the whole task and reopens the entrance screen.
                if (userAndWithdraw.userId == null) {
                    settingViewModel.logout()
                }
                if (userAndWithdraw.logoutFinish) {
                    finishAffinity()
                    EntranceActivity.start(this, true)
                }
                // When the user-change event yields a value, all activities in the task are
                // finished and the main screen is started fresh.
                userAndWithdraw.userIdChangeEvent?.getContentIfNotHandled()?.let {
                    finishAffinity()
                    navigator.startActivity(this@SettingActivity, IntentProvider.UniqueName.MAIN)
                }

                // 설정 목록의 웹툰 TTS 파일 삭제하기 옵션 초기화
                binding.textviewSettingWebtoonTtsFileInfo.let {
                    // Example: info with a total size and a model version becomes "size, version".
                    // Null info gives an empty string, so the row is hidden.
                    val info = userAndWithdraw.webtoonTTSFilesInfo?.run {
                        "${totalSize.formatMegabytes()}, ${modelVersion.toVersionString()}"
                    }
                    it.text = info.orEmpty()
                    it.isVisible = !info.isNullOrEmpty()
                }
            }.launchIn(lifecycleScope)

        // One-shot UI events from the view model. The only case handled here is the snackbar shown
        // after TTS files are deleted.
        settingViewModel.snackBarEvents
            .flowWithLifecycle(lifecycle)
            .onEach {
                when (it) {
                    is SettingEvent.ShowWebtoonTTSFileDeleteSnackBar -> {
                        showSnackbarRes(R.string.setting_remove_webtoon_tts_complete_message)
                    }
                }
            }.launchIn(lifecycleScope)

        // On Success, the auth key is appended as a query parameter to a web URL and opened with
        // ACTION_VIEW. On Error, a generic unknown-error alert is shown.
        settingViewModel.withdrawAuthKeyEvents
            .flowWithLifecycle(lifecycle)
            .onEach {
                when (it) {
                    is WithdrawPageAuthKey.Success -> {
                        startActivity(
                            Intent(Intent.ACTION_VIEW).setData(
                                ("https://nid.naver.com/user2/appauth/loginByAuthKey.nhn?key=" +
                                    "${it.key}&reuse=true").toUri(),
                            ),
                        )
                    }
                    is WithdrawPageAuthKey.Error -> {
                        AlertDialog.Builder(this)
                            .showMessageAlert(R.string.common_unknown_error)
                    }
                }
            }
            .launchIn(lifecycleScope)

        // Mirrors the stored viewer status-bar setting into the checkbox. The programmatic
        // isChecked change reaches onToggleChanged, but isPressed is false there, so nothing is
        // written back.
        settingViewModel.viewerStatusBarVisible
            .flowWithLifecycle(lifecycle)
            .onEach {
                binding.checkboxShowViewerStatusbar.isChecked = it
            }.launchIn(lifecycleScope)
    }

    /**
     * Fills the path description with the storage name from the view model. It runs once at
     * startup and again after the storage dialog is confirmed.
     */
    private fun updateDownloadPathDesc() {
        binding.textViewDownloadPath.text = getString(
            R.string.setting_download_path_desc,
            settingViewModel.getStorageName(),
        )
    }

    /**
     * Moves the file deletion onto the IO dispatcher and suspends the caller until it finishes.
     */
    private suspend fun deleteEpubTempFiles() {
        withContext(Dispatchers.IO) {
            contentsFileManager.deleteAllTempFiles(this@SettingActivity)
        }
    }

    /**
     * Shows a loading dialog and then runs both cleanups in sequence. Cancelling the dialog
     * cancels this coroutine, and the resulting CancellationException is only logged, with no
     * toast. Any other exception shows the error toast. The finally block dismisses the dialog in
     * every case.
     */
    internal fun deleteTempAndUselessData(dialogInterface: DialogInterface) {
        lifecycleScope.launch {
            loadingDialogManager.showWithOption { dialog ->
                dialog.setCanceledOnTouchOutside(false)
                dialog.setOnCancelListener {
                    Timber.tag("CONTENTS_FILE").d("onCancel")
                    // Cancels the coroutine launched above. The cancellation takes effect at the
                    // next suspension point, such as the withContext calls in the delete helpers.
                    this@launch.cancel()
                }
            }

            // Temp files go first. If that step throws, the download cleanup and the success toast
            // are skipped.
            try {
                deleteEpubTempFiles()
                deleteUselessDownloadFiles()
                showToastRes(R.string.remove_temp_files_complete)
            } catch (e: CancellationException) {
                Timber.tag("CONTENTS_FILE").e(e)
            } catch (e: Exception) {
                Timber.tag("CONTENTS_FILE").e(e)
                showToastRes(R.string.remove_temp_files_error)
            } finally {
                loadingDialogManager.dismiss()
            }
        }
    }

    /**
     * Deletes every entry in each enabled storage's download directory whose absolute path is not
     * stored in the download-state table. Example: the table holds /d/a and the directory holds
     * /d/a and /d/b, so only /d/b is deleted. A null path list aborts without deleting anything.
     */
    private suspend fun deleteUselessDownloadFiles() {
        withContext(Dispatchers.IO) {
            val downloadList = SeriesDatabase.getInstance().getDownloadStateDao().getAllPath() ?: run {
                Timber.e("deleteUselessDownloadFiles: download list is null")
                return@withContext
            }

            val fileList = DownloadStorageUtils.getEnabledStorages(this@SettingActivity).map { storageType ->
                DownloadPathUtils.getDownloadDirectory(this@SettingActivity, storageType)
            }

            // listFiles only looks at direct children and returns null for a missing or unreadable
            // directory, which is then skipped. File.delete returns false for a non-empty
            // directory.
            fileList.forEach { resultDir ->
                resultDir.listFiles()?.forEach { file ->
                    if (!downloadList.contains(file.absolutePath)) {
                        Timber.i("deleteUselessDownloadFiles: remove target file : " + file.absolutePath)
                        file.delete()
                    }
                }
            }
        }
    }

    private fun initFlow() {
        settingViewModel.screenStyleFlow
            .flowWithLifecycle(lifecycle)
            .onEach {
                // The when is exhaustive over the three ScreenStyle values, so adding a style
                // requires a new string mapping here.
                val description = when (it) {
                    ScreenStyle.DEFAULT -> R.string.setting_screen_style_default
                    ScreenStyle.DARK -> R.string.setting_screen_style_dark
                    ScreenStyle.LIGHT -> R.string.setting_screen_style_light
                }
                binding.textviewSettingScreenStyleDescription.setText(description)
            }.launchIn(lifecycleScope)

        settingViewModel.videoAutoPlaySetting
            .flowWithLifecycle(lifecycle)
            .onEach {
                // A null setting leaves the description text as it was.
                if (it == null) return@onEach
                binding.textviewVideoAutoPlaySettingDescription.setText(it.titleResId())
            }.launchIn(lifecycleScope)
    }

    private fun initUI() {
        // Sets up the Compose host before any click can change the active bottom sheet.
        bindBottomSheet()
        binding.layoutSettingLogin.setOnClickListener {
            onLoginClick()
        }
        binding.layoutSettingDeviceManagement.setOnClickListener {
            openDeviceManagement()
        }
        binding.layoutSettingServiceCenter.setOnClickListener {
            openHelpPage()
        }
        binding.layoutSettingBugReport.setOnClickListener {
            openHelpErrorPage()
        }
        binding.layoutSettingNotice.setOnClickListener {
            openNoticePage()
        }
        binding.layoutSettingAppInfo.setOnClickListener {
            openAppInfo()
        }
        binding.layoutSettingAlarm.setOnClickListener {
            openNotificationSettings()
        }
        binding.let {
            // Checkbox listeners are function references that receive the button and its new
            // state. Each handler checks isPressed so that programmatic updates are ignored.
            it.checkboxSettingAutoDownloadAfterPurchase.setOnCheckedChangeListener(::onBuyDownChecked)
            it.checkboxSettingUsingData.setOnCheckedChangeListener(::onDataNotiChecked)
            it.layoutSettingRemoveTempFiles.setOnClickListener {
                onRemoveTempFilesClick()
            }
            it.layoutSettingDownloadPath.setOnClickListener {
                showDownloadStorageDialog()
            }
            it.checkboxShowViewerStatusbar.setOnCheckedChangeListener(::onToggleChanged)
            it.switchDeleteExpiredContent.setOnCheckedChangeListener(::onAutoDeleteChecked)
            it.layoutSettingDeveloperMenu.setOnClickListener {
                openDeveloperMenu()
            }
            it.layoutSettingScreenStyle.setOnClickListener {
                openScreenStyleSetting()
            }
            it.layoutVideoAutoPlaySetting.setOnClickListener {
                openVideoAutoPlaySetting()
            }
            it.layoutSettingOsNotification.setOnClickListener {
                openOsNotificationSettings()
            }
            it.layoutSettingPrivacyPolicy.setOnClickListener {
                openInAppUrl()
            }
            it.layoutSettingWithdrawal.setOnClickListener {
                onAccountActionClick()
            }
            it.layoutBatteryOptimizationIgnore.setOnClickListener {
                openAppDetailSettings()
            }
            it.layoutSettingRemoveWebtoonTtsFile.setOnClickListener {
                showRemoveWebtoonTtsDialog()
            }
        }
    }

    /**
     * Does nothing when no user id is present. Otherwise it opens the login info screen through
     * the result launcher and marks the login as launched.
     */
    private fun onLoginClick() {
        if (settingViewModel.uiState.value?.userId != null) {
            NdsEventLogger.eventOnCurrentScreen("login")
            loginInfoActivityLauncher.launch(Intent(this, NidLoginInfoActivity::class.java))
            isLoginLaunched = true
        }
    }

    private fun openDeviceManagement() {
        navigator.startActivity(this, IntentProvider.UniqueName.DEVICE_MANAGEMENT)
    }

    private fun openAppInfo() {
        navigator.startActivity(this, IntentProvider.UniqueName.APP_INFO)
    }

    private fun openNotificationSettings() {
        NdsEventLogger.eventOnCurrentScreen("notiset")
        navigator.startActivity(this, IntentProvider.UniqueName.SETTING_ALARM)
    }

    /**
     * Only a press by the user logs the on or off event and stores the preference. The initial
     * isChecked set by updatePushCheckbox passes through without effect.
     */
    private fun onDataNotiChecked(checkbox: CompoundButton, isChecked: Boolean) {
        if (checkbox.isPressed) {
            NdsEventLogger.eventOnCurrentScreen(
                if (isChecked) {
                    "datanotiOn"
                } else {
                    "datanotiOff"
                },
            )
            SeriesPreference.notifyUsingDataNetwork = isChecked
        }
    }

    /**
     * Same pressed-only guard as the data-notice checkbox, this time for the
     * auto-download-after-purchase preference.
     */
    private fun onBuyDownChecked(checkbox: CompoundButton, isChecked: Boolean) {
        if (checkbox.isPressed) {
            NdsEventLogger.eventOnCurrentScreen(
                if (isChecked) {
                    "buydownOn"
                } else {
                    "buydownOff"
                },
            )
            SeriesPreference.autoDownloadAfterPurchase = isChecked
        }
    }

    private fun onRemoveTempFilesClick() {
        // With two or more enabled storages, the confirmation message that mentions the SD card is
        // used.
        val msgId = if (DownloadStorageUtils.getEnabledStorages(this).size >= 2) {
            R.string.message_remove_temp_files_sdcard
        } else {
            R.string.message_remove_temp_files
        }

        // The positive action passes its DialogInterface to deleteTempAndUselessData. The event
        // below is logged when the dialog is shown, not when the user confirms.
        AlertDialogHelper.showTitledDialog(
            this,
            R.string.confirm_remove_temp_files,
            msgId,
            { deleteTempAndUselessData(it) },
        )
        NdsEventLogger.eventOnCurrentScreen("datadelete")
    }

    private fun showDownloadStorageDialog() {
        // This local binding shadows the activity's binding field and belongs only to the dialog
        // view.
        val binding = SettingDownloadStorageSelectDialogBinding.inflate(layoutInflater).apply {
            recyclerview.adapter = DownloadStorageSelectListAdapter()
        }

        AlertDialog.Builder(this)
            .setView(binding.root)
            .setPositiveButton(R.string.confirm, ::onDownloadStorageConfirmed)
            .show()
    }

    /**
     * Confirm only refreshes the path description from the view model and closes the dialog. It
     * reads no selection from the dialog itself.
     */
    private fun onDownloadStorageConfirmed(dialog: DialogInterface, which: Int) {
        updateDownloadPathDesc()
        dialog.dismiss()
    }

    /**
     * Writes the status-bar preference through the view model only on a user press. The
     * viewerStatusBarVisible collector then echoes the value back into the checkbox.
     */
    private fun onToggleChanged(checkbox: CompoundButton, isChecked: Boolean) {
        if (checkbox.isPressed) {
            settingViewModel.setViewerStatusBarVisible(isChecked)
        }
    }

    /**
     * Stores the auto-delete preference and logs the change, again only when the switch was
     * pressed.
     */
    private fun onAutoDeleteChecked(buttonView: CompoundButton, isChecked: Boolean) {
        if (buttonView.isPressed) {
            SeriesPreference.enableDeleteExpiredContents = isChecked
            NdsEventLogger.eventOnCurrentScreen(
                if (isChecked) {
                    "autodelOn"
                } else {
                    "autodelOff"
                },
            )
        }
    }

    /**
     * Any exception thrown while starting the developer menu is logged and swallowed, so the tap
     * has no visible effect.
     */
    private fun openDeveloperMenu() {
        try {
            navigator.startActivity(this, IntentProvider.UniqueName.DEVELOPER_MENU)
        } catch (e: Exception) {
            Timber.tag("DeveloperMenu").e("run developer menu on release mode")
        }
    }

    /**
     * Always hides the developer row. As a result, initAccessibility always treats the withdrawal
     * row as the last item.
     */
    private fun hideDeveloperMenu() {
        binding.layoutSettingDeveloperMenu.visibility = View.GONE
    }

    private fun openScreenStyleSetting() {
        navigator.startActivity(this, IntentProvider.UniqueName.SETTING_SCREEN_STYLE)
    }

    /**
     * Only records the active sheet in the view model. The Compose host in bindBottomSheet reacts
     * and shows the sheet.
     */
    private fun openVideoAutoPlaySetting() {
        settingViewModel.setActiveBottomSheet(SettingBottomSheet.VIDEO_AUTO_PLAY)
    }

    private fun openOsNotificationSettings() {
        OSNotificationSettings.openNotificationSettings(this)
    }

    /**
     * Marks the section titles as accessibility headings and makes each settings row a single
     * focusable item. It then adjusts how the last row behaves under TalkBack.
     */
    private fun initAccessibility() {
        listOf(
            binding.textviewSettingTitleUser,
            binding.textviewSettingTitleNotification,
            binding.textviewSettingTitleService,
            binding.textviewSettingTitleStorage,
            binding.textviewSettingTitleInform,
        ).forEach {
            ViewCompat.setAccessibilityHeading(it, true)
        }

        listOf(
            binding.layoutSettingLogin,
            binding.layoutSettingAlarm,
            binding.layoutSettingOsNotification,
            binding.layoutSettingScreenStyle,
            binding.layoutSettingDeviceManagement,
            binding.layoutVideoAutoPlaySetting,
            binding.layoutBatteryOptimizationIgnore,
            binding.layoutSettingRemoveTempFiles,
            binding.layoutSettingDownloadPath,
            binding.layoutSettingRemoveWebtoonTtsFile,
            binding.layoutSettingServiceCenter,
            binding.layoutSettingBugReport,
            binding.layoutSettingNotice,
            binding.layoutSettingAppInfo,
            binding.layoutSettingPrivacyPolicy,
        ).forEach {
            it.setAccessibilityFocusable()
        }

        // With the developer row hidden, lastOne is the withdrawal row and secondLastOne is the
        // developer row.
        val isDeveloper = binding.layoutSettingDeveloperMenu.isVisible
        val lastOne = if (isDeveloper) binding.layoutSettingDeveloperMenu else binding.layoutSettingWithdrawal
        val secondLastOne = if (lastOne == binding.layoutSettingDeveloperMenu) {
            binding.layoutSettingWithdrawal
        } else {
            binding.layoutSettingDeveloperMenu
        }
        secondLastOne.setAccessibilityFocusable()

        val isTalkBackEnabled = isTouchExplorationEnabled()
        if (isTalkBackEnabled) {
            // TalkBack이 활성 상태면 마지막 포커스 아이템에서 다른 화면으로 스크롤을 방지
            val param = binding.toolbarSetting.layoutParams as AppBarLayout.LayoutParams
            // Clearing the scroll flags stops the toolbar from collapsing, which makes the scroll
            // adjustment described above take effect.
            param.scrollFlags = 0
            binding.toolbarSetting.layoutParams = param
            // The last row is announced as a button and placed before the toolbar in TalkBack
            // traversal order.
            lastOne.markAsAccessibilityButtonWithTraversalBefore(binding.toolbarSetting)
        } else {
            lastOne.setAccessibilityFocusable()
        }
    }

    /**
     * 접근성 설정에서 버튼 정보를 첫번쨰로 오게하는 전처리
     * Android가 View Hierarchy 순서대로 보이스 포커스가 가는 이슈 해소
     *
     * @param endView 마지막에 남아있을 요소
     */
    private fun View.markAsAccessibilityButtonWithTraversalBefore(endView: View) {
        this.setAccessibilityFocusable()
        // The existing delegate is captured so its node info is still applied before the class
        // name and traversal order are overridden.
        val originAccessibilityDelegate = ViewCompat.getAccessibilityDelegate(this)
        ViewCompat.setAccessibilityDelegate(
            this,
            object : AccessibilityDelegateCompat() {
                override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
                    originAccessibilityDelegate?.onInitializeAccessibilityNodeInfo(host, info)
                        ?: super.onInitializeAccessibilityNodeInfo(host, info)
                    // Reporting the Button class makes screen readers announce the row as a
                    // button.
                    info.className = Button::class.java.name
                    info.setTraversalBefore(endView)
                }
            },
        )
    }

    /**
     * Opens the customer-center URL from preferences in the in-app browser and then logs the help
     * event.
     */
    private fun openHelpPage() {
        val intent = navigator.getIntent(
            this,
            IntentProvider.UniqueName.IN_APP_BROWSER,
        ).putExtra("url", SeriesPreference.customerCenterUrl)
        startActivity(intent)
        NdsEventLogger.eventOnCurrentScreen("help")
    }

    /**
     * Same in-app browser flow as the help page, using the error-report URL from preferences.
     */
    private fun openHelpErrorPage() {
        val intent = navigator.getIntent(
            this,
            IntentProvider.UniqueName.IN_APP_BROWSER,
        ).putExtra("url", SeriesPreference.errorReportUrl)
        startActivity(intent)
        NdsEventLogger.eventOnCurrentScreen("helpError")
    }

    /**
     * Calls the notice library twice, first for popup notifications and then for the notice board,
     * and logs the event.
     */
    private fun openNoticePage() {
        WebtoonNotice.showPopupNotifications(this)
        WebtoonNotice.showNoticeBoard(this)
        NdsEventLogger.eventOnCurrentScreen("notice")
    }

    /**
     * Sets the data-notice checkbox from preferences once at startup. There is no collector for
     * this value.
     */
    private fun updatePushCheckbox() {
        binding.checkboxSettingUsingData.isChecked = SeriesPreference.notifyUsingDataNetwork
    }

    private fun updateDataNotiSwitch(screenStyle: Boolean?) {
        binding.checkboxSettingAutoDownloadAfterPurchase.isChecked = screenStyle ?: false
    }

    private fun updateAutoDeleteSwitch(enableDeleteTempEpub: Boolean?) {
        binding.switchDeleteExpiredContent.isChecked = enableDeleteTempEpub ?: false
    }

    /**
     * Compares the version literal with the stored latest version, and a missing stored value
     * counts as current. Example: when the stored value equals the literal, the current-version
     * string is shown, and any other stored value shows the old-version string.
     */
    private fun updateAppVersionText() {
        val currentVersion = "26.101.0"
        val prevVersion = SeriesPreference.latestAppVersion ?: currentVersion
        val description = if (currentVersion == prevVersion) {
            getString(R.string.setting_inform_app_info_current, currentVersion)
        } else {
            getString(R.string.setting_inform_app_info_old, currentVersion)
        }
        binding.textviewSettingAppInfoDescription.text = description
    }

    private fun updateAccountText() {
        // This is read at creation and set again by the uiState collector. A null user id leaves
        // the description blank.
        binding.textviewSettingLoginDescription.text = settingViewModel.uiState.value?.userId
    }

    /**
     * Opens the privacy-policy URL from preferences in the in-app browser. No event is logged.
     */
    private fun openInAppUrl() {
        val intent = navigator
            .getIntent(
                this,
                IntentProvider.UniqueName.IN_APP_BROWSER,
            ).putExtra("url", SeriesPreference.privacyPolicyUrl)
        startActivity(intent)
    }

    /**
     * Only asks the view model for a withdraw auth key. The resulting page or error is handled by
     * the withdrawAuthKeyEvents collector.
     */
    private fun onAccountActionClick() {
        settingViewModel.getWithdrawAuthKey()
    }

    /**
     * Opens this app's system details page by using a "package:" URI with the package name.
     * NEW_TASK starts it in its own task.
     */
    private fun openAppDetailSettings() {
        val intent = Intent().setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.parse("package:$packageName"))
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.startActivitySafely(this)
    }

    /**
     * Confirming asks the view model to delete the TTS files. The completion snackbar arrives
     * later through snackBarEvents, and cancel does nothing.
     */
    private fun showRemoveWebtoonTtsDialog() {
        AlertDialog.Builder(this).showMessageDialogWithText(
            message = getString(R.string.setting_remove_webtoon_tts_file_dialog_message),
            positiveText = getString(R.string.confirm),
            negativeText = getString(R.string.cancel),
            actionPositive = {
                settingViewModel.deleteWebtoonTTSFile()
            },
            actionNegative = {
                // NO-OP
            },
            title = getString(R.string.setting_remove_webtoon_tts_file_dialog_title),
        )
    }

    /**
     * selectedItem holds the choice not yet confirmed and survives configuration changes. The
     * sheet shows that choice, or else the stored setting, and draws nothing if both are null.
     * Example: stored WIFI_ONLY, the user taps ALWAYS_OFF, the sheet shows ALWAYS_OFF, and
     * confirming saves it and clears the pending choice.
     */
    @Composable
    private fun VideoAutoPlaySettingBottomSheet() {
        val videoAutoPlaySetting =
            settingViewModel.videoAutoPlaySetting.collectAsStateWithLifecycle()
        var selectedItem by rememberSaveable { mutableStateOf<VideoAutoPlaySetting?>(null) }
        val displayedItem = selectedItem ?: videoAutoPlaySetting.value ?: return
        val title = stringResource(R.string.setting_video_auto_play_title)

        SelectionBottomSheet(
            title = title,
            items = VideoAutoPlaySetting.entries,
            initialValue = displayedItem,
            itemKey = { it },
            sheetMaxHeight = 272.dp,
            onItemSelected = {
                selectedItem = it
            },
            onDismissRequest = {
                selectedItem = null
                settingViewModel.clearActiveBottomSheet()
            },
            onConfirmClick = { newSetting ->
                if (newSetting != null) {
                    selectedItem = null
                    settingViewModel.setVideoAutoPlaySetting(newSetting)
                }
            },
            onClickClientLogEvent = {},
            itemContent = { setting, isSelected ->
                Text(
                    text = stringResource(setting.titleResId()),
                    color = LocalSeriesColor.current.t01,
                    fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
                )
            },
        )
    }

    /**
     * The composition is disposed only when the view tree's lifecycle is destroyed, so the sheet
     * survives the view being detached.
     */
    private fun bindBottomSheet() {
        with(binding.settingBottomSheet) {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            this.setContent {
                SeriesTheme {
                    val activeBottomSheet by settingViewModel.activeBottomSheet.collectAsStateWithLifecycle()
                    // The sheet is composed only while the active sheet is VIDEO_AUTO_PLAY.
                    // Clearing it in the view model removes the sheet.
                    if (activeBottomSheet == SettingBottomSheet.VIDEO_AUTO_PLAY) {
                        VideoAutoPlaySettingBottomSheet()
                    }
                }
            }
        }
    }

    /**
     * Records the settings site on each start, including returns from other screens.
     */
    override fun onStart() {
        super.onStart()
        NdsEventLogger.site("settings")
    }

    /**
     * A single mapping from setting to title is shared by the description text and the
     * bottom-sheet items, so both always show the same label.
     */
    private fun VideoAutoPlaySetting.titleResId(): Int {
        return when (this) {
            VideoAutoPlaySetting.ALWAYS_ON -> R.string.setting_video_auto_play_always_on
            VideoAutoPlaySetting.WIFI_ONLY -> R.string.setting_video_auto_play_wifi_only
            VideoAutoPlaySetting.ALWAYS_OFF -> R.string.setting_video_auto_play_always_off
        }
    }
}
