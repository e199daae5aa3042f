/*
 * Shows a full-screen dialog whose WebView plays a bundled HTML fortune-cookie page and answers
 * its JavaScript calls with data from an activity-scoped view model. The page calls the nested
 * interface under the name RewardJsHandler. Each call waits for the first non-null state of a
 * view-model flow. The interface then runs the page's own callback string with the result, or with
 * a literal null on error. The WebView's scale is recomputed whenever the container's height
 * changes, so the fixed-height page fits short screens.
 */
package com.naver.series.common.ui.viewer

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup.LayoutParams
import android.webkit.JavascriptInterface
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.ui.R
import com.naver.series.common.ui.databinding.RewardEventAlertLayoutBinding
import com.naver.series.common.ui.databinding.RewardFortuneCookieDialogBinding
import com.naver.series.common.ui.extension.sendBrazeCustomEvents
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.extension.android.dpToPixels
import com.naver.series.extension.android.ui.dismissIfShowing
import com.naver.series.extension.android.ui.setViewContent
import com.naver.series.extension.android.ui.showDialogSafely
import com.naver.series.extension.android.ui.showToast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber
import kotlin.math.abs

@AndroidEntryPoint
class RewardFortuneCookiePopup : Hilt_RewardFortuneCookiePopup() {
    /**
     * Shared with the host activity, so the popup data and result it reads are filled outside this
     * dialog.
     */
    private val viewModel: RewardFortuneViewModel by activityViewModels()

    /**
     * Null until onCreateDialog inflates the layout; every access is null-safe for that reason.
     */
    private var binding: RewardFortuneCookieDialogBinding? = null
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = Dialog(requireContext()).apply {
            RewardFortuneCookieDialogBinding.inflate(layoutInflater).run {
                setViewContent(root)
                binding = this
            }
        }

        dialog.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(true)
            window?.setDimAmount(0.3f)
            // Full-screen with a transparent background, so the container covers the window and a
            // click anywhere on it dismisses the dialog.
            window?.setLayout(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        binding?.fortuneCookieWebview?.apply {
            settings.javaScriptEnabled = true
            settings.defaultTextEncodingName = "UTF-8"
            settings.setSupportZoom(false)
            settings.builtInZoomControls = false
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            settings.allowFileAccess = true
            setBackgroundColor(Color.parseColor("#4E4E4E"))
            loadUrl("file:///android_asset/html/reward-fortune-cookie-0.2.2.html")
            val fci = FortuneCookieInterface()
            // Page scripts reach getInitialData, getResultData and close through this name.
            addJavascriptInterface(fci, "RewardJsHandler")
        }

        // Runs after every layout pass, so rotation or window resizing rescales the WebView from
        // the container's current height.
        binding?.containerLayout?.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            applyScale(abs(bottom - top))
        }

        binding?.containerLayout?.setOnClickListener {
            dialog.dismissIfShowing()
        }
        return dialog
    }

    /**
     * The same factor on both axes keeps the page's proportions.
     */
    fun applyScale(rootHeight: Int) {
        binding?.fortuneCookieWebview?.scaleX = calculateScale(rootHeight)
        binding?.fortuneCookieWebview?.scaleY = calculateScale(rootHeight)
    }

    // Shrinks the web view when the root is shorter than the dialog height plus its margin.
    private fun calculateScale(rootHeight: Int): Float {
        // Falls back to 0 when detached from a context.
        val dialogHeightPx =
            context?.resources?.getDimensionPixelSize(R.dimen.reward_fortune_dialog_height) ?: 0
        val bottomMarginPx = context?.run { this.dpToPixels(44f) } ?: 0
        // Example: a dialog height of 600 px, a margin of 100 px and a root of 500 px give 500 <
        // 700, so the scale is (500 - 100) / 600 ≈ 0.67.
        return if (rootHeight < dialogHeightPx + bottomMarginPx) {
            (rootHeight - bottomMarginPx).toFloat() / dialogHeightPx
        } else {
            1.0f
        }
    }

    inner class FortuneCookieInterface {
        @JavascriptInterface
        fun getInitialData(jsonString: String) {
            lifecycleScope.launch(Dispatchers.Main) {
                // Suspends until the view model publishes a non-null state, then takes only that
                // first one.
                viewModel.popupDataFlow.filterNotNull().first().let { state ->
                    var data = "null"
                    val error = state.error
                    if (error != null) {
                        onError(error)
                    } else {
                        data = state.popupData ?: "null"
                    }
                    // The page sends JSON whose callback holds an {args} placeholder. For example,
                    // with a callback of onInit({args}) and data of {"a":1}, the result is
                    // onInit({"a":1}). A missing callback key makes getString throw.
                    val jsonObject = JSONObject(jsonString)
                    val callbackString =
                        jsonObject.getString("callback").replace("{args}", data)

                    binding?.fortuneCookieWebview?.loadUrl("javascript:$callbackString")
                }
            }
        }

        @JavascriptInterface
        fun getResultData(jsonString: String) {
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.popupResultFlow.filterNotNull().first()
                    .let { state ->
                        var data = "null"
                        val error = state.error
                        if (error != null) {
                            onError(error)
                        } else {
                            // Braze events are sent before the page's callback runs, and only on
                            // success.
                            state.popupResult?.brazeEventList?.let {
                                requireContext().sendBrazeCustomEvents(it)
                            }
                            data = state.popupResult?.javascriptCallbackString ?: "null"
                        }
                        val jsonObject = JSONObject(jsonString)
                        val callbackString =
                            jsonObject.getString("callback").replace("{args}", data)

                        binding?.fortuneCookieWebview?.loadUrl(
                            "javascript:$callbackString"
                        )
                    }
            }
        }

        @JavascriptInterface
        fun close(jsonString: String) {
            // Dismisses the whole fragment, not just its dialog as the container click does.
            this@RewardFortuneCookiePopup.dismiss()
        }

        /**
         * Logs the exception. A SeriesApiException shows its API message in an alert dialog; any
         * other exception shows a generic network toast.
         */
        private fun onError(exception: Exception) {
            Timber.e(exception)
            CoroutineScope(Dispatchers.Main).launch {
                if (exception is SeriesApiException) {
                    showErrorDialog(exception.apiError.message)
                } else {
                    this@RewardFortuneCookiePopup.showToast(R.string.network_error_message)
                }
            }
        }
    }

    /**
     * Does nothing when the fragment has no context. The alert closes only through its OK button.
     */
    private fun showErrorDialog(message: String?) {
        context?.let {
            Dialog(it).apply {
                RewardEventAlertLayoutBinding.inflate(layoutInflater).run {
                    setViewContent(root)
                    rewardAlertText.text = message
                    rewardAlertButtonOk.setOnClickListener { _ ->
                        dismiss()
                    }
                    showDialogSafely()
                }
            }
        }
    }

}
