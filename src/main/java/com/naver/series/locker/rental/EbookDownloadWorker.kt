/*
 * Opens an e-book's first volume in the viewer when it is already downloaded; otherwise it resets
 * the stored download record, asks the user to confirm, and downloads behind a full-screen
 * progress dialog. run is the entry point: it builds a DownloadVolume, checks the database off the
 * main thread through needDownload, then shows a confirm dialog whose positive button passes a
 * network check into startDownload. startDownload creates the EbookDownloadContext kept in
 * downloadContext, which the back key cancels, and observes its progress and error LiveData.
 * Reaching 100 percent opens the viewer, and an error shows an alert with a fallback message.
 */
package com.naver.series.locker.rental

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.naver.series.R
import com.naver.series.SeriesApplication
import com.naver.series.auth.SLoginManager
import com.naver.series.common.EbookViewerOpenUtils
import com.naver.series.databinding.LayoutDownloadProgressBinding
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.download.DownloadNetworkUtils
import com.naver.series.download.ebook.EbookDownloadContext
import com.naver.series.download.ebook.model.ErrorModel
import com.naver.series.download.model.DownloadVolume
import com.naver.series.download.model.isCompleted
import com.naver.series.download.state.model.DownloadProgress
import com.naver.series.end.constants.UseType
import com.naver.series.exception.CertificationUpdateException
import com.naver.series.extension.safetyAsyncIO
import com.naver.series.extension.showSafe
import com.naver.series.locker.model.RightContents
import com.naver.series.repository.database.SeriesDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * lifecycleOwner bounds the LiveData observers added in startDownload, so callbacks stop when that
 * owner is destroyed.
 */
class EbookDownloadWorker(val context: Context, val lifecycleOwner: LifecycleOwner) {
    private val dialog =
        Dialog(context)

    /**
     * Stays null until startDownload runs and is replaced on each call; the back-key handler
     * cancels whichever context is current, and does nothing while it is null.
     */
    private var downloadContext: EbookDownloadContext? = null

    init {
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)

            setContentView(
                DataBindingUtil
                    .inflate<LayoutDownloadProgressBinding>(
                        LayoutInflater.from(ContextThemeWrapper(context, R.style.fullScreenWhiteThemeDialogStyle)),
                        R.layout.layout_download_progress,
                        null,
                        false
                    ).root
            )
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // Back dismisses the progress dialog and cancels the running download, returning true
            // to consume the key; every other key returns false so the dialog handles it as usual.
            setOnKeyListener { di, i, _ ->
                if (i == KeyEvent.KEYCODE_BACK) {
                    di.dismiss()
                    downloadContext?.cancel()
                    true
                } else {
                    false
                }
            }
        }
    }

    internal fun startDownload(content: RightContents) {
        // The volume number is fixed at 1, matching needDownload and run; a missing user id
        // becomes an empty string.
        downloadContext = EbookDownloadContext(SLoginManager.getUserId() ?: "", content.contentsNo, 1)

        dialog.showSafe()
        downloadContext!!.startFlow()

        // The view comes from the content set in init, and getBinding returns the binding created
        // at inflate time; the result is nullable, so onProgressChanged guards it with a safe
        // call.
        val binding =
            dialog.findViewById<ConstraintLayout>(R.id.layout_download_percent)
                .let { view -> DataBindingUtil.getBinding<LayoutDownloadProgressBinding>(view) }

        // Each startDownload call adds observers on a new context, so earlier contexts keep their
        // own observers for the lifetime of lifecycleOwner.
        downloadContext!!.downloadProgrssLiveData.observe(lifecycleOwner, Observer {
            onProgressChanged(binding, content, it)
        })

        downloadContext!!.errorLiveData.observe(lifecycleOwner, Observer {
            onDownloadError(it)
        })
    }

    private fun onDownloadError(it: ErrorModel) {
        // Only CertificationUpdateException gets a specific message; any other error yields null,
        // which showErrorDialog replaces with the generic download_fail string.
        val message = when (it.exception) {
            is CertificationUpdateException -> {
                context.getString(R.string.cert_update_error_message)
            }
            else -> {
                null
            }
        }

        showErrorDialog(message)
    }

    internal fun showErrorDialog(message: String?) {
        // The progress dialog is closed first so the alert does not sit behind a full-screen
        // dialog that is still showing.
        dialog.dismiss()

        AlertDialog.Builder(context)
            .setMessage(message ?: SeriesApplication.context.getString(R.string.download_fail))
            .setPositiveButton("확인", ::dismissDialog)
            .create()
            .showSafe()
    }

    private fun dismissDialog(dialog: DialogInterface, i: Int) {
        dialog.dismiss()
    }

    private fun onProgressChanged(
        binding: LayoutDownloadProgressBinding?,
        content: RightContents,
        it: DownloadProgress?
    ) {
        // A null progress value is ignored, so the bar keeps its last percentage.
        it ?: return
        binding?.let { b ->
            b.setPercentage(it.percentage)
        }

        // Only exactly 100 ends the flow: at 99 the bar just updates, while at 100 the dialog
        // closes and the viewer opens, with viewer errors routed to showErrorDialog.
        if (it.percentage == 100) {
            dialog.dismiss()
            EbookViewerOpenUtils.open(
                context,
                content.contentsNo,
                showErrorDialog = {
                    showErrorDialog(it)
                }
            )
        }
    }

    fun run(content: RightContents) {
        val volume =
            DownloadVolume(
                SLoginManager.getUserId() ?: "",
                content.contentsNo,
                1,
                content.title,
                content.thumbnail,
                content.title,
                content.thumbnail,
                ServiceType.EBOOK.name,
                0L,
                0L,
                null,
                UseType.BUY.name,
                "권",
                null,
                null
            )

        // The coroutine runs on the main dispatcher so the dialogs below are built on the UI
        // thread, while the database work is moved to IO.
        CoroutineScope(Dispatchers.Main).launch {
            // Any result other than true, including null, ends here without a prompt; false means
            // needDownload already opened the viewer.
            if (safetyAsyncIO { needDownload(content, volume) }.await() != true) {
                return@launch
            }

            AlertDialog.Builder(context)
                .setMessage(R.string.ebooks_download_alert)
                .setNegativeButton("취소") { di, _ ->
                    di.dismiss()
                }
                .setPositiveButton("다운로드") { di, _ ->
                    di.dismiss()
                    // startDownload is passed as a callback, so the download starts only when the
                    // network check calls it.
                    DownloadNetworkUtils.checkEnableNetwork(context, { startDownload(content) })
                }
                .create()
                .showSafe()
        }
    }

    /**
     * Returns false after opening the viewer when the stored download is complete; otherwise it
     * replaces the record and returns true so run asks the user to download.
     */
    private fun needDownload(content: RightContents, volume: DownloadVolume): Boolean? {
        val downloadDao = SeriesDatabase.getInstance().downloadDao()
        val download = downloadDao
            .getDownload(
                userNo = SLoginManager.getUserId() ?: "",
                contentsNo = content.contentsNo,
                volumeNo = 1
            )
        return if (download.isCompleted) {
            EbookViewerOpenUtils.open(
                context,
                content.contentsNo,
                showErrorDialog = {
                    showErrorDialog(it)
                }
            )
            false
        } else {
            // The old download row for volume 1 is deleted before the fresh DownloadVolume is
            // inserted, so an incomplete earlier attempt does not carry over into the new
            // download.
            SeriesDatabase.getInstance().downloadDao().delete(SLoginManager.getUserId() ?: "", content.contentsNo, 1)
            SeriesDatabase.getInstance().downloadVolumeDao().insert(volume)
            true
        }
    }
}
