/*
 * Shows a full-screen, non-cancelable dialog that hosts a local HTML fortune-cookie page in a
 * WebView and serves that page's data requests. The page calls the JavaScript bridge, which
 * fetches popup data or results from the activity-scoped RewardFortuneViewModel and returns them
 * by substituting them into a callback script. A layout listener rescales the WebView whenever the
 * root is too short for the designed dialog height. Failed fetches still answer the page, with
 * null, after showing an error dialog or a toast.
 */
package com.naver.series.viewer.event

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.naver.series.R
import com.naver.series.core.network.exception.SeriesApiException
import com.naver.series.databinding.RewardEventAlertLayoutBinding
import com.naver.series.databinding.RewardFortuneCookieDialogBinding
import com.naver.series.extension.dataBinding
import com.naver.series.extension.dpToPx
import com.naver.series.extension.sendBrazeCustomEvent
import com.naver.series.extension.showSafe
import com.naver.series.extension.toast
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.math.abs

@AndroidEntryPoint
class RewardFortuneCookiePopup : DialogFragment() {

    private val viewModel: RewardFortuneViewModel by activityViewModels()
    private var binding: RewardFortuneCookieDialogBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext()).dataBinding(R.layout.reward_fortune_cookie_dialog) { dialog, binding: RewardFortuneCookieDialogBinding ->
            with(dialog) {
                // Back presses and outside touches cannot close the dialog, so the page's close
                // call is the way out.
                setCancelable(false)
                setCanceledOnTouchOutside(false)
                window?.setDimAmount(0.3f)
                window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }

            // Kept so that changeScale and the bridge callbacks can reach the WebView later; they
            // all null-check it.
            this@RewardFortuneCookiePopup.binding = binding

            binding.fortuneCookieWebview.apply {
                settings.javaScriptEnabled = true
                settings.defaultTextEncodingName = "UTF-8"
                settings.setSupportZoom(false)
                settings.builtInZoomControls = false
                setVerticalScrollBarEnabled(false)
                setHorizontalScrollBarEnabled(false)
                settings.allowFileAccess = true
                setBackgroundColor(Color.parseColor("#4E4E4E"))
                loadUrl("file:///android_asset/html/reward-fortune-cookie-0.1.15.html")
                // The page reaches the inner bridge through the name RewardJsHandler, and each
                // bridge method takes a JSON string from the page.
                addJavascriptInterface(FortuneCookieInterface(), "RewardJsHandler")
            }

            // Runs on every layout pass of the root, so the scale follows size changes such as
            // rotation or window resizing.
            binding.fortuneCookiePopupLayout.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                val rootHeight = abs(bottom - top)
                changeScale(rootHeight)
            }
        }
    }

    fun changeScale(rootHeight: Int) {
        binding?.fortuneCookieWebview?.scaleX = computeScale(rootHeight)
        binding?.fortuneCookieWebview?.scaleY = computeScale(rootHeight)
    }

    // Shrinks the web view when the root is shorter than the dialog height plus its margin.
    private fun computeScale(rootHeight: Int): Float {
        val originalLayoutHeight: Int = context?.resources?.getDimensionPixelSize(R.dimen.reward_fortune_dialog_height) ?: 0
        val margin: Int = context?.let { dpToPx(it, 44f) } ?: kotlin.run { 0 }
        val baseLayoutHeight: Int = originalLayoutHeight + margin

        // Example: a 600 px dialog height with a 132 px margin gives a base of 732; a 600 px root
        // gives (600 - 132) / 600 = 0.78, while any root of 732 or more keeps 1.
        return if (rootHeight < baseLayoutHeight) {
            (rootHeight - margin).toFloat() / originalLayoutHeight.toFloat()
        } else {
            1f
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * WebView calls these methods off the main thread, which is why each one that touches the view
     * launches on Dispatchers.Main.
     */
    inner class FortuneCookieInterface {

        @JavascriptInterface
        fun close(jsonString: String) {
            dismiss()
        }

        @JavascriptInterface
        fun getInitialData(jsonString: String) {
            lifecycleScope.launch(Dispatchers.Main) {
                // The JavaScript literal null is sent if the fetch throws, so the page's callback
                // runs even on failure.
                var initialDataJsonString = "null"

                try {
                    initialDataJsonString = viewModel.getPopupData()
                } catch (e: Exception) {
                    handleError(e)
                }

                binding?.fortuneCookieWebview?.apply {
                    // The page's JSON must hold a callback key, otherwise JSONObject throws. Its
                    // value is a script template whose {args} placeholder is replaced by the data
                    // text before it is evaluated.
                    val callbackString = JSONObject(jsonString).getString("callback")
                    loadUrl("javascript:${callbackString.replace("{args}", initialDataJsonString)}")
                }
            }
        }

        @JavascriptInterface
        fun getResultData(jsonString: String) {
            lifecycleScope.launch(Dispatchers.Main) {
                var resultData = "null"

                try {
                    val result = viewModel.getPopupResult()

                    // A null result, or one without a callback string, leaves resultData as null
                    // for the page. Any Braze event list is sent before the page is answered.
                    result?.let {
                        result.brazeEventList?.let {
                            sendBrazeCustomEvent(requireContext(), it)
                        }
                        result.javascriptCallbackString?.let { resultData = it }
                    }
                } catch (e: Exception) {
                    handleError(e)
                }

                binding?.fortuneCookieWebview?.apply {
                    val callbackString = JSONObject(jsonString).getString("callback")
                    loadUrl("javascript:${callbackString.replace("{args}", resultData)}")
                }
            }
        }

        private fun handleError(e: Exception) {
            // Runs in a new main-thread scope rather than in the fragment's lifecycleScope.
            CoroutineScope(Dispatchers.Main).launch {
                // API errors show their server message in a dialog, and all other exceptions show
                // the generic network-failure toast.
                if (e is SeriesApiException) {
                    showErrorDialog(e.apiError.message)
                } else {
                    toast(this@RewardFortuneCookiePopup, R.string.network_fail_toast_message)
                }
            }
        }
    }

    private fun showErrorDialog(message: String?) {
        // Nothing is shown once the fragment has no context. The OK button only dismisses the
        // alert and leaves the fortune-cookie popup open.
        context?.let {
            Dialog(it).dataBinding(R.layout.reward_event_alert_layout) { dialog, binding: RewardEventAlertLayoutBinding ->
                binding.message = message
                binding.rewardAlertButtonOk.setOnClickListener { dialog.dismiss() }
            }.showSafe()
        }
    }
}
