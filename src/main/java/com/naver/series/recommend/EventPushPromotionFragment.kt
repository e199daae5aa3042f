/*
 * Shows the same event push promotion as an ordinary fragment screen rather than a dialog, using
 * the same layout and the same message builder. The issue count goes from createFragment through
 * the arguments bundle into onViewCreated, where it fills the cookie message. Both buttons report
 * to the activity-scoped HomePromotionViewModel and then leave the screen through dismiss, which
 * pops the parent fragment manager's back stack.
 */
package com.naver.series.recommend

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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
class EventPushPromotionFragment: Hilt_EventPushPromotionFragment() {

    companion object {
        /**
         * The "issueCount" key must match the one read in onViewCreated.
         */
        fun createFragment(issueCount: Int) = EventPushPromotionFragment().apply {
            arguments = bundleOf(
                "issueCount" to issueCount,
            )
        }
    }

    private lateinit var binding: LayoutEventPushPromotionBinding

    private val viewModel: HomePromotionViewModel by activityViewModels()

    private fun onNegativeClick(@Suppress("UNUSED_PARAMETER") v: View) {
        viewModel.requestAllowPushApi(false)
        dismiss()
    }

    private fun onPositiveClick(@Suppress("UNUSED_PARAMETER") v: View) {
        // Accepting joins the promotion through the shared view model before the screen is
        // removed.
        viewModel.participatePushPromotion()
        dismiss()
    }

    fun dismiss() {
        // Pops the top entry of the back stack of the manager that holds this fragment, so it
        // removes this screen only if its transaction was the last one added to that stack. The
        // pop runs asynchronously.
        parentFragmentManager.popBackStack()
    }

    private fun setCookieDescription(textview: TextView, cookieCount: Int) {
        var description = getString(R.string.popup_msg_push_promotion)
        // The count fills the resource's number placeholder; for example, 5 becomes "5" before the
        // HTML is parsed.
        description = String.format(description, cookieCount)
        val spanned = description.fromHtml()
        val spannable = SpannableStringBuilder(spanned)
        ContextCompat.getDrawable(textview.context, R.drawable.ic_cookie_event_push)?.also {
            it.setBounds(0, 0, textview.context.resources.getDimension(R.dimen.push_event_cookie_size).toInt(), textview.context.resources.getDimension(R.dimen.push_event_cookie_size).toInt())
            // The cookie icon replaces the first 'I' placeholder in the message
            val index = spannable.indexOfFirst { it == 'I'}
            val imageSpan = CenterImageSpan(textview.context, it, 1, true, true)
            // Replaces only the placeholder character with the centered icon. If the drawable
            // cannot be loaded, the text is set with no icon.
            spannable.setSpan(imageSpan, index, index + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        textview.setText(spannable, TextView.BufferType.SPANNABLE)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = DataBindingUtil.inflate<LayoutEventPushPromotionBinding>(
        LayoutInflater.from(context),
        R.layout.layout_event_push_promotion,
        container,
        false
    ).let {
        binding = it
        // Ties the binding's expressions to this fragment's lifecycle.
        binding.lifecycleOwner = this
        binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the arguments bundle is missing, the count falls back to 0.
        val issueCount = arguments?.getInt("issueCount") ?: 0

        binding.run {
            setCookieDescription(cookieEventPushDescription, issueCount)

            textviewNegative.setOnClickListener(::onNegativeClick)
            textviewPositive.setOnClickListener(::onPositiveClick)
        }
    }
}
