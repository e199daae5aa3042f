package com.navercorp.nid.login.normal

import androidx.fragment.app.Fragment

/**
 * Supplies the fragment itself as the ViewModel owner
 */
class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {
    /**
     * Returns the same instance on every call, so the owner never changes.
     */
    override fun invoke(): Fragment = fragment
}
