/*
 * Shows a full-screen privacy policy page that closes itself when e0 is clicked. onCreate inflates
 * the binding, applies edge-to-edge insets, sets accessibility labels and the click handler, and
 * builds a closed left/right focus ring over six views. onResume then posts a delayed focus
 * accessibility event on f0. The binding lives from onCreate to onDestroy, and the delayed work
 * reads it null-safely.
 */
package com.navercorp.nid.login.ure.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.widget.Button
import com.navercorp.nid.activity.NidActivityBase
import com.navercorp.nid.core.ext.applyEdgeToEdge
import com.navercorp.nid.core.ext.expandClickableArea
import com.navercorp.nid.login.R
import com.navercorp.nid.login.databinding.NidUrePrivacyPolicyActivityBinding
import com.navercorp.nid.utils.setAccessibilityInfo

internal class NidUrePrivacyPolicyActivity : NidActivityBase() {

    /**
     * Set in onCreate and cleared in onDestroy, so it is null outside that span.
     */
    private var binding: NidUrePrivacyPolicyActivityBinding? = null

    /**
     * Widens e0's touch area by 12 on every side and makes a click on it finish the activity.
     */
    private fun NidUrePrivacyPolicyActivityBinding.initView() = with(e0) {
        expandClickableArea(12, 12, 12, 12)
        setOnClickListener { onExitClicked(it) }
    }

    /**
     * The clicked view is not used. Finishing returns to whichever screen started this activity,
     * and no result is set.
     */
    private fun onExitClicked(view: View) {
        finish()
    }

    /**
     * Returns quietly if the binding was cleared before the posted call runs, so a callback that
     * fires after onDestroy does nothing.
     */
    private fun sendLogoAccessibilityEvent() {
        val logo = binding?.f0 ?: return
        logo.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = NidUrePrivacyPolicyActivityBinding.inflate(layoutInflater).apply {
            applyEdgeToEdge(root)
            setContentView(root)

            initView()

            f0.setAccessibilityInfo("")
            f0.contentDescription = getString(R.string.nid_ure_privacy_policy_activity_logo_description)
            e0.setAccessibilityInfo(Button::class.java.name)
            e0.contentDescription = getString(R.string.nid_ure_privacy_policy_activity_exit_description)

            with(b0) {
                with(c0) {
                    with(d0) {
                        // Moving right goes f0→e0→g0→b0→c0→d0 and back to f0. The left chain below
                        // is the exact reverse, so focus cycles through the same six views in
                        // either direction.
                        f0.setNextFocusRightId(e0.id)
                        d0.setNextFocusRightId(f0.id)
                        e0.setNextFocusRightId(g0.id)
                        g0.setNextFocusRightId(b0.id)
                        b0.setNextFocusRightId(c0.id)
                        c0.setNextFocusRightId(d0.id)

                        d0.setNextFocusLeftId(c0.id)
                        c0.setNextFocusLeftId(b0.id)
                        b0.setNextFocusLeftId(g0.id)
                        g0.setNextFocusLeftId(e0.id)
                        e0.setNextFocusLeftId(f0.id)
                        f0.setNextFocusLeftId(d0.id)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the reference to the view hierarchy. sendLogoAccessibilityEvent checks for this
        // null.
        this.binding = null
    }

    override fun onResume() {
        super.onResume()
        // onCreate always runs before onResume, so the binding is set here. The focus event is
        // sent 100 ms later on the root's handler, not during onResume itself.
        val binding = binding!!
        binding.root.postDelayed(
            { sendLogoAccessibilityEvent() },
            100,
        )
    }

    companion object {
        /**
         * With SINGLE_TOP, if this activity already sits on top of the task, the existing instance
         * is reused instead of a second one being stacked.
         */
        fun createIntent(context: Context): Intent {
            return Intent(context, NidUrePrivacyPolicyActivity::class.java).apply {
                addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            }
        }
    }
}
