/*
 * A full-screen tutorial dialog that closes when the user taps outside its content, or through the
 * OK button, which also opens a library deep link built from the app scheme string. Clicks are
 * throttled on the view lifecycle scope. The companion show creates nothing if a fragment with the
 * same tag is already attached, so repeated calls produce one dialog.
 */
package com.naver.series.feature.locker

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.naver.series.common.ui.extension.startUriActivity
import com.naver.series.extension.android.ui.autoCleared
import com.naver.series.extension.android.ui.setThrottledClickListener
import com.naver.series.feature.locker.databinding.LockerTutorialDialogFragmentBinding

class LockerTutorialDialogFragment : DialogFragment() {

    private var binding by autoCleared<LockerTutorialDialogFragmentBinding>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LockerTutorialDialogFragmentBinding.inflate(inflater, container, false)
        binding.root.setThrottledClickListener(viewLifecycleOwner.lifecycleScope) {
            dismiss()
        }
        binding.btnOk.setThrottledClickListener(viewLifecycleOwner.lifecycleScope) {
            dismiss()
            // dismiss runs first. The URI activity is then started from the fragment, using the
            // scheme from resources and a fixed path.
            startUriActivity(getString(R.string.scheme_naverbooks) + "://library/lendorown")
        }
        // Consume clicks on the content so they don't reach the dismissing root
        binding.roundConstraintLayout.setThrottledClickListener(viewLifecycleOwner.lifecycleScope) {

        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs in onStart because the dialog window exists by then. A transparent background and a
        // match-parent layout let the layout's own content draw over a 0.6 dim.
        dialog?.window?.let { window ->
            window.setDimAmount(0.6f)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    companion object {
        fun show(fragmentManager: FragmentManager) {
            val dialogFragment =
                fragmentManager.findFragmentByTag("LOCKER_TUTORIAL_DIALOG_FRAGMENT")
            if (dialogFragment == null) {
                LockerTutorialDialogFragment().show(
                    fragmentManager,
                    "LOCKER_TUTORIAL_DIALOG_FRAGMENT"
                )
            }
        }
    }
}
