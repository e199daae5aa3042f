/*
 * Builds a developer settings screen. It shows values from DeveloperMenuViewModel: the
 * installer-package override, the external novel viewer URL, the guideline switch, the FCM token
 * and the popup suppression time. Its buttons log or copy identifiers, open deep links or the
 * in-app browser, reset stored reading data, rewrite a cookie's expiry and queue Braze test in-app
 * messages. onCreate assigns the binding first, then initViewModel subscribes to the flows and
 * LiveData, then bindClickListeners wires the views, and both steps write into binding views. The
 * two text fields for installer package and viewer URL are pushed to the view model only in
 * onPause, not on each edit.
 */
package com.naver.series.my.setting.developer

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.webkit.URLUtil
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.braze.Braze
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.naver.series.R
import com.naver.series.common.ui.extension.openUriString
import com.naver.series.core.ui.dialog.LoadingDialogManager
import com.naver.series.databinding.DeveloperMenuActivityBinding
import com.naver.series.edgetoedge.TopInsetOwner
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import com.naver.series.edgetoedge.defaultBarStyle
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.extension.android.showToast
import com.naver.series.extension.android.ui.showAlertDialogSafely
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.web.InAppBrowserActivity
import android.webkit.CookieManager
import com.nhn.webkit.CookieSyncManager
import dagger.hilt.android.AndroidEntryPoint
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

@AndroidEntryPoint
class DeveloperMenuActivity : Hilt_DeveloperMenuActivity() {

    private val viewModel: DeveloperMenuViewModel by viewModels()

    private lateinit var binding: DeveloperMenuActivityBinding

    @Inject
    lateinit var navigator: Navigator

    /**
     * Lazy, so the manager is built on first use by the loading observer, after the activity
     * already exists.
     */
    private val loadingDialogManager by lazy { LoadingDialogManager(this) }

    // region lifecycle methods
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Prefills the deep-link field with the app scheme followed by "://", leaving only host
        // and path to type.
        binding = DeveloperMenuActivityBinding.inflate(layoutInflater).apply {
            editTextDeepLink.setText(StringBuilder(getString(R.string.scheme_naverbooks)).append("://"))
        }
        // Edge-to-edge styling is enabled before setContentView, and insets are then applied to
        // the root with the top inset handled by the content.
        enableEdgeToEdgeWithStyle(defaultBarStyle)
        setContentView(binding.root)
        setupEdgeToEdgeInsets(binding.root, TopInsetOwner.Content)

