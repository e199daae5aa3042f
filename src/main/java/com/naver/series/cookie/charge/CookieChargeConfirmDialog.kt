/*
 * Shows a centered confirmation after a cookie charge and ends the host activity with a result.
 * The caller stores the owned count, the charged count and an enough flag as arguments, and
 * onCreateDialog reads them back into a data-bound layout. The buttons or a cancel then decide
 * between RESULT_OK and RESULT_CANCELED.
 */
package com.naver.series.cookie.charge

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.naver.series.R
import com.naver.series.databinding.LayoutCookieChargeConfirmDialogBinding

class CookieChargeConfirmDialog : DialogFragment() {

    private fun cancelAndFinish() {
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    private fun confirmAndFinish() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        cancelAndFinish()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing arguments fall back to 0 cookies and "not enough", for example when the fragment
        // is shown without showCookieChargeConfirmDialog.
        val myOwnCookie: Int = arguments?.getInt(MY_OWN_COOKIE) ?: 0
        val chargedCookie: Int = arguments?.getInt(CHARGED_COOKIE) ?: 0
        val isEnough: Boolean = arguments?.getBoolean(IS_ENOUGH) ?: false

        val binding: LayoutCookieChargeConfirmDialogBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.layout_cookie_charge_confirm_dialog,
                null,
                false
            )

        // The dialog is built by hand so the title bar can be removed and the window can wrap its
        // content at the screen center. requireActivity throws if the fragment is not attached.
        val dialog: Dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.window?.let {
            it.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            it.setGravity(Gravity.CENTER)
        }
        dialog.setContentView(binding.root)
        dialog.setCancelable(true)

        binding.run {
            this.myOwnCookies = myOwnCookie
            this.chargedCookies = chargedCookie

            // The listeners capture isEnough and dialog from this call, so a recreated dialog uses
            // its own freshly read arguments.
            textviewPositive.setOnClickListener { onPositiveClicked(isEnough, this@CookieChargeConfirmDialog, dialog, it) }
            textviewNegative.setOnClickListener { onNegativeClicked(this@CookieChargeConfirmDialog, dialog, it) }
        }

        return dialog
    }

    /**
     * Arguments must be set before show so that onCreateDialog, and any recreated fragment, can
     * read them. Null counts are stored as 0.
     */
    fun showCookieChargeConfirmDialog(fm: FragmentManager, myOwnCookie: Int?, chargedCookie: Int?, isEnough: Boolean) {
        arguments = Bundle().apply {
            putInt(MY_OWN_COOKIE, myOwnCookie ?: 0)
            putInt(CHARGED_COOKIE, chargedCookie ?: 0)
            putBoolean(IS_ENOUGH, isEnough)
        }
        super.show(fm, "push_dialog")
    }

    companion object {
        const val MY_OWN_COOKIE = "MY_OWN_COOKIE"
        const val CHARGED_COOKIE = "CHARGED_COOKIE"
        const val IS_ENOUGH = "IS_ENOUGH"

        private fun onPositiveClicked(isEnough: Boolean, dialogFragment: CookieChargeConfirmDialog, dialog: Dialog, view: View) {
            // The activity finishes with RESULT_OK only when isEnough is true. Otherwise the
            // dialog just closes, and the activity stays open with no result set.
            when (isEnough) {
                true -> dialogFragment.confirmAndFinish()
                else -> {}
            }
            dialog.dismiss()
        }

        private fun onNegativeClicked(dialogFragment: CookieChargeConfirmDialog, dialog: Dialog, view: View) {
            // Reports the cancel itself, because dismiss alone does not call onCancel.
            dialogFragment.cancelAndFinish()
            dialog.dismiss()
        }
    }

}
