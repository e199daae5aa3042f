/*
 * Shows a content's preview images in a pager. The images are either a single image from a URL
 * passed in the launching intent, or a list fetched from the legacy API by content number.
 * onCreate reads both values from saved state first and the intent second. It then runs one
 * background job that builds the list and gives it to ContentsHomePreviewsPageAdapter on the main
 * thread. onSaveInstanceState writes the same two keys back, onDestroy disposes the job, and any
 * failure opens a dialog whose dismissal finishes the activity.
 */
package com.naver.series.feature.contents.home.preview

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import com.naver.series.core.network.exception.ErrorUtils
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.domain.common.NetworkStateChecker
import com.naver.series.edgetoedge.applySystemBarInsets
import com.naver.series.edgetoedge.enableEdgeToEdgeWithStyle
import com.naver.series.extension.android.ui.showAlertDialogSafely
import com.naver.series.feature.contents.home.R
import com.naver.series.feature.contents.home.databinding.ActivityContentsHomePreviewsBinding
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import timber.log.Timber
import java.net.ConnectException
import javax.inject.Inject

@AndroidEntryPoint
class ContentsHomePreviewsActivity : Hilt_ContentsHomePreviewsActivity() {

    private val binding by lazy {
        ActivityContentsHomePreviewsBinding.inflate(layoutInflater)
    }

    private var contentsNo: Int = 0
    private var previewUrl: String? = null

    private var disposable: Disposable? = null

    @Inject
    lateinit var legacySeriesApi: LegacySeriesApiService

    @Inject
    lateinit var networkStateCheckerImpl: NetworkStateChecker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdgeWithStyle()
        setContentView(binding.root)
        binding.root.applySystemBarInsets()

        // Keeps two pages on each side of the current one attached, so nearby previews stay loaded
        // while swiping.
        binding.viewPager.offscreenPageLimit = 2
        // A restored bundle takes priority over the intent, and getInt returns 0 there if the key
        // is missing, matching the intent default.
        contentsNo = savedInstanceState?.getInt("contentsNo")
            ?: intent.getIntExtra("contentsNo", 0)
        previewUrl = savedInstanceState?.getString("previewUrl")
            ?: intent.getStringExtra("previewUrl")

        // Zero means no content number arrived, and the dialog calls finish only once it is
        // dismissed.
        if (contentsNo == 0) {
            showErrorDialog(
                context = this@ContentsHomePreviewsActivity,
                message = getString(R.string.no_content)
            ) {
                finish()
            }
        }

        // Flowable.just(Any()) exists only to produce one emission, so the map body runs on the io
        // scheduler.
        disposable = Flowable.just(Any())
            .subscribeOn(Schedulers.io())
            .map {
                // A preview URL passed in directly is shown as the only page; otherwise the list is fetched.
                previewUrl?.let {
                    // Checked before accepting the URL, so an offline device reaches the error
                    // dialog as a network error.
                    if (!networkStateCheckerImpl.isConnected()) {
                        throw ConnectException()
                    }
                    arrayListOf(it)
                } ?: run {
                    val response = legacySeriesApi.getContentsPreviews(contentsNo).execute()
                    if (response.isSuccessful) response.body()!!
                    else throw SeriesApiException(ErrorUtils.parseApiError(response))
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ previews ->
                binding.viewPager.adapter = ContentsHomePreviewsPageAdapter(previews)
            }, { e ->
                Timber.e(e)
                // An API error response shows the no-content message, and anything else, such as
                // the ConnectException above, shows the network error.
                showErrorDialog(
                    context = this@ContentsHomePreviewsActivity,
                    message = when (e) {
                        is SeriesApiException -> getString(R.string.no_content)
                        else -> getString(R.string.network_error_alert)
                    },
                ) { finish() }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposing stops a pending result from reaching the binding after the activity is gone.
        disposable?.dispose()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("contentsNo", contentsNo)
        outState.putString("previewUrl", previewUrl)
    }

    /**
     * Tapping OK only dismisses the dialog. blockingAction runs from the dismiss listener, so it
     * also fires when the dialog is dismissed any other way.
     */
    private fun showErrorDialog(
        context: Context,
        message: String,
        blockingAction: (() -> Unit)?
    ) {
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(R.string.ok) { dialog, _ -> dialog.dismiss() }
            .setOnDismissListener { blockingAction?.invoke() }
            .showAlertDialogSafely()
    }

    companion object
}