        // Must run after binding is assigned: the observers write into binding views, and touching
        // the lateinit field earlier would throw.
        initViewModel()
        bindClickListeners()
    }

    override fun onPause() {
        super.onPause()

        // Leaving the screen commits whatever is typed in both fields, including an empty string
        // when a field is blank.
        viewModel.updateInstallerPackageForDebugging(binding.inputInstallerPackage.text.toString())
        viewModel.updateNovelViewerExternalUrl(binding.inputNovelViewerExternalUrl.text.toString())
    }

    // endregion

    // region init methods

    private fun initViewModel() {
        // filterNotNull skips a null settings value and distinctUntilChanged skips identical
        // repeats. A real change still calls setText on the URL field, replacing any edit not yet
        // saved by onPause. flowWithLifecycle collects only while the activity is at least
        // STARTED.
        viewModel.developerSettings.filterNotNull().distinctUntilChanged().onEach { developerSettings ->
            binding.installerPackageDeveloperConfig.text =
                getString(
                    R.string.developer_menu_config_installer_package,
                    developerSettings.installerPackageDebugging
                )
            binding.inputNovelViewerExternalUrl.setText(developerSettings.novelViewerExternalUrl)
            binding.switchShowImageGuideline.isChecked = developerSettings.imageExtractShowGuideline
        }.flowWithLifecycle(lifecycle).launchIn(lifecycleScope)

        // LiveData observed with the activity as owner, so updates stop once it is destroyed.
        viewModel.environmentInfo.observe(this) { environment ->
            binding.textFcmToken.text = environment.fcmToken
            binding.installerPackagePm.text = getString(
                R.string.developer_menu_pm_installer_package,
                environment.installerPackageOrigin
            )
        }
        // Only an explicit true shows the dialog; false or null both dismiss it.
        viewModel.loadingState.observe(this) { isLoading ->
            if (isLoading == true) {
                loadingDialogManager.show()
            } else {
                loadingDialogManager.dismiss()
            }
        }

        // A null timestamp shows "-". Otherwise the epoch millis are formatted in the device zone
        // without offset, e.g. 0 in a UTC zone gives "1970-01-01T00:00:00".
        viewModel.homePopupIdFlow.flowWithLifecycle(lifecycle).onEach { timestamp: Long? ->
            binding.textviewDoNotShowEventPushPopupUntil.text = timestamp?.let {
                val dateTime: String = DateTimeFormatter.ISO_LOCAL_DATE_TIME
                    .withZone(ZoneId.systemDefault())
                    .format(Instant.ofEpochMilli(it))
                getString(R.string.developer_menu_do_not_show_event_push_popup_until, dateTime)
            } ?: "-"
        }.launchIn(lifecycleScope)
    }

    // endregion

    // region functions
    private fun shiftCookieExpiry(offset: Long) {
        // The new expiry is now plus the offset, not the old expiry plus it. For example, an
        // offset of -60000 gives a time one minute in the past.
        val renewedExpire = Instant.now().plusMillis(offset)
        // Cookie Expires attributes use the RFC 1123 form in GMT, hence the fixed zone here.
        val formatter = DateTimeFormatter.RFC_1123_DATE_TIME.withZone(ZoneId.of("GMT"))
        // The cookie is rewritten only when getCookie returns something for the domain. flush is
        // then called to write the cookie store out.
        CookieManager.getInstance().also { cookieManager ->
            cookieManager.getCookie(".naver.com")?.let { cookie ->
                cookieManager.setCookie(".naver.com", "$cookie; Expires=${formatter.format(renewedExpire)}")
            }
            cookieManager.flush()
        }
        CookieSyncManager.getInstance().sync()

        // The label shows the computed expiry in the device zone, even when no cookie existed and
        // nothing was changed.
        binding.textviewNidCookieExpiresTime.text = DateTimeFormatter.ISO_DATE_TIME
            .withZone(ZoneId.systemDefault())
            .format(renewedExpire)
    }

    private fun showInAppMessage(inAppMessage: IInAppMessage) {
        // Logs the message type before queuing, so each request can be traced in logcat.
        Timber.tag("DeveloperMenu").d("Braze 인앱 메시지 노출 요청. type=${inAppMessage.messageType}")
        BrazeInAppMessageManager.getInstance().addInAppMessage(inAppMessage)
    }

    // endregion

    // region listeners
    private fun bindClickListeners() {
        binding.buttonDeepLink.setOnClickListener {
            // Opens the field text as is, so pressing the button with only the prefilled scheme
            // still attempts to open it.
            openUriString(binding.editTextDeepLink.text.toString())
        }
        binding.buttonInAppBrowser.setOnClickListener {
            // URLUtil.isNetworkUrl accepts only http and https URLs; anything else shows a toast
            // and stops here.
            if (!URLUtil.isNetworkUrl(binding.editTextInAppBrowser.text.toString())) {
                showToast(getString(R.string.developer_menu_invalid_web_url))
                return@setOnClickListener
            }
            val url = binding.editTextInAppBrowser.text.toString()
            startActivity(InAppBrowserActivity.createIntent(this, url))
        }
        binding.buttonLogFcmToken.setOnClickListener {
            // environmentInfo may not have a value yet, in which case the token prints as "null".
            Timber.tag("DeveloperMenu").d("fcm token=${viewModel.environmentInfo.value?.fcmToken}")
            showToast(getString(R.string.developer_menu_print_fcm_token_at_logcat))
        }
        binding.buttonCopyFcmToken.setOnClickListener {
            // The clip text is null when environment info has not loaded yet.
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(
                ClipData.newPlainText(
                    "fcm token",
                    viewModel.environmentInfo.value?.fcmToken
                )
            )
            showToast(getString(R.string.developer_menu_copy_fcm_token_to_clipboard))
        }
        binding.buttonSendFcmTokenToNelo.setOnClickListener {
            // Logged at warning level rather than debug; the toast names the destination.
            Timber.tag("DeveloperMenu").w(viewModel.environmentInfo.value?.fcmToken)
            showToast(getString(R.string.developer_menu_send_fcm_token_to_nelo))
        }
        binding.buttonLogDeviceId.setOnClickListener {
            Timber.tag("DeveloperMenu").d("device id=${viewModel.deviceId}")
            showToast(getString(R.string.developer_menu_print_device_id_at_logcat))
        }
        binding.buttonCopyDeviceId.setOnClickListener {
            val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            clipboard.setPrimaryClip(
                ClipData.newPlainText(
                    "device id",
                    viewModel.deviceId
                )
            )
            showToast(getString(R.string.developer_menu_copy_device_id_to_clipboard))
        }
        binding.buttonSendDeviceIdToNelo.setOnClickListener {
            Timber.tag("DeveloperMenu").w(viewModel.deviceId)
            showToast(getString(R.string.developer_menu_send_device_id_to_nelo))
        }
        binding.btnListPackages.setOnClickListener {
            // The chosen array entry is written into the input field only; the view model receives
            // it in onPause.
            val dialog = AlertDialog.Builder(this)
                .setItems(R.array.developer_menu_installer_packages) { dialogInterface, which ->
                    binding.inputInstallerPackage.setText(
                        resources.getStringArray(R.array.developer_menu_installer_packages)[which]
                    )
                    dialogInterface.dismiss()
                }
            dialog.showAlertDialogSafely()
        }
        binding.btnInstallerRestore.setOnClickListener {
            // Clears the override in the view model with null and empties the field. A later
            // onPause then sends an empty string rather than null.
            viewModel.updateInstallerPackageForDebugging(null)
            binding.inputInstallerPackage.setText(null)
        }
        binding.buttonScrapReset.setOnClickListener {
            // With no login state the user id falls back to an empty string, and the reset and
            // toast still run with it.
            val userId = viewModel.loginState.value?.userId.orEmpty()
            viewModel.resetViewerScrap(userId)
            showToast(
                getString(R.string.developer_menu_viewer_scrap_reset_message, userId)
            )
        }
        binding.buttonLegacyRecentReadContentsTestGeneralData.setOnClickListener {
            viewModel.populateLegacyRecentReadContentsDBFromGeneralMock()
        }
        binding.buttonLegacyRecentReadContentsTestFullData.setOnClickListener {
            viewModel.populateLegacyRecentReadContentsDBFromFullMock()
        }
        binding.buttonRecentReadContentsSyncMetaReset.setOnClickListener {
            val userId = viewModel.loginState.value?.userId.orEmpty()
            viewModel.resetRecentReadContentsSyncMeta(userId)
        }
        binding.buttonClearCloudServerSyncData.setOnClickListener {
            val userId = viewModel.loginState.value?.userId.orEmpty()
            viewModel.resetRecentReadContentsCloudDB(userId)
            showToast(
                getString(R.string.developer_menu_recent_read_contents_cloud_reset_message, userId)
            )
        }
        binding.buttonClearCloudLocalSyncData.setOnClickListener {
            val userId = viewModel.loginState.value?.userId.orEmpty()
            // The local reset takes the current time as deletion time; userId is used only in the
            // toast text.
            viewModel.resetRecentReadContents(deletionTime = System.currentTimeMillis())
            showToast(
                getString(R.string.developer_menu_recent_read_contents_local_reset_message, userId)
            )
        }
        binding.buttonOpenEnd.setOnClickListener {
            // Text that is not a valid Int, including empty or out-of-range numbers, yields null
            // and the click does nothing. Otherwise the number goes in the "contentsNo" extra.
            binding.edittextOpenEndContentsNo.text.toString().toIntOrNull()?.let {
                startActivity(
                    navigator.getIntent(this, IntentProvider.UniqueName.CONTENTS_HOME)
                        .putExtra("contentsNo", it)
                )
            }
        }
        binding.buttonOneTimeReset.setOnClickListener {
            viewModel.resetOneTimePreference()
        }
        binding.layoutImageExtractShowGuideline.setOnClickListener {
            binding.switchShowImageGuideline.also { switchButton ->
                val checked = !switchButton.isChecked
                switchButton.isChecked = checked
                viewModel.updateVisibilityOfGuidelineInImageExtract(checked)
            }
        }

        // Offsets are in milliseconds: one minute is 60000, one hour 3600000 and one day 86400000.
        // Negative values put the expiry in the past.
        binding.buttonTime1minAgo.setOnClickListener { shiftCookieExpiry(-TimeUnit.MINUTES.toMillis(1)) }
        binding.buttonTime1hAgo.setOnClickListener { shiftCookieExpiry(-TimeUnit.HOURS.toMillis(1)) }
        binding.buttonTime1dAgo.setOnClickListener { shiftCookieExpiry(-TimeUnit.DAYS.toMillis(1)) }

        binding.buttonTime1minLater.setOnClickListener { shiftCookieExpiry(TimeUnit.MINUTES.toMillis(1)) }
        binding.buttonTime1hLater.setOnClickListener { shiftCookieExpiry(TimeUnit.HOURS.toMillis(1)) }
        binding.buttonTime1dLater.setOnClickListener { shiftCookieExpiry(TimeUnit.DAYS.toMillis(1)) }

        // Removes the stored date that suppresses the event push popup.
        binding.buttonResetDoNotShow.setOnClickListener {
            viewModel.removeEventPushPopupDate()
        }
        binding.buttonBrazeInAppMessageModal.setOnClickListener {
            // Test messages come from BrazeTestInAppMessageFactory; only the full-screen one needs
            // the context.
            showInAppMessage(BrazeTestInAppMessageFactory.createModalMessage())
        }
        binding.buttonBrazeInAppMessageFull.setOnClickListener {
            showInAppMessage(BrazeTestInAppMessageFactory.createFullScreenMessage(this))
        }
        binding.buttonBrazeInAppMessageSlideup.setOnClickListener {
            showInAppMessage(BrazeTestInAppMessageFactory.createSlideupMessage())
        }
        binding.buttonBrazeInAppMessageHtml.setOnClickListener {
            showInAppMessage(BrazeTestInAppMessageFactory.createHtmlMessage())
        }
        binding.buttonBrazeInAppMessageHtmlFull.setOnClickListener {
            showInAppMessage(BrazeTestInAppMessageFactory.createHtmlFullMessage())
        }
        binding.buttonBrazeInAppMessageJson.setOnClickListener {
            val jsonData = binding.editTextBrazeInAppMessageJson.text.toString()
            // Braze parses the pasted JSON and returns null for input it cannot read, which is
            // reported with a toast instead of being shown.
            val message = Braze.getInstance(this).deserializeInAppMessageString(jsonData)
            if (message == null) {
                showToast(getString(R.string.developer_menu_braze_in_app_message_json_invalid))
                return@setOnClickListener
            }
            showInAppMessage(message)
        }
    }
    // endregion

    companion object
}
