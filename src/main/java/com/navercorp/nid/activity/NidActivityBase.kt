package com.navercorp.nid.activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import com.navercorp.nid.browser.NidWebBrowserActivity
import com.navercorp.nid.login.api.model.LoginErrorCode

/**
 * Base of the SDK's screens: a progress dialog while a request runs, message popups, and opening
 * a login page in the SDK's browser.
 */
open class NidActivityBase : AppCompatActivity() {

    @Suppress("DEPRECATION")
    private var progressDialog: ProgressDialog? = null

    /** False keeps the progress dialog from being dismissed by the user, even with a cancel listener. */
    private var progressCancelable = true

    fun setCancelableProgress(cancelable: Boolean) {
        progressCancelable = cancelable
        progressDialog?.setCancelable(cancelable)
    }

    fun showProgress(@StringRes resId: Int) = showProgress(getString(resId), null)

    fun showProgress(@StringRes resId: Int, cancelListener: DialogInterface.OnCancelListener?) =
        showProgress(getString(resId), cancelListener)

    fun showProgress(message: String?) = showProgress(message, null)

    @Suppress("DEPRECATION")
    fun showProgress(message: String?, cancelListener: DialogInterface.OnCancelListener?) {
        if (isFinishing) return
        hideProgress()
        progressDialog = ProgressDialog(this).apply {
            setMessage(message)
            isIndeterminate = true
            setCancelable(cancelListener != null && progressCancelable)
            setOnCancelListener(cancelListener)
            show()
        }
    }

    fun hideProgress() {
        runCatching { progressDialog?.dismiss() }
        progressDialog = null
    }

    fun showPopup(@StringRes messageResId: Int) = showPopup(messageResId, null, null)

    /** A message with OK (positive) and, when given, Cancel (negative). */
    fun showPopup(
        @StringRes messageResId: Int,
        positive: DialogInterface.OnClickListener?,
        negative: DialogInterface.OnClickListener?,
    ) {
        if (isFinishing) return
        AlertDialog.Builder(this).apply {
            setMessage(messageResId)
            setPositiveButton(android.R.string.ok, positive)
            if (negative != null) setNegativeButton(android.R.string.cancel, negative)
            setCancelable(negative == null)
        }.show()
    }

    /** A message with two buttons of the given texts; a text of 0 or null takes OK / Cancel. */
    fun showPopup(
        message: String,
        @StringRes positiveText: Int?,
        positive: DialogInterface.OnClickListener?,
        @StringRes negativeText: Int?,
        negative: DialogInterface.OnClickListener?,
    ) {
        if (isFinishing) return
        AlertDialog.Builder(this).apply {
            setMessage(message)
            setPositiveButton(positiveText?.takeIf { it != 0 } ?: android.R.string.ok, positive)
            if (negative != null) setNegativeButton(negativeText?.takeIf { it != 0 } ?: android.R.string.cancel, negative)
            setCancelable(negative == null)
        }.show()
    }

    fun showPopup(
        @StringRes messageResId: Int,
        @StringRes positiveText: Int?,
        positive: DialogInterface.OnClickListener?,
        @StringRes negativeText: Int?,
        negative: DialogInterface.OnClickListener?,
    ) = showPopup(getString(messageResId), positiveText, positive, negativeText, negative)

    fun showErrorMessage(errorCode: LoginErrorCode?) = showErrorMessage(null, errorCode?.getValue(this))

    fun showErrorMessage(@StringRes messageResId: Int) = showErrorMessage(null, getString(messageResId))

    fun showErrorMessage(title: String?, message: String?) {
        if (isFinishing || message.isNullOrEmpty()) return
        AlertDialog.Builder(this).apply {
            if (!title.isNullOrEmpty()) setTitle(title)
            setMessage(message)
            setPositiveButton(android.R.string.ok, null)
        }.show()
    }

    /** Opens a login page (in-app view, sign-up, help) in the SDK's browser. */
    fun start(url: String) {
        startActivity(NidWebBrowserActivity.createIntent(this, url, false))
    }

    override fun onDestroy() {
        hideProgress()
        super.onDestroy()
    }
}
