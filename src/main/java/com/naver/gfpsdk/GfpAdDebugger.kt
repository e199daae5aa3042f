/*
 * Holds the ad debugger's on/off flag and records whether it was turned on by code or by a server
 * response, and decides when opening the debugger screen needs a server check first. setEnabled
 * turns debugging on by code or clears all state. show opens the main activity at once for code
 * activation or an unexpired server activation. Otherwise startValidation shows a loading dialog
 * and calls the debugger service in the background; after at least 300 ms, finishValidation
 * updates the server activation, caches the response and opens the screen if allowed. These fields
 * are shared between the UI thread and background work.
 */
package com.naver.gfpsdk

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import com.naver.ads.NasLogger
import com.naver.ads.deferred.Deferred
import com.naver.ads.deferred.Deferrer
import com.naver.gfpsdk.internal.debugger.AdDebuggerCache
import com.naver.gfpsdk.internal.debugger.DebugLogger
import com.naver.gfpsdk.internal.debugger.ViewHierarchyCapturer
import com.naver.gfpsdk.internal.debugger.ui.main.GfpAdDebuggerMainActivity
import com.naver.gfpsdk.internal.debugger.utils.ContextUtils
import com.naver.gfpsdk.internal.services.GfpServices
import com.naver.gfpsdk.internal.services.addebugger.AdDebuggerResponse
import java.io.File
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.JvmStatic

/**
 *  광고 디버깅 기능을 제공하는 클래스. [setEnabled] 메서드를 호출하여 디버깅 기능을 활성화 또는 비활성화할 수 있습니다.
 *
 *  디버깅 기능이 비활성화되면 광고 디버깅 뷰가 캡쳐되지 않습니다.
 */
object GfpAdDebugger {

    /**
     * 디버깅 기능의 활성화 주체
     */
    @Volatile
    var activationSource: ActivationSource? = null
        /**
         * Written only inside this object, by setEnabled and updateServerActivation.
         */
        private set

    /**
     * 서버 응답 기반 활성화의 만료 시각
     */
    @Volatile
    private var serverActivationExpiry: Long = 0

    /**
     * Kept apart from activationSource, so a server denial can clear a server activation while
     * leaving a code activation on.
     */
    private val enabled = AtomicBoolean(false)

    @JvmStatic
    fun isEnabled(): Boolean {
        return enabled.get()
    }

