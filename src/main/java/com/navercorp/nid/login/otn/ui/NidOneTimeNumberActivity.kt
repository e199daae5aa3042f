/*
 * Shows a one-time login number for the current account with a per-second countdown, and requests
 * a new number when the countdown ends. Each onResume calls updateOTN. updateOTN shows a progress
 * dialog, fetches on the IO dispatcher through OneTimeLoginNumberManager, then branches on the
 * response status. On SUCCESS it binds the number and calls startProgress, whose loop calls
 * updateOTN again at zero seconds. Both coroutines are kept in updateJob and progressJob and are
 * stopped together by cancelJobs. The current number and the login-started flag are saved and
 * restored across recreation.
 */
package com.navercorp.nid.login.otn.ui

import android.content.DialogInterface
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.Window
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.account.NaverAccount
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.core.ext.applyEdgeToEdge
import com.navercorp.nid.legacy.util.DeviceUtil
import com.navercorp.nid.log.NidLog
import com.navercorp.nid.login.NLoginGlobalUIManager
import com.navercorp.nid.login.NidLoginManager
import com.navercorp.nid.login.R
import com.navercorp.nid.login.api.model.LoginErrorCode
import com.navercorp.nid.login.cookie.NidCookieManager
import com.navercorp.nid.login.databinding.NidActivityOneTimeNumberBinding
import com.navercorp.nid.login.otn.OneTimeLoginNumber
import com.navercorp.nid.login.otn.OneTimeLoginNumberManager
import com.navercorp.nid.utils.AppUtil
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class NidOneTimeNumberActivity : NidActivityBase() {

    companion object {
        private const val TAG = "NidOneTimeNumberActivity"
        private const val KEY_LOGIN_NUMBER = "LoginNumber"
        private const val KEY_LOGIN_ACTIVITY_STARTED = "isLoginActivityStarted"
    }

    /**
     * Set on the first onResume so startLoginActivityIfNeeded is called at most once. It is also
     * saved in the instance state, so a recreated activity does not call it again.
     */
    private var loginActivityStarted = false
    /**
     * Both jobs run in a fresh CoroutineScope(Dispatchers.Main) that is not tied to the activity
     * lifecycle, so only cancelJobs stops them.
     */
    private var updateJob: Job? = null
    private var progressJob: Job? = null
    private val otnManager: OneTimeLoginNumberManager = OneTimeLoginNumberManager()
    /**
     * Null means nothing has been fetched yet or the last fetch threw. It is assigned inside the
     * IO block of updateOTN and read on the main thread.
     */
    private var oneTimeLoginNumber: OneTimeLoginNumber? = null

    private lateinit var binding: NidActivityOneTimeNumberBinding

    private fun onCloseClick(v: View) {
        finish()
    }

    private fun cancelJobs() {
        updateJob?.cancel()
        progressJob?.cancel()
    }

    /**
     * The loop ends only by cancellation or at zero seconds. At zero it hands off to updateOTN,
     * whose SUCCESS branch calls startProgress again, which keeps the refresh cycle going.
     */
    private fun startProgress() {
        progressJob = CoroutineScope(Dispatchers.Main).launch {
            // The remaining time is read again every second; a new number is requested once it runs out.
            while (true) {
                // A null number counts as 0 seconds, so the loop requests a new number right away.
                val remainingSeconds = oneTimeLoginNumber?.getRemainingSeconds() ?: 0L
                updateProgress(remainingSeconds.toInt())
                if (remainingSeconds <= 0L) {
                    updateOTN()
                    break
                }
                delay(1000)
            }
        }
    }

    /**
     * Passes the first eight characters to the format string as two groups of four, so "12345678"
     * becomes "1234" and "5678". Characters past eight are dropped, and a null or shorter number
     * leaves the shown text unchanged. A null effective id likewise leaves the description
     * unchanged.
     */
    private fun bindOneTimeNumber(oneTimeLoginNumber: OneTimeLoginNumber?) {
        if (oneTimeLoginNumber != null) {
            val shortId = oneTimeLoginNumber.getOneTimeNumber()
            val effectiveId = NaverAccount.getEffectiveIdFromFullId(oneTimeLoginNumber.getId())
            if (shortId != null && shortId.length >= 8) {
                val formattedId = String.format(
                    NidAppContext.getString(R.string.nid_one_time_number_otn),
                    shortId.subSequence(0, 4),
                    shortId.subSequence(4, 8),
                )
                binding.oneTimeNumberText.text = formattedId
            }
            if (effectiveId != null) {
                val description = String.format(
                    NidAppContext.getString(R.string.nid_one_time_number_description),
                    effectiveId,
                )
                binding.descriptionText.text = Html.fromHtml(description)
            }
        }
    }

    private fun updateOTN() {
        // This only logs. A second job is still launched, and updateJob then refers to the new
        // one.
        if (updateJob?.isActive == true) {
            NidLog.e(TAG, "Already loading One-time Number")
        }
        updateJob = CoroutineScope(Dispatchers.Main).launch {
            // Dialogs are shown and hidden only while the activity is not finishing.
            if (!isFinishing) {
                showProgress(
                    NidAppContext.getString(R.string.nid_one_time_number_progress),
                    this@NidOneTimeNumberActivity::onProgressCancel,
                )
            }

            // Waits one second and then fetches off the main thread.
            withContext(Dispatchers.IO) {
                delay(1000)
                runCatching {
                    // A number that is still valid is reused without a request. For example, an
                    // unexpired number restored from saved state is simply bound again on resume.
                    if (oneTimeLoginNumber == null || oneTimeLoginNumber!!.isExpired()) {
                        val cookieList = NidCookieManager.getInstance().getAllNidCookie()
                        oneTimeLoginNumber = otnManager.getOneTimeLoginNumber(
                            this@NidOneTimeNumberActivity,
                            cookieList,
                            NidLoginManager.getNaverFullId(),
                            NidLoginManager.getEffectiveId(),
                        )
                    }
                }.onFailure {
                    // Any exception from reading cookies or fetching clears the number, which
                    // leads to the retry/exit popup below.
                    oneTimeLoginNumber = null
                }
            }

            if (!isFinishing) {
                hideProgress()
            }

            val retryListener = DialogInterface.OnClickListener(this@NidOneTimeNumberActivity::onRetryClick)
            val loginListener = DialogInterface.OnClickListener(this@NidOneTimeNumberActivity::onLoginClick)
            val exitListener = DialogInterface.OnClickListener(this@NidOneTimeNumberActivity::onExitClick)

            if (oneTimeLoginNumber == null) {
                NidLog.d(TAG, "oneTimeLoginNumber is null")
                showPopup(R.string.nloginglobal_otn_fail_dialog_msg, retryListener, exitListener)
            } else {
                // Only SUCCESS restarts the countdown. Every other branch leaves the screen static
                // until the user acts or the activity resumes again.
                when (oneTimeLoginNumber?.getResponseStat()) {
                    OneTimeLoginNumberManager.OneTimeNumberResponseStat.SUCCESS -> {
                        bindOneTimeNumber(oneTimeLoginNumber)
                        startProgress()
                    }

                    OneTimeLoginNumberManager.OneTimeNumberResponseStat.WRONG_AUTH -> {
                        showErrorMessage(LoginErrorCode.OTNVIEW_WRONG_AUTH)
                    }

                    OneTimeLoginNumberManager.OneTimeNumberResponseStat.FAIL -> {
                        showPopup(R.string.nloginglobal_otn_fail_dialog_msg, retryListener, exitListener)
                    }

                    OneTimeLoginNumberManager.OneTimeNumberResponseStat.ERROR,
                    OneTimeLoginNumberManager.OneTimeNumberResponseStat.TIMESTAMP_EXPIRE -> {
                        // Eight dashes split into "----" and "----", which matches the placeholder
                        // set in initViews. The time shows 0 and no countdown is started.
                        oneTimeLoginNumber?.setOneTimeNumber("--------")
                        binding.timeText.text = String.format(
                            NidAppContext.getString(R.string.nid_one_time_number_time),
                            "0",
                        )
                        bindOneTimeNumber(oneTimeLoginNumber)
                    }

                    OneTimeLoginNumberManager.OneTimeNumberResponseStat.NEEDLOGIN -> {
                        // Stops the countdown and any fetch before offering login, so no automatic
                        // refresh competes with the popup.
                        cancelJobs()
                        showPopup(R.string.nloginglobal_signin_need_login, loginListener, exitListener)
                    }

                    else -> {
                        showPopup(R.string.nloginglobal_otn_fail_dialog_msg, retryListener, exitListener)
                    }
                }
            }
        }
    }

    /**
     * The progress bar receives the raw value, while the text clamps negative values to zero; for
     * example, -3 is shown as "0".
     */
    private fun updateProgress(second: Int) {
        binding.progressBar.progress = second
        val displayedSecond = if (second < 0) 0 else second
        val formattedTime = String.format(
            NidAppContext.getString(R.string.nid_one_time_number_time),
            displayedSecond.toString(),
        )
        binding.timeText.text = formattedTime
    }

    private fun onHelpClick(v: View) {
        // The help page address is built from a format string filled with the device locale.
        val helpUrl = String.format(
            NidAppContext.getString(R.string.nid_url_help_otn),
            DeviceUtil.getLocale(this),
        )
        NLoginGlobalUIManager.startWebviewActivity(this, helpUrl, false)
    }

    /**
     * Runs when the progress dialog is cancelled. It stops both jobs, and no retry is started.
     */
    private fun onProgressCancel(dialog: DialogInterface) {
        cancelJobs()
    }

    private fun onRetryClick(dialog: DialogInterface, which: Int) {
        updateOTN()
    }

    private fun onLoginClick(dialog: DialogInterface, which: Int) {
        // "one_time_number" is passed as the second argument to startLoginActivity.
        NidLoginManager.startLoginActivity(this, "one_time_number", null)
    }

    private fun onExitClick(dialog: DialogInterface, which: Int) {
        finish()
    }

    /**
     * Fills every text with placeholders so the screen has content before the first fetch
     * finishes.
     */
    private fun initViews() {
        binding.run {
            closeButton.setOnClickListener(this@NidOneTimeNumberActivity::onCloseClick)
            helpButton.setOnClickListener(this@NidOneTimeNumberActivity::onHelpClick)
            oneTimeNumberText.text = String.format(
                NidAppContext.getString(R.string.nid_one_time_number_otn),
                "----",
                "----",
            )
            timeText.text = String.format(
                NidAppContext.getString(R.string.nid_one_time_number_time),
                "--",
            )
            descriptionText.text = Html.fromHtml(
                String.format(
                    NidAppContext.getString(R.string.nid_one_time_number_description),
                    "--------",
                )
            )
        }
        setCancelableProgress(false)
        val isNaverApp = AppUtil.isNaverApp(this)
        // nonNaverAppLayout is hidden only when AppUtil.isNaverApp reports true.
        if (isNaverApp) {
            binding.nonNaverAppLayout.visibility = View.GONE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        NidLog.d(TAG, "onCreate()")
        // requestWindowFeature has to be called before setContentView, because Android rejects
        // window features requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        binding = NidActivityOneTimeNumberBinding.inflate(layoutInflater)
        applyEdgeToEdge(binding.root)
        setContentView(binding.root)

        initViews()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Stops the countdown and any pending fetch while the screen is not in the foreground.
     * onResume starts them again through updateOTN.
     */
    override fun onPause() {
        super.onPause()
        NidLog.d(TAG, "onPause")
        cancelJobs()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // A restored, still-valid number lets the next updateOTN skip the request.
        oneTimeLoginNumber = savedInstanceState.getParcelable(KEY_LOGIN_NUMBER)
        loginActivityStarted = savedInstanceState.getBoolean(KEY_LOGIN_ACTIVITY_STARTED)
    }

    override fun onResume() {
        super.onResume()
        NidLog.d(TAG, "onResume()")
        // An id type of "OG" closes the screen before any login launch or fetch takes place.
        if ("OG" == NidLoginManager.getIdType()) {
            finish()
            return
        }
        if (!loginActivityStarted) {
            loginActivityStarted = true
            otnManager.startLoginActivityIfNeeded(this)
        }
        // Runs on every resume, including after returning from the login or help screens.
        updateOTN()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(KEY_LOGIN_NUMBER, oneTimeLoginNumber)
        outState.putBoolean(KEY_LOGIN_ACTIVITY_STARTED, loginActivityStarted)
    }
}
