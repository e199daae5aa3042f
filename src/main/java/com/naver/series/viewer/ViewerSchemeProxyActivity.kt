/*
 * Takes the extras of a viewer launch, checks them and the login state, then either prepares an
 * ebook download or checks rights for a comic or novel volume before opening the matching viewer.
 * onCreate validates the extras and launches startViewerFlow in lifecycleScope. Ebooks go through
 * startEBookReader, startEbookDownload and download; other types go through checkValidation and
 * onCheckValidationSuccess to openViewer. Comic and novel viewers open on top of a recommendation
 * and contents-home back stack. Failures end in a dialog whose callback finishes the activity. The
 * view model's login state supplies the user id that keys every download lookup and row.
 */
package com.naver.series.viewer

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.naver.series.analytics.external.core.ClientLogger
import com.naver.series.auth.AllowAnonymous
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.preferences.SeriesPreference
import com.naver.series.common.ui.AlertDialogHelper
import com.naver.series.common.ui.databinding.LayoutDownloadProgressBinding
import com.naver.series.common.ui.dialog.CommonAlertDialogHelper
import com.naver.series.common.ui.dialog.DownloadNetworkUtils
import com.naver.series.core.database.SeriesDatabase
import com.naver.series.core.device.id.DeviceIdProvider
import com.naver.series.core.exception.CertificationUpdateException
import com.naver.series.core.network.exception.ErrorUtils
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.data.mapper.contents.AgeRestrictionRuleTypeMapper
import com.naver.series.data.model.database.contentshome.VolumeModelEntity
import com.naver.series.data.model.database.download.DownloadVolumeEntity
import com.naver.series.data.model.network.right.ContentsRightResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.naver.series.databinding.SchemeProxyActivityBinding
import com.naver.series.domain.model.download.BlockedUserException
import com.naver.series.download.ebook.EBookDownloadContext
import com.naver.series.edgetoedge.defaultBarStyle
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.edgetoedge.setupEdgeToEdgeInsets
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.extension.android.withSafetyIOContext
import com.naver.series.feature.locker.ebook.EBookViewerStarter
import com.naver.series.feature.viewer.common.proxy.ViewerSchemeProxyViewModel
import com.naver.series.home.EntranceActivity
import com.naver.series.navigator.IntentProvider
import com.naver.series.navigator.Navigator
import com.naver.series.navigator.buildViewIntent
import com.naver.series.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber
import java.io.IOException

@AllowAnonymous
@AndroidEntryPoint
class ViewerSchemeProxyActivity : Hilt_ViewerSchemeProxyActivity() {

    @Inject
    lateinit var deviceIDProvider: DeviceIdProvider

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var downloadNetworkUtils: DownloadNetworkUtils

    @Inject
    lateinit var clientLogger: ClientLogger

    @Inject
    lateinit var eBookViewerStarter: EBookViewerStarter

    @Inject
    lateinit var ageRestrictionRuleTypeMapper: AgeRestrictionRuleTypeMapper

    /**
     * loginState is read through .value at call time; onCreate treats a null value as logged out,
     * and every other use turns it into an empty user id.
     */
    private val viewModel: ViewerSchemeProxyViewModel by viewModels()
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding: SchemeProxyActivityBinding by lazy { inflateBinding() }

    private fun inflateBinding() = SchemeProxyActivityBinding.inflate(layoutInflater)

    companion object {
        // Builds the same extras onCreate reads, with eBookTitle stored under "title". A null
        // serviceType or contentId reaches onCreate as a missing extra, and the activity then
        // finishes at once.
        fun launch(
            context: Context,
            serviceType: String?,
            contentId: String?,
            volumeNo: String?,
            eBookTitle: String?,
            previewYn: String?,
        ) {
            Timber.i("manual launch EntranceActivity")

            val intent = Intent(context, ViewerSchemeProxyActivity::class.java)
            // Suppresses the transition animation for this intermediate activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
            intent.putExtra("serviceType", serviceType)
            intent.putExtra("contentId", contentId)
            intent.putExtra("volumeNo", volumeNo)
            intent.putExtra("title", eBookTitle)
            intent.putExtra("previewYn", previewYn)

            context.startActivity(intent)
        }
    }

