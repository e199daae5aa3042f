/*
 * Shows a navigation bar for a web page with back, option, refresh and exit buttons. The init
 * block wires each button to a helper that forwards the click to the Callback stored by
 * setCallback. showOnlyExitButton reduces the bar to the exit button.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.Keep
import androidx.constraintlayout.widget.ConstraintLayout
import com.navercorp.nid.login.databinding.NidWebBrowserNavigationViewBinding

internal class NidWebBrowserNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * INVISIBLE hides the three buttons but keeps their layout space, so the exit button stays in
     * place.
     */
    @Keep
    fun showOnlyExitButton() {
        binding.backButton.visibility = View.INVISIBLE
        binding.optionButton.visibility = View.INVISIBLE
        binding.refreshButton.visibility = View.INVISIBLE
        binding.exitButton.visibility = View.VISIBLE
    }

    interface Callback {
        fun onBack()

        fun onOptionToggle()

        fun onRefresh()

        fun onExit()
    }

    /**
     * This is null until setCallback runs, so the safe calls drop any clicks that happen before
     * then.
     */
    private var callback: Callback? = null
    private val binding =
        NidWebBrowserNavigationViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        binding.backButton.setOnClickListener { notifyBack(it) }
        // The option button starts turned 180 degrees.
        binding.optionButton.rotation = 180f
        binding.optionButton.setOnClickListener { notifyOptionToggle(it) }
        binding.refreshButton.setOnClickListener { notifyRefresh(it) }
        binding.exitButton.setOnClickListener { notifyExit(it) }
    }

    private fun notifyExit(view: View) {
        callback?.onExit()
    }

    private fun notifyBack(view: View) {
        callback?.onBack()
    }

    private fun notifyOptionToggle(view: View) {
        callback?.onOptionToggle()
    }

    private fun notifyRefresh(view: View) {
        callback?.onRefresh()
    }

    fun setCallback(callback: Callback) {
        this.callback = callback
    }
}
