package com.navercorp.nid.login.normal

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.navercorp.nid.login.passkey.ui.viewmodel.PasskeyViewModel

/**
 * Click handler from initView(): starts the passkey flow for the hosting activity.
 */
internal class InitViewLambda(
    private val fragment: NidNormalLoginFragment
) : (View) -> Unit {
    override fun invoke(v: View) {
        val passkeyViewModel: PasskeyViewModel = fragment.passkeyViewModel
        // requireActivity() throws IllegalStateException if the fragment is detached, so a click
        // must arrive while it is attached.
        val activity: FragmentActivity = fragment.requireActivity()
        passkeyViewModel.authenticateWithPasskey(activity)
    }
}