    /**
     * Loads the volume, then the contents page, then the rights, each on the IO dispatcher and one
     * after another. A licensed volume goes straight on. A free, unlicensed volume first gets free
     * rights granted, and a paid, unlicensed one raises NoneRightException. Any exception,
     * including those from the fetches, is logged and passed to handleError. volumeNo is -1 when
     * the launch carried no numeric volume.
     */
    internal suspend fun checkValidation(
        contentNo: Int,
        volumeNo: Int,
        serviceType: String,
    ) {
        try {
            val volumeModel = withContext(Dispatchers.IO) {
                fetchVolumeModel(contentNo, volumeNo)
            }
            val response = withContext(Dispatchers.IO) {
                fetchContentsPaging(contentNo)
            }
            // Only the first entry of the paging response is used; an empty list leaves this null,
            // which later raises IllegalArgumentException.
            val contentsResponse = response.contentsList.getOrNull(0)?.data
            val contentRightResponse = withContext(Dispatchers.IO) {
                fetchContentsRight(contentNo, volumeNo)
            }

            // Code 2002 becomes BlockedUserException. Code 4005 is let through, so the flow
            // continues with whatever body the response has. Every other code is thrown as
            // SeriesApiException, which handleError shows through handleNetworkError.
            if (!contentRightResponse.isSuccessful) {
                val apiError = ErrorUtils.parseApiError(contentRightResponse)
                when (apiError.code) {
                    2002 -> throw BlockedUserException(apiError.message)
                    4005 -> Unit
                    else -> throw SeriesApiException(apiError)
                }
            }

            // A null body leaves contentRight null, so the license check below treats the volume
            // as unlicensed.
            val contentRight = ContentRightContainer(contentRightResponse.body())

            val contentVolume = if (contentsResponse != null) {
                ContentsVolumeWithRights(
                    contentsResponse,
                    volumeModel,
                    contentRight.contentRight
                )
            } else {
                throw IllegalArgumentException("Invalid Contents Volume. ContentsNo=$contentNo, VolumeNo=$volumeNo ")
            }

            // Only an explicit true passes; a null rights object or a null hasLicense falls
            // through to the free check.
            if (contentVolume.contentRight?.hasLicense == true) {
                onCheckValidationSuccess(contentNo, volumeNo, serviceType)
                return
            }

            val volume = contentVolume.volumeModel
            // For a paid volume without a license, the thrown message is formatted from the
            // contents title and displayVolumeName; handleError shows it and then opens
            // recommendations instead of a viewer.
            if (!volume.free) {
                throw NoneRightException(
                    getString(
                        R.string.viewer_scheme_none_rights_alert,
                        contentVolume.contents.title,
                        volume.displayVolumeName
                    )
                )
            }

            // Runs only for free, unlicensed volumes; if it throws, the catch below reports the
            // error and no viewer is opened.
            withContext(Dispatchers.IO) { grantFreeRightsAndSendBrazeEvents(contentNo, volumeNo) }
            onCheckValidationSuccess(contentNo, volumeNo, serviceType)
        } catch (e: Exception) {
            Timber.e(e)
            handleError(e, contentNo, serviceType)
        }
    }

