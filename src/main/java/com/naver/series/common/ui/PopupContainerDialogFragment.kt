/*
 * Shows a full-screen, non-cancelable, transparent dialog whose content is a stack of child
 * fragments. setPopupSequence stacks the given fragments in the container once the dialog is
 * started. A back-stack listener dismisses the dialog when the last of them is popped.
 */
package com.naver.series.common.ui

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.naver.series.databinding.LayoutContainerDialogBinding
import kotlinx.coroutines.launch
import timber.log.Timber

class PopupContainerDialogFragment : DialogFragment() {
    private lateinit var binding: LayoutContainerDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Both calls stop a touch outside the dialog from dismissing it. Closing relies on the
        // child back stack emptying.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)

        // The no-title feature has to be requested before the dialog's content is set, which
        // happens after onCreateDialog returns.
        dialog.window?.run { requestFeature(Window.FEATURE_NO_TITLE) }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LayoutContainerDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.run {
                // The 0.7 default applies only when arguments is null. A bundle that lacks the key
                // makes getFloat return 0.
                setDimAmount(arguments?.getFloat("KEY_DIM_AMOUNT") ?: .7f)
                // The window is stretched to the whole screen and made transparent, so only the
                // dim and the child fragments are visible.
                setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.MATCH_PARENT
                )
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener fires only on back-stack changes, so the dialog is not dismissed before the
        // first fragment is added.
        childFragmentManager.addOnBackStackChangedListener {
            dismissIfBackStackEmpty()
        }
    }

    /**
     * 팝업의 ContainerView에 Fragment 삽입
     */
    fun setPopupSequence(createSequence: () -> List<Pair<Fragment, String>>): PopupContainerDialogFragment {
        val sequence = createSequence()
        // This waits until the lifecycle is STARTED, so binding is already set by onCreateView
        // before the container id is read.
        lifecycleScope.launchWhenStarted {
            // The list is reversed, so its first pair is committed last and ends on top. For [A,
            // B, C], A shows first, back reveals B, then C, then the dialog closes.
            sequence.asReversed().forEach { (fragment, tag) ->
                childFragmentManager.beginTransaction().run {
                    replace(binding.fragmentContainer.id, fragment, tag).addToBackStack(tag)
                    commit()
                }
            }
        }

        return this
    }

    private fun dismissIfBackStackEmpty() {
        Timber.d("backStackEntryCount: ${childFragmentManager.backStackEntryCount}")
        if (childFragmentManager.backStackEntryCount == 0) {
            this@PopupContainerDialogFragment.dismiss()
        }
    }

    companion object
}
