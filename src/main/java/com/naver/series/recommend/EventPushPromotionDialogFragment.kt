/*
 * Shows a full-screen dialog that the user cannot cancel, inviting them to accept event push
 * notifications, with a cookie icon placed inside its message. The issue count given to
 * createFragment travels through the arguments bundle to onViewCreated, where it fills the
 * message. Both buttons report the user's choice to the activity-scoped HomePromotionViewModel and
 * then close the dialog. Window styling is applied in onStart, after onCreateDialog has built the
 * dialog and its window.
 */
package com.naver.series.recommend

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import com.naver.series.R
import com.naver.series.core.ui.badge.CenterImageSpan
import com.naver.series.databinding.LayoutEventPushPromotionBinding
import com.naver.series.extension.fromHtml
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class EventPushPromotionDialogFragment: Hilt_EventPushPromotionDialogFragment() {

    companion object {
        /**
         * Stores the count under the same "issueCount" key that onViewCreated reads back, so the
         * value survives when the fragment is recreated.
         */
        fun createFragment(issueCount: Int) = EventPushPromotionDialogFragment().apply {
            arguments = bundleOf(
                "issueCount" to issueCount,
            )
        }
    }

    private lateinit var binding: LayoutEventPushPromotionBinding

    /**
     * Scoped to the host activity, so either button's outcome reaches the view model instance that
     * the activity shares.
     */
    private val viewModel: HomePromotionViewModel by activityViewModels()

    private fun onNegativeClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Declining passes false to the push permission request before the dialog closes.
        viewModel.requestAllowPushApi(false)
        dismiss()
    }

    private fun onPositiveClick(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel.participatePushPromotion()
        dismiss()
    }

    private fun setCookieDescription(textview: TextView, cookieCount: Int) {
        var description = getString(R.string.popup_msg_push_promotion)
        // The string resource has a number placeholder that receives cookieCount; for example, a
        // count of 3 puts "3" into the text before the HTML tags are parsed.
        description = String.format(description, cookieCount)
        val spanned = description.fromHtml()
        val spannable = SpannableStringBuilder(spanned)
        ContextCompat.getDrawable(textview.context, R.drawable.ic_cookie_event_push)?.also {
            // Sizes the icon as a square whose side is the push_event_cookie_size dimension,
            // truncated to whole pixels.
            it.setBounds(0, 0, textview.context.resources.getDimension(R.dimen.push_event_cookie_size).toInt(), textview.context.resources.getDimension(R.dimen.push_event_cookie_size).toInt())
            // The cookie icon replaces the first 'I' placeholder in the message
            val index = spannable.indexOfFirst { it == 'I'}
            val imageSpan = CenterImageSpan(textview.context, it, 1, true, true)
            // The span covers exactly one character, the placeholder, so the icon takes its place
            // and the surrounding text stays unchanged.
            spannable.setSpan(imageSpan, index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        // If the drawable cannot be loaded, the formatted text is shown without an icon.
        textview.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Neither the back key nor a touch outside closes the dialog, so the user must tap one of
        // the two buttons.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // requestFeature must be called before content is added to the window, so it runs here,
        // right after the dialog is built.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = DataBindingUtil.inflate<LayoutEventPushPromotionBinding> (
        LayoutInflater.from(context),
        R.layout.layout_event_push_promotion,
        container,
        false
    ).let {
        binding = it
        binding.lifecycleOwner = this
        binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            setDimAmount(0.7f)
            // Runs after super.onStart, which is where the dialog is shown; the full-screen size
            // and transparent background let the inflated layout fill the screen with only the 0.7
            // dim behind it.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments bundle is missing, the message shows a count of 0.
        val issueCount = arguments?.getInt("issueCount") ?: 0
        binding.run {
            setCookieDescription(cookieEventPushDescription, issueCount)

            textviewNegative.setOnClickListener(::onNegativeClick)
            textviewPositive.setOnClickListener(::onPositiveClick)
        }
    }

}