    /**
     * Builds a full-screen, untitled dialog from the download progress layout, inflated through a
     * themed context. Cancelling it, for example with the back key, cancels the given download
     * context.
     */
    private fun createDownloadDialog(context: EBookDownloadContext): Dialog {
        return Dialog(this).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            val view = LayoutDownloadProgressBinding.inflate(
                LayoutInflater.from(
                    ContextThemeWrapper(
                        this@ViewerSchemeProxyActivity,
                        R.style.fullScreenWhiteThemeDialogStyle
                    )
                ),
                null,
                false
            )
            setContentView(view.root)
            window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // Clears the default window background so that only the inflated layout is drawn.
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            setOnCancelListener { onDownloadDialogCancel(context,it) }
        }
    }

    /**
     * The DialogInterface argument is not used; a null context makes this do nothing.
     */
    private fun onDownloadDialogCancel(context: EBookDownloadContext?, di: DialogInterface) {
        context?.cancel()
    }

    /**
     * Creates a two-entry back stack: a recommendation home built from a custom-scheme URI that
     * carries serviceType, then contents home for contentId. Callers either start it alone, when
     * there are no rights, or push a viewer intent on top. Back from that viewer then lands on
     * contents home, then recommendations.
     */
    private fun buildRecommendationTaskStack(contentId: Int, serviceType: String): TaskStackBuilder {
        val uri = Uri.Builder()
            .scheme(getString(R.string.scheme_naverbooks))
            .authority("homes")
            .appendPath("recommendation")
            .appendQueryParameter("serviceType", serviceType)
            .build()
        val intent = buildViewIntent(uri)
        return TaskStackBuilder.create(this)
            .addNextIntent(intent)
            .addNextIntent(navigator.getIntent(this, IntentProvider.UniqueName.CONTENTS_HOME).putExtra("contentsNo", contentId))
    }

    /**
     * Shows the progress dialog, starts the ebook download and observes its two flows while the
     * lifecycle is at least STARTED. nid is the contents number.
     */
    private fun download(nid: Int, isSampleRead: Boolean) {
        // An ebook is volume 1, as in insertDownloadVolume. A missing login state gives an empty
        // user id.
        val context = EBookDownloadContext(
            viewModel.loginState.value?.userId ?: "",
            contentsNo = nid,
            volumeNo = 1,
            isPreview = isSampleRead
        )

        // The dialog's cancel listener is bound to this same context, so cancelling the dialog
        // stops this download.
        val dialog = createDownloadDialog(context)
        dialog.showDialogSafely()

        context.startFlow()
        // Any failure while binding yields null instead of an exception, and that null is passed
        // on to handleDownloadProgress.
        val binding = kotlin.runCatching {
            LayoutDownloadProgressBinding.bind(dialog.findViewById(R.id.layout_download_percent))
        }.getOrNull()
        // distinctUntilChanged drops repeated equal states, and null states are skipped.
        context.state
            .flowWithLifecycle(lifecycle)
            .distinctUntilChanged()
            .onEach { state ->
                if (state != null) handleDownloadProgress(state, binding, dialog, nid, isSampleRead)
            }
            .launchIn(lifecycleScope)

        // Each emission is treated as a failure. The message is the certificate-update text for
        // CertificationUpdateException; otherwise it is null, so showErrorDialog uses its default
        // download-failure text.
        context.progressFlow
            .flowWithLifecycle(lifecycle)
            .onEach { model ->
                val message =
                    if (model.exception is CertificationUpdateException) {
                        getString(R.string.cert_update_error_message)
                    } else {
                        null
                    }
                showErrorDialog(message)
            }
            .launchIn(lifecycleScope)
    }


    /**
     * If this volume is already fully downloaded for the user, the viewer opens at once. Otherwise
     * downloadNetworkUtils confirms network use first, with finish passed as its other callback.
     */
    private suspend fun onCheckValidationSuccess(
        nid: Int,
        volumeNo: Int,
        serviceType: String,
    ) {
        val userId = viewModel.loginState.value?.userId ?: ""
        val isCompleted = withContext(Dispatchers.IO) {
            isEBookDownloadComplete(userId, nid, volumeNo)
        }
        if (isCompleted) {
            openViewer(serviceType, nid, volumeNo)
            return
        }

        downloadNetworkUtils.checkNetworkAndConfirm(
            this,
            { positiveButtonClick -> onDownloadNetworkChecked(serviceType, nid, volumeNo, positiveButtonClick) },
            ::finish
        )
    }

    private fun onDownloadNetworkChecked(
        serviceType: String,
        nid: Int,
        volumeNo: Int,
        positiveButtonClick: Boolean?
    ) {
        // Only an explicit true turns off the data-network notice; null or false leaves the
        // preference unchanged, and the viewer opens either way.
        if (positiveButtonClick == true) {
            SeriesPreference.notifyUsingDataNetwork = false
        }
        openViewer(serviceType, nid, volumeNo)
    }

    /**
     * A null message falls back to the generic download-failure text. Dismissing the dialog, by
     * its button or otherwise, finishes the activity.
     */
    internal fun showErrorDialog(message: String? = null) {
        val dialog = AlertDialog.Builder(this)
            .setMessage(message ?: getString(R.string.download_fail))
            .setPositiveButton("확인") { d, _ -> d.dismiss() }
            .setOnDismissListener { finish() }
            .create()
        dialog.showDialogSafely()
    }

    /**
     * NoneRightException shows a blocking dialog, then opens the recommendation stack without a
     * viewer. BlockedUserException offers a confirm/cancel dialog logged under POPUP_BLACKLIST,
     * whose confirm action opens the in-app browser at the view model's safetyMeasureUrl. Anything
     * else goes to handleNetworkError.
     */
    private fun handleError(throwable: Throwable, nid: Int, serviceType: String) {
        when (throwable) {
            is NoneRightException -> {
                val message = throwable.message
                if (message != null) {
                    AlertDialogHelper.showBlockingDialog(this, message) {
                        buildRecommendationTaskStack(nid, serviceType).startActivities()
                        finish()
                    }
                } else {
                    finish()
                }
            }

            is BlockedUserException -> CommonAlertDialogHelper.showConfirmCancelDialog(
                this,
                throwable.userMessage,
                {
                    clientLogger.onClick("VIEWER", "POPUP_BLACKLIST", "MORE", null)
                    val intent = navigator.getIntent(
                        this,
                        IntentProvider.UniqueName.IN_APP_BROWSER
                    )
                    intent.putExtra("url", viewModel.safetyMeasureUrl)
                    startActivity(intent)
                },
                {
                    clientLogger.onClick("VIEWER", "POPUP_BLACKLIST", "CANCEL", null)
                },
                { finish() }
            )

            else -> handleNetworkError(throwable)
        }
    }

    /**
     * previewYn goes through toBoolean, so only "true" in any letter case means preview; any other
     * text or null means a full read. Any exception, including a non-numeric contentsNo in toInt,
     * ends in handleNetworkError.
     */
    private suspend fun startEBookReader(contentsNo: String, title: String?, previewYn: String?) {
        try {
            val isPreview = previewYn?.toBoolean() ?: false
            val userId = viewModel.loginState.value?.userId ?: ""
            val isCompleted = withContext(Dispatchers.IO) {
                isEBookCompleted(userId, contentsNo)
            }
            // A completed ebook skips preparation and download. A failure shows the error dialog,
            // which finishes the activity; an opened viewer finishes it too.
            if (isCompleted) {
                eBookViewerStarter.open(
                    this,
                    contentsNo.toInt(),
                    failCallback = {
                        showErrorDialog(it)
                    },
                    completeCallback = {
                        finish()
                    }
                )
                return
            }

            // The stale, incomplete download of this ebook is removed before downloading again.
            withContext(Dispatchers.IO) {
                deleteEBookDownload(userId, contentsNo)
            }

            // If the network check is not accepted, the activity finishes without downloading.
            val result = downloadNetworkUtils.checkEnableNetwork(this)
            if (!result.accept) {
                finish()
                return
            }

            if (result.dontShowAgain == true) {
                SeriesPreference.notifyUsingDataNetwork = false
            }

            startEbookDownload(contentsNo, title, isPreview)
        } catch (e: Exception) {
            handleNetworkError(e)
        }
    }

    /**
     * Fetches the contents view for its thumbnail, records a download row and only then starts the
     * download. A failure here shows the generic download-failure dialog, not the network alert
     * the caller uses.
     */
    private suspend fun startEbookDownload(contentsNo: String, title: String?, isPreview: Boolean) {
        try {
            val contentsView = withContext(Dispatchers.IO) { fetchContentsView(contentsNo) }
            val thumbnailURL = contentsView.result.contentsView.volume.thumbnailURL
            val userId = viewModel.loginState.value?.userId ?: ""

            withSafetyIOContext {
                insertDownloadVolume(userId, contentsNo, title, thumbnailURL)
            }

            download(contentsNo.toInt(), isPreview)
        } catch (e: Exception) {
            Timber.e(e)
            showErrorDialog(null)
        }
    }

    /**
     * Both timestamps are written as 0 and useType is always "BUY" for rows made here.
     */
    private fun insertDownloadVolume(userId: String, contentID: String, title: String?, thumbnailURL: String?) {
        // contentID must be numeric, or toInt throws and the caller's catch shows the error
        // dialog. A null thumbnail URL stays null in thumbnail but becomes an empty
        // titleThumbnail.
        SeriesDatabase.getInstance().getDownloadVolumeDao().legacyInsert(
            DownloadVolumeEntity(
                userId = userId,
                contentsNo = contentID.toInt(),
                volumeNo = 1, // ebook
                displayVolumeName = title,
                thumbnail = thumbnailURL,
                title = title,
                titleThumbnail = thumbnailURL ?: "",
                serviceType = "EBOOK",
                rightEndDate = 0L,
                rightStartDate = 0L,
                serviceContentsFileType = null,
                useType = "BUY",
                volumeUnitName = "권",
                subtitle = null,
                limitOffline = null,
                genreNo = null,
                genreName = null,
                serial = false,
                ageRestrictionRuleType = ageRestrictionRuleTypeMapper.map(null),
                restrictionAge = 0
            )
        )
    }

    /**
     * Only the COMIC intent carries REQUIRED_RIGHT_UPDATE and the CLEAR_TOP and SINGLE_TOP flags.
     * Every other service type, not only NOVEL, gets the novel viewer.
     */
    private fun openViewer(serviceType: String, nid: Int, volumeNo: Int) {
        val loadContentViewer = if (serviceType == "COMIC") {
            navigator.getIntent(this, IntentProvider.UniqueName.COMIC_VIEWER)
                .putExtra("contentsNo", nid)
                .putExtra("volumeNo", volumeNo)
                .putExtra("REQUIRED_RIGHT_UPDATE",true)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        } else {
            navigator.getIntent(this, IntentProvider.UniqueName.NOVEL_VIEWER)
                .putExtra("contentsNo", nid)
                .putExtra("volumeNo", volumeNo)
        }

        // The viewer is pushed on top of recommendation and contents home, and this activity then
        // finishes.
        buildRecommendationTaskStack(nid, serviceType)
            .addNextIntent(loadContentViewer)
            .startActivities()

        finish()
    }

    /**
     * A SeriesApiException's API message is shown when present; otherwise a generic network alert.
     * Closing the dialog finishes the activity in both cases.
     */
    private fun handleNetworkError(throwable: Throwable) {
        val message =
            ((throwable as? SeriesApiException)?.apiError?.message ?: getString(R.string.network_error_alert))

        AlertDialogHelper.showBlockingDialog(this, message) {
            finish()
        }
    }

    /**
     * Checks run in order. A missing serviceType or contentId finishes silently. A logged-out
     * state shows a blocking dialog that sends the user to EntranceActivity. Only then does the
     * flow start in lifecycleScope, which is cancelled if the activity is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdgeWithStyle(defaultBarStyle)
        setContentView(binding.root)
        setupEdgeToEdgeInsets(binding.root)

        val serviceType = intent.getStringExtra("serviceType")
        val contentId = intent.getStringExtra("contentId")
        val volumeNo = intent.getStringExtra("volumeNo")
        val title = intent.getStringExtra("title")
        val previewYn = intent.getStringExtra("previewYn")
        if (serviceType.isNullOrEmpty() || contentId.isNullOrEmpty()) {
            Timber.w("Invalid Scheme Uri. serviceType:$serviceType, contentId:$contentId")
            finish()
            return
        }

        // loginState is read once here, and a null value counts as logged out.
        if (viewModel.loginState.value?.loggedIn != true) {
            Timber.e(IllegalArgumentException("invalid user id"))
            AlertDialogHelper.showBlockingDialog(this, R.string.login_info_fail) {
                EntranceActivity.start(this, true)
                finish()
            }
            return
        }

        lifecycleScope.launch {
            startViewerFlow(serviceType, contentId, volumeNo, title, previewYn)
        }
    }

    /**
     * EBOOK keeps contentId as a string and ignores volumeNo. Other types need a numeric
     * contentId, and a missing or non-numeric volumeNo becomes -1. Example: serviceType "COMIC",
     * contentId "12" and volumeNo "x" lead to checkValidation(12, -1, "COMIC").
     */
    private suspend fun startViewerFlow(
        serviceType: String,
        contentId: String,
        volumeNo: String?,
        title: String?,
        previewYn: String?
    ) {
        if (serviceType == "EBOOK") {
            startEBookReader(contentId, title, previewYn)
            return
        }

        val contentNo = contentId.toIntOrNull() ?: run {
            Timber.w("Invalid Scheme Uri. serviceType:$serviceType, contentId:$contentId")
            finish()
            return
        }
        checkValidation(contentNo, volumeNo?.toIntOrNull() ?: -1, serviceType)
    }


    /**
     * An IOException whose message is the user-facing text that handleError shows.
     */
    class NoneRightException(message: String?) : IOException(message)

    /**
     * Groups the contents, the volume and its possibly null rights for the license and free checks
     * in checkValidation.
     */
    data class ContentsVolumeWithRights(
        val contents: ContentsResponse,
        val volumeModel: VolumeModelEntity,
        val contentRight: ContentsRightResponse?
    )

    /**
     * Wraps a rights body that may be null.
     */
    data class ContentRightContainer(val contentRight: ContentsRightResponse?)
}
