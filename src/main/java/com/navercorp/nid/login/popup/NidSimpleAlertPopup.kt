/*
 * Builds an alert dialog from an inflated binding and shows it at once, then gives it a
 * transparent 314 by 148 dp window, a formatted message and a single dismissing button.
 */
package com.navercorp.nid.login.popup

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import com.navercorp.nid.NidAppContext
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidSimpleAlertPopupBinding
import com.navercorp.nid.utils.DimensionUtil

internal class NidSimpleAlertPopup(private val context: Context) {

    private val binding = NidSimpleAlertPopupBinding.inflate(
        LayoutInflater.from(context)
    )
    /**
     * AlertDialog.Builder.show() creates and displays the dialog, so constructing the popup
     * already shows it, and show() only redisplays it after a dismiss.
     */
    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setView(binding.root)
        .show()

    /**
     * This block comes after both property initializers, so setupViews() runs on a dialog that
     * exists and is already on screen.
     */
    init {
        setupViews()
    }

    private fun setupViews() {
        dialog.window?.run {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setLayout(DimensionUtil.dpToPx(314f), DimensionUtil.dpToPx(148f))
        }
        binding.message.text = String.format(
            NidAppContext.getString(R.string.nid_simple_max_popup_message),
            3
        )
        binding.positive.text = NidAppContext.getString(R.string.nid_simple_max_popup_positive)
        binding.positive.setOnClickListener { dialog.dismiss() }
    }

    fun show() {
        dialog.show()
    }
}
