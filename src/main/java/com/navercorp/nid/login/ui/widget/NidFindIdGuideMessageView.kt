/*
 * Shows a dismissible guide message. On construction it fills the message text from an HTML string
 * resource, wires the close button to hide the whole view, and sets up accessibility so the
 * message, not the container, is read out.
 */
package com.navercorp.nid.login.ui.widget

import android.content.Context
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidFindIdGuideMessageViewBinding
import com.navercorp.nid.utils.setAccessibilityButtonInfo

/**
 * id/pw찾기 가이드 창
 */
internal class NidFindIdGuideMessageView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {
    private val binding = NidFindIdGuideMessageViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        initViews()
    }

    private fun initViews() {
        with(binding) {
            // The resource is parsed as HTML, so its markup shows as styled text instead of raw
            // tags.
            messageText.text = Html.fromHtml(
                root.context.getString(R.string.nid_modal_toast_guide_find_id_modal)
            )
            closeButton.setOnClickListener { hideGuideOnCloseClick(it) }

            // Focus to messageText instead of the whole screen
            binding.root.focusable = View.NOT_FOCUSABLE
            binding.root.importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO

            messageText.setAccessibilityButtonInfo()

            closeButton.contentDescription = context.getString(R.string.nid_find_id_guide_message_view_accessibility_close)
        }
    }

    /**
     * Sets this view GONE, so it also gives up its layout space; nothing in this class shows it
     * again.
     */
    private fun hideGuideOnCloseClick(view: View) {
        visibility = GONE
    }
}
