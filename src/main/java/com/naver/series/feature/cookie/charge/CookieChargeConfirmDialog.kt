/*
 * Shows a centered confirmation dialog with the user's own and charged cookie counts, then ends
 * the hosting activity with a result. showDialog stores the counts and the isEnough flag in
 * arguments before showing the dialog. onCreateDialog reads them back to fill the layout and wire
 * both buttons. The negative button and a cancel such as the back key finish the activity with
 * RESULT_CANCELED. The positive button finishes it with RESULT_OK only when isEnough is true;
 * otherwise it just closes the dialog.
 */
package com.naver.series.feature.cookie.charge

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.naver.series.feature.cookie.R
import com.naver.series.feature.cookie.databinding.LayoutCookieChargeConfirmDialogBinding

class CookieChargeConfirmDialog : DialogFragment() {

    /**
     * Null counts are stored as 0, so the dialog shows 0 for an unknown count.
     */
    fun showDialog(
        fm: FragmentManager,
        myOwnCookie: Int?,
        chargedCookie: Int?,
        isEnough: Boolean
    ) {
        val bundle = Bundle().apply {
            putInt(MY_OWN_COOKIE, myOwnCookie ?: 0)
            putInt(CHARGED_COOKIE, chargedCookie ?: 0)
            putBoolean(IS_ENOUGH, isEnough)
        }
        arguments = bundle

        show(fm, "push_dialog")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding =
            LayoutCookieChargeConfirmDialogBinding.inflate(layoutInflater)

        val dialog = Dialog(requireActivity()).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            window?.apply {
                setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                setGravity(Gravity.CENTER)
            }
            setContentView(binding.root)
            setCancelable(true)
        }

        binding.textviewMyOwnCookie.text =
            getString(R.string.cookie_use_dialog_title, arguments?.getInt(MY_OWN_COOKIE) ?: 0)

        binding.textviewChargedCookie.text =
            getString(R.string.cookie_use_dialog_content, arguments?.getInt(CHARGED_COOKIE) ?: 0)


        // Without arguments, for example if showDialog was not used, isEnough is false and both
        // counts read as 0.
        val isEnough = arguments?.getBoolean(IS_ENOUGH) ?: false

        binding.textviewPositive.setOnClickListener { onConfirmClick(isEnough, this, dialog) }
        binding.textviewNegative.setOnClickListener { onCancelClick(this, dialog) }

        return dialog
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        finishWithCanceled()
    }

    private fun onConfirmClick(
        isEnough: Boolean,
        dialogFragment: CookieChargeConfirmDialog,
        dialog: Dialog
    ) {
        // dismiss does not go through onCancel, so when isEnough is false no result is set and the
        // activity stays open.
        if (isEnough) {
            dialogFragment.finishWithConfirmed()
        }
        dialog.dismiss()
    }

    private fun onCancelClick(
        dialogFragment: CookieChargeConfirmDialog,
        dialog: Dialog
    ) {
        dialogFragment.finishWithCanceled()
        dialog.dismiss()
    }

    private fun finishWithConfirmed() {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun finishWithCanceled() {
        activity?.setResult(Activity.RESULT_CANCELED)
        activity?.finish()
    }

    companion object {
        private const val MY_OWN_COOKIE = "MY_OWN_COOKIE"
        private const val CHARGED_COOKIE = "CHARGED_COOKIE"
        private const val IS_ENOUGH = "IS_ENOUGH"
    }
}