    /**
     *  광고 디버깅 기능을 활성화 또는 비활성화합니다.
     *  비활성화하면 서버 기반 활성화 상태와 디버그 로그도 초기화됩니다.
     */
    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        GfpAdDebugger.enabled.set(enabled)
        if (enabled) {
            // Overwrites a SERVER source, so show stops checking expiry after a code activation.
            activationSource = ActivationSource.CODE
        } else {
            activationSource = null
            // Zero expiry makes isServerActivationValid false for any later call.
            serverActivationExpiry = 0
            DebugLogger.clear()
        }
    }

    /**
     * 광고 디버거 화면을 표시합니다.
     * 활성화 상태에 따라:
     *  - 코드로 활성화: 디버거 화면 표시
     *  - 서버로 활성화되었고 만료 전: 디버거 화면 표시
     *  - 그 외: 서버 검증 후 허용되면 디버거 화면 표시
     */
    @JvmStatic
    fun show(context: Context, adCallId: String?) {
        // Null means no activation yet, or one that was cleared; both paths go to server
        // validation.
        when (activationSource) {
            null -> startValidation(context, adCallId)
            ActivationSource.CODE -> GfpAdDebuggerMainActivity.open(context, adCallId)
            ActivationSource.SERVER -> {
                // An expired server activation leaves enabled true and only triggers a new check;
                // the check's result decides the state.
                if (isServerActivationValid()) {
                    GfpAdDebuggerMainActivity.open(context, adCallId)
                } else {
                    startValidation(context, adCallId)
                }
            }
        }
    }

    /**
     * 로딩 다이얼로그 생성
     */
    private fun createLoadingDialog(context: Context): Dialog {
        val sizeInDp = 80
        // Converts 80 dp to pixels; at density 2.0 the container is at least 160 px square.
        val progressWidth = (sizeInDp * context.resources.displayMetrics.density).toInt()

        val progressBar = ProgressBar(context).apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )
        }

        val progressContainer = FrameLayout(context).apply {
            minimumWidth = progressWidth
            minimumHeight = progressWidth
            addView(progressBar)
        }

        // Not cancelable, so the user cannot close the dialog while the request runs;
        // finishValidation dismisses it.
        return AlertDialog.Builder(context)
            .setView(progressContainer)
            .setCancelable(false)
            .create()
    }

    /**
     * 서버 기반 활성화가 유효한지 여부
     */
    fun isServerActivationValid(): Boolean {
        // Both conditions are needed, because a code activation also leaves a stale expiry of zero
        // or later.
        return activationSource == ActivationSource.SERVER && System.currentTimeMillis() < serverActivationExpiry
    }

    /**
     * 서버 검증 진행
     */
    private fun startValidation(context: Context, adCallId: String?) {
        // A dialog needs an activity window, so a context with no activity behind it shows nothing
        // and returns quietly.
        val activity = ContextUtils.findActivity(context) ?: return

        if (activity.isFinishing) return

        val dialog = createLoadingDialog(activity)
        dialog.show()

        val startTime = System.currentTimeMillis()

        Deferrer.callInBackground {
            GfpServices.getAdDebuggerCaller()
                .execute()
        }.addCompleteCallback { deferred ->
            val loadingTime = System.currentTimeMillis() - startTime
            // Keeps the dialog up for at least 300 ms: a 120 ms request waits 180 ms more, and a
            // 500 ms request waits 0.
            val minDisplayTime = 300L
            val remainingTime = (minDisplayTime - loadingTime).coerceAtLeast(0L)

            // Posting to the decor view moves finishValidation onto the UI thread, where dialog
            // and activity calls must run.
            activity.window?.decorView?.postDelayed({
                finishValidation(dialog, activity, deferred, context, adCallId)
            }, remainingTime) ?: Unit
        }
    }

    /**
     * 검증 완료 후 UI 처리
     */
    private fun finishValidation(
        dialog: Dialog,
        activity: Activity,
        deferred: Deferred<*>,
        context: Context,
        adCallId: String?
    ) {
        // Dismissed before the finishing check, so the dialog is closed even when no screen will
        // be opened.
        if (dialog.isShowing) dialog.dismiss()
        if (activity.isFinishing) return

        // Any exception from reading or casting the result, or from opening the screen, is logged
        // at debug level and dropped; a null result does nothing.
        runCatching {
            (deferred.result as AdDebuggerResponse?)?.let { response ->
                updateServerActivation(response.allowed, response.ttl)

                // Caching is not awaited, so the screen may open before the response is stored.
                Deferrer.callInBackground {
                    cacheResponse(response)
                }

                if (response.allowed) {
                    // Opens with the caller's original context, not the activity found for the
                    // dialog.
                    GfpAdDebuggerMainActivity.open(context, adCallId)
                }
            }
        }.onFailure { error ->
            NasLogger.d("GfpAdDebugger", "AdDebugger validation failed: %s", error)
        }
    }

    /**
     * 응답 결과 캐싱
     */
    private fun cacheResponse(response: AdDebuggerResponse) {
        AdDebuggerCache.cacheResponse(response)
    }

    /**
     * 서버 응답 기반 활성화 상태 업데이트
     * - allowed=true: 활성화 + 만료 시간 설정
     * - allowed=false: 서버로 활성화된 경우 비활성화
     */
    internal fun updateServerActivation(allowed: Boolean, ttlSeconds: Int) {
        if (allowed) {
            enabled.set(true)
            activationSource = ActivationSource.SERVER
            // ttlSeconds is widened to Long before multiplying, so large values don't overflow
            // Int; a ttl of 600 expires 600000 ms from now.
            serverActivationExpiry = System.currentTimeMillis() + (ttlSeconds * 1000L)
        } else {
            // A denial turns off only a server activation; a code activation stays enabled.
            if (activationSource == ActivationSource.SERVER) {
                enabled.set(false)
                activationSource = null
            }
            serverActivationExpiry = 0
        }
    }

    /**
     * 광고 디버깅뷰 캡쳐
     */
    @JvmStatic
    fun captureAdView(view: View, adCallId: String, cacheDir: File, adType: String): Runnable? {
        // Nothing is scheduled while disabled, and the caller gets null.
        if (!isEnabled()) return null

        val captureRunnable = Runnable {
            // Errors are swallowed so a failed capture cannot crash the view's thread.
            try {
                ViewHierarchyCapturer.capture(view, adCallId, cacheDir, adType)
            } catch (e: Exception) {
                // 캡쳐 실패는 무시합니다.
            }
        }

        // Runs 300 ms later; the returned Runnable lets the caller remove it from the view before
        // it runs.
        view.postDelayed(captureRunnable, 300)
        return captureRunnable
    }

    fun showForAd(context: Context, ad: GfpAd?) {
        // Opens the screen through launch with no activation or server check, unlike show.
        GfpAdDebuggerMainActivity.launch(context, ad?.adCallId)
    }

    /**
     * 디버깅 기능의 활성화 주체
     */
    enum class ActivationSource {
        /**
         * Set by setEnabled(true), while SERVER is set by an allowed server response.
         */
        CODE,
        SERVER
    }
}
