/*
 * Presents a bottom sheet that cannot be dragged or cancelled, asks for privacy consent, and
 * reports the choice through Callback.onConsentResult. Agreeing on a0 reports true. The skip view
 * g0, the d0 handle action and the back key each dismiss the sheet and report false. The text in
 * f0 carries a clickable highlighted prefix that opens NidUrePrivacyPolicyActivity through an
 * activity-result launcher, whose result is ignored. The lifecycle order matters: onCreate sets
 * the theme used by onCreateDialog, onCreateView creates the binding, onViewCreated fills it in,
 * onResume moves focus to g0, and onDestroyView clears the binding.
 */
package com.navercorp.nid.login.ure.ui.modal

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.navercorp.nid.core.ext.applyEdgeToEdgeWithSeparateInsetPadding
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidUrePrivacyConsentModalViewBinding
import com.navercorp.nid.login.ure.ui.activity.NidUrePrivacyPolicyActivity
import com.navercorp.nid.utils.EventListener
import com.navercorp.nid.utils.NidSystemInfo
import com.navercorp.nid.utils.ThrottleUtil

internal class NidUrePrivacyConsentModalView(
    private val callback: Callback,
) : BottomSheetDialogFragment() {

    /**
     * Implemented by the caller. Each decision handler dismisses the sheet first and then calls
     * this with the choice.
     */
    interface Callback {
        fun onConsentResult(isAgree: Boolean)
    }

    /**
     * Valid only between onCreateView and onDestroyView. Methods that use !! assume they run
     * inside that span.
     */
    private var binding: NidUrePrivacyConsentModalViewBinding? = null

    /**
     * Sets descriptions and a focus ring over g0, h0, f0, a0 and d0. Moving right goes
     * g0→h0→f0→a0→d0→g0, and moving left walks the same ring backwards.
     */
    private fun NidUrePrivacyConsentModalViewBinding.setupFocusOrder() = with(d0) {
        // The lambda given to setAccessibility calls onHandleClicked, which declines consent.
        setAccessibility(getString(R.string.nid_ure_privacy_consent_modal_view_handle_description)) {
            onHandleClicked()
        }

        with(g0) {
            contentDescription =
                getString(R.string.nid_ure_privacy_consent_modal_view_skip_description)
            with(h0) {
                with(f0) {
                    f0.contentDescription =
                        getString(R.string.nid_ure_privacy_consent_modal_view_open_term_description)
                    // A click on the whole f0 view opens the policy only when accessibility is
                    // enabled. The highlighted span opens it in every case, through throttleUtil.
                    f0.setOnClickListener {
                        onOpenTermClicked()
                    }
                    with(a0) {
                        setAccessibility(
                            getString(R.string.nid_ure_privacy_consent_modal_view_button_description)
                        )

                        g0.setNextFocusRightId(h0.id)
                        h0.setNextFocusRightId(f0.id)
                        f0.setNextFocusRightId(a0.id)
                        a0.setNextFocusRightId(d0.id)
                        d0.setNextFocusRightId(g0.id)

                        d0.setNextFocusLeftId(a0.id)
                        a0.setNextFocusLeftId(f0.id)
                        f0.setNextFocusLeftId(h0.id)
                        h0.setNextFocusLeftId(g0.id)
                        g0.setNextFocusLeftId(d0.id)
                    }
                }
            }
        }
    }

    private fun onOpenTermClicked() {
        if (NidSystemInfo.isAccessibilityEnabled()) {
            launchPolicyActivity()
        }
    }

    private fun onHandleClicked() {
        dismissAllowingStateLoss()
        callback.onConsentResult(false)
    }

    private fun initView() {
        val binding = binding!!
        binding.g0.setOnClickListener { onSkipClicked() }

        // The highlight and suffix are joined into one string, and all three spans cover only the
        // highlight. For example, with a 3-character highlight, indices 0 to 2 get the click,
        // underline and color spans, while the suffix from index 3 stays plain.
        val highlight = requireContext().resources.getString(
            R.string.nid_ure_privacy_consent_modal_view_open_term_highlight,
        )
        val suffix = requireContext().resources.getString(
            R.string.nid_ure_privacy_consent_modal_view_open_term_suffix,
        )
        val content = SpannableString(highlight + suffix)

        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                throttleUtil.run()
            }
        }

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge of the span outside it.
        content.setSpan(
            clickableSpan,
            0,
            highlight.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        ) // 클릭 스팬
        content.setSpan(
            UnderlineSpan(),
            0,
            highlight.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        ) // 밑줄 스팬
        content.setSpan(
            ForegroundColorSpan(
                Color.parseColor("#09AA5C")
            ), // 색상 스팬
            0,
            highlight.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        binding.f0.text = content
        // LinkMovementMethod routes touches on the text to the ClickableSpan. Without it, the span
        // never receives onClick.
        binding.f0.movementMethod = LinkMovementMethod.getInstance()

        // This agree button is the only path that reports true.
        binding.a0.isEnabled = true
        binding.a0.setText(R.string.nid_ure_privacy_consent_modal_view_agree)
        binding.a0.setOnClickListener { onAgreeClicked() }
    }

    private fun onAgreeClicked() {
        dismissAllowingStateLoss()
        callback.onConsentResult(true)
    }

    private fun onSkipClicked() {
        dismissAllowingStateLoss()
        callback.onConsentResult(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the dialog is created, because onCreateDialog reads this style
        // through theme.
        setStyle(STYLE_NORMAL, R.style.Nid_Theme_BottomSheet_Dialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(
            requireContext(),
            theme,
        ).apply {
            // Dragging, hiding and cancelling are all turned off, so the sheet opens expanded and
            // stays up until one of the handlers here dismisses it.
            behavior.apply {
                isDraggable = false
                state = BottomSheetBehavior.STATE_EXPANDED
                isHideable = false
            }
            isCancelable = false

            window?.apply {
                setDimAmount(0.6f)
            }

            setOnKeyListener { dialogInterface, keyCode, keyEvent ->
                onKeyDismiss(dialogInterface, keyCode, keyEvent)
            }
        }
    }

    /**
     * Returns if the view was destroyed before the posted call ran.
     */
    private fun requestSkipFocus() {
        val binding = binding ?: return
        binding.g0.requestFocus()
    }

    private fun onKeyDismiss(
        dialogInterface: DialogInterface,
        keyCode: Int,
        keyEvent: KeyEvent,
    ): Boolean {
        // Returning true consumes the back key, so the dialog's default back handling does not
        // run. Any other key returns false and keeps its normal handling.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                dismissAllowingStateLoss()
                callback.onConsentResult(false)
                true
            }
            else -> false
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the dialog fragment adds the returned root itself.
        binding = NidUrePrivacyConsentModalViewBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the reference is dropped here. The delayed focus
        // request reads it null-safely.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        // The view exists while the fragment is resumed, so !! holds here. Focus moves to g0 100
        // ms later on the root's handler.
        val binding = binding!!
        binding.root.postDelayed(
            { requestSkipFocus() },
            100,
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Edge-to-edge handling is applied only from API 27 (O_MR1) up, and c0 receives the bottom
        // inset padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            dialog?.window?.decorView?.let {
                applyEdgeToEdgeWithSeparateInsetPadding(it, bottomPaddingView = binding!!.c0)
            }
        }
        // Both helpers rely on the binding created in onCreateView.
        initView()
        binding!!.setupFocusOrder()
    }

    /**
     * Span taps call run() on this object. Its listener launches the policy activity, and
     * THROTTLE_DURATION (1000 ms) is passed to it.
     */
    private val throttleUtil =
        ThrottleUtil(
            THROTTLE_DURATION,
            object : EventListener {
                override fun invoke() {
                    launchPolicyActivity()
                }
            },
        )

    /**
     * Registered in a property initializer, so registration happens when the fragment is
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ::onActivityResult,
    )

    private fun onActivityResult(result: ActivityResult) {
        // NidUrePrivacyPolicyActivity의 결과는 사용하지 않습니다.
    }

    private fun launchPolicyActivity() {
        // requireContext throws if the fragment is not attached. The launch goes through
        // activityLauncher, so the result comes back to onActivityResult.
        val intent = NidUrePrivacyPolicyActivity.createIntent(requireContext())
        activityLauncher.launch(intent)
    }

    companion object {

        private const val THROTTLE_DURATION = 1000L
    }
}
